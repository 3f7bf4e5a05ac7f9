/*
 * Maps Address objects to the ADDRESS table for greenDAO. The Properties ordinals fix each
 * column's position, and that same order drives the CREATE TABLE text, the statement binding and
 * both cursor readers. All 41 columns are TEXT. The Id column at ordinal 2 is the primary key, so
 * lookups, updates and deletes go by that string. Adding or moving a column means changing
 * Properties, createTable, both bindValues methods and both readEntity methods together. Ordinal n
 * must always stay at bind index n+1 and at cursor column offset+n.
 */
package com.jaldavo.printmanrec.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jaldavo.printmanrec.entity.Address;

/**
 * DAO for table "ADDRESS".
 */
public class AddressDao extends AbstractDao<Address, String> {

    /**
     * The same name appears quoted in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "ADDRESS";

    /**
     * Properties of entity Address.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is the column's position in every cursor this DAO reads and, plus one,
         * its bind index.
         */
        public final static Property SessionId = new Property(0, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Mobile = new Property(1, String.class, "Mobile", false, "MOBILE");
        /**
         * The only property with the primary-key flag set to true. Its ordinal 2 is why readKey
         * reads offset + 2 and the binders put the key at index 3.
         */
        public final static Property Id = new Property(2, String.class, "Id", true, "ID");
        public final static Property UserId = new Property(3, String.class, "UserId", false, "USER_ID");
        public final static Property RealName = new Property(4, String.class, "RealName", false, "REAL_NAME");
        public final static Property Address = new Property(5, String.class, "Address", false, "ADDRESS");
        public final static Property CategoryCode = new Property(6, String.class, "CategoryCode", false, "CATEGORY_CODE");
        /**
         * The constant is Telephone, but its name string is lower-case telephone and its column is
         * TELEPHONE. Query code refers to the constant.
         */
        public final static Property Telephone = new Property(7, String.class, "telephone", false, "TELEPHONE");
        public final static Property ProvinceId = new Property(8, String.class, "ProvinceId", false, "PROVINCE_ID");
        public final static Property ProvinceName = new Property(9, String.class, "ProvinceName", false, "PROVINCE_NAME");
        public final static Property CityId = new Property(10, String.class, "CityId", false, "CITY_ID");
        public final static Property CityName = new Property(11, String.class, "CityName", false, "CITY_NAME");
        public final static Property DistrictId = new Property(12, String.class, "DistrictId", false, "DISTRICT_ID");
        public final static Property DistrictName = new Property(13, String.class, "DistrictName", false, "DISTRICT_NAME");
        public final static Property IsDefault = new Property(14, String.class, "IsDefault", false, "IS_DEFAULT");
        public final static Property CreateTime = new Property(15, String.class, "CreateTime", false, "CREATE_TIME");
        /**
         * modTime, pointName and str likewise keep lower-case name strings, while their constants
         * and columns are upper-case.
         */
        public final static Property ModTime = new Property(16, String.class, "modTime", false, "MOD_TIME");
        public final static Property PointName = new Property(17, String.class, "pointName", false, "POINT_NAME");
        public final static Property Str = new Property(18, String.class, "str", false, "STR");
        public final static Property PostCode = new Property(19, String.class, "PostCode", false, "POST_CODE");
        public final static Property Phone = new Property(20, String.class, "Phone", false, "PHONE");
        public final static Property Fax = new Property(21, String.class, "Fax", false, "FAX");
        public final static Property Email = new Property(22, String.class, "Email", false, "EMAIL");
        public final static Property DeliverCategory = new Property(23, String.class, "DeliverCategory", false, "DELIVER_CATEGORY");
        public final static Property SortCode = new Property(24, String.class, "SortCode", false, "SORT_CODE");
        public final static Property DeletionStateCode = new Property(25, String.class, "DeletionStateCode", false, "DELETION_STATE_CODE");
        public final static Property Enabled = new Property(26, String.class, "Enabled", false, "ENABLED");
        public final static Property Description = new Property(27, String.class, "Description", false, "DESCRIPTION");
        public final static Property CreateOn = new Property(28, String.class, "CreateOn", false, "CREATE_ON");
        public final static Property CreateUserId = new Property(29, String.class, "CreateUserId", false, "CREATE_USER_ID");
        public final static Property CreateBy = new Property(30, String.class, "CreateBy", false, "CREATE_BY");
        public final static Property ModifiedOn = new Property(31, String.class, "ModifiedOn", false, "MODIFIED_ON");
        public final static Property ModifiedUserId = new Property(32, String.class, "ModifiedUserId", false, "MODIFIED_USER_ID");
        public final static Property ModifiedBy = new Property(33, String.class, "ModifiedBy", false, "MODIFIED_BY");
        public final static Property EmployeeCode = new Property(34, String.class, "EmployeeCode", false, "EMPLOYEE_CODE");
        public final static Property EmployeeId = new Property(35, String.class, "EmployeeId", false, "EMPLOYEE_ID");
        public final static Property CompanyCode = new Property(36, String.class, "CompanyCode", false, "COMPANY_CODE");
        public final static Property CompanyId = new Property(37, String.class, "CompanyId", false, "COMPANY_ID");
        public final static Property BoxCode = new Property(38, String.class, "BoxCode", false, "BOX_CODE");
        public final static Property StreetId = new Property(39, String.class, "StreetId", false, "STREET_ID");
        /**
         * The last ordinal is 40, so a row has 41 columns and the highest bind index is 41.
         */
        public final static Property Street = new Property(40, String.class, "Street", false, "STREET");
    }


    public AddressDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a DaoSession, which is passed through to AbstractDao along with
     * the config.
     */
    public AddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals given in the trailing comments. ID
        // is the only NOT NULL column, so inserting an Address whose Id is null fails.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS\" (" + //
                "\"SESSION_ID\" TEXT ," + // 0: sessionId
                "\"MOBILE\" TEXT ," + // 1: Mobile
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: Id
                "\"USER_ID\" TEXT ," + // 3: UserId
                "\"REAL_NAME\" TEXT ," + // 4: RealName
                "\"ADDRESS\" TEXT ," + // 5: Address
                "\"CATEGORY_CODE\" TEXT ," + // 6: CategoryCode
                "\"TELEPHONE\" TEXT ," + // 7: telephone
                "\"PROVINCE_ID\" TEXT ," + // 8: ProvinceId
                "\"PROVINCE_NAME\" TEXT ," + // 9: ProvinceName
                "\"CITY_ID\" TEXT ," + // 10: CityId
                "\"CITY_NAME\" TEXT ," + // 11: CityName
                "\"DISTRICT_ID\" TEXT ," + // 12: DistrictId
                "\"DISTRICT_NAME\" TEXT ," + // 13: DistrictName
                "\"IS_DEFAULT\" TEXT ," + // 14: IsDefault
                "\"CREATE_TIME\" TEXT ," + // 15: CreateTime
                "\"MOD_TIME\" TEXT ," + // 16: modTime
                "\"POINT_NAME\" TEXT ," + // 17: pointName
                "\"STR\" TEXT ," + // 18: str
                "\"POST_CODE\" TEXT ," + // 19: PostCode
                "\"PHONE\" TEXT ," + // 20: Phone
                "\"FAX\" TEXT ," + // 21: Fax
                "\"EMAIL\" TEXT ," + // 22: Email
                "\"DELIVER_CATEGORY\" TEXT ," + // 23: DeliverCategory
                "\"SORT_CODE\" TEXT ," + // 24: SortCode
                "\"DELETION_STATE_CODE\" TEXT ," + // 25: DeletionStateCode
                "\"ENABLED\" TEXT ," + // 26: Enabled
                "\"DESCRIPTION\" TEXT ," + // 27: Description
                "\"CREATE_ON\" TEXT ," + // 28: CreateOn
                "\"CREATE_USER_ID\" TEXT ," + // 29: CreateUserId
                "\"CREATE_BY\" TEXT ," + // 30: CreateBy
                "\"MODIFIED_ON\" TEXT ," + // 31: ModifiedOn
                "\"MODIFIED_USER_ID\" TEXT ," + // 32: ModifiedUserId
                "\"MODIFIED_BY\" TEXT ," + // 33: ModifiedBy
                "\"EMPLOYEE_CODE\" TEXT ," + // 34: EmployeeCode
                "\"EMPLOYEE_ID\" TEXT ," + // 35: EmployeeId
                "\"COMPANY_CODE\" TEXT ," + // 36: CompanyCode
                "\"COMPANY_ID\" TEXT ," + // 37: CompanyId
                "\"BOX_CODE\" TEXT ," + // 38: BoxCode
                "\"STREET_ID\" TEXT ," + // 39: StreetId
                "\"STREET\" TEXT );"); // 40: Street
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error; true turns that
        // into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Address entity) {
        // Resets every parameter to NULL first. A null field below is then simply left unbound and
        // is stored as NULL, instead of keeping the value bound for the previous entity on a
        // reused statement.
        stmt.clearBindings();
 
        // Each block pairs ordinal n with bind index n+1 because SQLite bind indices start at 1.
        // sessionId, at ordinal 0, binds at index 1.
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(1, sessionId);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String id = entity.getId();
        if (id != null) {
            // Id, at ordinal 2, binds at index 3. If it is null nothing is bound here, and the NOT
            // NULL primary key then rejects the row.
            stmt.bindString(3, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(5, realName);
        }
 
        // The address field, at ordinal 5, is its own ADDRESS column despite sharing the table's
        // name, and it binds at index 6.
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String categoryCode = entity.getCategoryCode();
        if (categoryCode != null) {
            stmt.bindString(7, categoryCode);
        }
 
        // telephone, at ordinal 7, goes to index 8, which is the TELEPHONE column.
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(8, telephone);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(9, provinceId);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(10, provinceName);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(11, cityId);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(12, cityName);
        }
 
        String districtId = entity.getDistrictId();
        if (districtId != null) {
            stmt.bindString(13, districtId);
        }
 
        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(14, districtName);
        }
 
        // IsDefault is stored as text like every other field; no conversion to a boolean happens
        // here.
        String isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindString(15, isDefault);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(16, createTime);
        }
 
        String modTime = entity.getModTime();
        if (modTime != null) {
            stmt.bindString(17, modTime);
        }
 
        String pointName = entity.getPointName();
        if (pointName != null) {
            stmt.bindString(18, pointName);
        }
 
        String str = entity.getStr();
        if (str != null) {
            stmt.bindString(19, str);
        }
 
        String postCode = entity.getPostCode();
        if (postCode != null) {
            stmt.bindString(20, postCode);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(21, phone);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(22, fax);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(23, email);
        }
 
        String deliverCategory = entity.getDeliverCategory();
        if (deliverCategory != null) {
            stmt.bindString(24, deliverCategory);
        }
 
        String sortCode = entity.getSortCode();
        if (sortCode != null) {
            stmt.bindString(25, sortCode);
        }
 
        // DeletionStateCode and Enabled are bound as plain text; nothing in this DAO filters rows
        // by them.
        String deletionStateCode = entity.getDeletionStateCode();
        if (deletionStateCode != null) {
            stmt.bindString(26, deletionStateCode);
        }
 
        String enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindString(27, enabled);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(28, description);
        }
 
        // CreateOn, at ordinal 28, and CreateTime, at ordinal 15, are separate columns, each bound
        // from its own getter.
        String createOn = entity.getCreateOn();
        if (createOn != null) {
            stmt.bindString(29, createOn);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(30, createUserId);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(31, createBy);
        }
 
        String modifiedOn = entity.getModifiedOn();
        if (modifiedOn != null) {
            stmt.bindString(32, modifiedOn);
        }
 
        String modifiedUserId = entity.getModifiedUserId();
        if (modifiedUserId != null) {
            stmt.bindString(33, modifiedUserId);
        }
 
        String modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindString(34, modifiedBy);
        }
 
        String employeeCode = entity.getEmployeeCode();
        if (employeeCode != null) {
            stmt.bindString(35, employeeCode);
        }
 
        String employeeId = entity.getEmployeeId();
        if (employeeId != null) {
            stmt.bindString(36, employeeId);
        }
 
        // CompanyCode binds at 37 and CompanyId at 38, following their ordinals 36 and 37.
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(37, companyCode);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(38, companyId);
        }
 
        String boxCode = entity.getBoxCode();
        if (boxCode != null) {
            stmt.bindString(39, boxCode);
        }
 
        String streetId = entity.getStreetId();
        if (streetId != null) {
            stmt.bindString(40, streetId);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            // Street, at ordinal 40, takes the last index, 41. A new column added after it would
            // bind at 42.
            stmt.bindString(41, street);
        }
    }

    /**
     * The same bindings for Android's SQLiteStatement. Java picks this overload or the
     * DatabaseStatement one by argument type, so any change to one binder has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Address entity) {
        // As in the other overload, clearing first makes every skipped null field end up as NULL.
        stmt.clearBindings();
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(1, sessionId);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
 
        String id = entity.getId();
        if (id != null) {
            // The key goes to index 3 here too, which matches readKey reading offset + 2 on the
            // way back.
            stmt.bindString(3, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(5, realName);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String categoryCode = entity.getCategoryCode();
        if (categoryCode != null) {
            stmt.bindString(7, categoryCode);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(8, telephone);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(9, provinceId);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(10, provinceName);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(11, cityId);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(12, cityName);
        }
 
        String districtId = entity.getDistrictId();
        if (districtId != null) {
            stmt.bindString(13, districtId);
        }
 
        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(14, districtName);
        }
 
        String isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindString(15, isDefault);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(16, createTime);
        }
 
        String modTime = entity.getModTime();
        if (modTime != null) {
            stmt.bindString(17, modTime);
        }
 
        String pointName = entity.getPointName();
        if (pointName != null) {
            stmt.bindString(18, pointName);
        }
 
        String str = entity.getStr();
        if (str != null) {
            stmt.bindString(19, str);
        }
 
        String postCode = entity.getPostCode();
        if (postCode != null) {
            stmt.bindString(20, postCode);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(21, phone);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(22, fax);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(23, email);
        }
 
        String deliverCategory = entity.getDeliverCategory();
        if (deliverCategory != null) {
            stmt.bindString(24, deliverCategory);
        }
 
        String sortCode = entity.getSortCode();
        if (sortCode != null) {
            stmt.bindString(25, sortCode);
        }
 
        String deletionStateCode = entity.getDeletionStateCode();
        if (deletionStateCode != null) {
            stmt.bindString(26, deletionStateCode);
        }
 
        String enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindString(27, enabled);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(28, description);
        }
 
        String createOn = entity.getCreateOn();
        if (createOn != null) {
            stmt.bindString(29, createOn);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(30, createUserId);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(31, createBy);
        }
 
        String modifiedOn = entity.getModifiedOn();
        if (modifiedOn != null) {
            stmt.bindString(32, modifiedOn);
        }
 
        String modifiedUserId = entity.getModifiedUserId();
        if (modifiedUserId != null) {
            stmt.bindString(33, modifiedUserId);
        }
 
        String modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindString(34, modifiedBy);
        }
 
        String employeeCode = entity.getEmployeeCode();
        if (employeeCode != null) {
            stmt.bindString(35, employeeCode);
        }
 
        String employeeId = entity.getEmployeeId();
        if (employeeId != null) {
            stmt.bindString(36, employeeId);
        }
 
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(37, companyCode);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(38, companyId);
        }
 
        String boxCode = entity.getBoxCode();
        if (boxCode != null) {
            stmt.bindString(39, boxCode);
        }
 
        String streetId = entity.getStreetId();
        if (streetId != null) {
            stmt.bindString(40, streetId);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(41, street);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, 0 for a plain query. Id sits
        // two columns later, so with offset 5 the key comes from column 7. A NULL there gives a
        // null key.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    @Override
    public Address readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order 0 to 40, so the Address constructor's parameter order
        // must match the column order. Each NULL column becomes a null field, not an empty string.
        Address entity = new Address( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sessionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Mobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UserId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // RealName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CategoryCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // telephone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ProvinceId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ProvinceName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CityId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CityName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // DistrictId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // DistrictName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // IsDefault
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // CreateTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // modTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pointName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // str
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // PostCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Phone
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Fax
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Email
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // DeliverCategory
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // SortCode
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // DeletionStateCode
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // Enabled
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // Description
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // CreateOn
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // CreateUserId
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // CreateBy
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // ModifiedOn
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // ModifiedUserId
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // ModifiedBy
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // EmployeeCode
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // EmployeeId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // CompanyCode
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // CompanyId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // BoxCode
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // StreetId
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40) // Street
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing Address from the cursor row, so one object is
     * refreshed in place instead of a new one being built.
     */
    @Override
    public void readEntity(Cursor cursor, Address entity, int offset) {
        // Each setter reads offset plus its ordinal, the same mapping the constructor-based reader
        // uses, so both readers must change together.
        entity.setSessionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Id is overwritten too, so the object takes on the key of the row it was read from.
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRealName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategoryCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTelephone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProvinceId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProvinceName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCityId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCityName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDistrictId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDistrictName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsDefault(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setModTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPointName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStr(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPostCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPhone(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFax(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEmail(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDeliverCategory(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSortCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDeletionStateCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setEnabled(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDescription(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCreateOn(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCreateUserId(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCreateBy(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setModifiedOn(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setModifiedUserId(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setModifiedBy(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setEmployeeCode(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setEmployeeId(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCompanyCode(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCompanyId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setBoxCode(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setStreetId(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // Street at offset + 40 is the last column this DAO reads for an entity.
        entity.setStreet(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Address entity, long rowId) {
        // Returns the entity's own Id string rather than the SQLite rowId, because the table's key
        // is text; rowId is not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(Address entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Address entity) {
        // Unlike getKey, this does not check the entity for null, so callers must pass a non-null
        // Address. A null Id means the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for Address rows, matched by their
        // Id.
        return true;
    }
    
}
