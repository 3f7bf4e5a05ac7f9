/*
 * Receives results of push tag, alias and mobile-number operations through one shared instance.
 * Each callback writes a log line. Only a successful alias result changes state: it stores the
 * alias, which getAlias then returns.
 */
package com.jaldavo.printmanrec.jpush.baohuo;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.jaldavo.printmanrec.utils.LogUtils;

/**
 * 处理极光推送 tag / alias 操作的结果（MyJPushMessageReceiver 转交过来）。
 */
public class PushTagAliasHandler {
    private static final PushTagAliasHandler INSTANCE = new PushTagAliasHandler();
    /**
     * Stays null until an alias result arrives with error code 0.
     */
    private String alias;

    public static PushTagAliasHandler getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.logError("tag操作结果: " + jPushMessage.getAlias());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.logError("检查tag结果: " + jPushMessage.getAlias());
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Error code 0 marks success; a failed result leaves the previously stored alias
        // unchanged.
        if (jPushMessage.getErrorCode() == 0) {
            alias = jPushMessage.getAlias();
        }
        LogUtils.logError("alias设置结果: " + jPushMessage.getAlias());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.logError("手机号设置结果: " + jPushMessage.getAlias());
    }

    /** 最近一次设置成功的别名 */
    public String getAlias() {
        return alias;
    }
}
