/*
 * Checks that UserInfoHelper stores a user and reads it back. It also checks that saving again
 * with the same id "u1" replaces the stored user, and that reading after a clear returns null.
 */
package com.jaldavo.printmanrec.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jaldavo.printmanrec.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoHelperTest {

    @Test
    public void savedUserIsReadBackAndReplacedByItsId() {
        UserInfoHelper helper = UserInfoHelper.getInstance();
        // Clearing first keeps users left by other tests out of the count asserted below.
        helper.clearUserInfo();
        helper.saveUserInfo(new UserInfo("u1", "C001", "zhang", "张三", "小张", "open-1", "9", "S01", "上海网点"));
        UserInfo stored = helper.getUserInfo();
        assertEquals("C001", stored.getCode());
        assertEquals("张三", stored.getRealName());
        assertEquals("open-1", stored.getOpenId());
        assertEquals("上海网点", stored.getCompanyName());

        UserInfo again = new UserInfo("u1", "C001", "zhang", "张三丰", null, "open-1", "9", "S01", "上海网点");
        helper.saveUserInfo(again);
        // Saving a second object with the same id leaves one stored record. The nickname reads
        // back as null afterwards, so the earlier value is not kept.
        assertEquals(1, helper.getAllUserInfo().size());
        assertEquals("张三丰", helper.getUserInfo().getRealName());
        assertNull(helper.getUserInfo().getNickName());

        helper.clearUserInfo();
        assertNull(helper.getUserInfo());
    }
}
