/*
 * Loads the utility companies for a service type and city into a list the presenter keeps, shows
 * them on a CompanyListView, and holds the company the user picked. Each load clears the list
 * first, and every outcome shows the same list object, which holds either the new results or
 * nothing. A successful load that returns data also shows the first company in detail. On error or
 * onStart the list is emptied and the message goes to showCity. A small helper rotates any view
 * between two angles.
 */
package com.selledex.shopc.application.my.convenienceservices.presenter;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.convenienceservices.model.UtilityCompanyService;
import com.selledex.shopc.application.my.convenienceservices.pojo.WegCompanyBean;
import com.selledex.shopc.application.my.convenienceservices.contract.CompanyListView;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;
import com.selledex.shopc.base.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyListPresenter extends BasePresenter {

    /**
     * Shared with the view through showCompanies and getCompanies. It is refilled in place and
     * never reassigned, so anyone holding it sees later loads.
     */
    private List<WegCompanyBean> companies = new ArrayList<WegCompanyBean>();
    /**
     * Null until setSelectedCompany is called. loadCompanies never changes it, even when it shows
     * the first company in detail.
     */
    private WegCompanyBean selectedCompany;

    public UtilityCompanyService newModel() {
        return new UtilityCompanyService();
    }

    public CompanyListPresenter(CompanyListView companyListView) {
        super(companyListView);
    }

    public void loadCompanies(int convenienceType, String city) {

        ((UtilityCompanyService) model).getUtilityCompanies(convenienceType, city, new DataListener<List<WegCompanyBean>>() {
            @Override
            public void onSuccess(List<WegCompanyBean> data) {
                // Clearing first stops a reload from appending to the previous result. If data is
                // null or empty, the list stays empty and no detail is shown.
                companies.clear();
                if (data != null && data.size() > 0) {
                    companies.addAll(data);
                    //默认显示第一个
                    ((CompanyListView) view).showCompanyDetail(data.get(0));
                }
                ((CompanyListView) view).showCompanies(companies);
            }

            @Override
            public void onError(String message) {
                companies.clear();
                ((CompanyListView) view).showCompanies(companies);
                ((CompanyListView) view).showCity(message);
            }

            @Override
            public void onStart() {
                companies.clear();
                ((CompanyListView) view).showCompanies(companies);
                ((CompanyListView) view).showCity(CommonUtils.getString2(R.string.net_error));
            }
        });
    }

    public void rotateView(View view, int fromDegrees, int toDegrees) {

        // The pivot is the view's centre in its own pixels. For example, a 200 by 80 view turns
        // about (100, 40). A view not yet laid out has width 0 and turns about its top-left
        // corner.
        float centerX = view.getWidth() / 2.0f;
        float centerY = view.getHeight() / 2.0f;
        RotateAnimation rotateAnim = new RotateAnimation(fromDegrees, toDegrees, centerX, centerY);
        rotateAnim.setDuration(400);
        // Keeps the end angle after the 400 ms animation instead of snapping back to the start.
        rotateAnim.setFillAfter(true);
        view.startAnimation(rotateAnim);
    }

    public List<WegCompanyBean> getCompanies() {
        return companies;
    }

    public WegCompanyBean getSelectedCompany() {
        return selectedCompany;
    }

    public void setSelectedCompany(WegCompanyBean selectCompany) {
        this.selectedCompany = selectCompany;
    }

    @Override
    public LogUploader createModel() {
        return newModel();
    }
}
