/*
 * Upgrades greenDAO tables while keeping their rows. First every given table is renamed to a _TEMP
 * copy, then each DAO's createTable builds the new schema, then the columns both versions share
 * are copied back and the copies are dropped. All tables are renamed before any are created.
 */
package com.jaldavo.printmanrec.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps the rows: each table is renamed aside, created anew, and the columns
 * both versions have are copied back.
 */
public class DaoUtils {

    @SafeVarargs
    public static void migrateTables(SQLiteDatabase sqLiteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            tables.add(table);
            // A _TEMP table left from an interrupted run would make the rename fail, so it is
            // dropped first.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            // A table that does not exist yet has no columns and is not renamed, so createTable
            // simply creates it.
            if (columns(db, table).size() > 0) {
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_TEMP\"");
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                // Reflection calls the generated static createTable(Database, boolean) on each DAO
                // class, and true means create only if absent. Any failure stops the migration
                // with a RuntimeException.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (Exception e) {
                throw new RuntimeException("createTable failed for " + daoClass.getSimpleName(), e);
            }
        }
        for (String table : tables) {
            List<String> old = columns(db, table + "_TEMP");
            // No _TEMP table means the table is new, so there is nothing to copy back.
            if (old.isEmpty()) {
                continue;
            }
            // Only columns in both schemas are copied. For example, old A,B,C and new A,B,D copy A
            // and B, and D takes its default.
            List<String> common = new ArrayList<>();
            for (String column : columns(db, table)) {
                if (old.contains(column)) {
                    common.add("\"" + column + "\"");
                }
            }
            if (!common.isEmpty()) {
                String list = android.text.TextUtils.join(",", common);
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + table + "_TEMP\"");
            }
            // The copy is dropped even when no columns are shared, in which case the old rows are
            // not kept.
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        // Existence is checked first because selecting from a missing table would throw.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        if (!exists) {
            return new ArrayList<>();
        }
        // LIMIT 0 returns no rows but still gives the column names.
        cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        List<String> columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        cursor.close();
        return columns;
    }
}
