package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;

/**
 * The contract between a user-account screen and its presenter.
 */
public interface ModifyUserInfoWrapper {

    interface View {
        void handleSendCodeResult(CommonResponse commonResponse);

        void handleUploadHeadImgResult(UploadHeadImgResult uploadHeadImgResult);

        void handleModifyUserInfoResult(CommonResponse commonResponse, ModifyUserInfoParams modifyUserInfoParams);

        void handleLoginOutResult(CommonResponse commonResponse);

        /**
         * tag is the class name of the request that failed; errorCode the HTTP status, or -1 without an answer.
         */
        void handleError(boolean isModifyPsd, String tag, int errorCode, String msg);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void requestLoginOut();
    }
}
