package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's activities: inflates getLayoutId() as rootView, colours the status bar, runs initData()
 * and registers the activity with EventBus while it lives when it has subscriber methods.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected View rootView;
    protected Context context;
    protected Activity activity;

    public abstract int getLayoutId();

    public void initData() {
    }

    /** A colour such as "#FFFFFF" for the status bar, or null to keep the theme's. */
    public String getStatusBarColor() {
        return null;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        rootView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(rootView);
        if (!TextUtils.isEmpty(getStatusBarColor())) {
            getWindow().setStatusBarColor(Color.parseColor(getStatusBarColor()));
        }
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscriberMethods) {
            // an activity without @Subscribe methods receives no events
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void addFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    public void addFragment(@IdRes int containerId, FragmentProvider fragment) {
        addFragment(containerId, (Fragment) fragment);
    }
}
