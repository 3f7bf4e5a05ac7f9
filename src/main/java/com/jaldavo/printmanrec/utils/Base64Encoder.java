/*
 * Standard Base64 encoding and decoding through okio's ByteString; CryptoUtils uses it for cipher
 * text.
 */
package com.jaldavo.printmanrec.utils;

import okio.ByteString;

public class Base64Encoder {

    public static String encode(byte[] data) {
        return ByteString.of(data).base64();
    }

    public static byte[] decode(String text) {
        return ByteString.decodeBase64(text).toByteArray();
    }
}
