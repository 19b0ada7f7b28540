/*
 * Tests PreferenceUtils: saved user info and search history read back as objects, and clearing the
 * history leaves the user info in place. The alternative getters and setters read each other's
 * values. Keys that were never written return the supplied default.
 */
package com.selledex.shopc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selledex.shopc.application.kind.pojo.SeekPojo;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** PreferenceUtils: objects are stored serialized, user info and search history apart under the same key. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

    @Test
    public void userInfoAndSeekAreStoredApart() {
        PersonalInfoBean user = new PersonalInfoBean();
        user.setId("100001");
        user.setMobilePhone("13900001111");
        PreferenceUtils.saveUserInfo(user);
        SeekPojo seek = new SeekPojo();
        seek.setList(Arrays.asList("苹果", "牛奶"));
        PreferenceUtils.saveSeek(seek);

        assertEquals("13900001111", PreferenceUtils.getUserInfo().getMobilePhone());
        assertEquals(Arrays.asList("苹果", "牛奶"), PreferenceUtils.getSeek().getList());

        // After clearSeek, getSeek gives null while the user's id survives, so the two objects do
        // not overwrite each other.
        PreferenceUtils.clearSeek();
        assertNull(PreferenceUtils.getSeek());
        assertEquals("100001", PreferenceUtils.getUserInfo().getId());
    }

    @Test
    public void aliasesReadAndWriteTheSharedPrefs() {
        PreferenceUtils.putBoolean("isfirst_in", false);
        PreferenceUtils.putString2("city_name", "潍坊市");
        // putBoolean is read back by getBoolean2 and putString2 by getString, so each pair reaches
        // the same stored value.
        assertEquals(false, PreferenceUtils.getBoolean2("isfirst_in", true));
        assertEquals("潍坊市", PreferenceUtils.getString("city_name", ""));
        // site_name is never written in this test, so the supplied default comes back.
        assertEquals("北京市", PreferenceUtils.getStringOrDefault("site_name", "北京市"));
        assertTrue(PreferenceUtils.getBoolean("unset", true));
    }
}
