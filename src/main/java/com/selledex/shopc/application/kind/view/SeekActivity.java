/*
 * Lets the user type or pick a search keyword, keeps a most-recent-first list of past keywords,
 * and hands the keyword to SearchResultActivity. A fixed list of suggested labels fills a grid.
 * The saved history, loaded through PreferenceUtils into a SeekPojo, fills a three-column
 * RecyclerView through LabelAdapter. Label taps, history taps, the keyboard search action and the
 * search button all go through search(), which updates historyList, opens the results screen and
 * finishes this one. The history is written back in onStop, so changes made here are saved only
 * once the activity stops.
 */
package com.selledex.shopc.application.kind.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.selledex.shopc.R;
import com.selledex.shopc.application.kind.adapter.LabelAdapter;
import com.selledex.shopc.application.kind.pojo.SeekPojo;
import com.selledex.shopc.base.activity.BaseActivity;
import com.selledex.shopc.base.callback.ProgressListener;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.KeyboardUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.selledex.shopc.base.view.NoScroolGridView;
import com.zhy.a.a.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeekActivity extends BaseActivity implements LabelAdapter.OnDeleteListener {

    /**
     * Application context, used for colors, the grid layout manager, the history adapter and
     * hiding the keyboard.
     */
    Context context;
    @BindView(R.id.seek_et)
    EditText seekEt;
    @BindView(R.id.grid_view)
    NoScroolGridView gridView;
    /**
     * Suggestions shown in the grid. A suggestion enters the history only when it is actually
     * searched.
     */
    List<String> historyLabels;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    LabelAdapter historyAdapter;
    /**
     * Backing list of the history adapter. It is edited in place so that the adapter sees each
     * change.
     */
    List<String> historyList = new ArrayList<>();
    SeekPojo seekPojo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seek;
    }

    @Override
    public void initData() {
        context = getApplicationContext();
        StatusBarUtil.a(this, ContextCompat.getColor(context, R.color.white));
        //模拟搜索标签
        historyLabels = new ArrayList<>(Arrays.asList("景芝白干", "味达美", "景芝", "方便面", "酱油"));
        gridView.setAdapter(new com.zhy.a.a.a_2<String>(this, R.layout.item_laber, historyLabels) {
            @Override
            protected void a(c holder, String s, int position) {
                holder.a(R.id.laber_tv, s);
                holder.a(R.id.laber_del, false);  //隐藏搜索lable的删除按钮
            }
        });
        //点击lable进行搜索
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears and then sets the text, so search() reads exactly the label that was
                // tapped.
                seekEt.setText("");
                seekEt.setText(historyLabels.get(i));
                search();
            }
        });


        seekEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    KeyboardUtils.hideKeyboard(context, seekEt);
                }
                return false;
            }
        });
        //搜索记录按3列排列
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // When no history is stored, a new SeekPojo is used, and its list is copied into
        // historyList.
        seekPojo = PreferenceUtils.getSeek() == null ? new SeekPojo() : PreferenceUtils.getSeek();
        historyList.addAll(seekPojo.getList());
        historyAdapter = new LabelAdapter(context, R.layout.item_laber, historyList, this,

                new ProgressListener() {
                    @Override
                    public void onProgress(int position) {
                        seekEt.setText("");
                        seekEt.setText(historyList.get(position));
                        search();
                    }
                });
        recyclerView.setAdapter(historyAdapter);
    }

    @OnClick({R.id.view_return, R.id.view_seek, R.id.clear_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_return:
                finish();
                break;
            // Clears both the shown list and the stored history at once, without waiting for
            // onStop.
            case R.id.clear_layout://清除搜索记录
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                PreferenceUtils.clearSeek();
                break;
            case R.id.view_seek://点击搜索
                search();
                break;

        }
    }

    //取消搜索记录，将数据更新
    @Override
    public void onDelete(int position) {
        historyAdapter.notifyItemRemoved(position);
        //这一句的作用是，当adapter集合中的item移除后，更新position后面的item的位置（数据），也会跟着一并更新position后面item的视图。否则，刷新视图会出现混乱
        if (position <= historyList.size()) {
            historyAdapter.notifyItemRangeChanged(position, historyList.size() - position);
        }
        historyList.remove(position);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the whole current list on every stop, including the stop that follows finish() in
        // search().
        seekPojo.setList(historyList);
        PreferenceUtils.saveSeek(seekPojo);
    }

    //进行搜索
    private void search() {
        // Input is trimmed, so blank or whitespace-only text only shows the toast and changes
        // nothing.
        String s = seekEt.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShortToast("搜索内容不为空");
            return;
        }
        //如果搜索词和历史里面的关键字相等，将搜索词插入到第一位
        if (historyList.contains(s)) {
            int i = historyList.indexOf(s);
            historyAdapter.notifyItemMoved(i, 0);
            historyAdapter.notifyItemRangeChanged(0, historyList.size());
            historyList.remove(i);
            historyList.add(0, s);
            //如果搜索词和历史里面的关键字不相等
        } else {
            //把搜索词插入到第一位
            historyList.add(0, s);
            //通知第一位插入了新条目
            historyAdapter.notifyItemInserted(0);
            //这一句也很重要，不然就会出现一些位置错乱
            historyAdapter.notifyItemRangeChanged(0, historyList.size());
            //把recyclerView显示在第一位
            recyclerView.scrollToPosition(0);
        }
        seekEt.setText("");
        //跳转到搜索结果页
        ActivityUtils.startActivityWithTwoStrings(this, SearchResultActivity.class, s, "");
        finish();
    }

}
