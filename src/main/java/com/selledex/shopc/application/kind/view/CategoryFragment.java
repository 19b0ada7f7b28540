/*
 * Shows a category page: a banner image on top and two three-column grids, both fed from the same
 * subCategories list. The banner is requested through BannerPresenter at the end of initViews,
 * while the grids stay empty until KindFragment calls showSubCategories with a non-empty list.
 * Tapping a cell in the first grid opens SearchResultActivity with that sub-category's name and
 * code; the second grid and the more link only show a toast.
 */
package com.selledex.shopc.application.kind.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selledex.shopc.R;
import com.selledex.shopc.application.kind.adapter.CategoryAdapter;
import com.selledex.shopc.application.kind.adapter.HotBrandAdapter;
import com.selledex.shopc.application.kind.contract.BannerView;
import com.selledex.shopc.application.kind.presenter.BannerPresenter;
import com.selledex.shopc.application.kind.pojo.BannerBean;
import com.selledex.shopc.application.kind.pojo.SubCategoryBean;
import com.selledex.shopc.base.App;
import com.selledex.shopc.base.activity.MvpFragment;
import com.selledex.shopc.base.callback.IndexListener;
import com.selledex.shopc.base.utils.ListUtils;
import com.selledex.shopc.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends MvpFragment implements BannerView {

    @BindView(R.id.iv_category_banner)
    ImageView ivCategoryBanner;
    @BindView(R.id.greatRecyclerView)
    RecyclerView greatRecyclerView;
    @BindView(R.id.tag_iv_hot_brand)
    ImageView tagIvHotBrand;
    @BindView(R.id.tv_category_more)
    TextView tvCategoryMore;
    @BindView(R.id.hotBrandRecyclerView)
    RecyclerView hotBrandRecyclerView;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;

    private Context context;
    private CategoryAdapter categoryAdapter;
    private HotBrandAdapter hotBrandAdapter;
    /**
     * Passed to both adapters at setup; showSubCategories refills this same list and then notifies
     * both adapters.
     */
    private List<SubCategoryBean> subCategories = new ArrayList<>();

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    public BannerPresenter buildPresenter() {
        return new BannerPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initViews() {
        // The layout managers and adapters get the application context from App.getInstance
        // instead of the activity.
        context = App.getInstance();

        GridLayoutManager greatManager = new GridLayoutManager(context, 3);
        greatManager.setSmoothScrollbarEnabled(true);
        greatManager.setAutoMeasureEnabled(true);

        GridLayoutManager hotManager = new GridLayoutManager(context, 3);
        hotManager.setSmoothScrollbarEnabled(true);
        hotManager.setAutoMeasureEnabled(true);

        categoryAdapter = new CategoryAdapter(context, R.layout.item_kind_great_category, subCategories);
        greatRecyclerView.setLayoutManager(greatManager);
        greatRecyclerView.setAdapter(categoryAdapter);
        greatRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the enclosing NestedScrollView does the scrolling and the
        // grid does not scroll on its own.
        greatRecyclerView.setNestedScrollingEnabled(false);
        categoryAdapter.setClickListener(new IndexListener() {
            @Override
            public void onIndexSelected(int position) {
                // The checks only cover an empty list or a null entry; position must still be
                // below the list size for get to succeed.
                if (ListUtils.isNotEmpty(subCategories) && subCategories.get(position) != null) {
                    // The extras data and data2 carry the tapped sub-category's name and code to
                    // SearchResultActivity.
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                    intent.putExtra("data", subCategories.get(position).getCategoryName());
                    intent.putExtra("data2", subCategories.get(position).getCategoryCode());
                    getActivity().startActivity(intent);
                }
            }
        });

        // The hot brand grid reuses the first grid's item layout and is given the same
        // subCategories list.
        hotBrandAdapter = new HotBrandAdapter(context, R.layout.item_kind_great_category, subCategories);
        hotBrandRecyclerView.setLayoutManager(hotManager);
        hotBrandRecyclerView.setAdapter(hotBrandAdapter);
        hotBrandRecyclerView.setHasFixedSize(true);
        hotBrandRecyclerView.setNestedScrollingEnabled(false);
        hotBrandAdapter.setClickListener(new IndexListener() {
            @Override
            public void onIndexSelected(int position) {
                // Only shows the tapped position as text in a toast.
                ToastUtils.showToast("" + position);
            }
        });
        ((BannerPresenter) presenter).loadBanners();
    }

    /**
     * Replaces the contents of subCategories and refreshes both grids; a null or empty list is
     * ignored, leaving the previous entries in place. It uses both adapters, so initViews must
     * have run first.
     */
    public void showSubCategories(List<SubCategoryBean> list) {
        if (ListUtils.isNotEmpty(list)) {
            subCategories.clear();
            subCategories.addAll(list);
            categoryAdapter.notifyDataSetChanged();
            hotBrandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBanners(List<BannerBean> list) {
        if (ListUtils.isNotEmpty(list)) {
            // Only the first banner is shown; the same drawable is passed to error and placeholder, and an empty
            // list loads that drawable directly.
            Glide.with(getActivity()).load(list.get(0).getPicPath()).centerCrop().error(R.mipmap.banner_kind).placeholder(R.mipmap.banner_kind).into(ivCategoryBanner);
        } else {
            Glide.with(getActivity()).load(R.mipmap.banner_kind).centerCrop().error(R.mipmap.banner_kind).placeholder(R.mipmap.banner_kind).into(ivCategoryBanner);
        }
    }

    /**
     * Both callbacks do nothing, so after a failed or empty banner request showBanners is not
     * called and no image or placeholder is loaded into the banner.
     */
    @Override
    public void onFail(String message) {
    }

    @Override
    public void onEmpty() {
    }

    @OnClick(R.id.tv_category_more)
    public void onViewClicked() {
        ToastUtils.showToast("\u66f4\u591a");
    }
}
