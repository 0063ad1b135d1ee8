package com.dravator.certification.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.modle_media_certification.R;

/**
 * Hosts a certification form given by its route (extra "path"; the other extras become the form's arguments).
 * The form starts its pickers from this activity, so the results they return are handed on to the form.
 */
public class McHostActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_mc_host;
    }

    @Override
    public void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_mc_content) == null) {
            Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            addFragment(R.id.fl_mc_content, (Fragment) ARouter.getInstance().build(args.getString("path")).with(args).navigation(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment form : getSupportFragmentManager().getFragments()) {
            form.onActivityResult(requestCode, resultCode, data);
        }
    }
}
