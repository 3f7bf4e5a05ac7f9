// Stand-in for the SNBC-style label SDK's Rotation (obfuscated name kept).
package com.ralvedex.sdk.a.c;

public enum f {
    Rotation0
}
