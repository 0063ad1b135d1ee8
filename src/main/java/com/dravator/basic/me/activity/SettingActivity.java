/*
 * Runs the settings screen. When the base class calls initData, it creates the user-info
 * presenter, binds the views, shows the optional rows that site and feature flags allow, and loads
 * saved preferences into the toggle switches. Every row tap goes through onViewClick, which opens
 * links, routes to other screens, clears the cache or starts logout. Every switch change goes
 * through onCheckedChanged, which saves a preference and applies its effect on push, night mode,
 * playback or the server's recommend setting. Logout completes in handleLoginOutResult, or in
 * handleError when the error is tagged with the logout logic.
 */
package com.dravator.basic.me.activity;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.CacheUtils;
import com.dravator.basic.common.utils.NightModeManager;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.SelectMainPageEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.RecommendSwitchParam;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.SiteConfig;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;

import api.ApiService;

import video.VideoPlayerHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import navigation.NavigationUtils;
import helper.LogoutHelper;
import helper.PrivacyUrlChecker;
import helper.UserDataHelper;

import lifecycle.ActivityStackManager;

import nightmode.NightModeHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import user.UserHelper;

import dialog.LoadingDialogHelper;

/**
 * 设置
 */
@Route(path = "/me/activity/SettingActivity")
public class SettingActivity extends BaseActivity implements ModifyUserInfoWrapper.View, MyToggleButton.OnCheckedChangeListener {

    /**
     * initView makes this visible only for the S0 or D0 site flags when a user is logged in.
     */
    public Button logoutButton;
    public RelativeLayout recommendSwitchLayout;
    public MyToggleButton pushSwitch;
    public MyToggleButton wifiSwitch;
    public MyToggleButton recommendSwitch, smallVideoSwitch;
    public RelativeLayout smallVideoSwitchLayout;
    public MyToggleButton nightSwitch;
    public ImageButton backButton;
    public TextView titleView;

    public TextView cleanCacheText;
    public TextView defaultMainFragmentText;

    /**
     * Created in initData. Only the logout click uses it, and its replies come back through the
     * ModifyUserInfoWrapper.View callbacks below.
     */
    public ModifyUserInfoPresenter presenter;
    /**
     * Read from PUSH_SWITCH, which stores true when push is off, so the push switch shows the
     * negation.
     */
    public boolean pushDisabled;
    public boolean wifiEnabled;
    /**
     * Inverted from SMALL_VIDEO_SWITCH, which onCheckedChanged writes as true when the feature is
     * switched off.
     */
    public boolean smallVideoEnabled;

    /**
     * Plain rows, each sent to onViewClick and told apart by view id.
     */
    public View cleanCacheLayout, aboutUsLayout, broadcastSettingLayout, personalInfoExportLayout, privacyLayout, relatedAgreementsView, defaultMainFragmentLayout;
    public RelativeLayout personalInfoLayout, shareThirdInfoLayout;

    /**
     * Fills every view field from the given root and sends all row clicks to onViewClick. It must
     * run before initTitleBar and initView, which read these fields. The optional rows are only
     * ever made visible here, never hidden.
     */
    private void bindViews(View view) {
        recommendSwitchLayout = view.findViewById(R.id.rl_recommend_switch);
        pushSwitch = view.findViewById(R.id.btn_push_switch);
        wifiSwitch = view.findViewById(R.id.btn_wifi_switch);
        nightSwitch = view.findViewById(R.id.btn_night_switch);
        recommendSwitch = view.findViewById(R.id.btn_recommend_switch);
        smallVideoSwitch = view.findViewById(R.id.btn_small_video_switch);
        smallVideoSwitchLayout = view.findViewById(R.id.rl_small_video_switch);
        backButton = view.findViewById(R.id.left_btn);
        titleView = view.findViewById(R.id.title_tv);
        cleanCacheText = view.findViewById(R.id.tv_clean_cache);
        logoutButton = view.findViewById(R.id.btn_logout);
        cleanCacheLayout = view.findViewById(R.id.rl_clean_cache);
        defaultMainFragmentLayout = view.findViewById(R.id.rl_default_main_fragment);
        defaultMainFragmentText = view.findViewById(R.id.tv_default_main_fragment);
        aboutUsLayout = view.findViewById(R.id.rl_about_us);
        broadcastSettingLayout = view.findViewById(R.id.rl_broadcast_setting);
        personalInfoExportLayout = view.findViewById(R.id.rl_personal_info_export);
        privacyLayout = view.findViewById(R.id.rl_privacy);
        relatedAgreementsView = view.findViewById(R.id.tv_related_agreements);
        personalInfoLayout = view.findViewById(R.id.rl_personal_info);
        shareThirdInfoLayout = view.findViewById(R.id.rl_share_third_info);

        backButton.setOnClickListener(this::onViewClick);
        cleanCacheLayout.setOnClickListener(this::onViewClick);
        aboutUsLayout.setOnClickListener(this::onViewClick);
        broadcastSettingLayout.setOnClickListener(this::onViewClick);
        personalInfoExportLayout.setOnClickListener(this::onViewClick);
        logoutButton.setOnClickListener(this::onViewClick);
        privacyLayout.setOnClickListener(this::onViewClick);
        relatedAgreementsView.setOnClickListener(this::onViewClick);
        defaultMainFragmentLayout.setOnClickListener(this::onViewClick);
        relatedAgreementsView.setOnClickListener(this::onViewClick);
        personalInfoLayout.setOnClickListener(this::onViewClick);
        shareThirdInfoLayout.setOnClickListener(this::onViewClick);

        // The personal-info export row appears only for site flag O.
        if (SiteConfig.isSiteFlagO()) {
            personalInfoExportLayout.setVisibility(View.VISIBLE);
        }

        //相关协议
        if (SiteConfig.isSiteFlagLowerM0()) {
            relatedAgreementsView.setVisibility(View.VISIBLE);
        }

        //个人信息采集清单
        //第三方个人信息采集清单
        if (SiteConfig.isSiteFlagLowerS0()) {
            // Both collection-list rows share the S0 site flag.
            personalInfoLayout.setVisibility(View.VISIBLE);
            shareThirdInfoLayout.setVisibility(View.VISIBLE);
        }
        //隐私政策
        privacyLayout.setVisibility(View.VISIBLE);
    }

    private void initTitleBar() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.me_setting);
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Dismiss callback for the logout loading dialog. It is empty, so dismissing the dialog does
     * not stop the logout already under way.
     */
    private static void onDialogDismiss(DialogInterface dialogInterface) {

    }

    /**
     * Chooses the action by view id. An id with no matching branch does nothing.
     */
    private void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            finish();
        } else if (i == R.id.rl_clean_cache) {
            CacheUtils.clearCache(SettingActivity.this);
            ToastUtils.show("清理完成");
            // The label is recomputed after clearing so that it shows the size that remains.
            cleanCacheText.setText(CacheUtils.getCacheSize(SettingActivity.this));
        } else if (i == R.id.rl_about_us) {
            NavigationUtils.openLink(this, "MediaConvergenceXinhua-qmtUserCenter#/pages/about/about-us?hideTopView=1");
        } else if (i == R.id.rl_broadcast_setting) {//播放设置
            NavigationUtils.navigate("/me/BroadcastSettingActivity");
        } else if (i == R.id.rl_personal_info_export) {//个人信息导出
            NavigationUtils.openLink(this, "MediaConvergenceXinhua-QMTexportProfile#/page/index?hideTopView=1&login=1");
        } else if (i == R.id.btn_logout) {//logout
            // The dialog is shown before the server request. The local logout runs at once,
            // without waiting for the reply, which later arrives in handleLoginOutResult or
            // handleError to finish the teardown.
            LoadingDialogHelper.show(this, "正在退出", true, SettingActivity::onDialogDismiss);
            presenter.requestLoginOut();
            LogoutHelper.INSTANCE.onLogout();
        } else if (i == R.id.rl_privacy) {//隐私政策
            // The checker works out whether the plain page is served and passes that boolean to
            // openPrivacyPolicy, which picks the URL to open.
            PrivacyUrlChecker.check("https://www.media-portal.example/html/privacyStatement.html", this::openPrivacyPolicy);
        } else if (i == R.id.tv_related_agreements) {//相关协议
            NavigationUtils.openLink(context, "https://www.agreements-portal.example/html/Relatedagreements.html");
        } else if (i == R.id.rl_default_main_fragment) {//默认显示页面
            // Opens the default-page picker with isSetting set to true. This screen updates its
            // label whenever a SelectMainPageEvent reaches setSelectPageName.
            ARouter.getInstance().build("/main/SelectFirstActivity").withBoolean("isSetting", true).navigation(context);
        } else if (i == R.id.rl_personal_info) {//个人信息采集清单
            // Only a logged-in user can open the collection list; anyone else gets a toast and
            // stays here.
            if (UserHelper.getInstance().isLogin()) {
                //登录后进入查看
                NavigationUtils.openLink(context, "https://www.media-portal.example/html/informationGathering.html");
            } else {
                ToastUtils.show("请登录后查看");
            }
        } else if (i == R.id.rl_share_third_info) {//第三方个人信息采集清单
            NavigationUtils.openLink(context, "https://www.media-portal.example/html/eventList.html");
        }
    }

    /**
     * Routes to the in-app web screen with a WebBean that carries the URL. The getHtmlTitle and
     * isBack flags are set, and the open and exit animations are applied.
     */
    private void openWebPage(String url) {
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(13, null, url))
                .withBoolean("getHtmlTitle", true)
                .withBoolean("isBack", true)
                .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                .navigation(activity);
    }

    /**
     * Applies flags, theme colours and saved states to the rows and switches. Each switch gets its
     * checked state before its listener is attached, so restoring the saved state does not trigger
     * onCheckedChanged and cause writes or push calls.
     */
    private void initView() {
        // The recommend row is hidden when any of these six site flags is set.
        if (SiteConfig.isSiteFlagO() || SiteConfig.isSiteFlagE() || SiteConfig.isSiteFlagQ() || SiteConfig.isSiteFlagF0() || SiteConfig.isSiteFlagC() || SiteConfig.isSiteFlagH()) {
            recommendSwitchLayout.setVisibility(View.GONE);
        }
        if (AppFeatureFlags.hasSmallVideoSwitch()) {
            smallVideoSwitchLayout.setVisibility(View.VISIBLE);
        }
        // The default-page row shows only when the feature is on and the app is not in the open
        // market. In every other case it is set to GONE.
        defaultMainFragmentLayout.setVisibility(
                AppFeatureFlags.isOpenSelectDefaultPage() && !AppThemeInstance.getInstance().isInOpenMarket(this)
                        ? View.VISIBLE
                        : View.GONE);
        // The switches' "on" colour follows the theme: blue for the blue theme, red otherwise.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            wifiSwitch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            pushSwitch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            nightSwitch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            recommendSwitch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            smallVideoSwitch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
        } else {
            wifiSwitch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            pushSwitch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            nightSwitch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            recommendSwitch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            smallVideoSwitch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
        }

        pushDisabled = PreferenceUtils.getBoolean(this, "PUSH_SWITCH");
        wifiEnabled = PreferenceUtils.getBoolean(this, "WIFI_SWITCH");
        smallVideoEnabled = !PreferenceUtils.getBoolean(this, "SMALL_VIDEO_SWITCH");
        //PUSH_SWITCH 记录的是推送关闭状态
        pushSwitch.setChecked(!pushDisabled);
        if (wifiEnabled) {
            wifiSwitch.setChecked(true);
        } else {
            wifiSwitch.setChecked(false);
        }
        // The night-mode row is hidden while solemn or festive mode is active.
        findViewById(R.id.rl_night_switch).setVisibility(AppThemeInstance.getInstance().isSolemnOrFestiveMode() ? View.GONE : View.VISIBLE);
        nightSwitch.setChecked(NightModeManager.getInstance().isNightMode());
        // With nothing saved, the recommend switch starts on, because the default passed is true.
        recommendSwitch.setChecked(PreferenceUtils.getBoolean(this, "RECOMMEND_SWITCH", true));
        nightSwitch.setOnCheckedChangeListener(this);
        smallVideoSwitch.setChecked(smallVideoEnabled);
        smallVideoSwitch.setOnCheckedChangeListener(this);
        pushSwitch.setOnCheckedChangeListener(this);
        wifiSwitch.setOnCheckedChangeListener(this);
        smallVideoSwitch.setOnCheckedChangeListener(this);
        recommendSwitch.setOnCheckedChangeListener(this);

        cleanCacheText.setText(CacheUtils.getCacheSize(this));
        // The background cast assumes the button's drawable is a GradientDrawable, which is then
        // recoloured to the theme colour.
        if ((SiteConfig.isSiteFlagLowerS0() || SiteConfig.isSiteFlagLowerD0()) && UserHelper.getInstance().isLogin()) {
            logoutButton.setVisibility(View.VISIBLE);
            ((GradientDrawable) logoutButton.getBackground()).setColor(AppThemeInstance.getInstance().getThemeColor());
        }

        // In the open market the about-us row is hidden.
        if (AppThemeInstance.getInstance().isInOpenMarket(this)) {
            findViewById(R.id.rl_about_us).setVisibility(View.GONE);
        }

        // Called directly with null to fill the label on start; the method never reads its
        // argument.
        setSelectPageName(null);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Integer.toHexString turns the ARGB colour into hex with alpha first. For example, 0xFF123456
     * becomes "#ff123456".
     */
    @Override
    public String getStatusBarColor() {
        return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
    }

    /**
     * The order matters: the presenter and views must exist before initView reads and sets them.
     * The visit is recorded only after the screen is fully set up.
     */
    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        presenter = new ModifyUserInfoPresenter(context, this);
        bindViews(rootView);
        initTitleBar();
        initView();
        AppStatisticUtils.getInstance().recordSettingVisit();
    }


    /**
     * When plainPageServed is true it opens the plain privacy URL; otherwise it opens the URL that
     * carries a siteId query.
     */
    public final void openPrivacyPolicy(boolean plainPageServed) {
        String privacyPolicySiteUrl = "https://www.media-portal.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";
        String policySiteUrl = "https://www.media-portal.example/html/privacyStatement.html";
        String url = plainPageServed ? policySiteUrl : privacyPolicySiteUrl;
        openWebPage(url);
    }

    /**
     * Empty: this screen uses the presenter only for logout.
     */
    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {

    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult uploadHeadImgResult) {

    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse commonResponse, ModifyUserInfoParams modifyUserInfoParams) {

    }

    /**
     * Server logout succeeded. This dismisses the dialog, clears stored and in-memory user data,
     * and posts LoginSuccessEvent with null so subscribers see the logged-out state. It then
     * navigates away and closes this screen.
     */
    @Override
    public void handleLoginOutResult(CommonResponse commonResponse) {
        LoadingDialogHelper.dismiss();
        UserDataHelper.INSTANCE.clearUserData();
        UserHelper.getInstance().setUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        NavigationUtils.navigateAfterLogout(activity);
        finish();
    }

    /**
     * Only errors tagged with LoginOutLogic's class name are handled, and they get the same local
     * teardown as success, so the user ends up logged out even when the server call fails. Every
     * other tag is ignored.
     */
    @Override
    public void handleError(boolean isModifyPsd, String tag, int errorCode, String msg) {
        if (TextUtils.equals(LoginOutLogic.class.getName(), tag)) {
            LoadingDialogHelper.dismiss();
            UserDataHelper.INSTANCE.clearUserData();
            UserHelper.getInstance().setUserInfo(null);
            EventBus.getDefault().post(new LoginSuccessEvent(null));
            NavigationUtils.navigateAfterLogout(activity);
            finish();
        }
    }

    /**
     * Chooses the effect by the switch's id. Each branch saves the new state before or alongside
     * its side effect.
     */
    @Override
    public void onCheckedChanged(MyToggleButton button, boolean isChecked) {
        if (button.getId() == R.id.btn_push_switch) {
            // Stored inverted: true means push is off, matching how initView reads it.
            PreferenceUtils.putBoolean(this, "PUSH_SWITCH", !isChecked);
            if (isChecked) {
                PushManager.getInstance().turnOnPush(this);
            } else {
                PushManager.getInstance().turnOffPush(this);
            }
        } else if (button.getId() == R.id.btn_wifi_switch) {
            PreferenceUtils.putBoolean(this, "WIFI_SWITCH", isChecked);
        } else if (button.getId() == R.id.btn_night_switch) {
            // The mode is applied first and then recorded in NightModeManager, which initView
            // reads on the next visit.
            NightModeHelper.applyNightMode(this, isChecked);
            NightModeManager.getInstance().setNightMode(isChecked);
        } else if (button.getId() == R.id.btn_small_video_switch) {
            // Switching off stops video and media playback first. The flag is stored inverted, so
            // true means off.
            if (!isChecked) {
                VideoPlayerHelper.release();
                media.MediaPlayerHelper.stop();
            }
            PreferenceUtils.putBoolean(this, "SMALL_VIDEO_SWITCH", !isChecked);
        } else if (button.getId() == R.id.btn_recommend_switch) {
            // The local preference is written first, then sent to the server as 1 for on and 0 for
            // off. A server failure is only printed, and the local value stays as it is.
            PreferenceUtils.putBoolean(this, "RECOMMEND_SWITCH", isChecked);
            RetrofitManager.getInstance().create(ApiService.class)
                    .updateRecommendSwitch("https://www.media-portal.example/", new RecommendSwitchParam(isChecked ? 1 : 0).getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.bindToLifecycle(context))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse result) {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Adds this activity to the stack manager only when no SettingActivity is already in it, so
     * resuming again does not add a duplicate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!ActivityStackManager.INSTANCE.contains(SettingActivity.class)) {
            ActivityStackManager.INSTANCE.add(this);
        }
    }

    /**
     * Runs on the main thread for each SelectMainPageEvent. A stored selectFragmentType of 0, or
     * no stored value, shows the news label; any other value shows the service label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelectPageName(SelectMainPageEvent selectMainPageEvent) {
        if (PreferenceUtils.getInt(this, "selectFragmentType", 0) == 0) {
            defaultMainFragmentText.setText(getString(R.string.string_news_fragment));
        } else {
            defaultMainFragmentText.setText(getString(R.string.string_service_fragment));
        }
    }

    /**
     * Empty: the presenter is created directly in initData instead.
     */
    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {

    }

}
