/*
 * Runs the app's launch sequence, then hosts the main screen: a bottom tab indicator bound to a
 * view pager of tab fragments. Two flags gate the advert stage. onSplashFinishedCallback sets
 * adFinished, and onPrivacyAccepted sets configReady once the site config has loaded and
 * preloadData has waited. Whichever of the two arrives second passes canShowAdvert, then either
 * handles deep-link, push or shortcut data or shows the advert, and builds the tabs through
 * initFootAndPager. onLaunchFinish sends statistics and queues the post-launch tasks. After that,
 * EventBus subscribers, intent handlers and the back-press chain act on the shared footList, the
 * pager and the foot adapters.
 */
package com.dravator.basic.main.launch

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import bp.TaskUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SizeUtils
import com.github.jdsjlzx.view.CustomRefreshHeader
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.common.http.logic.ALogicService
import com.dravator.basic.common.utils.AppContextUtils
import com.dravator.basic.common.utils.AppStateUtils
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.AppUtils
import com.dravator.basic.common.utils.LogUtils
import com.dravator.basic.common.utils.PreferenceUtils
import com.dravator.basic.common.utils.SystemBarUtils
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.common.widget.NoScrollViewPager
import com.dravator.basic.common.widget.SmartRefreshHeaderView
import com.dravator.basic.core.widget.web.microapp.MicroAppManager
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.RefreshMainFootEvent
import com.dravator.basic.dao.model.events.AppBackFromSystemSettingEvent
import com.dravator.basic.dao.model.events.FollowListChangeEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.MainActivityBlackModeSetEvent
import com.dravator.basic.dao.model.events.MediaCheckEvent
import com.dravator.basic.dao.model.events.QuXianEvent
import com.dravator.basic.dao.model.events.VideoShareEvent
import com.dravator.basic.dao.model.notification.PushBean
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.presenter.main.MainActivityPresenter
import com.dravator.basic.dao.utils.AppFeatureFlags
import com.dravator.basic.dao.utils.CacheManager
import com.dravator.basic.dao.utils.ChannelCacheUtils
import com.dravator.basic.dao.utils.ChannelRecordUtils
import com.dravator.basic.dao.utils.SiteConfig
import com.dravator.basic.dao.utils.SiteInfoRecorder
import com.dravator.basic.dao.utils.SkinImageUtils
import com.dravator.basic.dao.utils.SubscribeCountUtils
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.MainBeiHaiFragment
import com.dravator.basic.main.fragment.MainFragment
import com.dravator.basic.main.fragment.SecondFloorFragment
import com.dravator.basic.main.launch.task.LaunchFlowExecutor
import com.dravator.basic.main.utils.StackCardsMainUtil

import navigation.DefaultNavigationCallback

import java.util.ArrayList
import java.util.HashMap

import audioplayer.AudioPlayerManager

import kotlin.system.exitProcess

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import km.FootNavAdapter
import km.MainPagerAdapter

import lk.KeyboardHeightHelper
import lk.ShareHelper
import lk.StatusBarUtils

import mm.ChannelStorage

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import om.FootAdapter
import om.LaunchStatisticData
import om.PushHandler
import om.UrlRouter

import navigation.NavigationUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pk.SimpleDialog

import ll.PageTracker

import app.launch.tasks.ChannelTask
import app.launch.tasks.LaunchStartTask
import app.launch.tasks.PermissionGuideTask
import app.launch.tasks.PopNewsTask
import app.launch.tasks.PopupNewsTask
import app.launch.tasks.RemoteConfigTask
import app.launch.tasks.SelectFirstPageTask
import app.launch.tasks.StorageCheckTask
import app.launch.tasks.TaskDefault
import app.launch.tasks.UserTagCheckTask
import app.launch.tasks.UserTagTask

import tp.DigestUtils

import remoteconfig.RemoteConfig
import user.UserHelper
import vl.UserSyncManager

import wo.AnalyticsAgent

import xm.BasicFunctionDialog

import zl.AdvertHelper

/**
 * Registered as the "/main/main" ARouter route. Presenter results arrive through the
 * MainActivityWrapper.View methods, and setPresenter injects the presenter.
 */
@Route(path = "/main/main")
class SplashMainActivity : BaseLaunchActivity<MainActivityPresenter>(), MainActivityWrapper.View {

    /**
     * Nullable and read only through closeDrawer, which treats null as a drawer that is not open.
     */
    private var drawerLayout: DrawerLayout? = null
    /**
     * Public and lateinit, bound in bindContentView. Any reader, including onResume and the back
     * handlers, must run after onCreateContent.
     */
    lateinit var viewPagerMain: NoScrollViewPager
    private lateinit var tabGradientDivider: View
    /**
     * The centre foot button and its shadow come in two variants. setupFootNavigation picks which
     * one to show, and setIndicatorVisible hides or restores all four views together.
     */
    private lateinit var viewAcrShadowEerDuoSi: View
    private lateinit var viewAcrEerDuoSi: ImageView
    private lateinit var magicIndicatorMain: MagicIndicator
    private lateinit var viewAcrShadow: View
    private lateinit var viewAcr: ImageView

    /**
     * Null until initFootAndPager runs. Handlers that need a tab fragment return early while it is
     * null.
     */
    var mainPagerAdapter: MainPagerAdapter? = null
    private lateinit var presenter: MainActivityPresenter
    private var footNavAdapter: FootNavAdapter? = null
    private var footAdapter: FootAdapter? = null
    /**
     * Set from AppThemeInstance in initFootAndPager. setupFootNavigation, isAcrFootEnabled and the
     * PopupNewsTask callback read it, and they throw if it has not been assigned yet.
     */
    private lateinit var mAppTheme: AppTheme
    /**
     * The one list of tabs. FootAdapter and MainPagerAdapter both receive this same instance, so
     * clearing it in onNewIntent empties both before their notify calls.
     */
    private val footList = ArrayList<FootListBean>()
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private var lastBackPressedTime = 0L

    /** Set once the splash stage has finished */
    private var adFinished = false

    /** Set once the site config has been loaded and the main data preloaded */
    private var configReady = false

    /** Privacy dialog view */
    private var privacyView: PrivacyView? = null

    /**
     * Picks the alternate layout when SiteConfig.isSiteFlagLowerL0 holds. bindContentView looks up
     * the same ids whichever layout is used.
     */
    override fun getLayoutId(): Int {
        return if (SiteConfig.isSiteFlagLowerL0()) {
            R.layout.activity_main_qinlai
        } else {
            R.layout.activity_main
        }
    }

    /**
     * Binds the views right after the base class creates the content, before any launch callback
     * can use them.
     */
    override fun onCreateContent() {
        super.onCreateContent()
        LogUtils.log("onCreate显示首页内容")
        bindContentView()
    }

    /**
     * Full screen if either the base class or the SystemBarUtils state asks for it.
     */
    override fun isFullScreenMode(): Boolean {
        return super.isFullScreenMode() || SystemBarUtils.getInstance().isFullScreen()
    }

    /**
     * Adverts need both the advert switch and festive mode; with either one off this returns
     * false.
     */
    override fun isAdAllowed(): Boolean {
        return AdvertHelper.isAdvertEnabled(this)
                && AppThemeInstance.getInstance().isFestiveMode()
    }

    /**
     * Privacy is needed for as long as AdvertHelper reports no recorded agreement.
     */
    override fun needsPrivacy(): Boolean {
        return !AdvertHelper.isPrivacyAgreed(this)
    }

    /**
     * First of the two gates. The advert step goes on from here only if configReady is already
     * set.
     */
    override fun onSplashFinishedCallback() {
        super.onSplashFinishedCallback()
        adFinished = true
        handleAdvertAndIntentAfterSplashConfigReady()
    }

    /**
     * Starts the site config request and then initialises the third-party SDKs. The theme work and
     * preloadData in the callback run when the result arrives.
     */
    override fun onPrivacyAccepted() {
        super.onPrivacyAccepted()
        LogUtils.log("proceedAfterPrivacy隐私弹窗显示后，请求站点配置信息")
        SiteConfig.loadSiteInfo(this) { result: RequestSiteInfoResult ->
            LogUtils.log("AppSplashUtil.requestConfig，请求站点配置信息结束")
            SiteInfoRecorder.save(this@SplashMainActivity, result)
            // set theme
            val themeColor = AppThemeInstance.getInstance().getThemeColor()
            EmptyLayout.themeColorValue =
                com.blankj.utilcode.util.ColorUtils.int2RgbString(themeColor)
            CustomRefreshHeader.k = themeColor
            SmartRefreshHeaderView.themeColor = themeColor
            // The status bar goes dark in solemn mode and the navigation bar goes dark with the
            // white theme. The two apply calls then push both settings onto this window.
            SystemBarUtils.getInstance()
                .setStatusBarDark(AppThemeInstance.getInstance().isSolemnMode())
            SystemBarUtils.getInstance()
                .setNavBarDark(AppThemeInstance.getInstance().isWhiteTheme())
            SystemBarUtils.getInstance().applyStatusBar(window)
            SystemBarUtils.getInstance().applyNavBar(window)

            // Second gate. configReady is set only after preloadData's delay, and the advert step
            // goes on only if adFinished is already set.
            preloadData {
                configReady = true
                handleAdvertAndIntentAfterSplashConfigReady()
            }
        }
        AdvertHelper.initThirdPartySdk(this)
        LogUtils.log("proceedAfterPrivacy隐私弹窗显示后，初始化三方sdk")
    }

    /**
     * If the basic function screen was shown on a first run, the app goes straight to basic mode
     * with a one-second delay and skips the advert check.
     */
    override fun checkAdvertAndProceed() {
        if (AppFeatureFlags.isFirstBasicFunctionShown(context)) {
            goBasic(true)
        } else {
            super.checkAdvertAndProceed()
        }
    }

    /**
     * Reached from the privacy confirm button and the basic function dialog. The presenter is told
     * first, then the micro app cache is preloaded.
     */
    override fun onOpenApp() {
        super.onOpenApp()
        presenter.setOpenApp()
        MicroAppManager.preload(this)
    }

    /**
     * Called from both gates. It returns unless adFinished, configReady and the AD_SHOWING state
     * all hold, so an early call does nothing and the later call does the work.
     */
    fun handleAdvertAndIntentAfterSplashConfigReady() {
        val showAdvert = canShowAdvert()
        LogUtils.log("showAdvert显示广告，是否可以显示：$showAdvert")
        if (!showAdvert) {
            return
        }

        if (hasLaunchData(intent)) {
            // Launch data present: skip the advert, handle the Intent after a short delay
            lifecycleScope.launch {
                delay(500)
                // Each handler clears its own intent data after use, so hasLaunchData reads false
                // for this intent afterwards. The handlers run before initFootAndPager; the page
                // switch that handleShortcutIntent posts runs later on the main thread, after the
                // pager has its adapter.
                handleUrlIntent(getIntent())
                handlePushIntent(getIntent())
                handleShortcutIntent(getIntent())

                initFootAndPager()

                onAdvertFinished()
            }
        } else {
            // The pager is built right after the advert is put up, behind it. If showAdvertReal
            // ends the advert at once, onAdvertFinished runs before the tabs exist.
            showAdvertReal()
            initFootAndPager()
        }
    }

    /**
     * Preload app data required for main page display.
     */
    fun preloadData(onReady: () -> Unit) {
        LogUtils.log("handleMainBefore显示首页内容前")
        // When the feature flag asks for the check, a logged-in user whose stored info fails
        // validation has that info cleared locally.
        if (AppFeatureFlags.needCheckUserInfo() && UserHelper.getInstance()
                .isLogin() && !UserHelper.getInstance().isUserInfoValid()
        ) {
            UserHelper.getInstance().setUserInfo(null)
        }

        // Reads the cached advert cards and writes them back, storing a missing first list as an
        // empty list.
        val cards = CacheManager.getInstance().loadCards(this)
        CacheManager.getInstance().saveCards(this, cards.first ?: ArrayList())
        presenter.userLocalData(false)
        RemoteConfig.load(this)
        ChannelCacheUtils.loadCache(this)
        ChannelCacheUtils.refreshCache()

        // onReady runs 200 ms later on the main thread through lifecycleScope, so it is dropped if
        // the activity is destroyed first.
        lifecycleScope.launch {
            delay(200)
            onReady()
        }
    }

    override fun onLaunchFinish() {
        super.onLaunchFinish()
        LogUtils.log("onLaunchFinish启动流程完成")
        // A limit below 2 is raised to 5, which keeps up to five pages alive on each side of the
        // current one. For example, the default of 1 becomes 5, while a limit of 3 is left alone.
        if (viewPagerMain.offscreenPageLimit < 2) {
            viewPagerMain.offscreenPageLimit = 5
        }
        // Deferred by 200 ms, so the statistics, the clipboard check and the channel cache
        // clearing run off the launch path.
        viewPagerMain.postDelayed({
            sendLaunchStatistics()
            handleClipboard()
            CacheManager.getInstance().clearChannels()
        }, 200)

        lifecycleScope.launch {
            // The tasks are added in this order and handed to LaunchFlowExecutor. The
            // PopupNewsTask callback requests the app config only when the theme reports an
            // update, and it clears the flag so the request is made once.
            LaunchFlowExecutor(this@SplashMainActivity).add(
                LaunchStartTask()
            ).add(
                SelectFirstPageTask()
            ).add(
                PermissionGuideTask()
            ).add(
                ChannelTask()
            ).add(
                PopupNewsTask {
                    if (mAppTheme.hasUpdate) {
                        presenter.requestAppConfig()
                        mAppTheme.hasUpdate = false
                    }
                }
            ).add(
                UserTagCheckTask()
            ).add(
                UserTagTask()
            ).add(
                StorageCheckTask()
            ).add(
                RemoteConfigTask()
            ).add(
                PopNewsTask()
            ).add(
                TaskDefault()
            ).execute()
        }
    }

    /**
     * There are three outcomes. On a forbidden emulator, a dialog appears whose confirm button
     * finishes and kills the process, while cancel leaves it open. When isSignatureValid is false,
     * a toast shows and the app exits after three seconds. Otherwise the base class continues.
     */
    override fun checkEnvironment() {
        if (SiteConfig.isEmulatorForbidden() && AppUtils.isSimulator(this)) {
            SimpleDialog(this, "禁止在模拟器上使用",
                getString(R.string.sure), object : SimpleDialog.Listener {
                    override fun onCancel() {}

                    override fun onConfirm() {
                        finish()
                        exitProcess(0)
                    }
                }).showPopup()
        } else if (!isSignatureValid()) {
            ToastUtils.showShort(
                getString(
                    R.string.package_sign_error,
                    getString(R.string.app_name)
                )
            )
            Handler(Looper.getMainLooper()).postDelayed(
                { this@SplashMainActivity.finish(); exitProcess(0) },
                3000
            )
        } else {
            super.checkEnvironment()
        }
    }

    private fun isSignatureValid(): Boolean {
        // An empty expected digest disables the check
        if (!TextUtils.isEmpty("")) {
            try {
                val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                val signature = signatures!![0]!!
                return DigestUtils.digest(signature.toCharsString()) == ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }

    fun finishQinLaiNavigation() {
        if (!SiteConfig.isSiteFlagLowerL0()) return
    }

    /**
     * Stops the list player if there is one, then releases the manager. Both the exit path of
     * onBackPressed and onDestroy call it.
     */
    fun releaseAudioPlayer() {
        val listAudioPlayer = AudioPlayerManager.getInstance().getListAudioPlayer()
        if (listAudioPlayer != null) {
            listAudioPlayer.stop()
        }
        AudioPlayerManager.release()
    }

    /**
     * Looks up every view once. SiteConfig.isSiteFlagJ adds a skin image to the indicator.
     */
    fun bindContentView() {
        drawerLayout = findViewById(R.id.drawer_layout)
        viewPagerMain = findViewById(R.id.view_pager_main)
        tabGradientDivider = findViewById(R.id.tab_gradient_divider)
        viewAcrShadowEerDuoSi = findViewById(R.id.view_acr_shadow_eerduosi)
        viewAcrEerDuoSi = findViewById(R.id.view_acr_eerduosi)
        magicIndicatorMain = findViewById(R.id.magic_indicator_main)
        viewAcrShadow = findViewById(R.id.view_acr_shadow)
        viewAcr = findViewById(R.id.view_acr)

        if (SiteConfig.isSiteFlagJ()) {
            SkinImageUtils.loadSkinImage(magicIndicatorMain, "icon_foot_nav.png")
        }
    }

    /**
     * Runs as the last step of initFootAndPager, so mainPagerAdapter is already set when
     * handleNavigationIntent is called here.
     */
    fun initMainPages() {
        LogUtils.log("handleMainBefore显示首页内容后")
        if (SiteConfig.isSiteFlagLowerL0()) {
            handleNavigationIntent(getIntent())
        }
        if (AppFeatureFlags.isStackCardsEnabled()) {
            // Stack cards are loaded, and they are shown on the root view only if they have not
            // been disabled by the time the callback fires.
            StackCardsMainUtil.loadStackCards { newsItemBeans ->
                if (!AppStateUtils.isStackCardsDisabled()) {
                    StackCardsMainUtil.showStackCards(context, rootView as ViewGroup, newsItemBeans)
                }
            }
        }
        // With the foot bar hidden, the keyboard observer is never started.
        if (AppFeatureFlags.isFootNavHidden()) {
            setMagicIndicatorMainVisibility(View.GONE)
        } else {
            observeKeyboardHeight()
        }
    }

    fun observeKeyboardHeight() {
        KeyboardHeightHelper.observe(window) { height ->
            val inMultiWindowMode = isInMultiWindowMode
            // The height is passed as a visibility value and compared with View.VISIBLE, which is
            // 0. A keyboard height of 0 shows the bar, and any other height, say 800 px, hides it.
            // In multi-window mode 0 is always passed, so the bar stays visible; the lambda's
            // return value goes back to KeyboardHeightHelper.
            setIndicatorVisible(if (inMultiWindowMode) 0 else height!!)
            !inMultiWindowMode
        }
    }

    /**
     * Lays out the centre foot button for the current style, then builds the indicator over
     * footList.
     */
    private fun setupFootNavigation() {
        // The centre button is laid out only when footAcr is 1 and isAcrFootEnabled is false,
        // which means an odd tab count or an app outside the open market. For example, footAcr 1
        // with five tabs shows it, and footAcr 1 with four tabs in the open market hides it.
        if (mAppTheme.footAcr == 1 && !isAcrFootEnabled()) {
            // Style four gives a transparent button whose size and bottom margin depend on
            // SiteConfig.isSiteFlagLowerL: 47×35 dp with a 7 dp margin, or 37×37 dp with a 6 dp
            // margin.
            if (isStyleFour()) {
                val viewAcrParams = viewAcr.layoutParams as RelativeLayout.LayoutParams
                if (SiteConfig.isSiteFlagLowerL()) {
                    viewAcrParams.width = SizeUtils.dp2px(47f)
                    viewAcrParams.height = SizeUtils.dp2px(35f)
                    viewAcrParams.bottomMargin = SizeUtils.dp2px(7f)
                } else {
                    viewAcrParams.width = SizeUtils.dp2px(37f)
                    viewAcrParams.height = SizeUtils.dp2px(37f)
                    viewAcrParams.bottomMargin = SizeUtils.dp2px(6f)
                }
                viewAcr.layoutParams = viewAcrParams

                viewAcr.setBackgroundResource(R.color.trans)
                viewAcr.visibility = View.VISIBLE
            } else if (isStyleTwo()) {
                if (SiteConfig.isSiteFlagJ()) {
                    viewAcrShadowEerDuoSi.visibility = View.VISIBLE
                } else {
                    viewAcrEerDuoSi.visibility = View.VISIBLE
                    // 清除着色器
                    val background = viewAcrEerDuoSi.background
                    background?.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP)
                }
                val tabParams = magicIndicatorMain.layoutParams as RelativeLayout.LayoutParams
                tabParams.height = SizeUtils.dp2px(45f)
                magicIndicatorMain.layoutParams = tabParams

                val viewAcrParams = viewAcr.layoutParams as RelativeLayout.LayoutParams
                viewAcrParams.width = SizeUtils.dp2px(44f)
                viewAcrParams.height = SizeUtils.dp2px(44f)
                viewAcrParams.bottomMargin =
                    if (SiteConfig.isSiteFlagLowerG()) 0 else SizeUtils.dp2px(8f)
                viewAcr.layoutParams = viewAcrParams

                viewAcr.setBackgroundResource(R.color.trans)
                viewAcr.visibility = View.VISIBLE
            } else {
                // Any other style shows the default button together with its shadow.
                viewAcr.visibility = View.VISIBLE
                viewAcrShadow.visibility = View.VISIBLE
            }
        } else {
            viewAcr.visibility = View.GONE
            viewAcrShadow.visibility = View.GONE
        }

        // Adjust mode spreads the items across the width. footAdapter wraps the shared footList,
        // FootNavAdapter receives the theme and the centre button, and ViewPagerHelper keeps the
        // indicator and the pager in step.
        val commonNavigator = CommonNavigator(this@SplashMainActivity)
        commonNavigator.setAdjustMode(true)
        footAdapter = FootAdapter(this@SplashMainActivity, footList)
        footNavAdapter =
            FootNavAdapter(mAppTheme, viewAcr, footAdapter)
        commonNavigator.setAdapter(footNavAdapter)
        magicIndicatorMain.setNavigator(commonNavigator)
        ViewPagerHelper.bind(magicIndicatorMain, viewPagerMain)
    }

    /**
     * Refusing privacy leads to the basic function dialog when that feature is on; otherwise the
     * activity closes.
     */
    fun onPrivacyAgreeCancelled() {
        if (AppFeatureFlags.isBasicFunctionEnabled()) {
            showBasicFunctionDialog()
        } else {
            finish()
        }
    }

    /**
     * True only after both gates have fired and while the base launch state is still AD_SHOWING.
     */
    fun canShowAdvert(): Boolean {
        return adFinished && configReady && getLaunchState() == BaseLaunchActivity.LaunchState.AD_SHOWING
    }

    fun showAdvertReal() {
        LogUtils.log("showAdvertReal显示广告")
        val cards = CacheManager.getInstance().loadCards(this)
        // On a restart that skips the advert, or with no cached cards, there is no advert to show, and the launch
        // continues at once.
        if (isSkipAdvert() || cards == null || cards.first == null || cards.first.isEmpty()) {
            onAdvertFinished()
            return
        }
        // A new container with a generated id hosts the advert fragment. commit is asynchronous,
        // so showLaunchView attaches the container before the transaction runs.
        val fcv = FragmentContainerView(this)
        fcv.id = View.generateViewId()
        val advertFragment = AdvertFragment.newInstance(cards.first, cards.second)
        advertFragment.setOnFinishListener(object : AdvertFragment.OnFinishListener {
            // Removes the fragment, then continues the launch with onAdvertFinished(true). The
            // skip path calls onAdvertFinished with no argument instead.
            override fun onFinish() {
                supportFragmentManager
                    .beginTransaction()
                    .remove(advertFragment)
                    .commit()
                onAdvertFinished(true)
            }
        })
        supportFragmentManager
            .beginTransaction()
            .replace(fcv.id, advertFragment)
            .commit()
        showLaunchView(fcv)
    }

    override fun showGuide() {
        LogUtils.log("showGuide显示引导页")
        val guideView = GuideView(this)
        // The guide view ends its stage through onGuideFinished.
        guideView.setOnFinish { onGuideFinished() }
        showLaunchView(guideView)
    }

    fun showBasicFunctionDialog() {
        LogUtils.log("showBasicFunctionDialog显示基础功能模式弹窗")
        // Confirm opens the app normally; cancel goes to basic mode with no delay.
        BasicFunctionDialog(this)
            .setListener(object : BasicFunctionDialog.Listener {
                override fun onConfirm() {
                    onOpenApp()
                }

                override fun onCancel() {
                    goBasic()
                }
            }).show()
    }

    override fun showPrivacy() {
        LogUtils.log("showPrivacy显示隐私弹窗")
        // This check stops a second privacy view from being added while one is already up.
        if (privacyView != null) return
        AdvertHelper.onPrivacyShow(this)
        privacyView = PrivacyView(this)
        privacyView!!.setOnPrivacyListener(object : PrivacyView.PrivacyListener {
            // Both buttons wait for the hide callback, then act and remove the view. Clearing the
            // field lets showPrivacy run again.
            override fun onCancel() {
                privacyView?.hide {
                    onPrivacyAgreeCancelled()
                    privacyView?.let {
                        removeLaunchView(it)
                        privacyView = null
                    }
                }
            }

            override fun onConfirm() {
                privacyView?.hide {
                    onOpenApp()
                    privacyView?.let {
                        removeLaunchView(it)
                        privacyView = null
                    }
                }
            }
        })
        showLaunchView(privacyView!!)
        // show is posted, so it runs after the view has been added by showLaunchView.
        privacyView!!.post {
            privacyView!!.show()
        }
    }

    /**
     * Needs setupFootNavigation to have run, because footNavAdapter is dereferenced with !!. Black
     * mode paints the indicator, the centre button and the system bars dark; light mode restores
     * the default colours.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleBlackMode(event: MainActivityBlackModeSetEvent) {
        footNavAdapter!!.setBlackMode(event.isMainActivityBlackMode)
        // Re-selecting the current page after the adapter change redraws the tabs in the new mode.
        magicIndicatorMain.post { magicIndicatorMain.onPageSelected(viewPagerMain.currentItem) }
        footAdapter?.setBlackMode(event.isMainActivityBlackMode)
        if (event.isMainActivityBlackMode) {
            magicIndicatorMain.setBackgroundResource(R.color.color_22)
            // In style two, the centre item is the holder at index 2, and its background is
            // painted instead of viewAcr.
            if (isStyleTwo()) {
                footNavAdapter!!.getHolder(2).itemView.setBackgroundResource(R.color.color_22)
            } else {
                viewAcr.setBackgroundResource(R.drawable.shape_foot_acr_bg_black)
            }
            // The tint of this variant is changed only while it is visible.
            if (viewAcrEerDuoSi.visibility == View.VISIBLE) {
                val background = viewAcrEerDuoSi.background
                background?.setColorFilter(
                    ContextCompat.getColor(this, R.color.color_22),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_22))
            StatusBarUtils.setStatusBarDarkMode(this)
            StatusBarUtils.setNavBarDarkMode(this)
        } else {
            magicIndicatorMain.setBackgroundResource(R.color.login_register_bg)
            if (isStyleTwo()) {
                footNavAdapter!!.getHolder(2).itemView.setBackgroundResource(R.color.login_register_bg)
            } else {
                viewAcr.setBackgroundResource(R.drawable.shape_foot_acr_bg)
            }
            if (viewAcrEerDuoSi.visibility == View.VISIBLE) {
                val background = viewAcrEerDuoSi.background
                background?.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP)
            }
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_ef))
            StatusBarUtils.setStatusBarLightMode(this)
            StatusBarUtils.setNavBarLightMode(this)
        }
    }

    /**
     * Posts RELOAD_USER_UI, which refreshUserInfo ignores, so storing the info does not trigger
     * another request.
     */
    override fun handleUserInfo(bean: UserInfoBean?) {
        UserHelper.getInstance().setUserInfo(bean)
        EventBus.getDefault().post(MediaCheckEvent(MediaCheckEvent.RELOAD_USER_UI))
    }

    override fun handleError(
        isShowLoginDialog: Boolean,
        errorTitle: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    override fun handleUserFollowList() {
        EventBus.getDefault().post(FollowListChangeEvent())
    }

    /**
     * True if any of the push data, the URI or the shortcut channel data is a non-empty string.
     */
    fun hasLaunchData(intent: Intent): Boolean {
        val data = intent.getStringExtra("data")
        if (data != null && data.isNotEmpty()) return true

        val uriData = intent.dataString
        if (uriData != null && uriData.isNotEmpty()) return true

        val shortcutChannelData = intent.getStringExtra("SHORTCUT_EXTRA_PARAM_CHANNEL_DATA")
        return shortcutChannelData != null && shortcutChannelData.isNotEmpty()
    }

    /**
     * Reads the current theme, refills footList from its filtered foot list, lays out the foot
     * bar, then attaches a new pager adapter over the same list.
     */
    fun initFootAndPager() {
        mAppTheme = AppThemeInstance.getInstance().getAppTheme()
        footList.clear()
        footList.addAll(AppFeatureFlags.filterFootList(this, mAppTheme.footList))

        setupFootNavigation()

        mainPagerAdapter = MainPagerAdapter(supportFragmentManager, footList)
        viewPagerMain.adapter = mainPagerAdapter

        viewPagerMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the foot item selection matching the page the pager has settled on.
            override fun onPageSelected(position: Int) {
                footAdapter?.setSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        initMainPages()
    }

    /** Hides a visible view and tags it with 100 so it can be restored later */
    fun hideViewTemporarily(view: View?) {
        if (view == null) return
        // Only a visible view is tagged, so a view that was already hidden stays hidden when
        // restored.
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
            view.tag = 100
        }
    }

    /** Shows a view again if it was hidden by [hideViewTemporarily] */
    fun restoreViewVisibility(view: View?) {
        if (view == null) return
        // The tag is left in place after restoring, so any later restore call shows the view
        // again.
        if (view.tag != null && view.tag as Int == 100) {
            view.visibility = View.VISIBLE
        }
    }

    override fun isBackPressed(): Boolean = false

    /**
     * Nothing happens until the launch flow is FINISHED. After that, the first handler that
     * consumes the press wins, in this order: drawer, audio player, tab fragment, then second
     * floor when SiteConfig.isSiteFlagQ holds.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (getLaunchState() != BaseLaunchActivity.LaunchState.FINISHED) return
        if (closeDrawer()) return
        if (AudioPlayerManager.handleBackPressed(this)) return
        if (handleBackNavigation()) return
        if (SiteConfig.isSiteFlagQ() && finishSecondFloorIfNeeded()) return

        val currentTime = System.currentTimeMillis()
        // Two presses within 2000 ms exit. A press at 10,000 ms shows the toast, and one at 11,500
        // ms (1,500 later) exits. One at 12,500 ms (2,500 later) would instead show the toast
        // again and restart the window.
        if (currentTime - lastBackPressedTime > 2000) {
            ToastUtils.showLong(R.string.main_string_exit)
            lastBackPressedTime = currentTime
        } else {
            finishQinLaiNavigation()
            releaseAudioPlayer()
            AppThemeInstance.getInstance().setLoggedOut(false)
            // The task is moved to the back when isOnlyTask reports false; otherwise the activity
            // is finished.
            if (!TaskUtils.isOnlyTask(this)) {
                moveTaskToBack(true)
            } else {
                finish()
            }
        }
    }

    /**
     * Passes the press on only for outlink and news tabs whose fragment is a MainFragment. A
     * missing adapter, item, tool type or fragment returns false, so the press falls through.
     */
    fun handleBackNavigation(): Boolean {
        val adapter = mainPagerAdapter ?: return false
        val position = viewPagerMain.currentItem
        val footListBean = footList.getOrNull(position) ?: return false
        val toolType = footListBean.toolType ?: return false
        val fragment = adapter.getFragment(position) ?: return false

        return when {
            toolType.equals(AppTheme.ToolType.outlink.toString(), ignoreCase = true) ->
                fragment is MainFragment && fragment.onBackPressed()
            toolType.equals(AppTheme.ToolType.news.toString(), ignoreCase = true) ->
                fragment is MainFragment && fragment.onBackPressed()
            else -> false
        }
    }

    override fun setPresenter(presenter: MainActivityWrapper.Presenter) {
        // The cast throws if a presenter of any other type is passed.
        this@SplashMainActivity.presenter = presenter as MainActivityPresenter
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first, so later getIntent calls, such as the one in
        // handleNavigationIntent, see the new intent.
        setIntent(intent)

        handleUrlIntent(intent)
        handlePushIntent(intent)
        handleNavigationIntent(intent)
        handleShortcutIntent(intent)
        handleClipboard()

        // KEY_SKIP_ADVERT empties the foot bar and pages and reruns the environment check, which
        // restarts the launch flow without the advert.
        if (intent.getBooleanExtra("KEY_SKIP_ADVERT", false)) {
            adFinished = false
            configReady = false
            footList.clear()
            footNavAdapter?.notifyDataSetChanged()
            mainPagerAdapter?.notifyDataSetChanged()
            checkEnvironment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the share SDK so share flows started from this screen can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        AdvertHelper.onMainResume()
        StackCardsMainUtil.resume()

        // Returns before recording when footList is empty. Otherwise the channel record is reset
        // and the current tab's name is recorded.
        val currentItem = viewPagerMain.currentItem
        val footListBean = if (footList.isNotEmpty()) {
            footList[currentItem]
        } else {
            return
        }

        ChannelRecordUtils.getInstance().reset()
        ChannelRecordUtils.getInstance().record(footListBean.name, true)
    }

    override fun onPause() {
        super.onPause()
        StackCardsMainUtil.pause()
    }

    override fun onStart() {
        super.onStart()
        if (SiteConfig.isSiteFlagLowerS0()) {
            PageTracker.attach(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (SiteConfig.isSiteFlagLowerS0()) {
            PageTracker.detach(this)
        }
    }

    public override fun onDestroy() {
        // Statistics are reset before the super call. Then the audio player is released, the logic
        // service is stopped, the theme data is reinitialised unless KEY_AGING_VERSION is set,
        // sticky events are dropped and any privacy view is hidden.
        AppStatisticUtils.getInstance().reset()
        super.onDestroy()

        releaseAudioPlayer()

        AppContextUtils.getContext().stopService(Intent(this, ALogicService::class.java))

        AppThemeInstance.getInstance().setLoggedOut(false)
        if (!PreferenceUtils.getBoolean(context, "KEY_AGING_VERSION", false)) {
            AppThemeInstance.getInstance().initData()
        }

        EventBus.getDefault().removeAllStickyEvents()

        privacyView?.let {
            it.hide {}
            privacyView = null
        }
    }

    /**
     * Requests fresh user info only for RELOAD_USER_INFO and only when logged in; the reply comes
     * back through handleUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: MediaCheckEvent) {
        if (UserHelper.getInstance().isLogin()) {
            if (event.type == MediaCheckEvent.RELOAD_USER_INFO) {
                val params = UserInfoParams()
                params.userId = UserHelper.getInstance().getUserId()
                presenter.userInfo(params)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFootAdapter(event: RefreshMainFootEvent) {
        footNavAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeUpdateCountEvent(event: SubscribeCountUtils.UpdateCountEvent) {
        footNavAdapter?.updateSubscribeCount(event.getCount())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoShareEvent) {
        // Only an event of type 101 that carries a bean shares its article.
        if (event.bean != null && event.type == 101) {
            val shareInfo = ShareInfo.getShareInfo(event.bean.articleBean)
            ShareHelper.getInstance().share(activity, shareInfo, false)
        }
    }

    /**
     * Reloads local user data and updates the crash report user id. On login, statistics and sync
     * are linked to the user; on logout they are unlinked and the user_id property is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent) {
        presenter.userLocalData(true)
        CrashReport.setUserId(UserHelper.getInstance().getUserId())

        if (UserHelper.getInstance().isLogin()) {
            openNotificationStatistic(null)
            userPerDayLoginStatistic()
            UserSyncManager.getInstance().onLogin()
            AppStatisticUtils.getInstance().setUserId(context)
            setUserIdForStatistics()
        } else {
            UserSyncManager.getInstance().onLogout()
            AppStatisticUtils.getInstance().logout()
            AnalyticsAgent.getInstance().removeProperty("user_id")
        }
    }

    /**
     * Also called directly with a null event. It logs only when notifications are enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openNotificationStatistic(event: AppBackFromSystemSettingEvent?) {
        if (NotificationUtils.areNotificationsEnabled()) {
            AppStatisticUtils.getInstance().logEvent("open_app_push", null)
        }
    }

    fun userPerDayLoginStatistic() {
        if (UserHelper.getInstance().isLogin()) {
            AppStatisticUtils.getInstance().logEvent("user_login", null)
        }
    }

    fun sendLaunchStatistics() {
        // Extra params are reset to an empty map before the login-only statistics and the launch
        // record.
        AppStatisticUtils.getInstance().setExtraParams(HashMap())
        if (UserHelper.getInstance().isLogin()) {
            openNotificationStatistic(null)
            setUserIdForStatistics()
            AppStatisticUtils.getInstance().setUserId(context)
            userPerDayLoginStatistic()
            CrashReport.setUserId(UserHelper.getInstance().getUserId())
        }
        AppStatisticUtils.getInstance().recordLaunch(LaunchStatisticData())
    }

    fun setUserIdForStatistics() {
        if (UserHelper.getInstance().isLogin()) {
            AnalyticsAgent.getInstance().setProperty(
                "user_id", "" + UserHelper.getInstance().getUserId()
            )
        }
    }

    /**
     * The value is compared with View.VISIBLE. That value shows the indicator and restores the
     * tagged buttons; any other value hides the indicator and tags the buttons that were visible.
     */
    fun setIndicatorVisible(visible: Int) {
        if (visible == View.VISIBLE) {
            magicIndicatorMain.visibility = View.VISIBLE
            restoreViewVisibility(viewAcr)
            restoreViewVisibility(viewAcrEerDuoSi)
            restoreViewVisibility(viewAcrShadow)
            restoreViewVisibility(viewAcrShadowEerDuoSi)
        } else {
            magicIndicatorMain.visibility = View.GONE
            hideViewTemporarily(viewAcr)
            hideViewTemporarily(viewAcrEerDuoSi)
            hideViewTemporarily(viewAcrShadow)
            hideViewTemporarily(viewAcrShadowEerDuoSi)
        }
    }

    /**
     * Needs footAcr 1, the open market and an even tab count, tested through the low bit. With 4
     * tabs, 4 and 1 is 0, so the result is true; with 5 tabs it is 1, so the result is false.
     */
    fun isAcrFootEnabled(): Boolean {
        val size = footList.size
        return mAppTheme.footAcr == 1
                && AppThemeInstance.getInstance().isInOpenMarket(this)
                && (size and 1) == 0
    }

    /**
     * Both read the tab bar style from AppFeatureFlags on every call.
     */
    fun isStyleTwo(): Boolean = (AppFeatureFlags.getTabbarStyle() == 2)
    fun isStyleFour(): Boolean = (AppFeatureFlags.getTabbarStyle() == 4)

    /**
     * Closes the start drawer if it is open and returns true, so the back press is consumed.
     */
    fun closeDrawer(): Boolean {
        val drawer = drawerLayout
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawerLayout?.closeDrawer(GravityCompat.START)
            return true
        }
        return false
    }

    /**
     * Needs extras and mainPagerAdapter. The position keys select a tab, then a second and a third
     * level inside it.
     */
    fun handleNavigationIntent(intent: Intent?) {
        if (intent == null) return
        val extras = intent.extras ?: return
        val adapter = mainPagerAdapter ?: return

        // Reads the activity's intent, not the argument. onNewIntent sets it first, so both match
        // there.
        if (getIntent().getBooleanExtra("cancellation", false)) {
            viewPagerMain.currentItem = 0
            magicIndicatorMain.onPageSelected(0)
        }

        if (!extras.containsKey("first_navigation_position")) return

        val positionFirst = extras.getInt("first_navigation_position", -1)
        // The tab index must lie from 0 up to the adapter count minus one. With 5 tabs, 0 to 4
        // pass, while 5 or -1 return.
        if (positionFirst < 0 || positionFirst >= adapter.count) return
        viewPagerMain.setCurrentItem(positionFirst, false)
        StatusBarUtils.setNavBarLightMode(this)
        closeDrawer()

        if (SiteConfig.isSiteFlagQ()) {
            finishSecondFloorIfNeeded()
        }

        val positionSecond = extras.getInt("second_navigation", -1)
        if (positionSecond < 0) return

        val fragmentCurrent = adapter.getFragment(positionFirst) ?: return
        // MainBeiHaiFragment takes only the second level. MainFragment also takes the third level
        // when that key is present and not negative.
        when (fragmentCurrent) {
            is MainBeiHaiFragment -> fragmentCurrent.setCurrentPosition(positionSecond)
            is MainFragment -> {
                fragmentCurrent.setCurrentPosition(positionSecond)
                if (extras.containsKey("third_navigation")) {
                    val positionThird = extras.getInt("third_navigation", -1)
                    if (positionThird >= 0) {
                        fragmentCurrent.setThirdChannelCurrentPosition(positionSecond, positionThird)
                    }
                }
            }
        }
    }

    fun handlePushIntent(intent: Intent) {
        // Parses the push JSON and hands it to PushHandler, then blanks the extra so the same push
        // is not handled twice.
        val data = intent.getStringExtra("data")
        if (data != null && data.isNotEmpty()) {
            val pushBean =
                GsonUtils.fromJson(data, PushBean::class.java)
            PushHandler.handlePush(this, pushBean)
            intent.putExtra("data", "")
        }
    }

    fun handleUrlIntent(intent: Intent) {
        val data = intent.dataString
        // Routes the URI, then clears it so hasLaunchData and later calls see no URI.
        if (data != null && data.isNotEmpty()) {
            UrlRouter.handleUrl(this, data)
            intent.data = null
        }
    }

    fun handleShortcutIntent(intent: Intent) {
        // Returns when the shortcut channel extra is missing, empty or not valid JSON.
        val channelBean = parseJsonExtra(
            intent,
            "SHORTCUT_EXTRA_PARAM_CHANNEL_DATA",
            ChannelBean::class.java
        ) ?: return

        // With the select flag, the channel is saved, and a posted step switches to tab 1 if the
        // pager has pages, then posts QuXianEvent. Without the flag, the channel opens directly.
        if (intent.getBooleanExtra("SHORTCUT_EXTRA_PARAM_IS_QUXIAN_SELECT", false)) {
            ChannelStorage.save(this, channelBean)
            viewPagerMain.post {
                if (viewPagerMain.adapter != null && viewPagerMain.adapter!!.count > 0) {
                    viewPagerMain.currentItem = 1
                }
                EventBus.getDefault()
                    .post(QuXianEvent(channelBean))
            }
        } else {
            NavigationUtils.openChannel(this, channelBean)
        }
        // 从 Intent 中移除这些 extras
        intent.removeExtra("SHORTCUT_EXTRA_PARAM_IS_QUXIAN_SELECT")
        intent.removeExtra("SHORTCUT_EXTRA_PARAM_CHANNEL_DATA")
    }

    /**
     * Returns null for a missing or empty extra, and logs and returns null for malformed JSON.
     */
    fun <T> parseJsonExtra(intent: Intent, key: String, classOfT: Class<T>): T? {
        val jsonString = intent.getStringExtra(key)
        return if (!jsonString.isNullOrEmpty()) {
            try {
                Gson().fromJson(jsonString, classOfT)
            } catch (e: JsonSyntaxException) {
                Log.e("parseJsonExtra", "解析 $key 失败: ${e.message}")
                null
            }
        } else {
            null
        }
    }

    /**
     * Only VISIBLE and GONE act on viewAcr, using the same tag 100 as hideViewTemporarily. Any
     * other value changes just the indicator.
     */
    fun setMagicIndicatorMainVisibility(visibility: Int) {
        magicIndicatorMain.visibility = visibility
        if (visibility == View.VISIBLE) {
            if (viewAcr.tag != null && viewAcr.tag as Int == 100) {
                viewAcr.visibility = View.VISIBLE
            }
        }
        if (visibility == View.GONE) {
            if (viewAcr.visibility == View.VISIBLE) {
                viewAcr.visibility = View.GONE
                viewAcr.tag = 100
            }
        }
    }

    /**
     * Consumes the back press only on tab 0, when that fragment is a SecondFloorFragment in the
     * TwoLevel or TwoLevelReleased state.
     */
    fun finishSecondFloorIfNeeded(): Boolean {
        if (viewPagerMain.currentItem == 0) {
            val fragment = mainPagerAdapter?.getFragment(viewPagerMain.currentItem)
            if (fragment is SecondFloorFragment) {
                val state = fragment.refreshLayoutState
                if (state == RefreshState.TwoLevel || state == RefreshState.TwoLevelReleased) {
                    fragment.finishTwoLevel()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Enters basic mode, waits 1000 ms if showDelay is true, then opens the basic functions screen
     * with a fade-out.
     */
    fun goBasic(showDelay: Boolean = false) {
        lifecycleScope.launch {
            AdvertHelper.enterBasicMode(this@SplashMainActivity)
            val delayTime = if (showDelay) 1000L else 0L
            delay(delayTime)
            ARouter.getInstance()
                .build("/main/BasicFunctionsActivity")
                .withTransition(0, R.anim.fade_out)
                .navigation(
                    this@SplashMainActivity,
                    DefaultNavigationCallback(this@SplashMainActivity)
                )
        }
    }

    fun handleClipboard() {
        // Runs only for these two site flags. After one second, clipboard text containing the
        // fixed marker opens the invite page, but only if no clipboard text has been stored yet;
        // the text is then stored, which stops later runs.
        if (SiteConfig.isSiteFlagLowerS0() || SiteConfig.isSiteFlagD0()) {
            lifecycleScope.launch {
                delay(1000)
                val clipText = ClipboardUtils.getText().toString()
                if (!TextUtils.isEmpty(clipText) && clipText.contains("xymm-")) {
                    val localDataManager = LocalDataManager(context)
                    if (TextUtils.isEmpty(localDataManager.getClipboardText())) {
                        ARouter.getInstance()
                            .build("/main/url")
                            .withParcelable(
                                "web_bean",
                                WebBean(18, "邀请好友", "https://www.media.example/h5/InvitePage/index.html#/")
                            )
                            .withBoolean("getHtmlTitle", false)
                            .navigation()
                        localDataManager.saveClipboardText(clipText)
                    }
                }
            }
        }
    }

}
