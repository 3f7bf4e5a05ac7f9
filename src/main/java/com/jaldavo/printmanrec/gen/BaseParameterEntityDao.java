/*
 * Maps BaseParameterEntity objects to rows of a sixteen-column SQLite table through greenDAO's
 * AbstractDao, keyed by a string ID. Writes go through the two bindValues overloads, which copy
 * each getter into a prepared-statement parameter. Reads go through readKey and the two readEntity
 * overloads, which pull the same columns back from a cursor. Every mapping shares one column
 * order: Property ordinal n is statement parameter n + 1 and cursor column offset + n, and
 * createTable declares the columns in that order. Dates are stored as epoch-millisecond integers,
 * and a nullable column is left unbound when its value is null.
 */
package com.jaldavo.printmanrec.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jaldavo.printmanrec.entity.BaseParameterEntity;

/**
 * DAO for table "BASE_PARAMETER_ENTITY".
 */
public class BaseParameterEntityDao extends AbstractDao<BaseParameterEntity, String> {

    /**
     * The same table name is also spelled out inside the SQL of createTable and dropTable, so
     * renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "BASE_PARAMETER_ENTITY";

    /**
     * Properties of entity BaseParameterEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal, which fixes its statement parameter
         * and cursor position. Only Id passes true, marking it as the primary key, and its String
         * type matches the DAO's key type parameter.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property CategoryCode = new Property(1, String.class, "CategoryCode", false, "CATEGORY_CODE");
        public final static Property ParameterId = new Property(2, String.class, "ParameterId", false, "PARAMETER_ID");
        public final static Property ParameterCode = new Property(3, String.class, "ParameterCode", false, "PARAMETER_CODE");
        public final static Property ParameterContent = new Property(4, String.class, "ParameterContent", false, "PARAMETER_CONTENT");
        /**
         * Worked, Enabled, DeletionStateCode and SortCode are int properties backed by INTEGER NOT
         * NULL columns, so they are always bound and read without a null check; the String and
         * Date properties may be null.
         */
        public final static Property Worked = new Property(5, int.class, "Worked", false, "WORKED");
        public final static Property Enabled = new Property(6, int.class, "Enabled", false, "ENABLED");
        public final static Property DeletionStateCode = new Property(7, int.class, "DeletionStateCode", false, "DELETION_STATE_CODE");
        public final static Property SortCode = new Property(8, int.class, "SortCode", false, "SORT_CODE");
        public final static Property Description = new Property(9, String.class, "Description", false, "DESCRIPTION");
        public final static Property CreateUserId = new Property(10, String.class, "CreateUserId", false, "CREATE_USER_ID");
        public final static Property CreateBy = new Property(11, String.class, "CreateBy", false, "CREATE_BY");
        /**
         * Date properties live in INTEGER columns that hold Date.getTime(), the number of
         * milliseconds since the epoch.
         */
        public final static Property CreateOn = new Property(12, java.util.Date.class, "CreateOn", false, "CREATE_ON");
        public final static Property ModifiedOn = new Property(13, java.util.Date.class, "ModifiedOn", false, "MODIFIED_ON");
        public final static Property ModifiedUserId = new Property(14, String.class, "ModifiedUserId", false, "MODIFIED_USER_ID");
        public final static Property ModifiedBy = new Property(15, String.class, "ModifiedBy", false, "MODIFIED_BY");
    }


    public BaseParameterEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors pass the configuration to AbstractDao; this one also hands over the
     * DaoSession.
     */
    public BaseParameterEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order, as the trailing numbers show. ID is TEXT PRIMARY
        // KEY NOT NULL, so a row cannot be stored without an id, and each int field is INTEGER NOT
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_PARAMETER_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"CATEGORY_CODE\" TEXT ," + // 1: CategoryCode
                "\"PARAMETER_ID\" TEXT ," + // 2: ParameterId
                "\"PARAMETER_CODE\" TEXT ," + // 3: ParameterCode
                "\"PARAMETER_CONTENT\" TEXT ," + // 4: ParameterContent
                "\"WORKED\" INTEGER NOT NULL ," + // 5: Worked
                "\"ENABLED\" INTEGER NOT NULL ," + // 6: Enabled
                "\"DELETION_STATE_CODE\" INTEGER NOT NULL ," + // 7: DeletionStateCode
                "\"SORT_CODE\" INTEGER NOT NULL ," + // 8: SortCode
                "\"DESCRIPTION\" TEXT ," + // 9: Description
                "\"CREATE_USER_ID\" TEXT ," + // 10: CreateUserId
                "\"CREATE_BY\" TEXT ," + // 11: CreateBy
                "\"CREATE_ON\" INTEGER ," + // 12: CreateOn
                "\"MODIFIED_ON\" INTEGER ," + // 13: ModifiedOn
                "\"MODIFIED_USER_ID\" TEXT ," + // 14: ModifiedUserId
                "\"MODIFIED_BY\" TEXT );"); // 15: ModifiedBy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_PARAMETER_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. It must bind exactly what the
     * SQLiteStatement overload below binds, at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseParameterEntity entity) {
        // Clearing comes first because a statement may be reused. A null field is skipped rather
        // than bound, so without this step it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameter indexes are one-based, so Id (ordinal 0) goes to index 1 and every later
            // field goes to its ordinal plus one.
            stmt.bindString(1, id);
        }
 
        String categoryCode = entity.getCategoryCode();
        if (categoryCode != null) {
            stmt.bindString(2, categoryCode);
        }
 
        String parameterId = entity.getParameterId();
        if (parameterId != null) {
            stmt.bindString(3, parameterId);
        }
 
        String parameterCode = entity.getParameterCode();
        if (parameterCode != null) {
            stmt.bindString(4, parameterCode);
        }
 
        String parameterContent = entity.getParameterContent();
        if (parameterContent != null) {
            stmt.bindString(5, parameterContent);
        }
        // Primitive ints cannot be null, so these four are bound unconditionally; for example,
        // Worked at ordinal 5 goes to parameter 6.
        stmt.bindLong(6, entity.getWorked());
        stmt.bindLong(7, entity.getEnabled());
        stmt.bindLong(8, entity.getDeletionStateCode());
        stmt.bindLong(9, entity.getSortCode());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(11, createUserId);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(12, createBy);
        }
 
        java.util.Date createOn = entity.getCreateOn();
        if (createOn != null) {
            // A Date is stored as its millisecond count: a date 1500 ms after the epoch is bound
            // as 1500, and readEntity rebuilds it as new Date(1500).
            stmt.bindLong(13, createOn.getTime());
        }
 
        java.util.Date modifiedOn = entity.getModifiedOn();
        if (modifiedOn != null) {
            stmt.bindLong(14, modifiedOn.getTime());
        }
 
        String modifiedUserId = entity.getModifiedUserId();
        if (modifiedUserId != null) {
            stmt.bindString(15, modifiedUserId);
        }
 
        String modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindString(16, modifiedBy);
        }
    }

    /**
     * Applies the same mapping as the DatabaseStatement overload but is written against Android's
     * SQLiteStatement, so any column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseParameterEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String categoryCode = entity.getCategoryCode();
        if (categoryCode != null) {
            stmt.bindString(2, categoryCode);
        }
 
        String parameterId = entity.getParameterId();
        if (parameterId != null) {
            stmt.bindString(3, parameterId);
        }
 
        String parameterCode = entity.getParameterCode();
        if (parameterCode != null) {
            stmt.bindString(4, parameterCode);
        }
 
        String parameterContent = entity.getParameterContent();
        if (parameterContent != null) {
            stmt.bindString(5, parameterContent);
        }
        stmt.bindLong(6, entity.getWorked());
        stmt.bindLong(7, entity.getEnabled());
        stmt.bindLong(8, entity.getDeletionStateCode());
        stmt.bindLong(9, entity.getSortCode());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(11, createUserId);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(12, createBy);
        }
 
        java.util.Date createOn = entity.getCreateOn();
        if (createOn != null) {
            stmt.bindLong(13, createOn.getTime());
        }
 
        java.util.Date modifiedOn = entity.getModifiedOn();
        if (modifiedOn != null) {
            stmt.bindLong(14, modifiedOn.getTime());
        }
 
        String modifiedUserId = entity.getModifiedUserId();
        if (modifiedUserId != null) {
            stmt.bindString(15, modifiedUserId);
        }
 
        String modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindString(16, modifiedBy);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from the cursor's current row, reading column offset + n for ordinal n.
     * With offset 4, ParameterCode (ordinal 3) comes from column 7, and the constructor arguments
     * must stay in ordinal order.
     */
    @Override
    public BaseParameterEntity readEntity(Cursor cursor, int offset) {
        BaseParameterEntity entity = new BaseParameterEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CategoryCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ParameterId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ParameterCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ParameterContent
            cursor.getInt(offset + 5), // Worked
            cursor.getInt(offset + 6), // Enabled
            cursor.getInt(offset + 7), // DeletionStateCode
            cursor.getInt(offset + 8), // SortCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Description
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CreateUserId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CreateBy
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // CreateOn
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // ModifiedOn
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ModifiedUserId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // ModifiedBy
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the current row instead of creating a new
     * one, using the same offsets as the constructor variant.
     */
    @Override
    public void readEntity(Cursor cursor, BaseParameterEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCategoryCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParameterId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParameterCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParameterContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWorked(cursor.getInt(offset + 5));
        entity.setEnabled(cursor.getInt(offset + 6));
        entity.setDeletionStateCode(cursor.getInt(offset + 7));
        entity.setSortCode(cursor.getInt(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateBy(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A Date is rebuilt only when its column is non-NULL; a NULL column sets the field to
        // null.
        entity.setCreateOn(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setModifiedOn(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
        entity.setModifiedUserId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setModifiedBy(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * Ignores the SQLite rowId and returns the string Id the entity already carried, so an entity
     * inserted with Id "p1" keeps the key "p1".
     */
    @Override
    protected final String updateKeyAfterInsert(BaseParameterEntity entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public String getKey(BaseParameterEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Only the id is checked, and any non-null id counts as a key. Unlike getKey, this
     * dereferences the entity, so the entity passed in must not be null.
     */
    @Override
    public boolean hasKey(BaseParameterEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true unconditionally; every column has a setter on the entity, which the in-place
     * readEntity overload relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
