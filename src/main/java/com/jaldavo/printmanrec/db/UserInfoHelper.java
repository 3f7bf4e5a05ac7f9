/*
 * Wraps the UserInfo table in one lazily created shared instance. Its DAO is taken from
 * DaoProvider once, at construction, and every method uses it: saveUserInfo writes, getUserInfo
 * reads the first loaded row, and clearUserInfo empties the table.
 */
package com.jaldavo.printmanrec.db;

import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.gen.UserInfoDao;
import com.jaldavo.printmanrec.utils.LogUtils;

import java.util.List;

public class UserInfoHelper extends BaseDbManager<UserInfo> {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile UserInfoHelper instance;
    UserInfoDao userInfoDao = DaoProvider.getUserInfoDao();

    public static UserInfoHelper getInstance() {
        if (instance == null) {
            synchronized (UserInfoHelper.class) {
                if (instance == null) {
                    instance = new UserInfoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * insertOrReplace overwrites a row with the same key; a different key adds a second row rather
     * than replacing the first.
     */
    public void saveUserInfo(UserInfo userInfo) {
        userInfoDao.insertOrReplace(userInfo);
        LogUtils.logError("数据库保存用户信息==：" + userInfo);

    }
    /**
     * Returns null on an empty table; when there are several rows, only the first one returned by
     * loadAll is used.
     */
    public UserInfo getUserInfo() {
        List<UserInfo> userInfos = getAllUserInfo();
        if(userInfos.size()>0){
            return userInfos.get(0);
        }
        return null;
    }

    public void clearUserInfo (){
        userInfoDao.deleteAll();
    }
    public List<UserInfo> getAllUserInfo(){
        return userInfoDao.loadAll();
    }
}
