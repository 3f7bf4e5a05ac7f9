/*
 * Singleton store for AddressNew rows on the shared greenDAO session. save inserts or replaces by
 * key, so saving an entry again overwrites it, and deleteById removes one row by its String key.
 */
package com.jaldavo.printmanrec.db;

import com.jaldavo.printmanrec.entity.AddressNew;
import com.jaldavo.printmanrec.gen.AddressNewDao;

/**
 * Address book entries kept locally, keyed by their server Id.
 */
public class AddressDbManager extends BaseDbManager<AddressNew> {
    private static AddressDbManager instance;

    public static synchronized AddressDbManager getInstance() {
        if (instance == null) {
            instance = new AddressDbManager();
        }
        return instance;
    }

    /**
     * Removes every stored AddressNew row.
     */
    public void deleteAll() {
        deleteAll(AddressNew.class);
    }

    public void save(AddressNew address) {
        getSession().insertOrReplace(address);
    }

    public void deleteById(String id) {
        AddressNewDao dao = getSession().getAddressNewDao();
        dao.deleteByKey(id);
    }
}
