/*
 * Covers the search screen and the results screen it opens. The first test types a keyword, picks
 * a hot word, reuses and deletes history entries and clears the rest. It checks the saved history
 * only after each screen is paused and stopped. The other tests start the results screen directly,
 * with the keyword in data1 and the category in data2, and check the ordering, the filtering, the
 * paging, the empty state and the intents started from a row.
 */
package com.selledex.shopc.kind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.kind.view.SearchResultActivity;
import com.selledex.shopc.application.kind.view.SeekActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The search screen and the search results. */
public class SearchTest extends KindAppTest {

    /**
     * Runs the screen through setup (create, start, resume) and returns the controller, so each
     * test can pause and stop it itself before reading the history.
     */
    static ActivityController<SeekActivity> seek() {
        return Robolectric.buildActivity(SeekActivity.class, intent(SeekActivity.class)).setup();
    }

    /**
     * Reads the saved history back as the List's toString form, such as "[牛奶, 方便面]", so a whole
     * list compares as one string.
     */
    static String history() {
        return PreferenceUtils.getSeek().getList().toString();
    }

    @Test
    public void searchAndHistory() {
        ActivityController<SeekActivity> c = seek();
        EditText et = c.get().findViewById(R.id.seek_et);
        // The spaces are there on purpose: the intent must carry the keyword trimmed.
        et.setText(" 牛奶 ");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent open = shadowOf(c.get()).getNextStartedActivity();
        assertEquals("牛奶", open.getStringExtra("data1"));
        // A search finishes the search screen, so every later step builds a fresh one with seek().
        assertTrue(c.get().isFinishing());
        c.pause().stop();
        assertEquals("便利生活超市", shops(start(SearchResultActivity.class, open)));

        c = seek();
        ((GridView) c.get().findViewById(R.id.grid_view)).performItemClick(null, 3, 3);   // hot: 方便面
        c.pause().stop();
        c = seek();
        RecyclerView list = c.get().findViewById(R.id.recycler_view);
        // The newest search is listed first: the hot word picked last is row 0, and the typed
        // keyword is row 1.
        assertEquals("方便面", text(row(list, 0), R.id.laber_tv));
        assertEquals("牛奶", click(c.get(), row(list, 1).findViewById(R.id.laber_tv)).getStringExtra("data1"));
        c.pause().stop();
        // Clicking the older entry moves it back to the front, so the order becomes keyword first,
        // then hot word.
        assertEquals("[牛奶, 方便面]", history());

        c = seek();
        // Deletes row 0, the keyword, which leaves only the hot word.
        row(c.get().findViewById(R.id.recycler_view), 0).findViewById(R.id.laber_del).performClick();
        c.pause().stop();
        assertEquals("[方便面]", history());
        c = seek();
        // clear_layout empties the history. Searching with an empty box after that starts nothing
        // and shows a toast instead.
        click(c.get(), c.get().findViewById(R.id.clear_layout));
        assertNull(click(c.get(), c.get().findViewById(R.id.view_seek)));
        assertEquals("搜索内容不为空", ShadowToast.getTextOfLatestToast());
        c.pause().stop();
        assertEquals("[]", history());
    }

    /**
     * Simulates an upward finger drag from y 900 to y 300 over 100 ms. The results test relies on
     * this drag to ask the refresh layout for the next page.
     */
    static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 900, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 300, 0));
        idle();
    }

    @Test
    public void resultsSortFilterPageAndOpen() {
        // A location is stored first, because the default order of the results depends on the
        // distance from it.
        PreferenceUtils.putString2("latitude", "36.7098");
        PreferenceUtils.putString2("lontitude", "119.1201");
        // With both the keyword and the category empty, all three shops are listed.
        Activity a = start(SearchResultActivity.class, intent(SearchResultActivity.class, "data1", "", "data2", ""));
        assertEquals("零食小铺 鲜果优选 便利生活超市", shops(a));                 // nearest first
        click(a, a.findViewById(R.id.ll_sales_highest));
        assertEquals("便利生活超市 鲜果优选 零食小铺", shops(a));
        click(a, a.findViewById(R.id.ll_grade_highest));
        assertEquals("鲜果优选 便利生活超市 零食小铺", shops(a));
        // Picking the first tab keeps the grade order from the step before but narrows the list to
        // two shops.
        click(a, ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0));    // 配送
        assertEquals("鲜果优选 便利生活超市", shops(a));
        // Asking for more returns nothing, so a toast appears and the two rows stay as they were.
        pullUp(a.findViewById(R.id.mSwipyRefreshLayout));
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
        assertEquals("鲜果优选 便利生活超市", shops(a));

        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        Intent shop = click(a, row(list, 1).findViewById(R.id.tv_search_shop_name));
        // The regex strips everything up to the last dot, so the class name and the extra compare
        // as one string, "ShopDetailActivity 2002".
        assertEquals("ShopDetailActivity 2002", shop.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + shop.getStringExtra("data"));
        // The second item in the first shop's goods grid must start goods detail with both of the
        // extras shown.
        Intent goods = click(a, row((RecyclerView) row(list, 0).findViewById(R.id.gridview), 1).findViewById(R.id.ll_itemview));
        assertEquals("GoodsDetailActivity 2001 3002", goods.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + " " + goods.getStringExtra("data1") + " " + goods.getStringExtra("data2"));
    }

    @Test
    public void noMatchShowsEmpty() {
        // No goods match this keyword, so the list comes back empty.
        Activity a = start(SearchResultActivity.class, intent(SearchResultActivity.class, "data1", "不存在的商品", "data2", ""));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        ViewGroup status = a.findViewById(R.id.mu_view);
        // The empty message is read from the last child of the status view.
        assertEquals("暂无数据", ((TextView) status.getChildAt(status.getChildCount() - 1)).getText().toString());
    }
}
