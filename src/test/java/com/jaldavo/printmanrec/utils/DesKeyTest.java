package com.jaldavo.printmanrec.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The DES definition the app and the backend stand-in share (DES/CBC/PKCS5, key = IV, UTF-8, Base64). */
public class DesKeyTest {

    @Test
    public void roundTripsWithEveryKindOfKey() throws Exception {
        String json = "[{\"RealName\":\"张三\",\"Code\":\"courier01\"}]";
        for (String key : new String[]{"", "courier01", "YOUR_DES_KEY", "abc"}) {
            assertEquals(json, CryptoUtils.desDecrypt(CryptoUtils.desEncrypt(json, key), key));
        }
    }

    @Test
    public void matchesStandardDesCbcWithKeyAsIv() throws Exception {
        // openssl enc -des-cbc -K <first 8 key bytes, zero-padded> -iv <same> -base64
        assertEquals("9Es1uskPYLImZBFfQALn/Q==", CryptoUtils.desEncrypt("courier01", "YOUR_DES_KEY"));
        assertEquals("Y0/gifADyKo=", CryptoUtils.desEncrypt("中文", ""));
    }
}
