/*
 * Mutable static state shared by the screens: the shared database helper, navigation mode,
 * selected entry index, loaded item lists and text size.
 */
package app.util;

import java.util.ArrayList;

import noble.ipcinhindi.DataItem;
import noble.ipcinhindi.DatabaseHelper;

public class AppState {
	public static DatabaseHelper database;
	public static String mode = "";
	public static int bookmarkIndex;
	public static ArrayList<DataItem> indexItems;
	public static ArrayList<DataItem> descItems;
	public static int textSize = 21;
}
