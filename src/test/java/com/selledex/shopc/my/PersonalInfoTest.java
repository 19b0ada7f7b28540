/*
 * Drives the personal-info and update-info screens against the server's per-user info map, and
 * checks both what the screens show and what the server stores. Each test seeds or reads User.info
 * directly, starts an activity, acts on its views, and calls idle() after every action that sends
 * a request so the reply is handled before asserting. The nickname test hands the edit page's
 * result back to the info page to check that it shows the saved value. The birthday test reaches
 * into the picker dialog through find, a depth-first search of the dialog's view tree.
 */
package com.selledex.shopc.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.personalinfo.view.PersonalInfoActivity;
import com.selledex.shopc.application.my.personalinfo.view.UpdateInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

/** Personal info: shown from the server; one field edited, saved and shown again. */
public class PersonalInfoTest extends MyAppTest {

    /**
     * Returns the first view, in depth-first order starting at v itself, that is an instance of
     * type and, when text is non-null, whose text equals it; returns null if nothing matches. With
     * a non-null text the match is cast to TextView, so type must then be TextView or a subclass.
     */
    static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void editNicknameAndShowAgain() {
        User u = user("13800007001");
        // Seeded before the page opens so the page's load shows these values; sex "1" must come
        // out as the label asserted below.
        u.info.put("nickName", "小明");
        u.info.put("sex", "1");
        PersonalInfoActivity info = start(PersonalInfoActivity.class, intent(PersonalInfoActivity.class));
        assertEquals("小明", text(info, R.id.tv_personal_info_nickname));
        assertEquals("男", text(info, R.id.tv_personal_info_sex));

        // The nickname row's click starts the edit page, and the "type" extra tells that page
        // which field it edits.
        Intent edit = clicked(info, info.findViewById(R.id.rl_personal_info_nickname));
        assertEquals("nickname", edit.getStringExtra("type"));
        UpdateInfoActivity a = start(UpdateInfoActivity.class, edit);
        assertEquals("小明", text(a, R.id.et_update_nickname));
        ((TextView) a.findViewById(R.id.et_update_nickname)).setText("大明");
        // The right-hand action text is the save button.
        a.findViewById(R.id.action_text_right).performClick();
        idle();
        assertEquals("大明", u.info.getString("nickName"));
        // 200 is the result code the edit page sets once the server accepts the change.
        assertEquals(200, shadowOf(a).getResultCode());

        // Delivers the edit page's result to the info page as if the edit page had closed, so the
        // info page shows the new nickname.
        shadowOf(info).receiveResult(edit, 200, shadowOf(a).getResultIntent());
        idle();
        assertEquals("大明", text(info, R.id.tv_personal_info_nickname));
    }

    @Test
    public void birthdayFromThePicker() {
        User u = user("13800007002");
        UpdateInfoActivity a = start(UpdateInfoActivity.class, intent(UpdateInfoActivity.class)
                .putExtra("type", "birthday").putExtra("data", "1990-05-20"));
        a.findViewById(R.id.ll_update_birthday).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // The picker's DatePicker starts at the year taken from the "data" extra, here 1990.
        DatePicker date = (DatePicker) find(root, DatePicker.class, null);
        assertEquals(1990, date.getYear());
        // DatePicker months start at 0, so (1991, 0, 2) is the second of January 1991, and the
        // page must show "1991-01-02".
        date.updateDate(1991, 0, 2);
        // Confirms through the dialog button found by its text.
        find(root, TextView.class, "确定").performClick();
        assertEquals("1991-01-02", text(a, R.id.tv_update_birthday));
        a.findViewById(R.id.action_text_right).performClick();
        idle();
        assertEquals("1991-01-02", u.info.getString("birthday"));
    }

    @Test
    public void sexSavedUnchanged() {
        User u = user("13800007004");
        u.info.put("sex", "0");
        UpdateInfoActivity a = start(UpdateInfoActivity.class, intent(UpdateInfoActivity.class)
                .putExtra("type", "sex").putExtra("data", "0"));
        // Saving without touching the choice still sends the current value, and the stored "0"
        // stays.
        a.findViewById(R.id.action_text_right).performClick();
        idle();
        assertEquals("0", u.info.getString("sex"));
    }

    /** An empty nickname is refused on the screen, with no spinner left over it. */
    @Test
    public void emptyNicknameRefused() {
        User u = user("13800007003");
        UpdateInfoActivity a = start(UpdateInfoActivity.class, intent(UpdateInfoActivity.class)
                .putExtra("type", "nickname").putExtra("data", "小明"));
        ((TextView) a.findViewById(R.id.et_update_nickname)).setText(" ");
        // A single space counts as empty, so the save is refused on the screen.
        a.findViewById(R.id.action_text_right).performClick();
        idle();
        assertEquals("请输入您的昵称！", ShadowToast.getTextOfLatestToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Passes when no dialog was made or the latest one is closed, so a spinner opened for the
        // save must not stay shown.
        assertFalse(latest != null && latest.isShowing());
        // The blank nickname never reaches the server, so its stored nickName is left as it was.
        assertEquals("138****7003", u.info.getString("nickName"));
    }
}
