/*
 * Hosts SelectFirstFragment in fl_content and passes on the launching intent's extras as the
 * fragment's arguments.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.SelectFirstFragment;

/**
 * The default-home-page chooser: shows SelectFirstFragment with this activity's extras ("isSetting" when opened
 * from the settings screen).
 */
@Route(path = "/main/SelectFirstActivity")
public class SelectFirstActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_first;
    }

    @Override
    public void initData() {
        SelectFirstFragment fragment = new SelectFirstFragment();
        Bundle extras = getIntent().getExtras();
        // Without extras, the fragment gets an empty Bundle, so its arguments are never null and a
        // missing "isSetting" reads as absent.
        fragment.setArguments(extras == null ? new Bundle() : extras);
        addFragment(R.id.fl_content, fragment);
    }
}
