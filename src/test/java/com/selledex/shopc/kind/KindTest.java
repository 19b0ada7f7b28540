package com.selledex.shopc.kind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.goods.view2.GoodsDetailActivity;
import com.selledex.shopc.application.detail.shop.view.ShopDetailActivity;
import com.selledex.shopc.application.kind.view.KindFragment;
import com.selledex.shopc.application.kind.view.SearchResultActivity;
import com.selledex.shopc.application.kind.view.SeekActivity;
import com.selledex.shopc.application.main.view.MainActivity;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.testutil.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The categories tab, the search screen and the search results (issue 7), over the server stand-in. */
public class KindTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        server();
        Field toast = ToastUtils.class.getDeclaredField("toast");   // one Toast per test's app
        toast.setAccessible(true);
        toast.set(null, null);
    }

    static Intent intent(Class<?> type, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String shops(Activity a) {
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) s.append(text(row(list, i), R.id.tv_search_shop_name)).append(' ');
        return s.toString().trim();
    }

    static Intent click(Activity a, View v) {
        while (shadowOf(a).getNextStartedActivity() != null) ;   // MainActivity opens the guide first
        v.performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void categoriesTab() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        main.findViewById(R.id.main_kind_page).performClick();
        idle();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof KindFragment) tab = f.getView();
        RecyclerView kinds = tab.findViewById(R.id.firstRecyclerView), subs = tab.findViewById(R.id.greatRecyclerView);
        assertEquals(3, kinds.getAdapter().getItemCount());
        assertEquals(0xFFE8413C, ((TextView) row(kinds, 0).findViewById(R.id.tv_kind_name)).getCurrentTextColor());
        assertEquals("新鲜水果", text(row(subs, 0), R.id.tv_category_name));
        assertNotNull(((ImageView) tab.findViewById(R.id.iv_category_banner)).getDrawable());  // home's banner.json, adtype 04

        row(kinds, 2).findViewById(R.id.rl_kind_item).performClick();
        assertEquals(0xFF333333, ((TextView) row(kinds, 0).findViewById(R.id.tv_kind_name)).getCurrentTextColor());
        assertEquals("牛奶乳品", text(row(subs, 1), R.id.tv_category_name));

        Intent open = click(main, row(subs, 1).findViewById(R.id.rl_category_item));
        assertEquals("0302", open.getStringExtra("data2"));
        Activity results = start(SearchResultActivity.class, open);
        assertEquals("便利生活超市", shops(results));
        RecyclerView goods = row(results.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.gridview);
        assertEquals("纯牛奶 250ml×16", text(row(goods, 0), R.id.tv_search_result_goods_name));

        assertEquals(SeekActivity.class.getName(), click(main, tab.findViewById(R.id.view_search)).getComponent().getClassName());
    }

    @Test
    public void searchAndHistory() {
        ActivityController<SeekActivity> c = Robolectric.buildActivity(SeekActivity.class, intent(SeekActivity.class)).setup();
        EditText et = c.get().findViewById(R.id.seek_et);
        et.setText(" 牛奶 ");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent open = shadowOf(c.get()).getNextStartedActivity();
        assertEquals("牛奶", open.getStringExtra("data1"));
        assertTrue(c.get().isFinishing());
        c.pause().stop();
        assertEquals("便利生活超市", shops(start(SearchResultActivity.class, open)));

        c = Robolectric.buildActivity(SeekActivity.class, intent(SeekActivity.class)).setup();
        GridView hot = c.get().findViewById(R.id.grid_view);
        hot.performItemClick(null, 3, 3);                                   // 方便面
        c.pause().stop();
        c = Robolectric.buildActivity(SeekActivity.class, intent(SeekActivity.class)).setup();
        RecyclerView history = c.get().findViewById(R.id.recycler_view);
        assertEquals("方便面", text(row(history, 0), R.id.laber_tv));
        Intent again = click(c.get(), row(history, 1).findViewById(R.id.laber_tv));
        assertEquals("牛奶", again.getStringExtra("data1"));
        c.pause().stop();
        assertEquals("[牛奶, 方便面]", PreferenceUtils.getSeek().getList().toString());

        c = Robolectric.buildActivity(SeekActivity.class, intent(SeekActivity.class)).setup();
        history = c.get().findViewById(R.id.recycler_view);
        row(history, 0).findViewById(R.id.laber_del).performClick();
        assertEquals(1, history.getAdapter().getItemCount());
        c.pause().stop();
        assertEquals("[方便面]", PreferenceUtils.getSeek().getList().toString());
        c = Robolectric.buildActivity(SeekActivity.class, intent(SeekActivity.class)).setup();
        click(c.get(), c.get().findViewById(R.id.clear_layout));   // idles: ButterKnife's click debounce is static
        assertNull(click(c.get(), c.get().findViewById(R.id.view_seek)));     // empty query
        assertEquals("搜索内容不为空", ShadowToast.getTextOfLatestToast());
        c.pause().stop();
        assertEquals(0, PreferenceUtils.getSeek().getList().size());
    }

    static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 900, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 300, 0));
        idle();
    }

    @Test
    public void resultsSortFilterPageAndOpen() {
        PreferenceUtils.putString2("latitude", "36.7098");
        PreferenceUtils.putString2("lontitude", "119.1201");
        Activity a = start(SearchResultActivity.class, intent(SearchResultActivity.class, "data1", "", "data2", ""));
        assertEquals("零食小铺 鲜果优选 便利生活超市", shops(a));                 // nearest first
        a.findViewById(R.id.ll_sales_highest).performClick();
        idle();
        assertEquals("便利生活超市 鲜果优选 零食小铺", shops(a));
        a.findViewById(R.id.ll_grade_highest).performClick();
        idle();
        assertEquals("鲜果优选 便利生活超市 零食小铺", shops(a));
        ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0).performClick();  // 配送
        idle();
        assertEquals("鲜果优选 便利生活超市", shops(a));
        pullUp(a.findViewById(R.id.mSwipyRefreshLayout));
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
        assertEquals("鲜果优选 便利生活超市", shops(a));

        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        Intent shop = click(a, row(list, 1).findViewById(R.id.tv_search_shop_name));
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2002", shop.getStringExtra("data"));
        Intent goods = click(a, row((RecyclerView) row(list, 0).findViewById(R.id.gridview), 1).findViewById(R.id.ll_itemview));
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2001", goods.getStringExtra("data1"));
        assertEquals("3002", goods.getStringExtra("data2"));
    }

    @Test
    public void noMatchShowsEmpty() {
        Activity a = start(SearchResultActivity.class, intent(SearchResultActivity.class, "data1", "不存在的商品", "data2", ""));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        ViewGroup status = a.findViewById(R.id.mu_view);
        assertEquals("暂无数据", ((TextView) status.getChildAt(status.getChildCount() - 1)).getText().toString());
    }
}
