/*
 * Drives the categories tab of the main screen from start to finish. It opens the tab and checks
 * the category list, the subcategories and the banner. It then switches category, follows a
 * subcategory into the search results, and follows the search box into the search screen. Every
 * step reuses the views found in the tab, so the assertions depend on the order of the clicks.
 */
package com.selledex.shopc.kind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selledex.shopc.R;
import com.selledex.shopc.application.kind.view.KindFragment;
import com.selledex.shopc.application.kind.view.SearchResultActivity;
import com.selledex.shopc.application.kind.view.SeekActivity;
import com.selledex.shopc.application.main.view.MainActivity;

import org.junit.Test;

/** The categories tab of the main screen. */
public class KindTabTest extends KindAppTest {

    @Test
    public void categoriesTab() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        main.findViewById(R.id.main_kind_page).performClick();
        idle();
        View tab = null;
        // The tab is looked up by type among the support fragments, not by id. If no KindFragment
        // is attached, tab stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof KindFragment) tab = f.getView();
        RecyclerView kinds = tab.findViewById(R.id.firstRecyclerView), subs = tab.findViewById(R.id.greatRecyclerView);
        assertEquals(3, kinds.getAdapter().getItemCount());
        // While the first category is selected, its name has this color. Once the third category
        // is picked below, the same row must change to a different color.
        assertEquals(0xFFE8413C, ((TextView) row(kinds, 0).findViewById(R.id.tv_kind_name)).getCurrentTextColor());
        assertEquals("新鲜水果", text(row(subs, 0), R.id.tv_category_name));
        assertNotNull(((ImageView) tab.findViewById(R.id.iv_category_banner)).getDrawable());  // banner.json adtype 04

        row(kinds, 2).findViewById(R.id.rl_kind_item).performClick();
        assertEquals(0xFF333333, ((TextView) row(kinds, 0).findViewById(R.id.tv_kind_name)).getCurrentTextColor());
        // Picking the third category reloads the subcategory list, so its second row now shows one
        // of that category's entries.
        assertEquals("牛奶乳品", text(row(subs, 1), R.id.tv_category_name));

        // The subcategory click must start the results screen with the subcategory id in data2.
        // The same intent then starts the results activity, as the app would.
        Intent open = click(main, row(subs, 1).findViewById(R.id.rl_category_item));
        assertEquals("1105", open.getStringExtra("data2"));
        Activity results = start(SearchResultActivity.class, open);
        assertEquals("便利生活超市", shops(results));
        // Each shop row holds its own goods grid, so the goods are read from the nested
        // RecyclerView inside the first shop row.
        RecyclerView goods = row(results.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.gridview);
        assertEquals("纯牛奶 250ml×16", text(row(goods, 0), R.id.tv_search_result_goods_name));

        assertEquals(SeekActivity.class.getName(), click(main, tab.findViewById(R.id.view_search)).getComponent().getClassName());
    }
}
