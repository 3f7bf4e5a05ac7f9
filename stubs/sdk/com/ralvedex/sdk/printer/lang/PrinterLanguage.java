// Stand-in for the SNBC-style label SDK's PrinterLanguage (part of com.ralvedex not in the tree).
package com.ralvedex.sdk.printer.lang;

public enum PrinterLanguage {
    BPLA,
    BPLC
}
