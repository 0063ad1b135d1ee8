package com.dravator.basic.main.launch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dravator.basic.common.utils.AppUtils;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.AppFeatureFlags;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import zl.AdvertHelper;

/**
 * Base of the launcher: the launch flow runs over the main content, its views (privacy popup, guide, advert) in an
 * overlay above it. Steps: onCreateContent, checkEnvironment; privacy consent (showPrivacy) unless already given,
 * or, when the user chose basic mode before, straight to checkAdvertAndProceed; onOpenApp keeps the consent and runs
 * onPrivacyAccepted, then checkAdvertAndProceed: guide pages on a first run when the app template enables them,
 * then the splash stage (AD_SHOWING, onSplashFinishedCallback); onAdvertFinished ends the launch (FINISHED,
 * onLaunchFinish). The presenter P is made from its (Context, view) constructor; it hands itself to the view.
 */
public abstract class BaseLaunchActivity<P> extends BaseActivity {
    private static final String KEY_GUIDE_SHOWN = "KEY_GUIDE_SHOWN";
    /** Set on a restart of the launcher (a list that rebuilds the shell): the launch goes on without the advert. */
    public static final String KEY_SKIP_ADVERT = "KEY_SKIP_ADVERT";

    public enum LaunchState {
        INIT, PRIVACY, GUIDE, AD_SHOWING, FINISHED
    }

    private LaunchState launchState = LaunchState.INIT;
    private FrameLayout launchContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchContainer = new FrameLayout(this);
        addContentView(launchContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (isFullScreenMode()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        createPresenter();
        onCreateContent();
        checkEnvironment();
    }

    protected void onCreateContent() {
    }

    /** The launch runs full screen. */
    protected boolean isFullScreenMode() {
        return true;
    }

    protected abstract boolean isAdAllowed();

    protected abstract boolean needsPrivacy();

    protected abstract void showPrivacy();

    protected abstract void showGuide();

    protected void checkEnvironment() {
        launchState = LaunchState.PRIVACY;
        if (!needsPrivacy()) {
            onOpenApp();
        } else if (AppFeatureFlags.isFirstBasicFunctionShown(this)) {
            checkAdvertAndProceed();
        } else {
            showPrivacy();
        }
    }

    /** The user agreed (privacy popup, basic-function dialog, or an earlier start). */
    protected void onOpenApp() {
        AdvertHelper.agreePrivacy(this);
        onPrivacyAccepted();
        checkAdvertAndProceed();
    }

    protected void onPrivacyAccepted() {
    }

    protected void checkAdvertAndProceed() {
        String guideKey = KEY_GUIDE_SHOWN + AppUtils.getVersionName(this);
        if (AppThemeInstance.getInstance().isGuideOpen() && !PreferenceUtils.getBoolean(this, guideKey, false)) {
            launchState = LaunchState.GUIDE;
            PreferenceUtils.putBoolean(this, guideKey, true);
            showGuide();
        } else {
            startSplash();
        }
    }

    protected void onGuideFinished() {
        launchContainer.removeAllViews();
        startSplash();
    }

    private void startSplash() {
        launchState = LaunchState.AD_SHOWING;
        // no third-party splash advert SDK is in this build; the app's own advert follows in onSplashFinishedCallback
        LogUtils.log("splash stage, third-party advert allowed: " + isAdAllowed());
        onSplashFinishedCallback();
    }

    protected void onSplashFinishedCallback() {
    }

    /** Whether the intent asks for the launch without the advert. */
    protected boolean isSkipAdvert() {
        return getIntent().getBooleanExtra(KEY_SKIP_ADVERT, false);
    }

    public void onAdvertFinished() {
        onAdvertFinished(false);
    }

    /** Ends the launch: the launch views go, the screen leaves full screen, onLaunchFinish runs once. */
    public void onAdvertFinished(boolean fromAdvert) {
        if (launchState == LaunchState.FINISHED) {
            return;
        }
        launchContainer.removeAllViews();
        launchState = LaunchState.FINISHED;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        onLaunchFinish();
    }

    protected void onLaunchFinish() {
    }

    public LaunchState getLaunchState() {
        return launchState;
    }

    public void showLaunchView(View view) {
        launchContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void removeLaunchView(View view) {
        launchContainer.removeView(view);
    }

    /** Whether back may close the screen while the launch runs. */
    protected boolean isBackPressed() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (launchState == LaunchState.FINISHED || isBackPressed()) {
            super.onBackPressed();
        }
    }

    private void createPresenter() {
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return;
        }
        Type presenterType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(presenterType instanceof Class)) {
            return;
        }
        for (Constructor<?> constructor : ((Class<?>) presenterType).getConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            if (parameters.length == 2 && parameters[0].isInstance(this) && parameters[1].isInstance(this)) {
                try {
                    constructor.newInstance(this, this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("presenter " + presenterType, e);
                }
                return;
            }
        }
    }
}
