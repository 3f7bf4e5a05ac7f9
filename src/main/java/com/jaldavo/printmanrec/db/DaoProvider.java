/*
 * Lazily opens the single greenDAO session over the writable database from MyApplication's helper.
 * Every store class obtains its session here.
 */
package com.jaldavo.printmanrec.db;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.gen.DaoMaster;
import com.jaldavo.printmanrec.gen.DaoSession;
import com.jaldavo.printmanrec.gen.UserInfoDao;

/**
 * One greenDAO session over the app's "courier" database.
 */
public class DaoProvider {
    private static DaoSession daoSession;

    /**
     * synchronized so that simultaneous first calls still create only one session.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(MyApplication.getDbHelper().getWritableDb()).newSession();
        }
        return daoSession;
    }

    public static UserInfoDao getUserInfoDao() {
        return getDaoSession().getUserInfoDao();
    }
}
