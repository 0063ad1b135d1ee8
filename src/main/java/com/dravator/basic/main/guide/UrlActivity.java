/*
 * Hosts UrlFragment in the fl_content container of activity_url, passing the launching intent's
 * extras straight through as the fragment's arguments.
 */
package com.dravator.basic.main.guide;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.UrlFragment;

/**
 * A web page screen: shows UrlFragment with this activity's extras ("web_bean", "getHtmlTitle", "isBack").
 */
@Route(path = "/main/url")
public class UrlActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_url;
    }

    @Override
    public void initData() {
        Fragment fragment = new UrlFragment();
        // With no extras this passes null, which UrlFragment reads as an empty Bundle: no bean, so
        // no url loads and the title bar hides.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_content, fragment);
    }
}
