/*
 * Defines the two sides of sign-in. The presenter loads, deletes and checks login records and
 * performs the login; the view receives the latest record, input errors, loading state, server
 * errors and success through its callbacks.
 */
package com.midanor.geelyconsumer.geely.activity.account;

import com.midanor.geelyconsumer.common.geely.data.entity.LoginRecord;
import com.midanor.geelyconsumer.geely.base.BasePresenter;

/**
 * The car-net login screen and its presenter.
 */
public interface LoginContract {

    interface View {
        void showLatestLoginRecord(LoginRecord record);

        void showUserAndPswError();

        void showUsrError();

        void showPswError();

        void showLoading(boolean show, Object tag);

        void showError(String error);

        void loginSuccess();
    }

    interface Presenter extends BasePresenter {
        void getLoginRecords();

        void deleteLoginRecords(LoginRecord record);

        boolean checkInput(String name, String password);

        void login(String account, String password, boolean isRemember);
    }
}
