/*
 * Lets the user choose the default home page from two grid options, news and service, and stores
 * the choice in the "selectFragmentType" preference. The stored value is 1 when the adapter
 * reports type 1, and 0 for any other value. Confirming saves the choice, posts
 * SelectMainPageEvent and leaves. Back saves the choice only when the page was not opened from
 * settings. When the "isSetting" argument is true, leaving finishes the activity; otherwise it
 * routes to /main/main. The layout, button background and hint colour depend on the site
 * configuration.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.common.utils.ScreenUtils2;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.events.SelectMainPageEvent;
import com.dravator.basic.dao.model.others.SelectFragmentBean;
import com.dravator.basic.dao.utils.SiteConfig;
import com.dravator.basic.main.R;

import navigation.DefaultNavigationCallback;

import java.util.ArrayList;
import java.util.List;

import adapters.SelectAdapter;

import org.greenrobot.eventbus.EventBus;

public class SelectFirstFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public TextView confirmButton;
    public ViewGroup headLayout;
    public ImageView backButton;
    public List<SelectFragmentBean> selectBeans;
    /**
     * True when opened from settings; it decides whether leaving finishes the activity and whether
     * back saves the selection.
     */
    public boolean fromSetting;
    public int selectedType;
    public TextView hintTextView;

    /**
     * The list order is the grid order: the news option first, then the service option.
     */
    private void initItems() {
        selectBeans = new ArrayList<>();
        selectBeans.add(new SelectFragmentBean("icon_select_news.png", R.string.string_news_desc, R.string.string_news_fragment, true));
        selectBeans.add(new SelectFragmentBean("icon_select_service.png", R.string.string_service_desc, R.string.string_service_fragment, false));
    }

    @Override
    public int getLayoutResId() {
        // BinZhou sites use their own layout, and the views looked up in initWidget must exist in
        // both layouts.
        if (SiteConfig.isBinZhouSite()) {
            return R.layout.fragment_select_first_fragment_bz;
        } else {
            return R.layout.fragment_select_first_fragment;
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        backButton = rootView.findViewById(R.id.iv_back);
        recyclerView = rootView.findViewById(R.id.rv_select);
        confirmButton = rootView.findViewById(R.id.tv_confirm);
        hintTextView = rootView.findViewById(R.id.tv_subText);
        headLayout = rootView.findViewById(R.id.rl_head);
        // Adds the status bar height as top padding so the header sits below the status bar; the
        // other paddings are kept.
        headLayout.setPadding(headLayout.getPaddingLeft(), ScreenUtils2.getStatusBarHeight(context), headLayout.getPaddingRight(), headLayout.getPaddingBottom());
        // Theme checks run in this order and stop at the first match; a site that matches none
        // keeps the layout's button background.
        if (SiteConfig.isGreenThemeSite()) {
            confirmButton.setBackgroundResource(R.drawable.bg_gradient_radius25);
        } else if (SiteConfig.isBlueThemeSite()) {
            confirmButton.setBackgroundResource(R.drawable.pzh_btn_select_first_fragment);
        } else if (SiteConfig.isSiteFlagLowerW()) {
            confirmButton.setBackgroundResource(R.drawable.gnh_btn_select_first_fragment);
        }
        initItems();
        // getArguments() must be non-null here; a missing "isSetting" counts as not opened from
        // settings.
        fromSetting = getArguments().getBoolean("isSetting", false);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        SelectAdapter adapter = new SelectAdapter(selectBeans);
        recyclerView.setAdapter(adapter);
        confirmButton.setOnClickListener(view -> {
            selectedType = adapter.getSelectedType();
            // Only type 1 is stored as 1, and every other value falls back to 0. The statistic is
            // reported after the write because it reads the stored value.
            if (selectedType == 1) {
                PreferenceUtils.putInt(getContext(), "selectFragmentType", 1);
                reportHomepageStatistic();
            } else {
                PreferenceUtils.putInt(getContext(), "selectFragmentType", 0);
            }
            // Posted on confirm only, so the back button never sends it.
            EventBus.getDefault().post(new SelectMainPageEvent());
            exitOrNavigateMain();
        });

        backButton.setOnClickListener(view -> {
            // From settings, back leaves without changing the stored choice; otherwise the current
            // selection is saved, without the event or statistic that confirm sends.
            if (!fromSetting) {
                selectedType = adapter.getSelectedType();
                if (selectedType == 1) {
                    PreferenceUtils.putInt(getContext(), "selectFragmentType", 1);
                } else {
                    PreferenceUtils.putInt(getContext(), "selectFragmentType", 0);
                }


            }
            exitOrNavigateMain();

        });
        hintTextView.setText(buildHintText());
        // Logs the event when the stored choice is already 1 as the page opens; a confirm with
        // type 1 logs it again.
        reportHomepageStatistic();
    }

    public final void exitOrNavigateMain() {
        // From settings, the hosting activity is closed; otherwise ARouter opens the main page
        // with the default navigation callback.
        if (fromSetting) {
            activity.finish();
        } else {
            ARouter.getInstance().build("/main/main").navigation(context, new DefaultNavigationCallback(context));
        }
    }

    public final SpannableString buildHintText() {
        String text = "选择后可以在“我的-设置-默认首页”中进行更改";
        SpannableString hintTextSpan = new SpannableString(text);
        int highlightColor;
        int fallbackColor = getResources().getColor(R.color.green_00cc74);
        // Same order as the button theme checks, with BinZhou checked last. Sites that match none
        // use the green fallback, which green-theme sites also get.
        if (SiteConfig.isGreenThemeSite()) {
            highlightColor = getResources().getColor(R.color.green_00cc74);
        } else if (SiteConfig.isBlueThemeSite()) {
            highlightColor = getResources().getColor(R.color.blue_4982ff);
        } else if (SiteConfig.isSiteFlagLowerW()) {
            highlightColor = getResources().getColor(R.color.color_stoke_gnh);
        } else if (SiteConfig.isBinZhouSite()) {
            highlightColor = getResources().getColor(R.color.color_theme_blue);
        } else {
            highlightColor = fallbackColor;
        }
        // Indexes 6 to 18 cover the quoted settings path, both quotation marks included, so only
        // that part is coloured.
        hintTextSpan.setSpan(new ForegroundColorSpan(highlightColor), 6, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hintTextSpan;
    }

    public final void reportHomepageStatistic() {
        // Reads the saved preference rather than the current selection, and defaults to 0 when
        // nothing was stored.
        int fragmentType = PreferenceUtils.getInt(getContext(), "selectFragmentType", 0);
        if (fragmentType == 1) {
            AppStatisticUtils.getInstance().logEvent("config_homepage", null);
        }
    }
}
