package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

/** The main screen's contract: what it asks the server for, and the answers it handles. */
public interface MainActivityWrapper {
    interface View {
        void setPresenter(Presenter presenter);

        void handleUserInfo(UserInfoBean bean);

        void handleError(boolean isShowLoginDialog, String errorTitle, int errorCode, String errorMsg);

        void handleUserFollowList();
    }

    interface Presenter {
        void setOpenApp();

        void userLocalData(boolean loginChanged);

        void requestAppConfig();

        void userInfo(UserInfoParams params);
    }
}
