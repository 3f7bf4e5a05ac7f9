// Stand-in for the SNBC-style label SDK's BarcodeType (obfuscated name kept).
package com.ralvedex.sdk.a.c;

public enum a_2 {
    Code128
}
