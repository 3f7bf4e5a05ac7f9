/*
 * Maps BaseUserMonthCustomerEntity objects to a thirty-three-column SQLite table through
 * greenDAO's AbstractDao, keyed by a string ID. The two bindValues overloads copy each getter into
 * statement parameters for writes, while readKey and the two readEntity overloads copy the same
 * columns back out of a cursor for reads. All of them rely on one column order: Property ordinal n
 * is statement parameter n + 1 and cursor column offset + n, the order createTable declares. The
 * five int fields (IsDefault, DeletionStateCode, Enabled, BillPeriod and IsShare) are INTEGER NOT
 * NULL and always written. Every other field is nullable text, including the creation,
 * modification and audit dates, which are kept as strings with no conversion.
 */
package com.jaldavo.printmanrec.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jaldavo.printmanrec.entity.BaseUserMonthCustomerEntity;

/**
 * DAO for table "BASE_USER_MONTH_CUSTOMER_ENTITY".
 */
public class BaseUserMonthCustomerEntityDao extends AbstractDao<BaseUserMonthCustomerEntity, String> {

    /**
     * The same name is repeated inside the SQL of createTable and dropTable, so a rename has to
     * touch all three places.
     */
    public static final String TABLENAME = "BASE_USER_MONTH_CUSTOMER_ENTITY";

    /**
     * Properties of entity BaseUserMonthCustomerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property whose primary-key flag is true, and its String type is the DAO's
         * key type; ordinal 0 puts it at parameter 1 and cursor column offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property UserId = new Property(1, String.class, "UserId", false, "USER_ID");
        public final static Property CardNumber = new Property(2, String.class, "CardNumber", false, "CARD_NUMBER");
        public final static Property CustomerCode = new Property(3, String.class, "CustomerCode", false, "CUSTOMER_CODE");
        public final static Property CustomerName = new Property(4, String.class, "CustomerName", false, "CUSTOMER_NAME");
        public final static Property CompanyName = new Property(5, String.class, "CompanyName", false, "COMPANY_NAME");
        public final static Property CompanyCode = new Property(6, String.class, "CompanyCode", false, "COMPANY_CODE");
        public final static Property CompanyId = new Property(7, String.class, "CompanyId", false, "COMPANY_ID");
        /**
         * IsDefault, DeletionStateCode and Enabled are three consecutive int properties at
         * ordinals 8 to 10. Unlike most of their neighbours, they are never null.
         */
        public final static Property IsDefault = new Property(8, int.class, "IsDefault", false, "IS_DEFAULT");
        public final static Property DeletionStateCode = new Property(9, int.class, "DeletionStateCode", false, "DELETION_STATE_CODE");
        public final static Property Enabled = new Property(10, int.class, "Enabled", false, "ENABLED");
        public final static Property Remark = new Property(11, String.class, "Remark", false, "REMARK");
        /**
         * CreateOn is a String here, not a Date: whatever text the entity holds is stored and
         * returned unchanged, with no conversion to milliseconds.
         */
        public final static Property CreateOn = new Property(12, String.class, "CreateOn", false, "CREATE_ON");
        public final static Property CreateIP = new Property(13, String.class, "CreateIP", false, "CREATE_IP");
        public final static Property CreateUserId = new Property(14, String.class, "CreateUserId", false, "CREATE_USER_ID");
        public final static Property CreateBy = new Property(15, String.class, "CreateBy", false, "CREATE_BY");
        public final static Property ModifiedOn = new Property(16, String.class, "ModifiedOn", false, "MODIFIED_ON");
        public final static Property ModifiedIP = new Property(17, String.class, "ModifiedIP", false, "MODIFIED_IP");
        public final static Property ModifiedUserId = new Property(18, String.class, "ModifiedUserId", false, "MODIFIED_USER_ID");
        public final static Property ModifiedBy = new Property(19, String.class, "ModifiedBy", false, "MODIFIED_BY");
        public final static Property CustomerLinkMan = new Property(20, String.class, "CustomerLinkMan", false, "CUSTOMER_LINK_MAN");
        public final static Property CustomerMobile = new Property(21, String.class, "CustomerMobile", false, "CUSTOMER_MOBILE");
        public final static Property EmployeeCode = new Property(22, String.class, "EmployeeCode", false, "EMPLOYEE_CODE");
        /**
         * BillPeriod is an int sitting between string properties, so the binding code switches
         * from bindString to bindLong at parameter 24 and then back again.
         */
        public final static Property BillPeriod = new Property(23, int.class, "BillPeriod", false, "BILL_PERIOD");
        public final static Property CompanyShortName = new Property(24, String.class, "CompanyShortName", false, "COMPANY_SHORT_NAME");
        public final static Property CompanyAddress = new Property(25, String.class, "CompanyAddress", false, "COMPANY_ADDRESS");
        public final static Property AuditState = new Property(26, String.class, "AuditState", false, "AUDIT_STATE");
        public final static Property AuditUserName = new Property(27, String.class, "AuditUserName", false, "AUDIT_USER_NAME");
        /**
         * AuditDate is likewise plain text and gets no date handling anywhere in this DAO.
         */
        public final static Property AuditDate = new Property(28, String.class, "AuditDate", false, "AUDIT_DATE");
        public final static Property EmployeeName = new Property(29, String.class, "EmployeeName", false, "EMPLOYEE_NAME");
        public final static Property AuditDescription = new Property(30, String.class, "AuditDescription", false, "AUDIT_DESCRIPTION");
        public final static Property CompanyDepartment = new Property(31, String.class, "CompanyDepartment", false, "COMPANY_DEPARTMENT");
        /**
         * IsShare is the last property, at ordinal 32, giving 33 columns in all; a new property
         * appended after it would take ordinal 33 and parameter 34.
         */
        public final static Property IsShare = new Property(32, int.class, "IsShare", false, "IS_SHARE");
    }


    public BaseUserMonthCustomerEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors pass the configuration to AbstractDao; this one also hands over the
     * DaoSession.
     */
    public BaseUserMonthCustomerEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the ordinals noted at each line end. ID is TEXT PRIMARY KEY NOT NULL, the
        // five int fields are INTEGER NOT NULL, and CREATE_ON, MODIFIED_ON and AUDIT_DATE are TEXT
        // columns.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_USER_MONTH_CUSTOMER_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"USER_ID\" TEXT ," + // 1: UserId
                "\"CARD_NUMBER\" TEXT ," + // 2: CardNumber
                "\"CUSTOMER_CODE\" TEXT ," + // 3: CustomerCode
                "\"CUSTOMER_NAME\" TEXT ," + // 4: CustomerName
                "\"COMPANY_NAME\" TEXT ," + // 5: CompanyName
                "\"COMPANY_CODE\" TEXT ," + // 6: CompanyCode
                "\"COMPANY_ID\" TEXT ," + // 7: CompanyId
                "\"IS_DEFAULT\" INTEGER NOT NULL ," + // 8: IsDefault
                "\"DELETION_STATE_CODE\" INTEGER NOT NULL ," + // 9: DeletionStateCode
                "\"ENABLED\" INTEGER NOT NULL ," + // 10: Enabled
                "\"REMARK\" TEXT ," + // 11: Remark
                "\"CREATE_ON\" TEXT ," + // 12: CreateOn
                "\"CREATE_IP\" TEXT ," + // 13: CreateIP
                "\"CREATE_USER_ID\" TEXT ," + // 14: CreateUserId
                "\"CREATE_BY\" TEXT ," + // 15: CreateBy
                "\"MODIFIED_ON\" TEXT ," + // 16: ModifiedOn
                "\"MODIFIED_IP\" TEXT ," + // 17: ModifiedIP
                "\"MODIFIED_USER_ID\" TEXT ," + // 18: ModifiedUserId
                "\"MODIFIED_BY\" TEXT ," + // 19: ModifiedBy
                "\"CUSTOMER_LINK_MAN\" TEXT ," + // 20: CustomerLinkMan
                "\"CUSTOMER_MOBILE\" TEXT ," + // 21: CustomerMobile
                "\"EMPLOYEE_CODE\" TEXT ," + // 22: EmployeeCode
                "\"BILL_PERIOD\" INTEGER NOT NULL ," + // 23: BillPeriod
                "\"COMPANY_SHORT_NAME\" TEXT ," + // 24: CompanyShortName
                "\"COMPANY_ADDRESS\" TEXT ," + // 25: CompanyAddress
                "\"AUDIT_STATE\" TEXT ," + // 26: AuditState
                "\"AUDIT_USER_NAME\" TEXT ," + // 27: AuditUserName
                "\"AUDIT_DATE\" TEXT ," + // 28: AuditDate
                "\"EMPLOYEE_NAME\" TEXT ," + // 29: EmployeeName
                "\"AUDIT_DESCRIPTION\" TEXT ," + // 30: AuditDescription
                "\"COMPANY_DEPARTMENT\" TEXT ," + // 31: CompanyDepartment
                "\"IS_SHARE\" INTEGER NOT NULL );"); // 32: IsShare
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_USER_MONTH_CUSTOMER_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. It has to bind the same values at the
     * same indexes as the SQLiteStatement overload further down.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseUserMonthCustomerEntity entity) {
        // Bindings are cleared first because a skipped null field is simply not bound. On a reused
        // statement, the previous entity's value would otherwise remain where NULL belongs.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Indexes are one-based: ordinal n goes to parameter n + 1, so Id goes to 1 and
            // CompanyId (ordinal 7) goes to 8.
            stmt.bindString(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String cardNumber = entity.getCardNumber();
        if (cardNumber != null) {
            stmt.bindString(3, cardNumber);
        }
 
        String customerCode = entity.getCustomerCode();
        if (customerCode != null) {
            stmt.bindString(4, customerCode);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(5, customerName);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(6, companyName);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(7, companyCode);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(8, companyId);
        }
        // IsDefault, DeletionStateCode and Enabled go to parameters 9, 10 and 11 through bindLong,
        // because an int has no null state; a value of 0 is written as 0, not skipped.
        stmt.bindLong(9, entity.getIsDefault());
        stmt.bindLong(10, entity.getDeletionStateCode());
        stmt.bindLong(11, entity.getEnabled());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String createOn = entity.getCreateOn();
        if (createOn != null) {
            // CreateOn is bound as the string it holds, so whatever format the caller used is
            // exactly what later reads return.
            stmt.bindString(13, createOn);
        }
 
        String createIP = entity.getCreateIP();
        if (createIP != null) {
            stmt.bindString(14, createIP);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(15, createUserId);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(16, createBy);
        }
 
        String modifiedOn = entity.getModifiedOn();
        if (modifiedOn != null) {
            stmt.bindString(17, modifiedOn);
        }
 
        String modifiedIP = entity.getModifiedIP();
        if (modifiedIP != null) {
            stmt.bindString(18, modifiedIP);
        }
 
        String modifiedUserId = entity.getModifiedUserId();
        if (modifiedUserId != null) {
            stmt.bindString(19, modifiedUserId);
        }
 
        String modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindString(20, modifiedBy);
        }
 
        String customerLinkMan = entity.getCustomerLinkMan();
        if (customerLinkMan != null) {
            stmt.bindString(21, customerLinkMan);
        }
 
        String customerMobile = entity.getCustomerMobile();
        if (customerMobile != null) {
            stmt.bindString(22, customerMobile);
        }
 
        String employeeCode = entity.getEmployeeCode();
        if (employeeCode != null) {
            // EmployeeCode (ordinal 22) goes to parameter 23, just before the int BillPeriod.
            stmt.bindString(23, employeeCode);
        }
        // BillPeriod (ordinal 23) is bound at 24 even when it is 0, since an int column has no
        // null case.
        stmt.bindLong(24, entity.getBillPeriod());
 
        String companyShortName = entity.getCompanyShortName();
        if (companyShortName != null) {
            stmt.bindString(25, companyShortName);
        }
 
        String companyAddress = entity.getCompanyAddress();
        if (companyAddress != null) {
            stmt.bindString(26, companyAddress);
        }
 
        String auditState = entity.getAuditState();
        if (auditState != null) {
            stmt.bindString(27, auditState);
        }
 
        String auditUserName = entity.getAuditUserName();
        if (auditUserName != null) {
            stmt.bindString(28, auditUserName);
        }
 
        String auditDate = entity.getAuditDate();
        if (auditDate != null) {
            // AuditDate is bound as text like the other date fields in this table.
            stmt.bindString(29, auditDate);
        }
 
        String employeeName = entity.getEmployeeName();
        if (employeeName != null) {
            stmt.bindString(30, employeeName);
        }
 
        String auditDescription = entity.getAuditDescription();
        if (auditDescription != null) {
            stmt.bindString(31, auditDescription);
        }
 
        String companyDepartment = entity.getCompanyDepartment();
        if (companyDepartment != null) {
            stmt.bindString(32, companyDepartment);
        }
        // IsShare at parameter 33 is the highest index, matching the 33 columns declared in
        // createTable.
        stmt.bindLong(33, entity.getIsShare());
    }

    /**
     * Repeats the DatabaseStatement mapping against Android's SQLiteStatement; any column change
     * must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseUserMonthCustomerEntity entity) {
        // Cleared for the same reason as in the other overload: null fields are skipped, not
        // bound.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String cardNumber = entity.getCardNumber();
        if (cardNumber != null) {
            stmt.bindString(3, cardNumber);
        }
 
        String customerCode = entity.getCustomerCode();
        if (customerCode != null) {
            stmt.bindString(4, customerCode);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(5, customerName);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(6, companyName);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(7, companyCode);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(8, companyId);
        }
        // Parameters 9 to 11 must match the other overload exactly: IsDefault, DeletionStateCode,
        // Enabled.
        stmt.bindLong(9, entity.getIsDefault());
        stmt.bindLong(10, entity.getDeletionStateCode());
        stmt.bindLong(11, entity.getEnabled());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String createOn = entity.getCreateOn();
        if (createOn != null) {
            // Text date, bound with no conversion, as in the DatabaseStatement overload.
            stmt.bindString(13, createOn);
        }
 
        String createIP = entity.getCreateIP();
        if (createIP != null) {
            stmt.bindString(14, createIP);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(15, createUserId);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(16, createBy);
        }
 
        String modifiedOn = entity.getModifiedOn();
        if (modifiedOn != null) {
            stmt.bindString(17, modifiedOn);
        }
 
        String modifiedIP = entity.getModifiedIP();
        if (modifiedIP != null) {
            stmt.bindString(18, modifiedIP);
        }
 
        String modifiedUserId = entity.getModifiedUserId();
        if (modifiedUserId != null) {
            stmt.bindString(19, modifiedUserId);
        }
 
        String modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindString(20, modifiedBy);
        }
 
        String customerLinkMan = entity.getCustomerLinkMan();
        if (customerLinkMan != null) {
            stmt.bindString(21, customerLinkMan);
        }
 
        String customerMobile = entity.getCustomerMobile();
        if (customerMobile != null) {
            stmt.bindString(22, customerMobile);
        }
 
        String employeeCode = entity.getEmployeeCode();
        if (employeeCode != null) {
            stmt.bindString(23, employeeCode);
        }
        // BillPeriod again at 24, the only int between parameter 9 and the final one.
        stmt.bindLong(24, entity.getBillPeriod());
 
        String companyShortName = entity.getCompanyShortName();
        if (companyShortName != null) {
            stmt.bindString(25, companyShortName);
        }
 
        String companyAddress = entity.getCompanyAddress();
        if (companyAddress != null) {
            stmt.bindString(26, companyAddress);
        }
 
        String auditState = entity.getAuditState();
        if (auditState != null) {
            stmt.bindString(27, auditState);
        }
 
        String auditUserName = entity.getAuditUserName();
        if (auditUserName != null) {
            stmt.bindString(28, auditUserName);
        }
 
        String auditDate = entity.getAuditDate();
        if (auditDate != null) {
            stmt.bindString(29, auditDate);
        }
 
        String employeeName = entity.getEmployeeName();
        if (employeeName != null) {
            stmt.bindString(30, employeeName);
        }
 
        String auditDescription = entity.getAuditDescription();
        if (auditDescription != null) {
            stmt.bindString(31, auditDescription);
        }
 
        String companyDepartment = entity.getCompanyDepartment();
        if (companyDepartment != null) {
            stmt.bindString(32, companyDepartment);
        }
        // IsShare is the last binding, at parameter 33.
        stmt.bindLong(33, entity.getIsShare());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from the first of this entity's columns, offset + 0; a NULL there gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates a new entity from the current row, reading column offset + n for ordinal n. With
     * offset 5, BillPeriod (ordinal 23) is read from column 28, and the constructor arguments must
     * stay in ordinal order.
     */
    @Override
    public BaseUserMonthCustomerEntity readEntity(Cursor cursor, int offset) {
        BaseUserMonthCustomerEntity entity = new BaseUserMonthCustomerEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CardNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CustomerCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CustomerName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CompanyName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CompanyCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CompanyId
            cursor.getInt(offset + 8), // IsDefault
            cursor.getInt(offset + 9), // DeletionStateCode
            cursor.getInt(offset + 10), // Enabled
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Remark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CreateOn
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CreateIP
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // CreateUserId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // CreateBy
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ModifiedOn
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ModifiedIP
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ModifiedUserId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ModifiedBy
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // CustomerLinkMan
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // CustomerMobile
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // EmployeeCode
            cursor.getInt(offset + 23), // BillPeriod
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // CompanyShortName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // CompanyAddress
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // AuditState
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // AuditUserName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // AuditDate
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // EmployeeName
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // AuditDescription
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // CompanyDepartment
            cursor.getInt(offset + 32) // IsShare
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the current row instead of creating one,
     * using the same offsets as the constructor variant.
     */
    @Override
    public void readEntity(Cursor cursor, BaseUserMonthCustomerEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCardNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustomerName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompanyCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompanyId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The NOT NULL int columns are read with getInt and no isNull check, unlike the text
        // columns around them.
        entity.setIsDefault(cursor.getInt(offset + 8));
        entity.setDeletionStateCode(cursor.getInt(offset + 9));
        entity.setEnabled(cursor.getInt(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // CreateOn is read back as a plain string, so the entity gets exactly the text that was
        // stored.
        entity.setCreateOn(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateIP(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateUserId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateBy(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setModifiedOn(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setModifiedIP(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setModifiedUserId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setModifiedBy(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCustomerLinkMan(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCustomerMobile(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEmployeeCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // BillPeriod comes from offset + 23, the same position the constructor variant uses.
        entity.setBillPeriod(cursor.getInt(offset + 23));
        entity.setCompanyShortName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCompanyAddress(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAuditState(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAuditUserName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAuditDate(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setEmployeeName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAuditDescription(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCompanyDepartment(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // IsShare at offset + 32 is the last column this entity occupies in the cursor.
        entity.setIsShare(cursor.getInt(offset + 32));
     }
    
    /**
     * Ignores the SQLite rowId and returns the string Id the entity was inserted with, so an
     * entity inserted with Id "c1" keeps the key "c1".
     */
    @Override
    protected final String updateKeyAfterInsert(BaseUserMonthCustomerEntity entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public String getKey(BaseUserMonthCustomerEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Only a non-null id is checked. The entity is dereferenced directly, so callers must pass a
     * non-null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(BaseUserMonthCustomerEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true unconditionally; every column has a setter on the entity, which the in-place
     * readEntity overload uses.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
