/*
 * Maps UserInfo objects to rows of the USER_INFO table, which has nine nullable TEXT columns keyed
 * by a string Id, for greenDAO's AbstractDao. createTable and dropTable manage the schema. The two
 * bindValues methods copy entity fields into a prepared statement for inserts and updates. readKey
 * and both readEntity methods read a cursor row back, starting at a given column offset. One
 * column order is shared by the Properties ordinals, the CREATE TABLE text, the bind indexes
 * (ordinal plus one) and the cursor offsets, so adding or moving a column means changing all four
 * together.
 */
package com.jaldavo.printmanrec.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jaldavo.printmanrec.entity.UserInfo;

/**
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    /**
     * The SQL in createTable and dropTable spells this name out literally, so renaming the table
     * means editing those strings as well.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; Id is
         * the only property flagged as the key, and each ordinal equals that column's cursor
         * offset.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property Code = new Property(1, String.class, "Code", false, "CODE");
        public final static Property UserName = new Property(2, String.class, "UserName", false, "USER_NAME");
        public final static Property RealName = new Property(3, String.class, "RealName", false, "REAL_NAME");
        public final static Property NickName = new Property(4, String.class, "NickName", false, "NICK_NAME");
        public final static Property OpenId = new Property(5, String.class, "OpenId", false, "OPEN_ID");
        public final static Property CompanyId = new Property(6, String.class, "CompanyId", false, "COMPANY_ID");
        public final static Property CompanyCode = new Property(7, String.class, "CompanyCode", false, "COMPANY_CODE");
        public final static Property CompanyName = new Property(8, String.class, "CompanyName", false, "COMPANY_NAME");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * The one-argument constructor above passes no session; this one ties the DAO to the
     * DaoSession that created it.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement can run against a database that already has the table
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is declared NOT NULL, so every other field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"CODE\" TEXT ," + // 1: Code
                "\"USER_NAME\" TEXT ," + // 2: UserName
                "\"REAL_NAME\" TEXT ," + // 3: RealName
                "\"NICK_NAME\" TEXT ," + // 4: NickName
                "\"OPEN_ID\" TEXT ," + // 5: OpenId
                "\"COMPANY_ID\" TEXT ," + // 6: CompanyId
                "\"COMPANY_CODE\" TEXT ," + // 7: CompanyCode
                "\"COMPANY_NAME\" TEXT );"); // 8: CompanyName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite reports an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing first resets every parameter to NULL, so a null field stays NULL instead of
        // keeping the value bound for the previous entity when the statement is reused.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the property ordinal; for example CompanyName
            // has ordinal 8 and binds at index 9.
            stmt.bindString(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(4, realName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(6, openId);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(7, companyId);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(8, companyCode);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(9, companyName);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's own SQLiteStatement; the two
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(4, realName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(6, openId);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(7, companyId);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(8, companyCode);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(9, companyName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the Id column; the offset lets this table's columns start partway through a
        // wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the column order, from offset+0 for Id up to offset+8
        // for CompanyName; a NULL column becomes a null field.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UserName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // RealName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // NickName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // OpenId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CompanyId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CompanyCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // CompanyName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing entity, including fields that become null, so an
        // object already in memory can be refreshed from a row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRealName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpenId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompanyId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompanyCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompanyName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The key is the TEXT Id the entity already carries, so the SQLite rowId is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(UserInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Dereferences entity directly, so the caller must pass a non-null entity; an entity with
        // a null Id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be changed in place,
        // which the three-argument readEntity relies on.
        return true;
    }
    
}
