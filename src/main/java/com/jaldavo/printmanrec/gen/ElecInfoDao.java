/*
 * Maps ElecInfo objects to rows of the ELEC_INFO SQLite table through greenDAO's AbstractDao,
 * keyed by a Long stored in the _id column. Properties gives each of the twenty-three fields an
 * ordinal from 0 to 22. createTable, both bindValues overloads and both readEntity methods rely on
 * that order: field n is statement parameter n+1 and cursor column offset+n. The _id key may be
 * left null on insert; SQLite then chooses the row id, and updateKeyAfterInsert copies it back
 * into the entity. Every column except _id is TEXT, and null fields are stored and read back as
 * SQL NULL.
 */
package com.jaldavo.printmanrec.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jaldavo.printmanrec.entity.OrderRequest.ElecInfo;

/**
 * DAO for table "ELEC_INFO".
 */
public class ElecInfoDao extends AbstractDao<ElecInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ELEC_INFO";

    /**
     * Properties of entity ElecInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key property. Its column is named _id and its type is Long, which is why
         * readKey and readEntity use getLong for column offset+0 while every other column uses
         * getString.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 22 are all Strings. Inserting or reordering one must be mirrored in
         * createTable, both bindValues overloads and both readEntity methods.
         */
        public final static Property ElecCode = new Property(1, String.class, "elecCode", false, "ELEC_CODE");
        public final static Property ElecMobile = new Property(2, String.class, "elecMobile", false, "ELEC_MOBILE");
        public final static Property ElecShortName = new Property(3, String.class, "elecShortName", false, "ELEC_SHORT_NAME");
        public final static Property ElecPassword = new Property(4, String.class, "elecPassword", false, "ELEC_PASSWORD");
        public final static Property ElecSiteName = new Property(5, String.class, "elecSiteName", false, "ELEC_SITE_NAME");
        public final static Property ElecSiteCode = new Property(6, String.class, "elecSiteCode", false, "ELEC_SITE_CODE");
        /**
         * Ordinals 7 to 18 form three groups of four: short name, password, site name and site
         * code, each group under its own numeric suffix. This class depends only on their
         * positions.
         */
        public final static Property ElecShortName5882 = new Property(7, String.class, "elecShortName5882", false, "ELEC_SHORT_NAME5882");
        public final static Property ElecPassword5882 = new Property(8, String.class, "elecPassword5882", false, "ELEC_PASSWORD5882");
        public final static Property ElecSiteName5882 = new Property(9, String.class, "elecSiteName5882", false, "ELEC_SITE_NAME5882");
        public final static Property ElecSiteCode5882 = new Property(10, String.class, "elecSiteCode5882", false, "ELEC_SITE_CODE5882");
        public final static Property ElecShortName118 = new Property(11, String.class, "elecShortName118", false, "ELEC_SHORT_NAME118");
        public final static Property ElecPassword118 = new Property(12, String.class, "elecPassword118", false, "ELEC_PASSWORD118");
        public final static Property ElecSiteName118 = new Property(13, String.class, "elecSiteName118", false, "ELEC_SITE_NAME118");
        public final static Property ElecSiteCode118 = new Property(14, String.class, "elecSiteCode118", false, "ELEC_SITE_CODE118");
        public final static Property ElecShortName44 = new Property(15, String.class, "elecShortName44", false, "ELEC_SHORT_NAME44");
        public final static Property ElecPassword44 = new Property(16, String.class, "elecPassword44", false, "ELEC_PASSWORD44");
        public final static Property ElecSiteName44 = new Property(17, String.class, "elecSiteName44", false, "ELEC_SITE_NAME44");
        public final static Property ElecSiteCode44 = new Property(18, String.class, "elecSiteCode44", false, "ELEC_SITE_CODE44");
        public final static Property CnToken = new Property(19, String.class, "cnToken", false, "CN_TOKEN");
        public final static Property CnAddress = new Property(20, String.class, "cnAddress", false, "CN_ADDRESS");
        public final static Property DefaultCode = new Property(21, String.class, "defaultCode", false, "DEFAULT_CODE");
        /**
         * Last property, ordinal 22, bound at parameter 23 and read from cursor column offset+22.
         */
        public final static Property UserId = new Property(22, String.class, "userId", false, "USER_ID");
    }


    /**
     * Builds the DAO from its DaoConfig alone, with no DaoSession attached.
     */
    public ElecInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also passes the DaoSession to the base class.
     */
    public ElecInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is. With false, a second call
        // fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL. In SQLite such a column is an alias of the
        // rowid, so an insert that leaves it unbound gets a newly assigned row id.
        db.execSQL("CREATE TABLE " + constraint + "\"ELEC_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ELEC_CODE\" TEXT ," + // 1: elecCode
                "\"ELEC_MOBILE\" TEXT ," + // 2: elecMobile
                "\"ELEC_SHORT_NAME\" TEXT ," + // 3: elecShortName
                "\"ELEC_PASSWORD\" TEXT ," + // 4: elecPassword
                "\"ELEC_SITE_NAME\" TEXT ," + // 5: elecSiteName
                "\"ELEC_SITE_CODE\" TEXT ," + // 6: elecSiteCode
                "\"ELEC_SHORT_NAME5882\" TEXT ," + // 7: elecShortName5882
                "\"ELEC_PASSWORD5882\" TEXT ," + // 8: elecPassword5882
                "\"ELEC_SITE_NAME5882\" TEXT ," + // 9: elecSiteName5882
                "\"ELEC_SITE_CODE5882\" TEXT ," + // 10: elecSiteCode5882
                "\"ELEC_SHORT_NAME118\" TEXT ," + // 11: elecShortName118
                "\"ELEC_PASSWORD118\" TEXT ," + // 12: elecPassword118
                "\"ELEC_SITE_NAME118\" TEXT ," + // 13: elecSiteName118
                "\"ELEC_SITE_CODE118\" TEXT ," + // 14: elecSiteCode118
                "\"ELEC_SHORT_NAME44\" TEXT ," + // 15: elecShortName44
                "\"ELEC_PASSWORD44\" TEXT ," + // 16: elecPassword44
                "\"ELEC_SITE_NAME44\" TEXT ," + // 17: elecSiteName44
                "\"ELEC_SITE_CODE44\" TEXT ," + // 18: elecSiteCode44
                "\"CN_TOKEN\" TEXT ," + // 19: cnToken
                "\"CN_ADDRESS\" TEXT ," + // 20: cnAddress
                "\"DEFAULT_CODE\" TEXT ," + // 21: defaultCode
                "\"USER_ID\" TEXT );"); // 22: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error. With true, the
        // call is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ELEC_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into a reused insert or update statement at index ordinal plus one. For
     * example, elecCode at ordinal 1 goes to index 2, and userId at ordinal 22 goes to index 23.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ElecInfo entity) {
        // Resets every parameter to NULL first, because the statement is reused; a field skipped
        // as null would otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite generates the key on insert.
        Long id = entity.getId();
        if (id != null) {
            // bindLong takes a primitive long, so the Long is unboxed here. The null check above
            // is what keeps a null id from being unboxed.
            stmt.bindLong(1, id);
        }
 
        // Each String field is fetched and bound only when it is non-null, so absent values stay
        // NULL in the row.
        String elecCode = entity.getElecCode();
        if (elecCode != null) {
            stmt.bindString(2, elecCode);
        }
 
        String elecMobile = entity.getElecMobile();
        if (elecMobile != null) {
            stmt.bindString(3, elecMobile);
        }
 
        String elecShortName = entity.getElecShortName();
        if (elecShortName != null) {
            stmt.bindString(4, elecShortName);
        }
 
        String elecPassword = entity.getElecPassword();
        if (elecPassword != null) {
            stmt.bindString(5, elecPassword);
        }
 
        String elecSiteName = entity.getElecSiteName();
        if (elecSiteName != null) {
            stmt.bindString(6, elecSiteName);
        }
 
        String elecSiteCode = entity.getElecSiteCode();
        if (elecSiteCode != null) {
            stmt.bindString(7, elecSiteCode);
        }
 
        String elecShortName5882 = entity.getElecShortName5882();
        if (elecShortName5882 != null) {
            stmt.bindString(8, elecShortName5882);
        }
 
        String elecPassword5882 = entity.getElecPassword5882();
        if (elecPassword5882 != null) {
            stmt.bindString(9, elecPassword5882);
        }
 
        String elecSiteName5882 = entity.getElecSiteName5882();
        if (elecSiteName5882 != null) {
            stmt.bindString(10, elecSiteName5882);
        }
 
        String elecSiteCode5882 = entity.getElecSiteCode5882();
        if (elecSiteCode5882 != null) {
            stmt.bindString(11, elecSiteCode5882);
        }
 
        String elecShortName118 = entity.getElecShortName118();
        if (elecShortName118 != null) {
            stmt.bindString(12, elecShortName118);
        }
 
        String elecPassword118 = entity.getElecPassword118();
        if (elecPassword118 != null) {
            stmt.bindString(13, elecPassword118);
        }
 
        String elecSiteName118 = entity.getElecSiteName118();
        if (elecSiteName118 != null) {
            stmt.bindString(14, elecSiteName118);
        }
 
        String elecSiteCode118 = entity.getElecSiteCode118();
        if (elecSiteCode118 != null) {
            stmt.bindString(15, elecSiteCode118);
        }
 
        String elecShortName44 = entity.getElecShortName44();
        if (elecShortName44 != null) {
            stmt.bindString(16, elecShortName44);
        }
 
        String elecPassword44 = entity.getElecPassword44();
        if (elecPassword44 != null) {
            stmt.bindString(17, elecPassword44);
        }
 
        String elecSiteName44 = entity.getElecSiteName44();
        if (elecSiteName44 != null) {
            stmt.bindString(18, elecSiteName44);
        }
 
        String elecSiteCode44 = entity.getElecSiteCode44();
        if (elecSiteCode44 != null) {
            stmt.bindString(19, elecSiteCode44);
        }
 
        String cnToken = entity.getCnToken();
        if (cnToken != null) {
            stmt.bindString(20, cnToken);
        }
 
        String cnAddress = entity.getCnAddress();
        if (cnAddress != null) {
            stmt.bindString(21, cnAddress);
        }
 
        String defaultCode = entity.getDefaultCode();
        if (defaultCode != null) {
            stmt.bindString(22, defaultCode);
        }
 
        // Final parameter; 23 must equal the number of columns declared in createTable.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(23, userId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement. Both must keep the
     * same index-to-field mapping, or rows written through one path will read back shifted.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ElecInfo entity) {
        // Cleared for the same reason as in the other overload, so a null field never inherits an
        // earlier value.
        stmt.clearBindings();
 
        // Same null guard as above: a null id stays NULL, and the database supplies the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String elecCode = entity.getElecCode();
        if (elecCode != null) {
            stmt.bindString(2, elecCode);
        }
 
        String elecMobile = entity.getElecMobile();
        if (elecMobile != null) {
            stmt.bindString(3, elecMobile);
        }
 
        String elecShortName = entity.getElecShortName();
        if (elecShortName != null) {
            stmt.bindString(4, elecShortName);
        }
 
        String elecPassword = entity.getElecPassword();
        if (elecPassword != null) {
            stmt.bindString(5, elecPassword);
        }
 
        String elecSiteName = entity.getElecSiteName();
        if (elecSiteName != null) {
            stmt.bindString(6, elecSiteName);
        }
 
        String elecSiteCode = entity.getElecSiteCode();
        if (elecSiteCode != null) {
            stmt.bindString(7, elecSiteCode);
        }
 
        String elecShortName5882 = entity.getElecShortName5882();
        if (elecShortName5882 != null) {
            stmt.bindString(8, elecShortName5882);
        }
 
        String elecPassword5882 = entity.getElecPassword5882();
        if (elecPassword5882 != null) {
            stmt.bindString(9, elecPassword5882);
        }
 
        String elecSiteName5882 = entity.getElecSiteName5882();
        if (elecSiteName5882 != null) {
            stmt.bindString(10, elecSiteName5882);
        }
 
        String elecSiteCode5882 = entity.getElecSiteCode5882();
        if (elecSiteCode5882 != null) {
            stmt.bindString(11, elecSiteCode5882);
        }
 
        String elecShortName118 = entity.getElecShortName118();
        if (elecShortName118 != null) {
            stmt.bindString(12, elecShortName118);
        }
 
        String elecPassword118 = entity.getElecPassword118();
        if (elecPassword118 != null) {
            stmt.bindString(13, elecPassword118);
        }
 
        String elecSiteName118 = entity.getElecSiteName118();
        if (elecSiteName118 != null) {
            stmt.bindString(14, elecSiteName118);
        }
 
        String elecSiteCode118 = entity.getElecSiteCode118();
        if (elecSiteCode118 != null) {
            stmt.bindString(15, elecSiteCode118);
        }
 
        String elecShortName44 = entity.getElecShortName44();
        if (elecShortName44 != null) {
            stmt.bindString(16, elecShortName44);
        }
 
        String elecPassword44 = entity.getElecPassword44();
        if (elecPassword44 != null) {
            stmt.bindString(17, elecPassword44);
        }
 
        String elecSiteName44 = entity.getElecSiteName44();
        if (elecSiteName44 != null) {
            stmt.bindString(18, elecSiteName44);
        }
 
        String elecSiteCode44 = entity.getElecSiteCode44();
        if (elecSiteCode44 != null) {
            stmt.bindString(19, elecSiteCode44);
        }
 
        String cnToken = entity.getCnToken();
        if (cnToken != null) {
            stmt.bindString(20, cnToken);
        }
 
        String cnAddress = entity.getCnAddress();
        if (cnAddress != null) {
            stmt.bindString(21, cnAddress);
        }
 
        String defaultCode = entity.getDefaultCode();
        if (defaultCode != null) {
            stmt.bindString(22, defaultCode);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(23, userId);
        }
    }

    /**
     * getLong returns a primitive long and cannot express NULL, so the isNull check supplies the
     * null key for a row whose _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a fresh ElecInfo from twenty-three consecutive columns starting at offset. With
     * offset 0, userId is column 22; with offset 5, it is column 27.
     */
    @Override
    public ElecInfo readEntity(Cursor cursor, int offset) {
        // The constructor receives the values by position, so its parameter order must match
        // ordinals 0 to 22 exactly.
        ElecInfo entity = new ElecInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // elecCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // elecMobile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // elecShortName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // elecPassword
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // elecSiteName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // elecSiteCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // elecShortName5882
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // elecPassword5882
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // elecSiteName5882
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // elecSiteCode5882
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // elecShortName118
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // elecPassword118
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // elecSiteName118
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // elecSiteCode118
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // elecShortName44
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // elecPassword44
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // elecSiteName44
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // elecSiteCode44
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // cnToken
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // cnAddress
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // defaultCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // userId
        );
        return entity;
    }
     
    /**
     * Refills an existing ElecInfo in place from the same column layout, overwriting every field,
     * including those the row has as NULL.
     */
    @Override
    public void readEntity(Cursor cursor, ElecInfo entity, int offset) {
        // Id is overwritten too, so refilling from a row whose _id is NULL leaves the entity
        // without a key, and hasKey then returns false.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setElecCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setElecMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setElecShortName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setElecPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setElecSiteName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setElecSiteCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setElecShortName5882(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setElecPassword5882(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setElecSiteName5882(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setElecSiteCode5882(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setElecShortName118(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setElecPassword118(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setElecSiteName118(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setElecSiteCode118(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setElecShortName44(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setElecPassword44(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setElecSiteName44(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setElecSiteCode44(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCnToken(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCnAddress(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDefaultCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUserId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /**
     * After an insert, the base class passes in the SQLite row id. Because _id aliases the rowid,
     * that number is the key, so it is stored in the entity and returned. Example: inserting an
     * ElecInfo with a null id into a table whose largest _id is 6 normally yields rowId 7, and
     * getId() then returns 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(ElecInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Handles null: a null entity gives a null key rather than an exception.
     */
    @Override
    public Long getKey(ElecInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once id is set, either by the caller or by updateKeyAfterInsert after an insert.
     */
    @Override
    public boolean hasKey(ElecInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, so instances are treated as mutable, which the in-place readEntity and
     * updateKeyAfterInsert both require because they write into the entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
