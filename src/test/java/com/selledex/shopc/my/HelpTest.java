/*
 * Starts HelpActivity with a title and a URL extra, and checks that the web view loads that URL
 * with JavaScript on, the toolbar is hidden and the close button finishes the screen.
 */
package com.selledex.shopc.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.help.HelpActivity;

import org.junit.Test;

/** Help: the help web page, as the my tab opens it (data1 title, data2 URL). */
public class HelpTest extends MyAppTest {

    @Test
    public void showsHelpPage() {
        HelpActivity a = start(HelpActivity.class, intent(HelpActivity.class)
                .putExtra("data1", "使用帮助").putExtra("data2", "http://wxactivity.shop.example/help"));
        WebView web = a.findViewById(R.id.web_view);
        // The loaded URL is exactly the data2 extra.
        assertEquals("http://wxactivity.shop.example/help", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.toolbar).getVisibility());
        a.findViewById(R.id.close_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
