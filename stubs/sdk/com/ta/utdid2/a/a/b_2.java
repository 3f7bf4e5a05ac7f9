// Stand-in for Alibaba UTDID's StringUtils (obfuscated name kept): a(String) tells whether a string is null or empty.
package com.ta.utdid2.a.a;

public class b_2 {
    public static boolean a(String str) {
        return str == null || str.length() == 0;
    }
}
