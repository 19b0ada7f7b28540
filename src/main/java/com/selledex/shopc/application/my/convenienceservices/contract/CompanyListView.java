/*
 * View contract for a company list screen: shows the chosen company, the current city, and the
 * loaded company list.
 */
package com.selledex.shopc.application.my.convenienceservices.contract;

import com.selledex.shopc.application.my.convenienceservices.pojo.WegCompanyBean;
import com.selledex.shopc.base.mvp.BaseView;

import java.util.List;

public interface CompanyListView extends BaseView {
    void showCompanyDetail(WegCompanyBean companyBean);
    void showCity(String city);
    void showCompanies(List<WegCompanyBean> dataList);
}
