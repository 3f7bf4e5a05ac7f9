/*
 * Checks that CommonUtils.md5Sign signs the key=value pairs joined by '&' in key order, leaves out
 * any entry whose key or value is empty, and strips '+' from the Base64 of the MD5.
 */
package com.jaldavo.printmanrec.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void md5SignSortsKeysSkipsEmptyEntriesAndDropsPlus() {
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", "1700000000000");
        params.put("systemCode", "Base");
        params.put("mobile", "13800000000");
        params.put("appKey", "k1");
        // The empty key and the empty remark value are both missing from the signed string given
        // in the comment below.
        params.put("", "id-1");
        params.put("remark", "");
        // Base64(MD5("appKey=k1&mobile=13800000000&systemCode=Base&timestamp=1700000000000")) is
        // "hb+Sg+R+F9DT29nNK1yMZg=="; the signature carries it without the '+' signs.
        assertEquals("hbSgRF9DT29nNK1yMZg==", CommonUtils.md5Sign(params, ""));
    }
}
