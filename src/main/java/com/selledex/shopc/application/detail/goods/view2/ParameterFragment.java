/*
 * Lists a product's specification parameters, taken from a serialized DetailBean passed under
 * "key". Each ParamListBean becomes one row, with its key and value written into key_tv and
 * value_tv.
 */
package com.selledex.shopc.application.detail.goods.view2;

import android.widget.ListView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.selledex.shopc.R;
import com.selledex.shopc.application.detail.pojo.DetailBean;
import com.selledex.shopc.application.detail.pojo.ParamListBean;
import com.selledex.shopc.base.activity.BaseFragment;
import com.zhy.a.a.a_2;
import com.zhy.a.a.c;

public class ParameterFragment extends BaseFragment {

    @BindView(R.id.mu_view)
    MultipleStatusView muView;
    @BindView(R.id.content_view)
    ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parameter;
    }

    @Override
    public void initData() {
        DetailBean parameterInfo = (DetailBean) getArguments().getSerializable("key");
        // A missing bean or a missing or empty parameter list leaves the list with no adapter.
        if (parameterInfo!=null && parameterInfo.getParamList()!=null && parameterInfo.getParamList().size()>0){
            listView.setAdapter(new a_2<ParamListBean>(getActivity(),R.layout.item_detail_parameter,parameterInfo.getParamList()) {
                @Override
                protected void a(c viewHolder, ParamListBean paramListBean, int position) {
                    // Each row pairs one parameter key with its value in the two text views.
                    viewHolder.a(R.id.key_tv,paramListBean.getParKey());
                    viewHolder.a(R.id.value_tv,paramListBean.getParValue());
                }
            });
        }
    }
}
