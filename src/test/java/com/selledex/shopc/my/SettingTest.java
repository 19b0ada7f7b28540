/*
 * Exercises the settings screens: logout, about, feedback and the two-step phone change. For
 * logout the test primes the state by hand, with a push-binding service, a push flag in
 * preferences and a logged-in IM client, so it can check that the logout row clears each of them
 * and returns to the main activity. The other tests fill in fields through type, click the
 * screen's buttons and call idle() so server replies arrive. They then read the server's state:
 * the feedback list, the verification code sent to a number and the user found by phone.
 */
package com.selledex.shopc.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.selledex.shopc.R;
import com.selledex.shopc.application.jpush.BindService;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.application.my.setting.SettingActivity;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.application.my.setting.view.AboutActivity;
import com.selledex.shopc.application.my.setting.view.FeedBackActivity;
import com.selledex.shopc.application.my.setting.view.UpdatePhone1Activity;
import com.selledex.shopc.application.my.setting.view.UpdatePhone2Activity;
import com.selledex.shopc.base.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.User;

/** The screens settings opens: about, feedback, change phone in two steps. */
public class SettingTest extends MyAppTest {

    /**
     * Sets a TextView's text by id on the given activity, as typing would.
     */
    static void type(android.app.Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Logout as settings (opened from the my tab) does it: token, IM account and push alias. */
    @Test
    public void logout() {
        user("13800004003");
        Robolectric.buildService(BindService.class).create();
        // The flag starts true so the false read after logout shows that logout cleared it.
        PreferenceUtils.putBoolean2("jpush_key", true);
        // The IM client is initialised and logged in with placeholder credentials so logout has an
        // IM session to end; the callbacks ignore the outcome.
        EMClient.getInstance().init(RuntimeEnvironment.getApplication(), new EMOptions());
        EMClient.getInstance().login("x", "p", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        SettingActivity a = start(SettingActivity.class, intent(SettingActivity.class));
        Intent main = clicked(a, a.findViewById(R.id.ll_btn_setting_logout));
        // After logout the access token reads as an empty string.
        assertEquals("", PreferenceUtils.getString3("access_token", "x"));
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertFalse(PreferenceUtils.getBoolean2("jpush_key", true));
        // Logout starts the main activity and closes settings.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutShowsVersion() {
        AboutActivity a = start(AboutActivity.class, intent(AboutActivity.class));
        // The about page shows the app's version name.
        assertEquals("1.0", text(a, R.id.verison_tv));
    }

    @Test
    public void feedbackSaved() {
        User u = user("13800004001");
        PersonalInfoBean me = new PersonalInfoBean();
        me.setMobilePhone(u.phone);
        // The saved user info supplies the phone number that the feedback form fills in.
        PreferenceUtils.saveUserInfo(me);
        FeedBackActivity a = start(FeedBackActivity.class, intent(FeedBackActivity.class));
        assertEquals(u.phone, text(a, R.id.et_feedback_phone));
        // Submit stays disabled until both the content and the contact fields hold text.
        assertFalse(a.findViewById(R.id.ll_btn_submit).isEnabled());
        type(a, R.id.et_feedback_content, "希望多上新鲜水果");
        type(a, R.id.et_feedback_contact, "张三");
        assertTrue(a.findViewById(R.id.ll_btn_submit).isEnabled());
        a.findViewById(R.id.ll_btn_submit).performClick();
        idle();
        // The server appends each submission to this list, so the last entry is this one: jugedesc
        // holds the typed text and usertel the filled-in phone.
        List<JSONObject> saved = server.state.list("feedback");
        assertEquals("希望多上新鲜水果", saved.get(saved.size() - 1).getString("jugedesc"));
        assertEquals(u.phone, saved.get(saved.size() - 1).getString("usertel"));
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the thank-you dialog closes the page.
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void changePhoneInTwoSteps() {
        User u = user("13800004002");
        UpdatePhone1Activity one = start(UpdatePhone1Activity.class, intent(UpdatePhone1Activity.class));
        type(one, R.id.phone_et, "13800004002");
        one.findViewById(R.id.oauth_btn).performClick();
        idle();
        // Types a code that cannot match the one just sent: "111111" if "000000" was sent,
        // otherwise "000000", so the first attempt always fails.
        type(one, R.id.oauth_et, "000000".equals(server.state.codeSentTo(u.phone)) ? "111111" : "000000");
        one.findViewById(R.id.next_btn).performClick();
        idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // A fresh code is requested, then the correct one is read from the server and typed.
        one.findViewById(R.id.oauth_btn).performClick();
        idle();
        type(one, R.id.oauth_et, server.state.codeSentTo(u.phone));
        one.findViewById(R.id.next_btn).performClick();
        idle();
        // Only a correct code moves on to the second step.
        UpdatePhone2Activity two = (UpdatePhone2Activity) next(one);
        type(two, R.id.phone_et, "13900004002");
        two.findViewById(R.id.oauth_btn).performClick();
        idle();
        // The second step checks the new number with a code of its own.
        type(two, R.id.oauth_et, server.state.codeSentTo("13900004002"));
        two.findViewById(R.id.commit_btn).performClick();
        idle();
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(two.isFinishing());
        // The user's phone changes in place, and the old number no longer finds a user.
        assertEquals("13900004002", u.phone);
        assertNull(server.state.userByPhone("13800004002"));
    }
}
