/*
 * Builds, for one session, a private DaoConfig and DAO for each of the eight entity types from the
 * master's shared config map. Each config is cloned before its identity scope is set, so cached
 * entities are not shared between sessions. The initialized configs are then handed to new DAOs,
 * and each DAO is registered under its entity class. The five getters return DAOs built here.
 */
package com.jaldavo.printmanrec.gen;

import com.jaldavo.printmanrec.entity.Address;
import com.jaldavo.printmanrec.entity.AddressNew;
import com.jaldavo.printmanrec.entity.BaseParameterEntity;
import com.jaldavo.printmanrec.entity.BaseUserEntityExtend;
import com.jaldavo.printmanrec.entity.BaseUserMonthCustomerEntity;
import com.jaldavo.printmanrec.entity.CloudResponse;
import com.jaldavo.printmanrec.entity.OrderRequest.ElecInfo;
import com.jaldavo.printmanrec.entity.UserInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    /**
     * One config per entity type, owned by this session and holding this session's identity scope.
     */
    private final DaoConfig addressDaoConfig;
    private final DaoConfig addressNewDaoConfig;
    private final DaoConfig baseParameterEntityDaoConfig;
    private final DaoConfig baseUserEntityExtendDaoConfig;
    private final DaoConfig baseUserMonthCustomerEntityDaoConfig;
    private final DaoConfig cloudResponseDaoConfig;
    private final DaoConfig elecInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final AddressDao addressDao;
    private final AddressNewDao addressNewDao;
    private final BaseParameterEntityDao baseParameterEntityDao;
    private final BaseUserEntityExtendDao baseUserEntityExtendDao;
    private final BaseUserMonthCustomerEntityDao baseUserMonthCustomerEntityDao;
    private final CloudResponseDao cloudResponseDao;
    private final ElecInfoDao elecInfoDao;
    private final UserInfoDao userInfoDao;

    /**
     * map must contain an entry for all eight DAO classes, and DaoMaster's constructor registers
     * each of them.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(db);
        // Cloning keeps initIdentityScope from changing the master's shared config, which later
        // sessions clone again.
        this.addressDaoConfig = map.get(AddressDao.class).clone();
        // With IdentityScopeType.Session the scope caches loaded entities by key for this session.
        // With None, no cache is kept.
        this.addressDaoConfig.initIdentityScope(type);
        this.addressNewDaoConfig = map.get(AddressNewDao.class).clone();
        this.addressNewDaoConfig.initIdentityScope(type);
        this.baseParameterEntityDaoConfig = map.get(BaseParameterEntityDao.class).clone();
        this.baseParameterEntityDaoConfig.initIdentityScope(type);
        this.baseUserEntityExtendDaoConfig = map.get(BaseUserEntityExtendDao.class).clone();
        this.baseUserEntityExtendDaoConfig.initIdentityScope(type);
        this.baseUserMonthCustomerEntityDaoConfig = map.get(BaseUserMonthCustomerEntityDao.class).clone();
        this.baseUserMonthCustomerEntityDaoConfig.initIdentityScope(type);
        this.cloudResponseDaoConfig = map.get(CloudResponseDao.class).clone();
        this.cloudResponseDaoConfig.initIdentityScope(type);
        this.elecInfoDaoConfig = map.get(ElecInfoDao.class).clone();
        this.elecInfoDaoConfig.initIdentityScope(type);
        this.userInfoDaoConfig = map.get(UserInfoDao.class).clone();
        this.userInfoDaoConfig.initIdentityScope(type);
        // The DAOs are created only after every config has its identity scope, because each DAO
        // takes its scope from the config it receives.
        this.addressDao = new AddressDao(this.addressDaoConfig, this);
        this.addressNewDao = new AddressNewDao(this.addressNewDaoConfig, this);
        this.baseParameterEntityDao = new BaseParameterEntityDao(this.baseParameterEntityDaoConfig, this);
        this.baseUserEntityExtendDao = new BaseUserEntityExtendDao(this.baseUserEntityExtendDaoConfig, this);
        this.baseUserMonthCustomerEntityDao = new BaseUserMonthCustomerEntityDao(this.baseUserMonthCustomerEntityDaoConfig, this);
        this.cloudResponseDao = new CloudResponseDao(this.cloudResponseDaoConfig, this);
        this.elecInfoDao = new ElecInfoDao(this.elecInfoDaoConfig, this);
        this.userInfoDao = new UserInfoDao(this.userInfoDaoConfig, this);
        // Registering each DAO under its entity class lets the base session's entity-typed calls,
        // such as insert, update, delete and load, find the right DAO. The Address,
        // BaseParameterEntity and BaseUserEntityExtend DAOs have no getter below and are reached
        // through this lookup.
        registerDao(Address.class, this.addressDao);
        registerDao(AddressNew.class, this.addressNewDao);
        registerDao(BaseParameterEntity.class, this.baseParameterEntityDao);
        registerDao(BaseUserEntityExtend.class, this.baseUserEntityExtendDao);
        registerDao(BaseUserMonthCustomerEntity.class, this.baseUserMonthCustomerEntityDao);
        registerDao(CloudResponse.class, this.cloudResponseDao);
        registerDao(ElecInfo.class, this.elecInfoDao);
        registerDao(UserInfo.class, this.userInfoDao);
    }

    /**
     * Each getter returns the single DAO instance built in the constructor, so all callers of one
     * session share that DAO's identity scope.
     */
    public AddressNewDao getAddressNewDao() {
        return this.addressNewDao;
    }

    public BaseUserMonthCustomerEntityDao getBaseUserMonthCustomerEntityDao() {
        return this.baseUserMonthCustomerEntityDao;
    }

    public CloudResponseDao getCloudResponseDao() {
        return this.cloudResponseDao;
    }

    public ElecInfoDao getElecInfoDao() {
        return this.elecInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return this.userInfoDao;
    }
}
