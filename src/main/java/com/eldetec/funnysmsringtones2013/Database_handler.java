/*
 * Keeps a list of favourite ringtones in one SQLite table. Callers pass and receive each ringtone
 * as a string map keyed "items_id", "items_name", "items_size", "items_duration" and "items_url".
 * AddToFavoriteRing copies these keys into columns, getFavoriteRings copies the columns back into
 * the same keys, and removeFromFavorite deletes rows by ring id. Each method opens the database
 * through the helper and closes it before returning, so no connection is held between calls.
 */
package com.eldetec.funnysmsringtones2013;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class Database_handler extends SQLiteOpenHelper {

	// All Static variables 
	private static final int DATABASE_VERSION = 1; 	
	private static final String DATABASE_NAME = "ringtoneIndia"; 
	
	//All Table's Names
	private static final String TABLE_Favorite_RINGS = "FavoriteRings"; 
	
	
	// Favorite Rings Column Name
	private static final String KEY_ID = "fid"; 
	private static final String KEY_RING_ID = "RID"; 
	private static final String KEY_RING_TITLE = "TITLE"; 
	private static final String KEY_RING_SIZE = "SIZE";
	private static final String KEY_RING_DURATION = "DURATION"; 
	private static final String KEY_RING_URL = "URL";
	
	
	/**
	 * fid is the row key and is never read back. RID has no unique constraint, so adding the same
	 * ring twice stores two rows, and one removeFromFavorite call deletes both.
	 */
	private static final String CREATE_TABLE_FAVRITE_RINGS = "CREATE TABLE " + TABLE_Favorite_RINGS+ " ("
			+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ KEY_RING_ID + " INT NOT NULL, "
			+ KEY_RING_TITLE + " VARCHAR(200) NOT NULL, "
			+ KEY_RING_SIZE	+ " VARCHAR(50) NULL, "
			+ KEY_RING_DURATION + " VARCHAR(50) NULL, "
			+ KEY_RING_URL + "  VARCHAR(300) NOT NULL);";
	
    
	public Database_handler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not exist yet, so later changes to this statement
		// do not reach installed databases.
		db.execSQL(CREATE_TABLE_FAVRITE_RINGS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	// Adding new Rings to Favorite Rings table
	public long AddToFavoriteRing(HashMap<String, String> FavRingMap){
		
		   SQLiteDatabase db = this.getWritableDatabase();
		
	       ContentValues values = new ContentValues();
	       
	       // A key missing from the map puts null, and a null id, title or url breaks a NOT NULL
	       // column.
	       values.put(KEY_RING_ID, FavRingMap.get("items_id")); // Ringtone Id
	       values.put(KEY_RING_TITLE, FavRingMap.get("items_name")); // Ringtone Title
	       values.put(KEY_RING_SIZE, FavRingMap.get("items_size")); // Ringtone SIZE
	       values.put(KEY_RING_DURATION, FavRingMap.get("items_duration")); // Ringtone duration
	       values.put(KEY_RING_URL, FavRingMap.get("items_url")); // Ringtone url
		 
	       // Inserting Row
	       long id = db.insert(TABLE_Favorite_RINGS , null, values);
	       db.close(); // Closing database connection
	       // This is the new fid, or -1 when the insert fails, for example on a NOT NULL
	       // violation.
	       return id;
	}
		
	// Getting all Favorite rings which are marked as favorite
	public ArrayList<HashMap<String, String>> getFavoriteRings() {
		ArrayList<HashMap<String, String>> FavoriteRings = new ArrayList<HashMap<String, String>>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_Favorite_RINGS;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
					// Columns are looked up by name, so their order in the table does not matter.
					// Size and duration may come back null.
					HashMap<String, String> FavoriteMap = new HashMap<String, String>();
					
					// Adding Favorite Rings to List
					FavoriteMap.put("items_id", cursor.getString(cursor.getColumnIndex(KEY_RING_ID)));
					FavoriteMap.put("items_name", cursor.getString(cursor.getColumnIndex(KEY_RING_TITLE)));
					FavoriteMap.put("items_size", cursor.getString(cursor.getColumnIndex(KEY_RING_SIZE)));
					FavoriteMap.put("items_duration", cursor.getString(cursor.getColumnIndex(KEY_RING_DURATION)));
					FavoriteMap.put("items_url", cursor.getString(cursor.getColumnIndex(KEY_RING_URL)));
					
					// Adding Rings to list
					FavoriteRings.add(FavoriteMap);
						
			} while (cursor.moveToNext());
		}
		// On an empty table moveToFirst is false, so an empty list is returned.
		cursor.close();
		db.close(); // Closing database connection
		// return Favorite Rings list
		return FavoriteRings;
	}
	
	public void removeFromFavorite(String ring_id){
		
		SQLiteDatabase db = this.getWritableDatabase();
		// A null ring_id becomes the text "null" and deletes nothing.
		db.delete(TABLE_Favorite_RINGS, "RID = ?", new String[] { String.valueOf(ring_id) });
		db.close(); // Closing database connection
	}

}
