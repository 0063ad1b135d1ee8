package com.dravator.basic.dao.utils;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Ties an Rx chain to a screen: the chain ends when the screen is destroyed.
 */
public class RxLifecycleUtils {

    /**
     * A context that is no LifecycleOwner leaves the chain as it is.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(Context context) {
        return upstream -> context instanceof LifecycleOwner ? upstream.takeUntil(destroyed(((LifecycleOwner) context).getLifecycle())) : upstream;
    }

    private static Observable<Object> destroyed(Lifecycle lifecycle) {
        return Observable.create(emitter -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(lifecycle);
                return;
            }
            LifecycleEventObserver observer = (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(owner);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
