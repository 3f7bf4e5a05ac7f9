/*
 * Singleton cache of the user's cloud printers as CloudResponse rows, so they can be listed
 * without the network. Printers are saved in bulk and removed or looked up by PrinterCode.
 */
package com.jaldavo.printmanrec.db;

import com.jaldavo.printmanrec.entity.CloudResponse;
import com.jaldavo.printmanrec.gen.CloudResponseDao;

import java.util.List;

/**
 * Cloud printers bound to the user, kept for use without the network.
 */
public class DbCache extends BaseDbManager<CloudResponse> {
    private static DbCache instance;

    public static synchronized DbCache getInstance() {
        if (instance == null) {
            instance = new DbCache();
        }
        return instance;
    }

    public void saveCloudPrinters(List<CloudResponse> list) {
        save(list);
    }

    /**
     * Deletes every row with that printer code in one transaction, and does nothing if none match.
     */
    public void deleteCloudPrinter(String printerCode) {
        CloudResponseDao dao = getSession().getCloudResponseDao();
        dao.deleteInTx(dao.queryBuilder().where(CloudResponseDao.Properties.PrinterCode.eq(printerCode)).list());
    }

    /**
     * Several rows may share a code, so the first match is returned, or null when there is none.
     */
    public CloudResponse findPrinter(String code) {
        List<CloudResponse> list = getSession().getCloudResponseDao().queryBuilder()
                .where(CloudResponseDao.Properties.PrinterCode.eq(code)).list();
        return list.isEmpty() ? null : list.get(0);
    }
}
