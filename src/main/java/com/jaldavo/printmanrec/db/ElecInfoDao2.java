/*
 * Singleton store for ElecInfo waybill accounts. They are saved by insert-or-replace on the shared
 * session and listed for one user by the UserId column.
 */
package com.jaldavo.printmanrec.db;

import com.jaldavo.printmanrec.entity.OrderRequest.ElecInfo;
import com.jaldavo.printmanrec.gen.ElecInfoDao;

import java.util.List;

/**
 * Electronic waybill accounts stored per user.
 */
public class ElecInfoDao2 {
    private static ElecInfoDao2 instance;

    public static synchronized ElecInfoDao2 getInstance() {
        if (instance == null) {
            instance = new ElecInfoDao2();
        }
        return instance;
    }

    /**
     * The given user code is matched against the UserId column, and no match gives an empty list.
     */
    public List<ElecInfo> queryByUserCode(String userCode) {
        return DaoProvider.getDaoSession().getElecInfoDao().queryBuilder()
                .where(ElecInfoDao.Properties.UserId.eq(userCode)).list();
    }

    /**
     * Returns the same list as queryByUserCode.
     */
    public List<ElecInfo> queryByCode(String userCode) {
        return queryByUserCode(userCode);
    }

    public void save(ElecInfo info) {
        DaoProvider.getDaoSession().getElecInfoDao().insertOrReplace(info);
    }
}
