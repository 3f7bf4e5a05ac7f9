/*
 * Opens the greenDAO database and, when the schema version changes, hands the tables of the listed
 * DAO classes to DaoUtils.migrateTables instead of using DevOpenHelper's default of dropping and
 * recreating every table.
 */
package com.jaldavo.printmanrec.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jaldavo.printmanrec.gen.AddressDao;
import com.jaldavo.printmanrec.gen.AddressNewDao;
import com.jaldavo.printmanrec.gen.BaseParameterEntityDao;
import com.jaldavo.printmanrec.gen.BaseUserEntityExtendDao;
import com.jaldavo.printmanrec.gen.BaseUserMonthCustomerEntityDao;
import com.jaldavo.printmanrec.gen.CloudResponseDao;
import com.jaldavo.printmanrec.gen.DaoMaster;
import com.jaldavo.printmanrec.gen.ElecInfoDao;
import com.jaldavo.printmanrec.gen.UserInfoDao;

public class DatabaseHelper extends DaoMaster.DevOpenHelper{

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * super.onUpgrade is not called, so the drop-and-recreate path never runs. The same eight DAO
     * classes are passed whatever oldVersion and newVersion are, and a table whose DAO is not in
     * the list is not handed to migrateTables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        /**
         * Migrate the tables of every DAO class listed here.
         * */
        DaoUtils.migrateTables(db,ElecInfoDao.class ,AddressDao.class ,AddressNewDao.class
                ,BaseParameterEntityDao.class,BaseUserEntityExtendDao.class
                ,BaseUserMonthCustomerEntityDao.class,UserInfoDao.class,CloudResponseDao.class);
    }
}
