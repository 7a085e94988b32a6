/*
 * greenDAO open helper for the app database whose schema upgrades go through MigrationHelper for
 * the user, image and auth tables.
 */
package com.syrerex.anjounail.Utils.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.syrerex.anjounail.Data.GreenDao.AuthInfoDao;
import com.syrerex.anjounail.Data.GreenDao.DaoMaster;
import com.syrerex.anjounail.Data.GreenDao.ImageDIYDao;
import com.syrerex.anjounail.Data.GreenDao.UserDao;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * On a version change, MigrationHelper migrates the user, DIY image and auth tables regardless
     * of the old and new version numbers.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, UserDao.class, ImageDIYDao.class,AuthInfoDao.class);
    }
}
