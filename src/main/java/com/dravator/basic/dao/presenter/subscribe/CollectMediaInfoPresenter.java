/*
 * Each form action creates a Retrofit service from its logic class and passes the call to request,
 * which adds the subscription to a shared set. The constructor registers the presenter with the
 * view and, for a lifecycle-owning view, an observer that clears that set. Failures go through
 * message, which reads the HTTP error body before falling back to the exception's text.
 * openPictureSelector is the one action that makes no server call; it only opens the image
 * gallery.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.logic.subscribe.GetAreaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaCheckRegisterLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.HttpException;

/**
 * The media-account forms' server calls. Answers reach the view on the main thread; a failure reaches
 * handleError tagged with the request's logic class and carrying the server's message. Requests still running
 * when the view (a lifecycle owner) is destroyed are dropped.
 */
public class CollectMediaInfoPresenter implements CollectMediaInfoWrapper.Presenter {
    private final CollectMediaInfoWrapper.View view;
    /**
     * Every running request; clearing it disposes them, so no answer reaches a destroyed view.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    public CollectMediaInfoPresenter(Context context, CollectMediaInfoWrapper.View view) {
        this.view = view;
        // The view gets its presenter before any request can be made.
        view.setPresenter(this);
        // Only a LifecycleOwner view gets the observer; for other views requests run until they
        // finish.
        if (view instanceof LifecycleOwner) {
            ((LifecycleOwner) view).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    requests.clear();
                }
            });
        }
    }

    @Override
    public void getArea() {
        request(GetAreaLogic.class, api(GetAreaLogic.class).getArea(), view::handleGetArea);
    }

    @Override
    public void requestUploadMediaIcon(UploadMissiveParams params) {
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", params.getFile().getName(),
                RequestBody.create(MediaType.parse("image/*"), params.getFile()));
        // Only the "url" member of the answer, as a string, reaches the view.
        request(UploadMediaIconUrlLogic.class, api(UploadMediaIconUrlLogic.class).uploadMediaIcon(file),
                answer -> view.handleUploadMediaIcon(answer.get("url").getAsString()));
    }

    @Override
    public void requestSendAuthCode(MediaSendAuthCodeParams params) {
        request(MediaSendAuthCodeLogic.class, api(MediaSendAuthCodeLogic.class).sendAuthCode(params.getPhone()), view::handleSendAuthCode);
    }

    @Override
    public void checkHasRegister(MediaCheckRegisterParams params) {
        request(MediaCheckRegisterLogic.class, api(MediaCheckRegisterLogic.class).checkHasRegister(params.getPhone()), view::handleCheckRegister);
    }

    @Override
    public void openPictureSelector(Activity activity, int requestCode) {
        // The gallery offers images only; requestCode identifies the selection's result.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).forResult(requestCode);
    }

    /**
     * The logic class itself serves as the Retrofit service interface.
     */
    private static <T> T api(Class<T> logic) {
        return RetrofitManager.getInstance().create(logic);
    }

    /**
     * logic both picks the service at the call site and names the failure in handleError.
     */
    private <T> void request(Class<?> logic, Observable<T> call, Consumer<T> onAnswer) {
        // Non-HTTP failures, such as network errors, report code 0.
        requests.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onAnswer,
                e -> view.handleError(false, logic.getName(), e instanceof HttpException ? ((HttpException) e).code() : 0, message(e))));
    }

    /** The server's own message (CommonResponse._response of the error body), else the failure's. */
    private String message(Throwable e) {
        // Only an HTTP failure with a body can carry the server's message.
        if (e instanceof HttpException && ((HttpException) e).response().errorBody() != null) {
            try {
                // string() reads the whole error body; an OkHttp body can be read only once, so
                // later reads get nothing.
                CommonResponse answer = new Gson().fromJson(((HttpException) e).response().errorBody().string(), CommonResponse.class);
                // Gson gives null for an empty body, and _response may be missing; both fall back.
                if (answer != null && answer._response != null) {
                    return answer._response;
                }
            } catch (Exception notJson) {
                // fall back to the failure's own message
            }
        }
        // For a failure that is no HttpException this is its own message, which may be null.
        return e.getMessage();
    }
}
