/*
 * Maps AddressNew objects to rows of the ADDRESS_NEW SQLite table and back, as a greenDAO
 * AbstractDao keyed by a text Id. The Properties indexes, the column order in createTable, the
 * parameter numbers in both bindValues methods and the cursor offsets in both readEntity methods
 * all follow one order, so any column change must be made in every one of them. Writes go through
 * bindValues, where column index n becomes statement parameter n + 1. Reads go through readEntity,
 * which either builds a new entity or refills an existing one. The key is taken from the entity
 * itself rather than from the SQLite row id.
 */
package com.jaldavo.printmanrec.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.jaldavo.printmanrec.entity.AddressNew;

/**
 * DAO for table "ADDRESS_NEW".
 */
public class AddressNewDao extends AbstractDao<AddressNew, String> {

    /**
     * Table name as used in the SQL below; the statements repeat it in quoted literal form rather
     * than reading this constant, so a rename must touch both.
     */
    public static final String TABLENAME = "ADDRESS_NEW";

    /**
     * Properties of entity AddressNew.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its column index, Java type, property name, primary-key flag and
         * column name; Id is the only one flagged as primary key, and its index 0 matches the
         * first column of createTable.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property UserId = new Property(1, String.class, "UserId", false, "USER_ID");
        public final static Property RealName = new Property(2, String.class, "RealName", false, "REAL_NAME");
        public final static Property Province = new Property(3, String.class, "Province", false, "PROVINCE");
        public final static Property ProvinceId = new Property(4, String.class, "ProvinceId", false, "PROVINCE_ID");
        public final static Property City = new Property(5, String.class, "City", false, "CITY");
        public final static Property CityId = new Property(6, String.class, "CityId", false, "CITY_ID");
        public final static Property District = new Property(7, String.class, "District", false, "DISTRICT");
        public final static Property DistrictId = new Property(8, String.class, "DistrictId", false, "DISTRICT_ID");
        public final static Property Address = new Property(9, String.class, "Address", false, "ADDRESS");
        public final static Property Phone = new Property(10, String.class, "Phone", false, "PHONE");
        public final static Property Mobile = new Property(11, String.class, "Mobile", false, "MOBILE");
        public final static Property CompanyName = new Property(12, String.class, "CompanyName", false, "COMPANY_NAME");
        /**
         * CategoryCode and DefaultAddress are primitive ints, so their columns are declared NOT
         * NULL and are always bound and read without a null check.
         */
        public final static Property CategoryCode = new Property(13, int.class, "CategoryCode", false, "CATEGORY_CODE");
        public final static Property DefaultAddress = new Property(14, int.class, "DefaultAddress", false, "DEFAULT_ADDRESS");
        public final static Property Tag = new Property(15, String.class, "Tag", false, "TAG");
        public final static Property Description = new Property(16, String.class, "Description", false, "DESCRIPTION");
        public final static Property SystemName = new Property(17, String.class, "SystemName", false, "SYSTEM_NAME");
    }


    /**
     * Builds the DAO from a DaoConfig alone; the DaoSession is handed to the base class by the
     * second constructor.
     */
    public AddressNewDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session passed here is handed to AbstractDao together with the configuration.
     */
    public AddressNewDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS_NEW\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"USER_ID\" TEXT ," + // 1: UserId
                "\"REAL_NAME\" TEXT ," + // 2: RealName
                "\"PROVINCE\" TEXT ," + // 3: Province
                "\"PROVINCE_ID\" TEXT ," + // 4: ProvinceId
                "\"CITY\" TEXT ," + // 5: City
                "\"CITY_ID\" TEXT ," + // 6: CityId
                "\"DISTRICT\" TEXT ," + // 7: District
                "\"DISTRICT_ID\" TEXT ," + // 8: DistrictId
                "\"ADDRESS\" TEXT ," + // 9: Address
                "\"PHONE\" TEXT ," + // 10: Phone
                "\"MOBILE\" TEXT ," + // 11: Mobile
                "\"COMPANY_NAME\" TEXT ," + // 12: CompanyName
                "\"CATEGORY_CODE\" INTEGER NOT NULL ," + // 13: CategoryCode
                "\"DEFAULT_ADDRESS\" INTEGER NOT NULL ," + // 14: DefaultAddress
                "\"TAG\" TEXT ," + // 15: Tag
                "\"DESCRIPTION\" TEXT ," + // 16: Description
                "\"SYSTEM_NAME\" TEXT );"); // 17: SystemName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS_NEW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddressNew entity) {
        // Clearing first matters because the statement may be reused; a null field below is
        // skipped, so without this it would keep the value from the previous entity instead of
        // being NULL.
        stmt.clearBindings();
 
        // Statement parameters are 1-based while property indexes are 0-based, so Id at index 0
        // binds to parameter 1 and SystemName at index 17 binds to parameter 18.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(3, realName);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(5, provinceId);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(7, cityId);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(8, district);
        }
 
        String districtId = entity.getDistrictId();
        if (districtId != null) {
            stmt.bindString(9, districtId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(12, mobile);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(13, companyName);
        }
        // The two int fields are widened to long for bindLong and written even when zero, which
        // keeps the NOT NULL columns filled.
        stmt.bindLong(14, entity.getCategoryCode());
        stmt.bindLong(15, entity.getDefaultAddress());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(16, tag);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(17, description);
        }
 
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(18, systemName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddressNew entity) {
        // Same binding as the DatabaseStatement version but for the platform SQLiteStatement; the
        // two bodies must stay identical, and clearing again resets every parameter so that a
        // skipped null field is stored as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(3, realName);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(4, province);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(5, provinceId);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(7, cityId);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(8, district);
        }
 
        String districtId = entity.getDistrictId();
        if (districtId != null) {
            stmt.bindString(9, districtId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(12, mobile);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(13, companyName);
        }
        // Parameters 14 and 15 correspond to CategoryCode and DefaultAddress at indexes 13 and 14;
        // both are always bound.
        stmt.bindLong(14, entity.getCategoryCode());
        stmt.bindLong(15, entity.getDefaultAddress());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(16, tag);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(17, description);
        }
 
        String systemName = entity.getSystemName();
        if (systemName != null) {
            stmt.bindString(18, systemName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the Id column; offset is where this entity's columns start in the cursor row,
        // which is zero for a plain query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AddressNew readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset + 17 in Properties order; for example,
        // if a joined query places another table's 5 columns first, offset is 5 and Tag is read
        // from column 20. A NULL text column becomes a Java null rather than a string.
        AddressNew entity = new AddressNew( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RealName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Province
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ProvinceId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // City
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CityId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // District
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // DistrictId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Address
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Phone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Mobile
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CompanyName
            cursor.getInt(offset + 13), // CategoryCode
            cursor.getInt(offset + 14), // DefaultAddress
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Tag
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Description
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // SystemName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AddressNew entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // path, so both readEntity methods must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRealName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvince(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProvinceId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCityId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDistrict(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDistrictId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMobile(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCompanyName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // No isNull check here because these columns are NOT NULL; the same two columns are read
        // with getInt in the constructor path.
        entity.setCategoryCode(cursor.getInt(offset + 13));
        entity.setDefaultAddress(cursor.getInt(offset + 14));
        entity.setTag(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDescription(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSystemName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final String updateKeyAfterInsert(AddressNew entity, long rowId) {
        // The key is the text Id the entity already holds, so the SQLite rowId passed in is
        // ignored and the entity is left unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(AddressNew entity) {
        // A null entity yields a null key instead of a failed getId call.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AddressNew entity) {
        // An entity counts as keyed only when its Id is non-null; an empty string still counts as
        // a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this table may be changed through
        // update calls.
        return true;
    }
    
}
