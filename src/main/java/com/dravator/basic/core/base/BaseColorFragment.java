/*
 * Abstract fragment base that paints rootView with one of two color resources after the parent
 * view-binding fragment has built its view. The color depends on the app theme's list style.
 * Subclasses can return false from isSettingBgColor to keep the layout's own background, or
 * override setBgColor to choose differently.
 */
package com.dravator.basic.core.base;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.core.R;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseColorFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> {

    /**
     * 是否设置背景颜色
     */
    public boolean isSettingBgColor() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (isSettingBgColor()) {
            setBgColor();
        }
        return view;
    }

    public void setBgColor() {
        // 列表样式为 2 时使用卡片背景色
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            rootView.setBackgroundResource(R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }
    }
}
