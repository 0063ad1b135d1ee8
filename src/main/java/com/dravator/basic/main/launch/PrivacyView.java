/*
 * Consent dialog asking the user to accept the user agreement and the privacy policy. All three
 * constructors end in initView. It inflates the shell, picks the popup layout through a ViewStub
 * by site flag, wires the buttons, builds the clickable text and starts resolving both policy
 * URLs. Confirm and cancel go to the PrivacyListener set by the caller, and show and hide animate
 * between the motion layout's start and end states.
 */
package com.dravator.basic.main.launch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.button.MaterialButton;
import com.dravator.basic.common.utils.ViewClickUtils;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.dao.utils.FontManager;
import com.dravator.basic.dao.utils.SiteConfig;
import com.dravator.basic.main.R;

import helper.PrivacyUrlChecker;

import spans.LinkClickSpan;

public class PrivacyView extends FrameLayout {

    public MotionLayout motionLayout;
    public TextView titleView;
    public TextView contentView;
    public TextView cancelView;
    public View okView;

    public PrivacyListener listener;

    public String userAgreementUrl;
    public String privacyPolicyUrl;

    public interface PrivacyListener {
        void onConfirm();

        void onCancel();
    }

    public PrivacyView(@NonNull Context context) {
        this(context, null);
    }

    public PrivacyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivacyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_privacy_view, this, true);
        motionLayout = findViewById(R.id.privacy_root);
        ViewStub stub = findViewById(R.id.privacy_stub);
        // 加载隐私框
        stub.setLayoutResource(AppFeatureFlags.isDualRegionSite() ? R.layout.pop_privacy_aq : R.layout.pop_privacy);
        // A ViewStub can inflate only once and its content replaces the stub, so the popup views
        // are looked up on the returned view.
        View popupView = stub.inflate();
        titleView = popupView.findViewById(R.id.tv_title);
        contentView = popupView.findViewById(R.id.tv_content);
        cancelView = popupView.findViewById(R.id.tv_cancel);
        okView = popupView.findViewById(R.id.btn_ok);
        Typeface typeface = FontManager.getInstance().getTypeface();
        titleView.setTypeface(typeface);
        titleView.getPaint().setFakeBoldText(true);
        contentView.setTypeface(typeface);
        if (AppFeatureFlags.isSpecialServiceGroup()) {
            cancelView.setText("不同意");
        }
        if (SiteConfig.isBinZhouSite()) {
            // okView is typed as a plain View, so the blue tint is applied only when the popup
            // layout actually uses a MaterialButton.
            if (okView instanceof MaterialButton) {
                ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#257feb"));
                okView.setBackgroundTintList(colorStateList);
            }
        }
        okView.setOnClickListener(this::onOkClick);
        cancelView.setOnClickListener(this::onCancelClick);
        initPrivacyText(context);
        loadPolicyUrls();
    }

    public final void initPrivacyText(Context context) {
        // The app name fills the format argument of whichever content string is chosen.
        String content = context.getString(AppFeatureFlags.isDualRegionSite() ?
                        R.string.splash_privacy_content_new : R.string.splash_privacy_content,
                context.getString(R.string.app_name));
        SpannableString spannableString = new SpannableString(content);
        // lastIndexOf links the last occurrence of each term. Each span runs from one character
        // before its term to one character after it. The 6-character agreement term at index i
        // gives [i - 1, i + 7), and the 4-character privacy term gives [i - 1, i + 5). Both terms
        // must appear at an index above zero; otherwise the start is negative and setSpan throws.
        int userAgreementIndex = content.lastIndexOf(AppFeatureFlags.isDualRegionSite() ? "用户使用协议" : "用户服务协议");
        int privacyIndex = content.lastIndexOf("隐私政策");
        LinkClickSpan userAgreementSpan = new LinkClickSpan(context, this::openUserAgreement);
        LinkClickSpan privacySpan = new LinkClickSpan(context, this::openPrivacyPolicy);
        spannableString.setSpan(userAgreementSpan, userAgreementIndex - 1, userAgreementIndex + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, privacyIndex - 1, privacyIndex + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        // Without a movement method, the TextView does not pass taps to its spans. The transparent
        // highlight hides the tap background.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(Color.TRANSPARENT);
    }

    public final void loadPolicyUrls() {
        // Both URL fields stay null until the checker calls back, so tapping a link does nothing
        // before then. Each callback stores the bare URL when fromRemote is true and the URL with
        // a siteId query otherwise.
        PrivacyUrlChecker.check("https://www.media.example/html/agreement.html", this::storeUserAgreementUrl);
        PrivacyUrlChecker.check("https://www.media.example/html/privacyStatement.html", this::storePrivacyPolicyUrl);
    }

    public final void onOkClick(View v) {
        // When no listener is set, button taps are ignored.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public final void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public final void openUserAgreement(View v) {
        if (ViewClickUtils.isFastClick()) return;
        if (TextUtils.isEmpty(userAgreementUrl)) return;
        openUrl(userAgreementUrl);
    }

    public final void openPrivacyPolicy(View v) {
        if (ViewClickUtils.isFastClick()) return;
        if (TextUtils.isEmpty(privacyPolicyUrl)) return;
        openUrl(privacyPolicyUrl);
    }

    public final void storeUserAgreementUrl(boolean fromRemote) {
        userAgreementUrl = fromRemote
                ? "https://www.media.example/html/agreement.html"
                : "https://www.media.example/html/agreement.html?siteId=YOUR_SITE_ID";
    }

    public final void storePrivacyPolicyUrl(boolean fromRemote) {
        privacyPolicyUrl = fromRemote
                ? "https://www.media.example/html/privacyStatement.html"
                : "https://www.media.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";
    }

    public final void openUrl(String url) {
        // ActivityNotFoundException is caught for the case where no installed app handles
        // ACTION_VIEW for the URL.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setOnPrivacyListener(PrivacyListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The view is made visible first so that the transition to the end state can be seen.
        setVisibility(VISIBLE);
        motionLayout.transitionToEnd();
    }

    public void hide(Runnable onHidden) {
        // onHidden runs 260 ms later on the motion layout's handler, timed by this delay rather
        // than by the transition finishing. This method never changes the view's visibility
        // itself, so hiding it is left to the callback.
        motionLayout.transitionToStart();
        motionLayout.postDelayed(() -> runSafely(onHidden), 260);
    }

    /**
     * 执行主线程任务
     */
    public static void runSafely(Runnable action) {
        if (action != null) {
            action.run();
        }
    }

}
