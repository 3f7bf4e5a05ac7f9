// Stand-in for the SNBC-style label SDK's HriPosition (obfuscated name kept).
package com.ralvedex.sdk.a.c;

public enum b_2 {
    None
}
