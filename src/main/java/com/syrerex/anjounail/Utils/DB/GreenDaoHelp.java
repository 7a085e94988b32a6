/*
 * Static data layer over a greenDAO session on "database.db", opened through MySQLiteOpenHelper
 * with the application context. The session is opened once on first use and shared by every
 * method. User and AuthInfo are each kept as a single row with id 1, and ImageDIY records are
 * looked up by id, server id or user id. Methods wrapped in try log exceptions through
 * CommonUtil.saveException or swallow them, returning null where they return a value. The
 * remaining methods let DAO exceptions reach the caller.
 */
package com.syrerex.anjounail.Utils.DB;

import android.database.sqlite.SQLiteDatabase;

import com.android.commonbase.Api.vava.Response.AuthResponse;
import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;
import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.android.commonbase.Utils.Utils.TimeFormat;
import com.syrerex.anjounail.Bean.AuthInfo;
import com.syrerex.anjounail.Bean.ImageDIY;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.Data.GreenDao.DaoMaster;
import com.syrerex.anjounail.Data.GreenDao.DaoSession;
import com.syrerex.anjounail.Data.GreenDao.ImageDIYDao;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

import java.util.List;

public class GreenDaoHelp {

    /**
     * Shared by every method below and built on first use (after the application has started).
     * It stays null if opening the database failed.
     */
    private static DaoSession mCommonDaoSession = null;

    private static DaoSession session() {
        if (mCommonDaoSession == null) mCommonDaoSession = getDaoSession();
        return mCommonDaoSession;
    }

    /**
     * Each call opens a new helper and session; session() calls this only while the cached session
     * is still null. Failures are logged and yield null.
     */
    public static DaoSession getDaoSession() {
        DaoSession daoSession = null;
        try {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(AppApplication.getInstance(), "database.db", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        }catch (Exception e){
            CommonUtil.saveException(e);
        }
        return daoSession;
    }


    public static void saveUserInfo(User userInfo){
        try {
            // The fixed id 1 keeps a single user row, as for AuthInfo: a new login replaces the old one.
            userInfo.setId(1L);
            // The create time is stored as formatted text, not as epoch milliseconds.
            userInfo.setCreateTime(TimeFormat.format(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
            session().getUserDao().insertOrReplace(userInfo);
        }catch (Exception e){
            CommonUtil.saveException(e);
        }
    }

    public static User getUserInfo(){
        try {
            // With the fixed id there is at most one row, so the first row is the current user.
            List<User> userList = session().getUserDao().queryBuilder().list();
            if (userList != null && userList.size() > 0)
                return userList.get(0);
        }catch (Exception e){
            CommonUtil.saveException(e);
        }
        return null;
    }

    /**
     * Both the auth row and the user row are removed, which clears the stored login.
     */
    public static void deleteUser(){
        session().getAuthInfoDao().deleteAll();
        session().getUserDao().deleteAll();
    }

    public static void saveAuthInfo(AuthResponse response){
        // A null or unsuccessful response leaves the stored auth row unchanged.
        if (response != null && response.isSuccessResponse()){
            AuthInfo authInfo = new AuthInfo();
            authInfo.setId(1L);
            authInfo.setHost(RetrofitManager.getBaseUrl());
            authInfo.setAuthAccessToken(response.getData().getAccess_token());
            // parseIntSafe is used because expires_in arrives as text from the response.
            authInfo.setAuthExpiresIn(NumberFormatUtils.parseIntSafe(response.getData().getExpires_in()));
            // The start time is stored as epoch milliseconds and paired with the expires-in value
            // above.
            authInfo.setAuthStartTime(System.currentTimeMillis());
            authInfo.setCreateTime(TimeFormat.format(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
            session().getAuthInfoDao().insertOrReplace(authInfo);
        }
    }

    public static AuthInfo getAuthInfo(){
        AuthInfo authInfo = null;
        try {
            // Any exception is swallowed here without logging, so a failure looks the same as
            // having no saved auth row.
            authInfo = session().getAuthInfoDao().loadByRowId(1L);
        }catch (Exception e){
        }
        return authInfo;
    }

    /**
     * Zeroes the start time on the auth row and on the user row, leaving every other field as
     * stored; each row is skipped if absent.
     */
    public static void resetAuthTimeInfo(){
        AuthInfo authInfo = session().getAuthInfoDao().loadByRowId(1L);
        if (authInfo != null){
            authInfo.setAuthStartTime(0L);
            session().getAuthInfoDao().insertOrReplace(authInfo);
        }
        User userInfo = getUserInfo();
        if (userInfo != null){
            userInfo.setStartTime(0L);
            session().getUserDao().insertOrReplace(userInfo);
        }
    }

    public static void deleteAuthInfo(){
        session().getAuthInfoDao().deleteAll();
    }

    public static void saveImageDIY(ImageDIY imageDIY){
        // Inserts a new record or overwrites an existing one with the same key.
        session().getImageDIYDao().insertOrReplace(imageDIY);
    }

    public static void deleteImageDIy(Long ...ids){
        // All given keys are deleted in one transaction; ids with no row are simply ignored.
        session().getImageDIYDao().deleteByKeyInTx(ids);
    }

    public static void updateImageDiy(ImageDIY imageDIY){
        // Unlike saveImageDIY, this does not insert when no row with the entity's key exists.
        session().getImageDIYDao().update(imageDIY);
    }

    public static ImageDIY getImageDIY(long id){
        // The query selects by id, so the first match is the only match.
        List<ImageDIY> imageDIYList =  session().getImageDIYDao().queryBuilder().where(ImageDIYDao.Properties.Id.eq(id)).list();
        if (imageDIYList != null && imageDIYList.size() > 0) return imageDIYList.get(0);
        else return null;
    }

    public static ImageDIY getDiyImage(String serverId){
        // If several records share a server id, only the first returned is used.
        List<ImageDIY> imageDIYList = session().getImageDIYDao().queryBuilder().where(ImageDIYDao.Properties.ServerId.eq(serverId)).list();
        if (imageDIYList != null && imageDIYList.size() > 0) return imageDIYList.get(0);
        else return null;
    }

    public static List<ImageDIY> getDiyImageList(String userId) {
        // Returns every image for the user, sorted by create time in descending order.
        return session().getImageDIYDao().queryBuilder().where(ImageDIYDao.Properties.UserId.eq(userId)).orderDesc(ImageDIYDao.Properties.CreateTime).list();
    }
}
