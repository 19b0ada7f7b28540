/*
 * Stores a user profile, starts the feedback screen through the shared start helper and checks
 * what the MVP base set up. It checks the presenter type, the phone field prefilled from the saved
 * profile, a disabled submit button and the title text. It also checks that tapping the toolbar's
 * navigation button finishes the activity.
 */
package com.selledex.shopc.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.application.my.setting.presenter.FeedBackPresenter;
import com.selledex.shopc.application.my.setting.view.FeedBackActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Test;

/** A screen on MvpActivity (FeedBackActivity: createPresenter + initView) gets its presenter, bindings and toolbar. */
public class MvpActivityTest extends AppTest {

    @Test
    public void screenGetsPresenterBindingsAndToolbar() {
        PersonalInfoBean user = new PersonalInfoBean();
        user.setMobilePhone("13900001111");
        // Saved before the screen starts, because the phone field shows this profile's number
        // right after start.
        PreferenceUtils.saveUserInfo(user);

        FeedBackActivity activity = start(FeedBackActivity.class, new Intent());

        assertTrue(activity.presenter instanceof FeedBackPresenter);
        assertEquals("13900001111", ((EditText) activity.findViewById(R.id.et_feedback_phone)).getText().toString());
        // On a fresh screen, with nothing typed, submit is disabled.
        assertFalse(activity.findViewById(R.id.ll_btn_submit).isEnabled());
        assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.title_center)).getText().toString());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The toolbar's navigation button is found by type, as an ImageButton child, not by id;
        // clicking it must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
