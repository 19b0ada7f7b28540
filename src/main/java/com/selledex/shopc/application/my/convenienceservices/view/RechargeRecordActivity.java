/*
 * Shows recharge records page by page in a list, with month heading rows inserted between them.
 * initView builds the query from the intent extras and the stored user, then loads page 1. Pulling
 * down reloads page 1 with state 0; pulling up increments pageNo and loads with state 1.
 * showRecords replaces or appends the data and then inserts the headings. Empty results and errors
 * step pageNo back, so the next pull up asks for the same page again.
 */
package com.selledex.shopc.application.my.convenienceservices.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.adapter.RechargeRecordContentDelegate;
import com.selledex.shopc.application.my.convenienceservices.adapter.RechargeRecordMonthDelegate;
import com.selledex.shopc.application.my.convenienceservices.contract.RechargeRecordView;
import com.selledex.shopc.application.my.convenienceservices.pojo.RechargeRecordBean;
import com.selledex.shopc.application.my.convenienceservices.pojo.RechargeRecordParamBean;
import com.selledex.shopc.application.my.convenienceservices.presenter.RechargeRecordPresenter;
import com.selledex.shopc.base.activity.MvpActivity;
import com.selledex.shopc.base.utils.CommonUtils;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.PreferenceUtils;
import com.selledex.shopc.base.utils.ToastUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zhy.a.b.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示充值记录界面
 */
public class RechargeRecordActivity extends MvpActivity implements RechargeRecordView {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.mSwipyRefreshLayout) SwipyRefreshLayout mSwipyRefreshLayout;
  @BindView(R.id.content_view) FrameLayout contentView;
  @BindView(R.id.mu_view) MultipleStatusView muView;

  /**
   * Mixes real records with synthetic month-title entries. The adapter is built on this same list,
   * and it is refilled in place.
   */
  private List<RechargeRecordBean.RecordBean> records = new ArrayList<>();
  private b_2 recordAdapter;
  /**
   * Built once in initView and reused unchanged for every page request.
   */
  private RechargeRecordParamBean queryParams;
  /**
   * One-based. It is raised before a load-more request and lowered again when that request returns
   * nothing or fails.
   */
  private int pageNo = 1;
  private final String pageSize = "20";

  @Override public Object createPresenter() {
    return newPresenter();
  }

  public RechargeRecordPresenter newPresenter() {
    return new RechargeRecordPresenter(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_recharge_record;
  }

  @Override public void initView() {
    initToolbar(toolbar, "");
    muView.c();
    Intent intent = getIntent();
    // Both extras can be null if the starter did not supply them; they go into the query as they
    // are.
    String mobileNo = intent.getStringExtra("data1");
    String orderType = intent.getStringExtra("data2");
    queryParams = new RechargeRecordParamBean();
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    RechargeRecordMonthDelegate monthDelegate = new RechargeRecordMonthDelegate();
    RechargeRecordContentDelegate contentDelegate = new RechargeRecordContentDelegate();
    recordAdapter = new b_2<>(this, records);
    recordAdapter.a(monthDelegate);
    recordAdapter.a(contentDelegate);
    recyclerView.setAdapter(recordAdapter);

    queryParams.setOrderType(orderType);
    // The customer phone comes from the stored user info, so a logged-in user is assumed.
    queryParams.setCustomerPhone(PreferenceUtils.getUserInfo().getMobilePhone());
    queryParams.setMobileNo(mobileNo);
    queryParams.setRechargeAmount("");
    // State 0 tells showRecords to replace the list rather than append to it.
    pageNo = 1;
    ((RechargeRecordPresenter) presenter).loadRechargeRecords(0, queryParams, pageNo, pageSize);
    mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only the top and bottom directions trigger a load.
        if (SwipyRefreshLayoutDirection.TOP == direction) {
          pageNo = 1;
          ((RechargeRecordPresenter) presenter).loadRechargeRecords(0, queryParams, pageNo, pageSize);
        } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
          pageNo++;
          ((RechargeRecordPresenter) presenter).loadRechargeRecords(1, queryParams, pageNo, pageSize);
        }
      }
    });
  }

  /**
   * State 0 clears and refills the list, including any old month titles; any other state appends.
   * The refresh spinner is stopped in every case.
   */
  @Override public void showRecords(int state, RechargeRecordBean source) {
    mSwipyRefreshLayout.setRefreshing(false);
    if (source != null) {
      if (ListUtils.isNotEmpty(source.getData())) {
        muView.e();
        if (state == 0) {
          records.clear();
          records.addAll(source.getData());
        } else {
          records.addAll(source.getData());
        }
        // Trace: records [A(Jan), B(Jan), C(Feb)]. At i=0 a Jan title is inserted, giving [T1, A,
        // B, C]. Then A matches T1 and B matches A. At i=3, C differs from B, so a Feb title is
        // inserted, giving [T1, A, B, T2, C].
        for(int i = 0 ; i < records.size(); i++) {
          // Titles already in the list, such as those from earlier pages, are kept and skipped, so
          // appended pages only get titles where the month changes.
          if (records.get(i).isMonthTitle()) {
            continue;
          }

          // 如果月份发生变化，添加一个标题
          if (i == 0) {
            // 第一条记录前添加月份标题
            RechargeRecordBean.RecordBean titleDate = new RechargeRecordBean.RecordBean();
            // The title copies the month and buy date of the record it precedes, so the record
            // that follows it compares as the same month.
            titleDate.setMonth(CommonUtils.getMonth2(records.get(i).getBuyDate()));
            titleDate.setBuyDate(records.get(i).getBuyDate());
            titleDate.setMonthTitle(true);
            // The insertion shifts the current record to i+1. The next pass then compares it with
            // its own title and adds nothing.
            records.add(i, titleDate);
          } else {
            // The previous element may be a title; this still works because titles carry their
            // record's buy date.
            if (CommonUtils.getMonth2(records.get(i).getBuyDate())
                != CommonUtils.getMonth2(records.get(i - 1).getBuyDate())) {
              RechargeRecordBean.RecordBean titleDate = new RechargeRecordBean.RecordBean();
              titleDate.setMonth(CommonUtils.getMonth2(records.get(i).getBuyDate()));
              titleDate.setBuyDate(records.get(i).getBuyDate());
              titleDate.setMonthTitle(true);
              records.add(i, titleDate);
            }
          }
        }
        recordAdapter.notifyDataSetChanged();
      } else {
        // An empty first page goes to the status view. On later pages pageNo is stepped back and a
        // toast reports that there are no more records.
        if (1 == pageNo) {
          muView.a();
        } else {
          pageNo--;
          ToastUtils.showToast("没有更多了！");
        }
      }
    } else {
      // A null response goes to the same status call as an empty first page.
      muView.a();
    }
  }

  @Override public void showError(String errorMsg) {
    mSwipyRefreshLayout.setRefreshing(false);
    // Undoes the increment from a failed load-more, so the next pull up retries that page.
    if (pageNo > 1) {
      pageNo--;
    }
    muView.b();
  }

  @Override public void showEmpty() {
    mSwipyRefreshLayout.setRefreshing(false);
    // Same rollback as in showError, so a later pull up asks for this page again.
    if (pageNo > 1) {
      pageNo--;
    }
    muView.d();
  }
}
