package com.dravator.basic.dao.presenter.user;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import user.UserHelper;

/**
 * Sends a user-account screen's requests and hands the answers back to it on the main thread.
 */
public class ModifyUserInfoPresenter implements ModifyUserInfoWrapper.Presenter {
    private final ModifyUserInfoWrapper.View view;

    public ModifyUserInfoPresenter(Context context, ModifyUserInfoWrapper.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Signs the stored user out on the server. A failure reaches the view tagged with LoginOutLogic's class name.
     */
    @Override
    public void requestLoginOut() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserHelper.getInstance().getUserId());
        RetrofitManager.getInstance().create(ApiService.class)
                .loginOut(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::handleLoginOutResult, throwable -> view.handleError(false, LoginOutLogic.class.getName(),
                        throwable instanceof HttpException ? ((HttpException) throwable).code() : -1, throwable.getMessage()));
    }
}
