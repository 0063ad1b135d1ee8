package com.dravator.basic.dao.wrapper.subscribe;

import android.app.Activity;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;

/** The server calls of the media-account forms (presenter) and their answers (view). */
public interface CollectMediaInfoWrapper {
    interface View {
        void handleGetArea(AreaListBean areaList);

        void handleCheckRegister(CheckRegisterResponse response);

        void handleUploadMediaIcon(String mediaIconUrl);

        void handleSendAuthCode(CommonResponse response);

        /** logicClzName names the failed request's logic class; code is the HTTP status, 0 without an answer. */
        void handleError(boolean isShowView, String logicClzName, int code, String errorMsg);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void getArea();

        void requestUploadMediaIcon(UploadMissiveParams params);

        void requestSendAuthCode(MediaSendAuthCodeParams params);

        void checkHasRegister(MediaCheckRegisterParams params);

        /** Opens the image picker; the picked image comes back to the activity's onActivityResult. */
        void openPictureSelector(Activity activity, int requestCode);
    }
}
