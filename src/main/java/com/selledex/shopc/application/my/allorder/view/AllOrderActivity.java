/*
 * Shows the user's orders in four ViewPager tabs and lets the user search the current tab. The
 * starting tab comes from the int extra "data", both at creation and when the activity is reused
 * through onNewIntent. Searches and resets are routed by position to the matching fragment type,
 * which runs its own query. The toolbar switches between a title mode and a search-box mode, and
 * closing search reloads the current tab with an empty search. Pausing cancels ApiClient requests,
 * and destroying sends a refresh broadcast.
 */
package com.selledex.shopc.application.my.allorder.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.adapter.AllOrderPagerAdapter;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.manager.ApiClient;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.MiscUtils;

/**
 * 全部订单页
 */
public class AllOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.view_return)
    RelativeLayout viewReturn;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.icon_right)
    ImageView iconRight;
    @BindView(R.id.action_img_right)
    RelativeLayout actionImgRight;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.action_text_right)
    RelativeLayout actionTextRight;
    @BindView(R.id.view_search)
    EditText viewSearch;
    @BindView(R.id.icon_return)
    ImageView iconReturn;
    /**
     * searchOrders and refreshFragment cast what this returns by position, so its page order must
     * match their cases: 0 all, 1 awaiting payment, 2 awaiting receipt, 3 awaiting evaluation.
     */
    private AllOrderPagerAdapter pagerAdapter;
    private int tabIndex;//Tab的位置
    /**
     * These four hold only the fragment last fetched by searchOrders or refreshFragment; they are
     * reassigned on each call and read nowhere else.
     */
    private WaitPayOrderFragment waitPayFragment;
    private WaitReceiveOrderFragment waitReceiveFragment;
    private WaitEvaluateOrderFragment waitEvaluateFragment;
    private AllOrderFragment allOrderFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * Switches to the tab from the new intent first (tab 0 if the extra is missing), so the empty
     * search that follows reloads that tab without a filter.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        tabIndex = intent.getIntExtra("data", 0);
        mViewPager.setCurrentItem(tabIndex);
        searchOrders("");
        super.onNewIntent(intent);
    }

    @Override
    public void initData() {
        initToolbarWithImage(toolbar, CommonUtils.getString2(R.string.all_order), R.mipmap.icon_search_grey);
        tabIndex = getIntent().getIntExtra("data", 0);
        pagerAdapter = new AllOrderPagerAdapter(getSupportFragmentManager(), CommonUtils.getStringArray2(R.array.my_order_tab));
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one, which with four tabs keeps all
        // of them alive.
        mViewPager.setOffscreenPageLimit(3);
        mSlidingTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(tabIndex);
        // Digits-only keyboard, because the entered text is passed on as the orderId.
        viewSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
        viewSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchOrders(viewSearch.getText().toString().trim());
                }
                return false;
            }
        });
    }

    /**
     * Picks the fragment by the pager's current position; each cast assumes the adapter's current
     * fragment has that tab's type and throws ClassCastException otherwise. An empty orderId is
     * how callers ask for an unfiltered reload.
     */
    private void searchOrders(String orderId) {
        switch (mViewPager.getCurrentItem()) {
            case 0://全部
                allOrderFragment = (AllOrderFragment) pagerAdapter.getCurrentFragment();
                allOrderFragment.search(orderId);
                break;
            case 1://待付款
                waitPayFragment = (WaitPayOrderFragment) pagerAdapter.getCurrentFragment();
                waitPayFragment.search(orderId);
                break;
            case 2://待收货
                waitReceiveFragment = (WaitReceiveOrderFragment) pagerAdapter.getCurrentFragment();
                waitReceiveFragment.searchOrders(orderId);
                break;
            case 3://待评论
                waitEvaluateFragment = (WaitEvaluateOrderFragment) pagerAdapter.getCurrentFragment();
                waitEvaluateFragment.search(orderId);
                break;
            default:
                break;
        }
    }

    /**
     * Unlike searchOrders, takes the position from the caller and gets the fragment through
     * getItem, then clears that fragment's search.
     */
    public void refreshFragment(int position) {
        switch (position) {
            case 0:
                allOrderFragment = (AllOrderFragment) pagerAdapter.getItem(position);
                allOrderFragment.clearSearch();
                break;
            case 1:
                waitPayFragment = (WaitPayOrderFragment) pagerAdapter.getItem(position);
                waitPayFragment.clearSearch();
                break;
            case 2:
                waitReceiveFragment = (WaitReceiveOrderFragment) pagerAdapter.getItem(position);
                waitReceiveFragment.resetSearch();
                break;
            case 3:
                waitEvaluateFragment = (WaitEvaluateOrderFragment) pagerAdapter.getItem(position);
                waitEvaluateFragment.clearSearch();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.action_img_right, R.id.action_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_img_right:
                // The search icon hides the title, the icon and the back area, and shows the box
                // with a "取消" label; clicking that label reverses this.
                titleCenter.setVisibility(View.GONE);
                actionImgRight.setVisibility(View.GONE);
                viewReturn.setVisibility(View.GONE);
                viewSearch.setVisibility(View.VISIBLE);
                actionTextRight.setVisibility(View.VISIBLE);
                titleRight.setText("取消");
                break;
            case R.id.action_text_right:
                titleCenter.setVisibility(View.VISIBLE);
                titleCenter.setText(CommonUtils.getString2(R.string.all_order));
                actionImgRight.setVisibility(View.VISIBLE);
                iconRight.setImageResource(R.mipmap.icon_search_grey);
                viewReturn.setVisibility(View.VISIBLE);
                // The back area's click handler is set again here, so it finishes the activity
                // each time search mode closes.
                viewReturn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Clearing the box first makes the next call search with "", so the current tab
                // reloads unfiltered before the box is hidden.
                viewSearch.setText("");
                searchOrders(viewSearch.getText().toString().trim());
                viewSearch.setVisibility(View.GONE);
                actionTextRight.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is not saved
    }

    @Override
    protected void onDestroy() {
        // Tells receivers of "com.refresh.myinfo" that this screen is closing, before the
        // superclass teardown runs.
        sendBroadcast(new Intent().setAction("com.refresh.myinfo"));
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the soft keyboard when MiscUtils reports the touch is outside
        // the focused view, then dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (MiscUtils.isOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Runs whenever the screen pauses, including when another activity covers it, so pending
        // requests on the shared ApiClient are cancelled then.
        ApiClient.getInstance().cancelAll();
    }
}
