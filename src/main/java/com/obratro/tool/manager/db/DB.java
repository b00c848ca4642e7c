/*
 * Stores Zodiac entries in the SQLite table zodiac and reads them back. The shared instance from
 * getInstance opens a writable database through DBHelper when it is built. Write methods call
 * open() first so they work again after close(). Parsed entries are inserted, later given content
 * by link and marked through flag. Queries map rows back to Zodiac, newest first by time.
 */
package com.obratro.tool.manager.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obratro.tool.entry.Zodiac;

import java.util.ArrayList;

/**
 * 数据管理
 */
public class DB {
	private DBHelper dbHelper = null;
	protected SQLiteDatabase db = null;
	/**
	 * Created on the first getInstance call and reused afterwards; the context from that first
	 * call is the one kept.
	 */
	private static DB mDb;
	private final String tableName="zodiac";
	public static DB getInstance(Context context){
		if(mDb == null)
			mDb = new DB(context);
		return mDb;
	}
	public DB(Context context) {
		dbHelper = new DBHelper(context);
		db = dbHelper.getWritableDatabase();
	}
	
	public void open() {
		boolean isOpen = db.isOpen();
		if (!isOpen) {
			db = dbHelper.getWritableDatabase();
		}
	}

	public void close() {
		try {
			if (db != null)
				db.close();
		} catch (Exception e) {
		}
	}

	protected void finalize() throws Throwable {
		super.finalize();
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

	public void insert(ArrayList<Zodiac> list) {// 插入
		open();
		String sql = "INSERT INTO "+tableName+"(title,description,link,pubDate,category,content,author,flag,time) VALUES(?,?,?,?,?,?,?,?,?)";
		for(Zodiac bean:list){
			// Only entries with _id 0 are inserted, as freshly parsed ones are; entries loaded
			// from the table carry their row id and are skipped.
			if(bean._id==0) {
				db.execSQL(sql,new Object[]{bean.title,bean.description,bean.link,bean.pubDate,bean.category,bean.content,bean.author,bean.flag,bean.time});
			}
		}
	}

	public ArrayList<Zodiac> queryList(String sql) {// 查询
		ArrayList<Zodiac> list = new ArrayList<Zodiac>();
		Cursor cursor =null;
		try {
			// Any error ends reading early; the rows read so far are returned, and the cursor is
			// closed in finally.
			cursor = db.rawQuery(sql, null);
			if(cursor!=null) {
				Zodiac bean = null;
				while (cursor.moveToNext()) {
					bean = new Zodiac();
					// time is not read back, so loaded entries keep Zodiac's default for it.
					bean._id =cursor.getInt(cursor.getColumnIndex("_id"));
					bean.title =cursor.getString(cursor.getColumnIndex("title"));
					bean.description =cursor.getString(cursor.getColumnIndex("description"));
					bean.link =cursor.getString(cursor.getColumnIndex("link"));
					bean.content =cursor.getString(cursor.getColumnIndex("content"));
					bean.pubDate =cursor.getString(cursor.getColumnIndex("pubDate"));
					bean.category =cursor.getString(cursor.getColumnIndex("category"));
					bean.author =cursor.getString(cursor.getColumnIndex("author"));
					bean.flag =cursor.getInt(cursor.getColumnIndex("flag"));
					if(!list.contains(bean))
						list.add(bean);
				}
			}
		}catch (Exception e){
		}finally {
			if(cursor!=null)
				cursor.close();
		}
		return list;
	}

	public ArrayList<Zodiac> getList(String category){
		// 转义单引号，避免拼接进SQL时被注入
		String sql="select * from zodiac where category='"+String.valueOf(category).replace("'", "''")+"' order by time desc" ;
		// This category value returns the 50 newest entries of all categories instead of
		// filtering.
		if("星座查询".equals(category)){
			sql="select * from zodiac  order by time desc" +
					"  Limit " + 50 + " Offset " +0;
		}
		return queryList(sql);
	}
	public void updateContent(String link,String content) {
		open();
		String sql="update zodiac set content=? where link=?";
		db.execSQL(sql, new Object[]{content,link});
	}
	public void updateFalg(long _id) {
		open();
		// Sets flag from its default 0 to 1 for the one row with this id.
		String sql="update zodiac set flag=1 where _id=?";
		db.execSQL(sql, new Object[]{_id});
	}

}
