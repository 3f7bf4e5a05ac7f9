/*
 * Ties the eight generated DAOs into one schema at version 6. createAllTables creates each table.
 * The constructor registers each DAO class so the base class can build its per-DAO config, and
 * newSession hands those configs to a new DaoSession.
 */
package com.jaldavo.printmanrec.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    public static void createAllTables(Database db, boolean ifNotExists) {
        AddressDao.createTable(db, ifNotExists);
        AddressNewDao.createTable(db, ifNotExists);
        BaseParameterEntityDao.createTable(db, ifNotExists);
        BaseUserEntityExtendDao.createTable(db, ifNotExists);
        BaseUserMonthCustomerEntityDao.createTable(db, ifNotExists);
        CloudResponseDao.createTable(db, ifNotExists);
        ElecInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }

    /**
     * Passes schema version 6 to the open helper. The helper calls onCreate only when the database
     * file has no schema yet.
     */
    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 6);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 6");
            // ifNotExists is false because the database is new, so every CREATE TABLE statement is
            // expected to succeed.
            DaoMaster.createAllTables(db, false);
        }
    }

    /**
     * Wraps the Android database in greenDAO's Database interface so the other constructor does
     * all the setup.
     */
    public DaoMaster(SQLiteDatabase database) {
        this(new StandardDatabase(database));
    }

    public DaoMaster(Database db) {
        // This version must match the one the open helper passes.
        super(db, 6);
        // A DAO class that is not registered here has no entry in daoConfigMap, so DaoSession's
        // map.get for that class would return null and the clone call would throw.
        registerDaoClass(AddressDao.class);
        registerDaoClass(AddressNewDao.class);
        registerDaoClass(BaseParameterEntityDao.class);
        registerDaoClass(BaseUserEntityExtendDao.class);
        registerDaoClass(BaseUserMonthCustomerEntityDao.class);
        registerDaoClass(CloudResponseDao.class);
        registerDaoClass(ElecInfoDao.class);
        registerDaoClass(UserInfoDao.class);
    }

    /**
     * Defaults to a session identity scope, so within one session loading the same key returns the
     * same cached object.
     */
    public DaoSession newSession() {
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }
}
