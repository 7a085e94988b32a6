/*
 * Context wrapper that lets a database file live in a chosen directory when external storage is
 * mounted. Callers set the directory with setDataBasePath before the database is opened.
 * getDatabasePath creates that directory and the empty file when they are missing. If external
 * storage is absent or the file cannot be created, it falls back to the default private path. Both
 * openOrCreateDatabase overloads resolve the file through getDatabasePath and open it directly, so
 * the mode and error handler arguments are not used.
 */
package com.syrerex.anjounail.Utils.DB;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class GreenDaoContext extends ContextWrapper {

	/**
	 * Directory used only when external storage is mounted; set through setDataBasePath.
	 */
	private String mDataBasePath;
	private Context mContext;

	public GreenDaoContext(Context base) {
		super(base);
		this.mContext = base;
	}

	@Override
	public File getDatabasePath(String name) {
		// 判断是否存在sd卡
		boolean sdExist = android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
		if (!sdExist) {// 如果不存在,
			Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
			// Without mounted external storage the default private database path is used.
			return super.getDatabasePath(name);
		} else {// 如果存在
			String dbDir = mDataBasePath;
			String dbPath = dbDir + "/" + name;
			File dirFile = new File(dbDir);
			//目录不存在则创建
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			File dbFile = new File(dbPath);
			//数据库文件是否创建成功
			boolean isFileCreateSuccess = false;
			// createNewFile returns false or throws IOException on failure, and either case leaves
			// the flag false.
			if (!dbFile.exists()){
				try {
					isFileCreateSuccess = dbFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				} 
			}
			else isFileCreateSuccess = true;
			// A file that already existed or was just created keeps the custom path; otherwise the
			// default private location is returned.
			if (isFileCreateSuccess) dbFile = new File(dbPath);
			else dbFile = super.getDatabasePath(name);
			return dbFile;
		}
	}

	/**
	 * 重载这个方法，是用来打开SD卡上的数据库的。
	 */
	@Override
	public SQLiteDatabase openOrCreateDatabase(String name,int mode, SQLiteDatabase.CursorFactory factory) {
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
	}
	
	public void setDataBasePath(String dataBasePath){
		mDataBasePath = dataBasePath;
	}

	/**
	 * 打开SD卡上的数据库，忽略错误处理器。
	 */
	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
	}
}
