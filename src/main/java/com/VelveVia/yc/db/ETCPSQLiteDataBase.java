/*
 * Opens the local SQLite file etcp_user.db at schema version 2. The first time the file is
 * created, it builds two tables: ETCP_USER for user keys and ETCP_URL for logo URLs. Two static
 * accessors each cache their own helper instance, so the two accessors hand out separate helper
 * objects over the same file.
 */
package com.VelveVia.yc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ETCPSQLiteDataBase extends SQLiteOpenHelper {

	/**
	 * Both tables use an autoincrement _id column. onCreate runs these statements only when the
	 * database file does not exist yet, so a device that already has the file never runs them
	 * again.
	 */
	private final static String SQL_User_Table = "create table ETCP_USER"
			+ "(_id Integer primary key autoincrement, userkey text)";
	private final static String SQL_Url_Table = "create table ETCP_URL"
			+ "(_id Integer primary key autoincrement, logo_url text)";

	public static ETCPSQLiteDataBase mInstance_user = null;
	public static ETCPSQLiteDataBase mInstance_url = null;

	public ETCPSQLiteDataBase(Context context) {
		super(context, "etcp_user.db", null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_User_Table);
		db.execSQL(SQL_Url_Table);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
	/**
	 * Builds the helper on the first call and returns the same object on later calls, so the
	 * context is read only the first time.
	 */
	public static ETCPSQLiteDataBase getInstance_user(Context context,SQLiteDatabase.CursorFactory factory) {  
        if(mInstance_user == null){  
            mInstance_user = new ETCPSQLiteDataBase(context);  
        }  
        return mInstance_user;  
    }
	
	/**
	 * Uses the same caching as getInstance_user but keeps its own field, so it returns a second
	 * helper over the same database file.
	 */
	public static ETCPSQLiteDataBase getInstance_url(Context context,SQLiteDatabase.CursorFactory factory) {  
        if(mInstance_url == null){  
        	mInstance_url = new ETCPSQLiteDataBase(context);  
        }  
        return mInstance_url;  
    }  

}
