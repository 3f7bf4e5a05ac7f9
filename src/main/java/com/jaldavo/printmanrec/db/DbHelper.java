/*
 * Singleton that forwards the stored user list from UserInfoHelper, so both return the same rows.
 */
package com.jaldavo.printmanrec.db;

import com.jaldavo.printmanrec.entity.UserInfo;

import java.util.List;

/**
 * Same stored users as UserInfoHelper.
 */
public class DbHelper {
    private static DbHelper instance;

    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            instance = new DbHelper();
        }
        return instance;
    }

    public List<UserInfo> getUserInfoList() {
        return UserInfoHelper.getInstance().getAllUserInfo();
    }
}
