/*
 * Callback from CompanySpinnerPopup: the tapped company bean, and popup dismissal.
 */
package com.selledex.shopc.application.my.convenienceservices.contract;

import com.selledex.shopc.application.my.convenienceservices.pojo.WegCompanyBean;

public interface CompanySelectListener {
    void onCompanySelected(WegCompanyBean bean);

    void onDismiss();
}
