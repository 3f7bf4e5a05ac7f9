/*
 * Generic insert, delete and load for one entity type through the session from DaoProvider.
 * Subclasses add their singletons and their own queries on top.
 */
package com.jaldavo.printmanrec.db;

import com.jaldavo.printmanrec.gen.DaoSession;

import java.util.List;

/**
 * Storage of one entity type through the shared greenDAO session.
 */
public class BaseDbManager<T> {

    /**
     * The shared session is fetched on each call rather than stored here.
     */
    protected DaoSession getSession() {
        return DaoProvider.getDaoSession();
    }

    /**
     * Each item is a separate insertOrReplace, not one transaction. An item whose key already
     * exists replaces that row.
     */
    public void save(List<T> list) {
        for (T item : list) {
            getSession().insertOrReplace(item);
        }
    }

    public void delete(T item) {
        getSession().delete(item);
    }

    public void deleteAll(Class<T> clazz) {
        getSession().deleteAll(clazz);
    }

    public List<T> loadAll(Class<T> clazz) {
        return getSession().loadAll(clazz);
    }
}
