// Stand-in for the SNBC-style label SDK's LabelConfig (obfuscated names kept): a(method) = setPrintMethod.
package com.ralvedex.sdk.a.b;

import com.ralvedex.sdk.a.c.e;

public class a_2 {
    e printMethod;

    public void a(e method) {
        printMethod = method;
    }
}
