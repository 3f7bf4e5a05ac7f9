/*
 * Singleton store for BaseUserMonthCustomerEntity rows. clearCustomers wipes them all, and
 * queryAll and findAll both return every stored row through loadAll.
 */
package com.jaldavo.printmanrec.db;

import com.jaldavo.printmanrec.entity.BaseUserMonthCustomerEntity;

import java.util.List;

/**
 * Audited month customers of the logged-in user, kept for the order forms.
 */
public class CustomerDbManager extends BaseDbManager<BaseUserMonthCustomerEntity> {
    private static CustomerDbManager instance;

    public static synchronized CustomerDbManager getInstance() {
        if (instance == null) {
            instance = new CustomerDbManager();
        }
        return instance;
    }

    public void clearCustomers() {
        deleteAll(BaseUserMonthCustomerEntity.class);
    }

    public List<BaseUserMonthCustomerEntity> queryAll(Class<BaseUserMonthCustomerEntity> clazz) {
        return loadAll(clazz);
    }

    public List<BaseUserMonthCustomerEntity> findAll(Class<BaseUserMonthCustomerEntity> clazz) {
        return loadAll(clazz);
    }
}
