/*
 * Holds one row read by DatabaseHelper: id, title, subtitle, text, category id and favourite flag,
 * with getters and setters except catId and fav, which only have setters.
 */
package noble.ipcinhindi;

public class DataItem {
	int id;
	String title;
	String subTitle;
	String text;
	int catId;
	int fav;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setCatId(int catId) {
		this.catId = catId;
	}

	public void setFav(int fav) {
		this.fav = fav;
	}

	/**
	 * Returns a new string with a fixed suffix added; s must be non-null because concat is called
	 * on it.
	 */
	public static String appendLeiSuffix(String s) 
	{
		return s.concat("le.i");
	}
	
}
