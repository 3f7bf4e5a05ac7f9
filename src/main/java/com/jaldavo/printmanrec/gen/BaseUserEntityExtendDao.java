/*
 * Maps BaseUserEntityExtend objects to rows of the BASE_USER_ENTITY_EXTEND SQLite table for
 * greenDAO, keyed by the text CODE column. createTable builds the table. The two bindValues
 * methods copy an entity's fourteen fields into statement parameters 1 to 14 for inserts and
 * updates. readKey and both readEntity methods read the same fourteen columns back from a cursor,
 * starting at an offset the caller gives. Property ordinals, DDL column order, bind indexes and
 * cursor offsets all follow one column order, so adding or moving a field means changing every one
 * of them together.
 */
package com.jaldavo.printmanrec.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaldavo.printmanrec.entity.BaseUserEntityExtend;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is String because the key is the entity's own CODE value, not a number that SQLite
 * assigns.
 */
public class BaseUserEntityExtendDao extends AbstractDao<BaseUserEntityExtend, String> {
    public static final String TABLENAME = "BASE_USER_ENTITY_EXTEND";

    /**
     * Each Property's first argument is its column position, matching both the bind index minus
     * one and the cursor offset used in readEntity. The fourth argument marks the primary key, and
     * only Code sets it. Query builders use these constants to name columns in conditions.
     */
    public static class Properties {
        public static final Property Mobile = new Property(0, String.class, "Mobile", false, "MOBILE");
        public static final Property RealName = new Property(1, String.class, "RealName", false, "REAL_NAME");
        public static final Property Code = new Property(2, String.class, "Code", true, "CODE");
        public static final Property RecRange = new Property(3, String.class, "RecRange", false, "REC_RANGE");
        public static final Property DispRange = new Property(4, String.class, "DispRange", false, "DISP_RANGE");
        /**
         * Properties typed int.class map to NOT NULL INTEGER columns, while TotalKm uses Double
         * and maps to a nullable REAL column.
         */
        public static final Property CommentCount = new Property(5, int.class, "CommentCount", false, "COMMENT_COUNT");
        public static final Property TotalKm = new Property(6, Double.class, "TotalKm", false, "TOTAL_KM");
        public static final Property Level = new Property(7, int.class, "Level", false, "LEVEL");
        public static final Property TotalOrderNumber = new Property(8, int.class, "TotalOrderNumber", false, "TOTAL_ORDER_NUMBER");
        public static final Property MyOrderNumber = new Property(9, int.class, "MyOrderNumber", false, "MY_ORDER_NUMBER");
        public static final Property TotalLength = new Property(10, int.class, "TotalLength", false, "TOTAL_LENGTH");
        public static final Property Note = new Property(11, String.class, "Note", false, "NOTE");
        public static final Property HeadImgUrl = new Property(12, String.class, "HeadImgUrl", false, "HEAD_IMG_URL");
        public static final Property WeChatCodeUrl = new Property(13, String.class, "WeChatCodeUrl", false, "WE_CHAT_CODE_URL");
    }

    public BaseUserEntityExtendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
     * against a database that already has the table does nothing. With false, the same call throws
     * because the table exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        if (ifNotExists) {
            str = "IF NOT EXISTS ";
        } else {
            str = "";
        }
        sb.append(str);
        // Every column backed by a Java int is declared NOT NULL, and the text columns plus
        // TOTAL_KM accept NULL.
        sb.append("\"BASE_USER_ENTITY_EXTEND\" (\"MOBILE\" TEXT,\"REAL_NAME\" TEXT,\"CODE\" TEXT PRIMARY KEY NOT NULL ,\"REC_RANGE\" TEXT,\"DISP_RANGE\" TEXT,\"COMMENT_COUNT\" INTEGER NOT NULL ,\"TOTAL_KM\" REAL,\"LEVEL\" INTEGER NOT NULL ,\"TOTAL_ORDER_NUMBER\" INTEGER NOT NULL ,\"MY_ORDER_NUMBER\" INTEGER NOT NULL ,\"TOTAL_LENGTH\" INTEGER NOT NULL ,\"NOTE\" TEXT,\"HEAD_IMG_URL\" TEXT,\"WE_CHAT_CODE_URL\" TEXT);");
        db.execSQL(sb.toString());
    }

    /**
     * Returning true allows the update and refresh paths of the greenDAO base class to write into
     * existing instances of this entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseUserEntityExtend baseUserEntityExtend) {
        // Statements can be reused across entities, and parameters for null fields are skipped
        // below. Clearing first makes each skipped parameter NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        String mobile = baseUserEntityExtend.getMobile();
        if (mobile != null) {
            stmt.bindString(1, mobile);
        }
        String realName = baseUserEntityExtend.getRealName();
        if (realName != null) {
            stmt.bindString(2, realName);
        }
        // If the code is null its parameter stays NULL, and the NOT NULL constraint on CODE makes
        // the insert fail.
        String code = baseUserEntityExtend.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        String recRange = baseUserEntityExtend.getRecRange();
        if (recRange != null) {
            stmt.bindString(4, recRange);
        }
        String dispRange = baseUserEntityExtend.getDispRange();
        if (dispRange != null) {
            stmt.bindString(5, dispRange);
        }
        // The int fields are bound without a null check, so a zero count is stored as 0, never as
        // NULL.
        stmt.bindLong(6, baseUserEntityExtend.getCommentCount());
        // A null totalKm leaves parameter 7 NULL, which the nullable REAL column accepts.
        Double totalKm = baseUserEntityExtend.getTotalKm();
        if (totalKm != null) {
            stmt.bindDouble(7, totalKm.doubleValue());
        }
        stmt.bindLong(8, baseUserEntityExtend.getLevel());
        stmt.bindLong(9, baseUserEntityExtend.getTotalOrderNumber());
        stmt.bindLong(10, baseUserEntityExtend.getMyOrderNumber());
        stmt.bindLong(11, baseUserEntityExtend.getTotalLength());
        String note = baseUserEntityExtend.getNote();
        if (note != null) {
            stmt.bindString(12, note);
        }
        String headImgUrl = baseUserEntityExtend.getHeadImgUrl();
        if (headImgUrl != null) {
            stmt.bindString(13, headImgUrl);
        }
        String weChatCodeUrl = baseUserEntityExtend.getWeChatCodeUrl();
        if (weChatCodeUrl != null) {
            stmt.bindString(14, weChatCodeUrl);
        }
    }

    /**
     * Gives the same field-to-parameter mapping for Android's SQLiteStatement. It must stay
     * identical to the DatabaseStatement version so both statement types write the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement statement, BaseUserEntityExtend baseUserEntityExtend) {
        statement.clearBindings();
        String mobile = baseUserEntityExtend.getMobile();
        if (mobile != null) {
            statement.bindString(1, mobile);
        }
        String realName = baseUserEntityExtend.getRealName();
        if (realName != null) {
            statement.bindString(2, realName);
        }
        String code = baseUserEntityExtend.getCode();
        if (code != null) {
            statement.bindString(3, code);
        }
        String recRange = baseUserEntityExtend.getRecRange();
        if (recRange != null) {
            statement.bindString(4, recRange);
        }
        String dispRange = baseUserEntityExtend.getDispRange();
        if (dispRange != null) {
            statement.bindString(5, dispRange);
        }
        statement.bindLong(6, baseUserEntityExtend.getCommentCount());
        Double totalKm = baseUserEntityExtend.getTotalKm();
        if (totalKm != null) {
            // totalKm is unboxed automatically here, which is safe only because of the null check
            // above it.
            statement.bindDouble(7, totalKm);
        }
        statement.bindLong(8, baseUserEntityExtend.getLevel());
        statement.bindLong(9, baseUserEntityExtend.getTotalOrderNumber());
        statement.bindLong(10, baseUserEntityExtend.getMyOrderNumber());
        statement.bindLong(11, baseUserEntityExtend.getTotalLength());
        String note = baseUserEntityExtend.getNote();
        if (note != null) {
            statement.bindString(12, note);
        }
        String headImgUrl = baseUserEntityExtend.getHeadImgUrl();
        if (headImgUrl != null) {
            statement.bindString(13, headImgUrl);
        }
        String weChatCodeUrl = baseUserEntityExtend.getWeChatCodeUrl();
        if (weChatCodeUrl != null) {
            statement.bindString(14, weChatCodeUrl);
        }
    }

    // The primary key is the CODE column, third in the row.
    @Override
    public String readKey(Cursor cursor, int i) {
        // i is the cursor position of this entity's first column, so the key sits at i + 2. For
        // example, with i = 0 it is read from column 2.
        if (cursor.isNull(i + 2)) {
            return null;
        }
        return cursor.getString(i + 2);
    }

    @Override
    public BaseUserEntityExtend readEntity(Cursor cursor, int i) {
        String mobile;
        String realName;
        String code;
        String recRange;
        String dispRange;
        Double totalKm;
        String note;
        String headImgUrl;
        String weChatCodeUrl;
        int mobileIndex = i + 0;
        if (cursor.isNull(mobileIndex)) {
            mobile = null;
        } else {
            mobile = cursor.getString(mobileIndex);
        }
        int realNameIndex = i + 1;
        if (cursor.isNull(realNameIndex)) {
            realName = null;
        } else {
            realName = cursor.getString(realNameIndex);
        }
        int codeIndex = i + 2;
        if (cursor.isNull(codeIndex)) {
            code = null;
        } else {
            code = cursor.getString(codeIndex);
        }
        int recRangeIndex = i + 3;
        if (cursor.isNull(recRangeIndex)) {
            recRange = null;
        } else {
            recRange = cursor.getString(recRangeIndex);
        }
        int dispRangeIndex = i + 4;
        if (cursor.isNull(dispRangeIndex)) {
            dispRange = null;
        } else {
            dispRange = cursor.getString(dispRangeIndex);
        }
        // The int columns are read with getInt and no null check, because the schema declares them
        // NOT NULL.
        int commentCount = cursor.getInt(i + 5);
        int totalKmIndex = i + 6;
        if (cursor.isNull(totalKmIndex)) {
            totalKm = null;
        } else {
            totalKm = Double.valueOf(cursor.getDouble(totalKmIndex));
        }
        int level = cursor.getInt(i + 7);
        int totalOrderNumber = cursor.getInt(i + 8);
        int myOrderNumber = cursor.getInt(i + 9);
        int totalLength = cursor.getInt(i + 10);
        int noteIndex = i + 11;
        if (cursor.isNull(noteIndex)) {
            note = null;
        } else {
            note = cursor.getString(noteIndex);
        }
        int headImgUrlIndex = i + 12;
        if (cursor.isNull(headImgUrlIndex)) {
            headImgUrl = null;
        } else {
            headImgUrl = cursor.getString(headImgUrlIndex);
        }
        int weChatCodeUrlIndex = i + 13;
        if (cursor.isNull(weChatCodeUrlIndex)) {
            weChatCodeUrl = null;
        } else {
            weChatCodeUrl = cursor.getString(weChatCodeUrlIndex);
        }
        // Arguments are passed in column order, which must match the parameter order of this
        // entity constructor.
        return new BaseUserEntityExtend(mobile, realName, code, recRange, dispRange, commentCount, totalKm, level,
                totalOrderNumber, myOrderNumber, totalLength, note, headImgUrl, weChatCodeUrl);
    }

    /**
     * Overwrites every field of an entity that already exists, using the same offsets as the other
     * readEntity. This lets a cached object be refreshed from the database without creating a new
     * one.
     */
    @Override
    public void readEntity(Cursor cursor, BaseUserEntityExtend entity, int offset) {
        entity.setMobile(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRealName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecRange(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDispRange(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCommentCount(cursor.getInt(offset + 5));
        // getDouble's result is boxed into the Double setter argument, and NULL still maps to
        // null.
        entity.setTotalKm(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setTotalOrderNumber(cursor.getInt(offset + 8));
        entity.setMyOrderNumber(cursor.getInt(offset + 9));
        entity.setTotalLength(cursor.getInt(offset + 10));
        entity.setNote(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHeadImgUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWeChatCodeUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * rowId is ignored because the key is the CODE text the caller set before inserting. The
     * entity's code is returned as its key after the insert.
     */
    @Override
    protected final String updateKeyAfterInsert(BaseUserEntityExtend baseUserEntityExtend, long rowId) {
        return baseUserEntityExtend.getCode();
    }

    @Override
    public String getKey(BaseUserEntityExtend baseUserEntityExtend) {
        if (baseUserEntityExtend != null) {
            return baseUserEntityExtend.getCode();
        }
        return null;
    }

    @Override
    public boolean hasKey(BaseUserEntityExtend baseUserEntityExtend) {
        return baseUserEntityExtend.getCode() != null;
    }
}
