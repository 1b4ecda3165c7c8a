/*
 * Stores, reads and clears user key strings in the ETCP_USER table through a writable database
 * held in a static field. Constructing an instance opens that database, so it must happen before
 * any of the three methods run.
 */
package com.VelveVia.yc.db.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.VelveVia.yc.db.ETCPSQLiteDataBase;

public class ETCPSQUser {

	public static SQLiteDatabase db = null;

	public ETCPSQUser(Context context) {

		// Each construction reassigns the static db field, so every instance uses the handle that
		// was opened last.
		db = ETCPSQLiteDataBase.getInstance_user(context,null).getWritableDatabase();
	}

	public void addETCPUser(String userkey) {

		ContentValues values = new ContentValues();
		values.put("userkey", userkey);
		// This adds a new row each time, so calling it again with a key adds another row instead
		// of replacing the old one.
		db.insert("ETCP_USER", "_id", values);
	}

	// Returns the key of the last stored row, or null if there is none
	public String selectKey() {
		String result = null;
		String sql = "select * from ETCP_USER";
		Cursor c = db.rawQuery(sql, null);
		// The loop overwrites result on every row, so with rows "a" then "b" the method returns
		// "b". The select has no ORDER BY, so SQLite does not promise the row order.
		while (c.moveToNext()) {
			result = c.getString(c.getColumnIndex("userkey"));
		}
		c.close();
		return result;
	}

	public void deleteUser() {

		// Removes every row in the table at once, so selectKey returns null until addETCPUser runs
		// again.
		String sql = "delete from ETCP_USER";
		db.execSQL(sql);
	}
}
