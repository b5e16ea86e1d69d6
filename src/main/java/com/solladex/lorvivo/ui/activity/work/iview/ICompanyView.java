/*
 * Callbacks for company screens covering three requests: the company details type, the company
 * details info, and shielding a company. Each request has a success and a failure method, all
 * default no-ops, so an implementer overrides only the ones it handles.
 */
package com.solladex.lorvivo.ui.activity.work.iview;

import com.solladex.lorvivo.ui.activity.work.base.IBaseView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanyDetailsInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanyDetailsTypeBean;

public interface ICompanyView extends IBaseView {
    default void getCompanyDetailsTypeSuc(CompanyDetailsTypeBean bean) {

    }

    default void getCompanyDetailsTypeFail(String msg, int state, boolean isFailure) {

    }

    default void getCompanyDetailsInfoSuc(CompanyDetailsInfo info) {

    }

    default void getCompanyDetailsInfoFail(String msg, int state, boolean isFailure) {

    }

    default void shieldCompanySuc(String msg) {

    }

    default void shieldCompanyFail(String msg, int state, boolean isFailure) {

    }
}
