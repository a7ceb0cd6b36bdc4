/*
 * Copies a prebuilt SQLite file from the app assets into the app's database directory and reads
 * its rows into DataItem lists. copyDatabaseIfMissing copies only when no file exists at
 * databasePath. openDatabase must then succeed before either load method runs, since both query
 * the database field. Each load replaces the shared items list, decrypts text columns through
 * CryptoUtil, and returns the rows read before any exception.
 */
package noble.ipcinhindi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import app.util.CryptoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
	
	String databaseDirectory = "";
	static String databaseName = "ipc_data.db";
	String databasePath;
	Context context = null;
	ArrayList<DataItem> items;
	SQLiteDatabase database;
	public DatabaseHelper(Context context) {
		// Version 1 is passed here, so onUpgrade runs only if this number is raised above the
		// version stored in the file.
		super(context, databaseName, null, 1);
		this.context = context;
		// Uses the parent of the platform's own database path, so databasePath matches the file
		// SQLiteOpenHelper opens by name.
		databaseDirectory = context.getDatabasePath(databaseName).getParent() + "/";
		databasePath = databaseDirectory + databaseName;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	 @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	        if(newVersion > oldVersion) {
	        	File f = new File(databasePath);
	        	if(f.exists())
	        	{
	        		// The file was just deleted, so the call below always finds it missing and
	        		// copies the asset again.
	        		f.delete();
	        		try {
						copyDatabaseIfMissing();
					} catch (Exception e) {
						e.printStackTrace();
					}
	        	}
	        }
	    }
	
	public void copyDatabaseFromAssets() throws IOException {
		InputStream is = context.getResources().getAssets().open(databaseName);
        OutputStream os = new FileOutputStream(databasePath);

        byte[] buffer = new byte[1048];
        int length;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // actually read.
        while ((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
        }

        os.flush();
        os.close();
        is.close();

	}

	public boolean databaseExists() {
		File f = new File(databasePath);
		return f.exists();
	}
	
	public void copyDatabaseIfMissing() {
		if (!databaseExists()) {
			// Opening and closing through the helper lets SQLite create the database directory and
			// file, so the FileOutputStream can open databasePath; the copy then overwrites that
			// file.
			this.getReadableDatabase();
			close();
			try {
				copyDatabaseFromAssets();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static String appendPciSuffix(String s) 
	{
		return s.concat("pci");
	}
	
	public void openDatabase() {
		// When the check fails, database stays unset and the load methods cannot query.
		if(DescScreen.isDataValid())
			database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
	}

	public ArrayList<DataItem> loadAllItems()
	{
		items = new ArrayList<DataItem>();
		String query = "select id, title, sub_title, cat_id, fav from data";
		Cursor c = database.rawQuery(query, new String[]{});
		if(c != null)
		{
			try{
				if(c.moveToFirst()) {
					do{
						DataItem item = new DataItem();
						item.setId(c.getInt(0));
						item.setTitle(CryptoUtil.decrypt(c.getString(1)));
						item.setSubTitle(CryptoUtil.decrypt(c.getString(2)));
						item.setCatId(c.getInt(3));
						item.setFav(c.getInt(4));
						items.add(item);
					}while(c.moveToNext());
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			// Reached even when decryption throws, so the cursor is closed and the partial list is
			// returned.
			c.close();
		}
		return items;
	}
	
	public ArrayList<DataItem> loadItemsByCategory(int catId)
	{
		items = new ArrayList<DataItem>();
		// Columns map unusually: title (index 0) becomes subTitle, text (1) becomes text, dh_no
		// (2) becomes title, id (3) becomes id.
		String query = "select title, text, dh_no, id from dhara where cat_id = "+catId;
		Cursor c = database.rawQuery(query, new String[]{});
		if(c != null)
		{
			try{
				if(c.moveToFirst()) {
					do{
						DataItem item = new DataItem();
						item.setId(c.getInt(3));
						item.setText(CryptoUtil.decrypt(c.getString(1)));
						item.setTitle(CryptoUtil.decrypt(c.getString(2)));
						item.setSubTitle(CryptoUtil.decrypt(c.getString(0)));
						item.setCatId(catId);
						items.add(item);
					}while(c.moveToNext());
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			c.close();
		}
		return items;
	}

	// Decodes the text as Base64 three times in a row.
	public static String decodeBase64Layers(String encodedText)
	{
		String res = encodedText;
		// The loop runs for i = 0, 1, 2; invalid Base64 raises IllegalArgumentException, which
		// this catch does not handle.
		for (int i = 0; i <= 2; i++) {
			try {
				byte[] data = Base64.decode(res, Base64.DEFAULT);
				res = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				break;
			}
		}
		return res;
	}
	
}
