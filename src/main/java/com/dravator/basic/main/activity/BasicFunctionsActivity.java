package com.dravator.basic.main.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.main.R;

/**
 * Basic mode: the user declined the privacy policy, so nothing personal is collected and no server is asked. The
 * one action leaves basic mode and starts the app again, where the privacy popup is asked anew.
 */
@Route(path = "/main/BasicFunctionsActivity")
public class BasicFunctionsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_functions;
    }

    @Override
    public void initData() {
        TextView fullMode = findViewById(R.id.tv_full_mode);
        fullMode.setOnClickListener(v -> {
            AppFeatureFlags.setFirstBasicFunctionFlag(this, false);
            ARouter.getInstance().build("/main/main").navigation(this);
            finish();
        });
    }
}
