/*
 * Opens mwq.db and, when the file is first created, builds the zodiac table in one transaction.
 * onUpgrade commits an empty transaction, so raising DB_VERSION leaves the existing schema and
 * rows unchanged.
 */
package com.obratro.tool.manager.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库操作类
 */
public class DBHelper extends SQLiteOpenHelper{

	public static final int DB_VERSION = 1;
	public static final String DB_NAME = "mwq.db";
	private Context mContext = null;


	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {	
		db.beginTransaction();
		try {
			createTable(db,"zodiac");
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.beginTransaction();
		try {
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	private void createTable(SQLiteDatabase db, String tableName) {
		// _id autoincrements from 1, so stored rows never have the _id 0 that DB.insert treats as
		// unsaved; flag and time default to 0.
		String execCreate = "CREATE TABLE IF NOT EXISTS "+tableName+" (_id INTEGER PRIMARY KEY AUTOINCREMENT " +
				"NOT NULL,title varchar(50), description TEXT, link varchar(100)," +
				"pubDate varchar(30),category varchar(30),content TEXT," +
				"author varchar(30),flag integer default 0,time integer default 0)";
		db.execSQL(execCreate);
	}
}
