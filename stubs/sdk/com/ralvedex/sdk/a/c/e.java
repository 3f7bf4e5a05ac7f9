// Stand-in for the SNBC-style label SDK's PrintMethod (obfuscated name kept).
package com.ralvedex.sdk.a.c;

public enum e {
    Normal
}
