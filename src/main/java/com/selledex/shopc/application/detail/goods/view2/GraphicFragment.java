/*
 * Shows a product's detail images as a list, one row per image path, taken from a serialized
 * DetailBean passed under "key". Each row loads its path with Glide and uses default_square as
 * both the placeholder and the error image.
 */
package com.selledex.shopc.application.detail.goods.view2;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.base.activity.BaseFragment;
import com.zhy.a.a.a_2;
import com.zhy.a.a.c;

public class GraphicFragment extends BaseFragment {

    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.content_view)
    ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_graphic;
    }

    @Override
    public void initData() {
        DetailBean graphicInfo = (DetailBean) getArguments().getSerializable("key");
        // If the bean or its image list is missing or empty, no adapter is set and the list stays
        // empty.
        if (graphicInfo!=null && graphicInfo.getPicDetailList()!=null && graphicInfo.getPicDetailList().size()>0){
            listView.setAdapter(new a_2<String>(getActivity(),R.layout.item_detail_graphic,graphicInfo.getPicDetailList()) {
                @Override
                protected void a(c viewHolder, String imgPath, int position) {
                    ImageView iv = viewHolder.a(R.id.iv);
                    // The same default image shows while loading and when loading fails.
                    Glide.with(getActivity()).load(imgPath).error(R.mipmap.default_square)
                            .placeholder(R.mipmap.default_square).into(iv);
                }
            });
        }
    }
}
