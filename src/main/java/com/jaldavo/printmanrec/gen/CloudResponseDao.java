/*
 * Maps CloudResponse objects to rows of the CLOUD_RESPONSE SQLite table through greenDAO's
 * AbstractDao, keyed by a caller-supplied text Id. Properties gives each field a column ordinal,
 * and everything else follows that ordinal. createTable lays the columns out in that order.
 * bindValues writes field n to statement parameter n+1, and readEntity reads field n from cursor
 * column offset+n. The base class calls bindValues for inserts and updates, and readEntity or
 * readKey when loading rows, so createTable must have run on the database first. All twenty
 * columns are TEXT, and a null field is stored and read back as SQL NULL.
 */
package com.jaldavo.printmanrec.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jaldavo.printmanrec.entity.CloudResponse;

/**
 * DAO for table "CLOUD_RESPONSE".
 */
public class CloudResponseDao extends AbstractDao<CloudResponse, String> {

    /**
     * Must match the quoted table name written into createTable and dropTable, or the queries
     * built from this DAO and the table on disk will disagree.
     */
    public static final String TABLENAME = "CLOUD_RESPONSE";

    /**
     * Properties of entity CloudResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, property name, primary-key flag and column
         * name. Id is the only one flagged as primary key, and its ordinal 0 is why readKey reads
         * cursor column offset+0.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        /**
         * Ordinals run from 0 to 19 without gaps. Adding or reordering a property means moving the
         * matching entries in createTable, both bindValues overloads and both readEntity methods
         * to the same positions.
         */
        public final static Property PrinterId = new Property(1, String.class, "PrinterId", false, "PRINTER_ID");
        public final static Property PrinterCode = new Property(2, String.class, "PrinterCode", false, "PRINTER_CODE");
        public final static Property PrinterNickName = new Property(3, String.class, "PrinterNickName", false, "PRINTER_NICK_NAME");
        public final static Property AutoPrint = new Property(4, String.class, "AutoPrint", false, "AUTO_PRINT");
        public final static Property Remark = new Property(5, String.class, "Remark", false, "REMARK");
        public final static Property DeletionStateCode = new Property(6, String.class, "DeletionStateCode", false, "DELETION_STATE_CODE");
        public final static Property Enabled = new Property(7, String.class, "Enabled", false, "ENABLED");
        public final static Property CreateOn = new Property(8, String.class, "CreateOn", false, "CREATE_ON");
        public final static Property CreateUserId = new Property(9, String.class, "CreateUserId", false, "CREATE_USER_ID");
        public final static Property CreateBy = new Property(10, String.class, "CreateBy", false, "CREATE_BY");
        public final static Property CreateCompanyId = new Property(11, String.class, "CreateCompanyId", false, "CREATE_COMPANY_ID");
        public final static Property CreateCompany = new Property(12, String.class, "CreateCompany", false, "CREATE_COMPANY");
        public final static Property CreateIP = new Property(13, String.class, "CreateIP", false, "CREATE_IP");
        public final static Property ModifiedOn = new Property(14, String.class, "ModifiedOn", false, "MODIFIED_ON");
        public final static Property ModifiedUserId = new Property(15, String.class, "ModifiedUserId", false, "MODIFIED_USER_ID");
        public final static Property ModifiedBy = new Property(16, String.class, "ModifiedBy", false, "MODIFIED_BY");
        public final static Property ModifiedCompanyId = new Property(17, String.class, "ModifiedCompanyId", false, "MODIFIED_COMPANY_ID");
        public final static Property ModifiedCompany = new Property(18, String.class, "ModifiedCompany", false, "MODIFIED_COMPANY");
        public final static Property ModifiedIP = new Property(19, String.class, "ModifiedIP", false, "MODIFIED_IP");
    }


    /**
     * Builds the DAO from its DaoConfig alone, with no DaoSession attached.
     */
    public CloudResponseDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also hands the DaoSession to the base class.
     */
    public CloudResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table. With false, a second call fails because the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Properties ordinals. ID is TEXT PRIMARY KEY NOT NULL, so
        // an entity whose Id is null cannot be inserted: its parameter stays unbound, and the
        // constraint rejects the NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CLOUD_RESPONSE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"PRINTER_ID\" TEXT ," + // 1: PrinterId
                "\"PRINTER_CODE\" TEXT ," + // 2: PrinterCode
                "\"PRINTER_NICK_NAME\" TEXT ," + // 3: PrinterNickName
                "\"AUTO_PRINT\" TEXT ," + // 4: AutoPrint
                "\"REMARK\" TEXT ," + // 5: Remark
                "\"DELETION_STATE_CODE\" TEXT ," + // 6: DeletionStateCode
                "\"ENABLED\" TEXT ," + // 7: Enabled
                "\"CREATE_ON\" TEXT ," + // 8: CreateOn
                "\"CREATE_USER_ID\" TEXT ," + // 9: CreateUserId
                "\"CREATE_BY\" TEXT ," + // 10: CreateBy
                "\"CREATE_COMPANY_ID\" TEXT ," + // 11: CreateCompanyId
                "\"CREATE_COMPANY\" TEXT ," + // 12: CreateCompany
                "\"CREATE_IP\" TEXT ," + // 13: CreateIP
                "\"MODIFIED_ON\" TEXT ," + // 14: ModifiedOn
                "\"MODIFIED_USER_ID\" TEXT ," + // 15: ModifiedUserId
                "\"MODIFIED_BY\" TEXT ," + // 16: ModifiedBy
                "\"MODIFIED_COMPANY_ID\" TEXT ," + // 17: ModifiedCompanyId
                "\"MODIFIED_COMPANY\" TEXT ," + // 18: ModifiedCompany
                "\"MODIFIED_IP\" TEXT );"); // 19: ModifiedIP
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error. With
        // true, the call is skipped silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOUD_RESPONSE\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's DatabaseStatement
     * wrapper. SQL parameters are 1-based and ordinals are 0-based, so the index is always the
     * ordinal plus one. For example, ModifiedIP at ordinal 19 binds to index 20.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CloudResponse entity) {
        // The same statement object is reused for many rows, so clearing first resets every
        // parameter to NULL. Without it, a null field would keep whatever value was bound for the
        // previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        // Null fields are skipped rather than bound, which leaves the parameter NULL after
        // clearBindings. For Id, that NULL is what makes the NOT NULL primary key reject the row.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Every remaining field follows the same fetch-then-bind-if-non-null pattern at its own
        // ordinal plus one.
        String printerId = entity.getPrinterId();
        if (printerId != null) {
            stmt.bindString(2, printerId);
        }
 
        String printerCode = entity.getPrinterCode();
        if (printerCode != null) {
            stmt.bindString(3, printerCode);
        }
 
        String printerNickName = entity.getPrinterNickName();
        if (printerNickName != null) {
            stmt.bindString(4, printerNickName);
        }
 
        String autoPrint = entity.getAutoPrint();
        if (autoPrint != null) {
            stmt.bindString(5, autoPrint);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String deletionStateCode = entity.getDeletionStateCode();
        if (deletionStateCode != null) {
            stmt.bindString(7, deletionStateCode);
        }
 
        String enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindString(8, enabled);
        }
 
        String createOn = entity.getCreateOn();
        if (createOn != null) {
            stmt.bindString(9, createOn);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(10, createUserId);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(11, createBy);
        }
 
        String createCompanyId = entity.getCreateCompanyId();
        if (createCompanyId != null) {
            stmt.bindString(12, createCompanyId);
        }
 
        String createCompany = entity.getCreateCompany();
        if (createCompany != null) {
            stmt.bindString(13, createCompany);
        }
 
        String createIP = entity.getCreateIP();
        if (createIP != null) {
            stmt.bindString(14, createIP);
        }
 
        String modifiedOn = entity.getModifiedOn();
        if (modifiedOn != null) {
            stmt.bindString(15, modifiedOn);
        }
 
        String modifiedUserId = entity.getModifiedUserId();
        if (modifiedUserId != null) {
            stmt.bindString(16, modifiedUserId);
        }
 
        String modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindString(17, modifiedBy);
        }
 
        String modifiedCompanyId = entity.getModifiedCompanyId();
        if (modifiedCompanyId != null) {
            stmt.bindString(18, modifiedCompanyId);
        }
 
        String modifiedCompany = entity.getModifiedCompany();
        if (modifiedCompany != null) {
            stmt.bindString(19, modifiedCompany);
        }
 
        // Last column. Its index, 20, is the highest bound and must equal the number of columns in
        // createTable.
        String modifiedIP = entity.getModifiedIP();
        if (modifiedIP != null) {
            stmt.bindString(20, modifiedIP);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement. Both overloads must keep an identical index-to-field mapping, or rows
     * written through one path will read back shifted.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CloudResponse entity) {
        // Cleared for the same reason as in the other overload: the statement is reused, and a
        // skipped null field must not inherit an earlier value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String printerId = entity.getPrinterId();
        if (printerId != null) {
            stmt.bindString(2, printerId);
        }
 
        String printerCode = entity.getPrinterCode();
        if (printerCode != null) {
            stmt.bindString(3, printerCode);
        }
 
        String printerNickName = entity.getPrinterNickName();
        if (printerNickName != null) {
            stmt.bindString(4, printerNickName);
        }
 
        String autoPrint = entity.getAutoPrint();
        if (autoPrint != null) {
            stmt.bindString(5, autoPrint);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String deletionStateCode = entity.getDeletionStateCode();
        if (deletionStateCode != null) {
            stmt.bindString(7, deletionStateCode);
        }
 
        String enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindString(8, enabled);
        }
 
        String createOn = entity.getCreateOn();
        if (createOn != null) {
            stmt.bindString(9, createOn);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(10, createUserId);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(11, createBy);
        }
 
        String createCompanyId = entity.getCreateCompanyId();
        if (createCompanyId != null) {
            stmt.bindString(12, createCompanyId);
        }
 
        String createCompany = entity.getCreateCompany();
        if (createCompany != null) {
            stmt.bindString(13, createCompany);
        }
 
        String createIP = entity.getCreateIP();
        if (createIP != null) {
            stmt.bindString(14, createIP);
        }
 
        String modifiedOn = entity.getModifiedOn();
        if (modifiedOn != null) {
            stmt.bindString(15, modifiedOn);
        }
 
        String modifiedUserId = entity.getModifiedUserId();
        if (modifiedUserId != null) {
            stmt.bindString(16, modifiedUserId);
        }
 
        String modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindString(17, modifiedBy);
        }
 
        String modifiedCompanyId = entity.getModifiedCompanyId();
        if (modifiedCompanyId != null) {
            stmt.bindString(18, modifiedCompanyId);
        }
 
        String modifiedCompany = entity.getModifiedCompany();
        if (modifiedCompany != null) {
            stmt.bindString(19, modifiedCompany);
        }
 
        String modifiedIP = entity.getModifiedIP();
        if (modifiedIP != null) {
            stmt.bindString(20, modifiedIP);
        }
    }

    /**
     * Reads only the primary key from a row. offset is the cursor column where this entity's
     * columns begin, and Id sits at offset+0. A NULL column yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new CloudResponse from twenty consecutive cursor columns starting at offset. With
     * offset 3, as when these columns follow three others in a joined query, Id comes from column
     * 3 and ModifiedIP from column 22.
     */
    @Override
    public CloudResponse readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so the constructor's parameter order must match column
        // order 0 to 19. Each isNull check turns SQL NULL into a Java null.
        CloudResponse entity = new CloudResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PrinterId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PrinterCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PrinterNickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // AutoPrint
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Remark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DeletionStateCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Enabled
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CreateOn
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CreateUserId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CreateBy
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CreateCompanyId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CreateCompany
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CreateIP
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ModifiedOn
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ModifiedUserId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ModifiedBy
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ModifiedCompanyId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ModifiedCompany
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // ModifiedIP
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place using the same column layout. Every field is
     * overwritten, including Id, so a NULL column clears whatever value the object held before.
     */
    @Override
    public void readEntity(Cursor cursor, CloudResponse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPrinterId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrinterCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrinterNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAutoPrint(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeletionStateCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEnabled(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateOn(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateBy(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateCompanyId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateCompany(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateIP(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setModifiedOn(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setModifiedUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setModifiedBy(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setModifiedCompanyId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setModifiedCompany(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setModifiedIP(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /**
     * The key is the caller-assigned text Id, not the SQLite row id. rowId is therefore ignored
     * and the entity's own Id is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(CloudResponse entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Handles null: a null entity yields a null key instead of throwing.
     */
    @Override
    public String getKey(CloudResponse entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Checks only that Id is non-null, so an empty string still counts as having a key.
     */
    @Override
    public boolean hasKey(CloudResponse entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, marking instances of this type as modifiable, so the base class may write into
     * existing objects such as in the in-place readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
