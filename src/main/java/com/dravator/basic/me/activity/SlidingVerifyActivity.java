/*
 * Hosts a web page for sliding verification and returns the outcome to the caller as an activity
 * result. initData routes to a URL fragment loaded with the verification URL from the feature
 * flags and places it in the content frame. Pressing back returns RESULT_CANCELED. A
 * SlidingVerifyEvent with a non-empty id returns RESULT_OK with the id under "slidingVerifyId" and
 * closes the screen.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.base.FragmentProvider;
import com.dravator.basic.dao.model.events.SlidingVerifyEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.me.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 滑动验证
 */
@Route(path = "/me/activity/SlidingVerifyActivity")
public class SlidingVerifyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_sliding_verify;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void initData() {
        FragmentProvider fragment = (FragmentProvider) ARouter.getInstance().build("/main/UrlFragment")
                .withParcelable("web_bean", new WebBean(21, "", AppFeatureFlags.getSlidingVerifyUrl()))
                .navigation();

        addFragment(R.id.fl_content, fragment);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Subscribe
    public void onSlidingVerifySuc(SlidingVerifyEvent event) {
        // A null event or an empty id is ignored, and the screen stays open for another attempt.
        if (event == null || TextUtils.isEmpty(event.getId())) {
            return;
        }

        Intent data = new Intent();
        data.putExtra("slidingVerifyId", event.getId());
        setResult(RESULT_OK, data);
        finish();
    }
}
