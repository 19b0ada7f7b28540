/*
 * Loads the integral log for an id through IntegralLogApi and keeps the latest non-empty result in
 * the integrals list, which the view reads back through getIntegrals. The list object is created
 * once and only refilled, so a reference taken from getIntegrals stays current after each load.
 */
package com.selledex.shopc.application.my.mall.presenter;

import com.selledex.shopc.application.my.mall.contract.SignView;
import com.selledex.shopc.application.my.mall.model.IntegralLogApi;
import com.selledex.shopc.application.my.mall.pojo.IntegralBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralPresenter extends BasePresenter {

    public IntegralPresenter(SignView view) {
        super(view);
    }

    @Override
    public LogUploader createModel() {
        return createIntegralModel();
    }

    public IntegralLogApi createIntegralModel() {
        return new IntegralLogApi();
    }

    public void loadIntegrals(String id) {
        ((IntegralLogApi)model).loadIntegralLog(id,
                new DataListener<List<IntegralBean>>() {
                    @Override
                    public void onSuccess(List<IntegralBean> integralBeanList) {
                        // Only a non-empty result replaces the cached entries; an empty or null
                        // result leaves the previous entries in place and calls showSuccess
                        // instead.
                        if (ListUtils.isNotEmpty(integralBeanList)){
                            setIntegrals(integralBeanList);
                            ((SignView)view).hideLoading();
                            ((SignView)view).hideSuccess();
                        }else {
                            ((SignView)view).showSuccess();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ((SignView)view).showMessage(s);
                    }

                    @Override
                    public void onStart() {
                        ((SignView)view).showEmpty();
                    }
                });
    }

    /**
     * One ArrayList instance lasts for the presenter's life; setIntegrals clears and refills it
     * rather than swapping in the caller's list.
     */
    List<IntegralBean> integrals = new ArrayList<>();

    public List<IntegralBean> getIntegrals() {
        return integrals;
    }

    /**
     * Clearing first makes the list hold exactly the new entries. For example, three old entries
     * followed by two new ones leave two, not five.
     */
    public void setIntegrals(List<IntegralBean> integrals) {
        this.integrals.clear();
        this.integrals.addAll(integrals);
    }
}
