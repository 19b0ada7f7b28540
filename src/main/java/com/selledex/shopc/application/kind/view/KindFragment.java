/*
 * Shows the top-level category list and drives a CategoryFragment child that holds the
 * sub-category grids. initViews sets up the list, finds the child fragment, then asks
 * KindPresenter to load categories. When categories arrive, the first is marked selected and its
 * sub-categories go to the child; tapping a row sends that row's sub-categories instead. Tapping
 * the search box opens SeekActivity.
 */
package com.selledex.shopc.application.kind.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selledex.shopc.R;
import com.selledex.shopc.application.kind.adapter.KindAdapter;
import com.selledex.shopc.application.kind.contract.KindView;
import com.selledex.shopc.application.kind.contract.OnItemClickListener;
import com.selledex.shopc.application.kind.presenter.KindPresenter;
import com.selledex.shopc.application.kind.pojo.KindBean;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.utils.ActivityUtils;
import com.selledex.shopc.base.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class KindFragment extends MvpFragment implements KindView {

    @BindView(R.id.view_search)
    TextView viewSearch;
    @BindView(R.id.firstRecyclerView)
    RecyclerView firstRecyclerView;
    private Context context;

    /**
     * Looked up under R.id.content in the child fragment manager; showKinds and the row listener
     * call it without a null check, so that child must be present in the layout.
     */
    private CategoryFragment categoryFragment;

    private KindAdapter kindAdapter;
    private List<KindBean> kinds = new ArrayList<>();

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kind;
    }

    public KindPresenter buildPresenter() {
        return new KindPresenter(this);
    }

    @Override
    public void initViews() {
        context = App.getInstance();
        kindAdapter = new KindAdapter(context, R.layout.item_kind, kinds);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        firstRecyclerView.setAdapter(kindAdapter);
        kindAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped row's sub-categories replace the child's grids; an empty sub-category
                // list leaves them unchanged, since showSubCategories ignores it.
                if (ListUtils.isNotEmpty(kinds) && kinds.get(position) != null) {
                    categoryFragment.showSubCategories(kinds.get(position).getSubCategory());
                }
            }
        });
        // Found before loading starts, so it is set by the time showKinds or a row click uses it.
        categoryFragment = (CategoryFragment) getChildFragmentManager().findFragmentById(R.id.content);
        ((KindPresenter) presenter).loadKinds("");
    }

    @Override
    public void showKinds(List<KindBean> list) {
        if (ListUtils.isNotEmpty(list)) {
            kinds.clear();
            kinds.addAll(list);
            // The first category starts selected and its sub-categories are shown right away,
            // before any row is tapped.
            kinds.get(0).setSelected(true);
            categoryFragment.showSubCategories(kinds.get(0).getSubCategory());
            kindAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void onEmpty() {
    }


    @OnClick(R.id.view_search)
    public void onViewClicked() {
        ActivityUtils.startActivity(getActivity(), SeekActivity.class);
    }
}
