// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, served by no registry this build reaches): asks
// the system for runtime permissions through a headless fragment and emits one Permission per name asked, those
// already held at once, the others when the system answers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the library, which asks on subscribe, this stub asks the system as soon as
     * requestEach is called. Answers come through a PublishSubject, so the caller must subscribe
     * before the system replies.
     */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> held = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                held.add(new Permission(name, true));
            } else {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            return Observable.fromIterable(held);
        }
        AskFragment ask = new AskFragment();
        activity.getSupportFragmentManager().beginTransaction().add(ask, TAG).commitNow();
        ask.requestPermissions(missing.toArray(new String[0]), 42);
        return Observable.fromIterable(held).concatWith(ask.answers);
    }

    public static class AskFragment extends Fragment {
        final PublishSubject<Permission> answers = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                answers.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            answers.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
