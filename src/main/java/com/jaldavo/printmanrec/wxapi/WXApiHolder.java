package com.jaldavo.printmanrec.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The WeChat API instance the screens register; WXShareHelper sends through it.
 */
public class WXApiHolder {
    public static IWXAPI api;
}
