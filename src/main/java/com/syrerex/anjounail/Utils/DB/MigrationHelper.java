/*
 * Rebuilds the tables of the given greenDAO DAO classes for a new schema while keeping their rows.
 * It makes three passes over the same class list: it saves every existing table, then drops and
 * recreates every table, then restores the rows.
 */
package com.syrerex.anjounail.Utils.DB;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows of the given tables across a schema version change: copies each table aside,
 * drops and recreates it from its DAO, then copies back the columns both versions have.
 */
public class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqLiteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // Removes a copy left by an earlier run that stopped midway, so the CREATE below does
            // not fail on an existing name.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
            // A table missing from the old schema has no rows to keep and is not put in saved, so
            // the restore pass skips it.
            if (tableExists(db, table)) {
                db.execSQL("CREATE TEMPORARY TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
            }
        }
        // Dropping starts only after every table has been copied aside. The flags are dropTable's
        // ifExists and createTable's ifNotExists, so the drop tolerates a missing table and the
        // create is a plain CREATE TABLE.
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            invoke(daoClass, "dropTable", db, true);
            invoke(daoClass, "createTable", db, false);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            if (!saved.contains(config.tablename)) continue;
            String temp = config.tablename + TEMP_SUFFIX;
            List<String> oldColumns = getColumns(db, temp);
            List<String> into = new ArrayList<>();
            List<String> from = new ArrayList<>();
            // Example: the old columns are _id and NAME, and the new properties are _id, NAME, an
            // int AGE and a String NOTE. Then into is _id,NAME,AGE, from is _id,NAME,0, and NOTE
            // stays null. Old columns with no property are not carried over.
            for (Property property : config.properties) {
                String column = "\"" + property.columnName + "\"";
                if (oldColumns.contains(property.columnName)) {
                    into.add(column);
                    from.add(column);
                } else if (property.type.isPrimitive()) {
                    // A new NOT NULL column gets 0 for the old rows.
                    into.add(column);
                    from.add("0");
                }
            }
            // With no shared column the rows are not copied, but the temporary copy is still
            // dropped below.
            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + TextUtils.join(",", into)
                        + ") SELECT " + TextUtils.join(",", from) + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        // LIMIT 0 reads no rows yet still yields the column names of the temporary copy.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            for (String name : cursor.getColumnNames()) columns.add(name);
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static void invoke(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            // A reflection failure, or an exception thrown by the DAO method itself, aborts the
            // migration as a RuntimeException.
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (Exception e) {
            throw new RuntimeException("Cannot " + method + " for " + daoClass.getSimpleName(), e);
        }
    }
}
