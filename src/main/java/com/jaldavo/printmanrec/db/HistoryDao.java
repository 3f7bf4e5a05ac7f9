/*
 * Keeps the waybill lookup history in its own SQLite file, separate from the greenDAO database,
 * with one row per tracking number holding status, description and query time. saveBillCode adds a
 * number only once, and the update and clear methods change the row that matches track_num.
 * queryAll lists the rows by query_time descending.
 */
package com.jaldavo.printmanrec.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jaldavo.printmanrec.entity.WaybillInfo;
import com.jaldavo.printmanrec.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查件历史: one row per waybill number with its last known status.
 */
public class HistoryDao {
    private static final String TABLE = "history";
    private final SQLiteOpenHelper helper;

    /**
     * Each HistoryDao opens its own helper on the same file. The helper holds the application
     * context, so no Activity is retained.
     */
    public HistoryDao(Context context) {
        helper = createHelper(context);
    }

    private static SQLiteOpenHelper createHelper(Context context) {
        // The schema is version 1, and onUpgrade does nothing.
        return new SQLiteOpenHelper(context.getApplicationContext(), "query_history.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // track_num is the primary key. A second insert of the same number is rejected,
                // and SQLiteDatabase.insert returns -1 instead of throwing.
                db.execSQL("CREATE TABLE history (track_num TEXT PRIMARY KEY, status TEXT, des TEXT, query_time TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Looking up a known number again keeps its first query_time and its stored status.
     */
    public void saveBillCode(String billCode) {
        if (!exists(billCode)) {
            WaybillInfo info = new WaybillInfo();
            info.track_num = billCode;
            info.query_time = DateUtils.getCurrentTime();
            insertWaybill(info);
        }
    }

    public boolean exists(String trackNum) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "track_num=?", new String[]{trackNum}, null, null, null);
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    public void insertWaybill(WaybillInfo info) {
        helper.getWritableDatabase().insert(TABLE, null, values(info));
    }

    /**
     * Status and description are cleared, but the row and its query time stay.
     */
    public void clearStatus(WaybillInfo info) {
        ContentValues values = new ContentValues();
        values.putNull("status");
        values.putNull("des");
        helper.getWritableDatabase().update(TABLE, values, "track_num=?", new String[]{info.track_num});
    }

    /**
     * All four columns are overwritten, so a null field in info clears that column. An unknown
     * number updates nothing and inserts nothing.
     */
    public void updateWaybill(WaybillInfo info) {
        helper.getWritableDatabase().update(TABLE, values(info), "track_num=?", new String[]{info.track_num});
    }

    public List<WaybillInfo> queryAll() {
        List<WaybillInfo> list = new ArrayList<>();
        // query_time is a TEXT column, so the newest-first order is a string sort of the stored
        // time values.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "query_time DESC");
        while (cursor.moveToNext()) {
            WaybillInfo info = new WaybillInfo();
            info.track_num = cursor.getString(cursor.getColumnIndex("track_num"));
            info.status = cursor.getString(cursor.getColumnIndex("status"));
            info.des = cursor.getString(cursor.getColumnIndex("des"));
            info.query_time = cursor.getString(cursor.getColumnIndex("query_time"));
            list.add(info);
        }
        cursor.close();
        return list;
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    public void delete(String trackNum) {
        helper.getWritableDatabase().delete(TABLE, "track_num=?", new String[]{trackNum});
    }

    private ContentValues values(WaybillInfo info) {
        ContentValues values = new ContentValues();
        values.put("track_num", info.track_num);
        values.put("status", info.status);
        values.put("des", info.des);
        values.put("query_time", info.query_time);
        return values;
    }
}
