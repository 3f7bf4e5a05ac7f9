/*
 * Receives the push SDK's results for tag, alias and mobile-number operations. Each result is
 * handed to the shared PushTagAliasHandler singleton first, then to the base receiver.
 */
package com.jaldavo.printmanrec.jpush.baohuo;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jaldavo.printmanrec.utils.LogUtils;

/**
 * 自己用JPushMessageReceiver，监听Alias设置结果。
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //tag增删改查操作的结果会在这里的回调
        PushTagAliasHandler.getInstance().onTagOperatorResult(context, jPushMessage);//处理结果
        // The alias carried by a tag-operation result is only logged here; alias results
        // themselves arrive in onAliasOperatorResult.
        LogUtils.logError("onTagOperatorResult查询得到的别名: " + jPushMessage.getAlias());
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //检查tag操作是否绑定的结果的回调
        PushTagAliasHandler.getInstance().onCheckTagOperatorResult(context, jPushMessage);//处理结果
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        //alias的设置操作结果的会在这里的回调
        PushTagAliasHandler.getInstance().onAliasOperatorResult(context, jPushMessage);//处理结果
        super.onAliasOperatorResult(context, jPushMessage);
    }


    /**
     * Mobile-number results follow the same path: the handler gets the result first, then the base
     * receiver does.
     */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushTagAliasHandler.getInstance().onMobileNumberOperatorResult(context, jPushMessage);//处理结果
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
