/*
 * A bottom action bar for a content page, with a comment entry box, voice input, and comment,
 * praise, collect and share counters. The state setters swap each counter's icon and text. Clicks
 * on all six controls go through onClick, which passes most of them to the BottomBarListener. The
 * comment box and voice input instead open a CommentDialog, which may first require a login, and
 * the submitted text returns through onInputSubmit to onCommentSubmit. applyDarkTheme replaces the
 * icon drawables that later setPraiseState and setCollectState calls draw, so call it before
 * setting the state.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.service.SttService;
import com.dravator.basic.common.utils.FastClickUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.dao.utils.SiteConfig;

import result.VoidResult;

import navigation.NavigationUtils;

import dialog.CommentDialog;

import callback.InvokeCallback;

import user.UserHelper;

public class BottomBar extends LinearLayout implements View.OnClickListener {

    public LinearLayout commentLayout;
    public TextView commentText;
    public Context context;
    public TextView commentNumText;
    public ImageView voiceInputView;
    public LinearLayout bottomLayout;
    public TextView collectNumText;
    public TextView praiseNumText;
    public TextView shareNumText;
    public View rootView;
    public BottomBarListener bottomClickListener;
    /**
     * A value of 1 means collected and draws the selected icon. Any other value draws the plain
     * icon. onClick passes the value unchanged to onCollect.
     */
    public int collectState;
    /**
     * praiseState follows the same rule as collectState and is passed to onPraise. commentState is
     * only stored by setCommentStateAndNum and returned by getCommentState. Nothing in this class
     * reads it.
     */
    public int praiseState, commentState;

    /**
     * initView loads light versions of these drawables and applyDarkTheme replaces them.
     * setPraiseState and setCollectState read whichever set is current.
     */
    public Drawable praiseSelectedDrawable, praiseDrawable, collectSelectedDrawable, collectDrawable;

    /**
     * Passed to CommentDialog. A null or empty value is passed as "".
     */
    public String replyName;

    /**
     * Chooses the callback for a tap on the comment counter: true calls onReplyClick and false
     * calls onCommentClick.
     */
    public boolean commentEnabled;

    /**
     * When true and the user is not logged in, showCommentDialog opens the login screen instead of
     * the dialog.
     */
    public boolean commentNeedLogin;

    /**
     * Only the unselected branch resets the text color, copying it from commentNumText. A selected
     * state changes the icon alone.
     */
    private void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
        if (praiseState == 1) {
            praiseNumText.setCompoundDrawablesWithIntrinsicBounds(praiseSelectedDrawable, null, null, null);
        } else {
            praiseNumText.setTextColor(commentNumText.getTextColors());
            praiseNumText.setCompoundDrawablesWithIntrinsicBounds(praiseDrawable, null, null, null);
        }
    }

    public BottomBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor. Because inflate attaches the layout to this view, rootView is
     * the bar itself. Every clickable child gets this view as its listener, which is why onClick
     * must tell them apart by view id.
     */
    public final void initView(Context context) {
        this.context = context;
        rootView = inflate(context, R.layout.layout_bottom_container, this);
        commentLayout = rootView.findViewById(R.id.ll_comment);
        commentText = rootView.findViewById(R.id.tv_bottom_comment);
        commentText.setOnClickListener(this);
        commentNumText = rootView.findViewById(R.id.tv_bottom_comment_num);
        commentNumText.setOnClickListener(this);
        voiceInputView = rootView.findViewById(R.id.iv_voice_input);
        voiceInputView.setOnClickListener(this);
        praiseNumText = rootView.findViewById(R.id.tv_bottom_praise_num);
        praiseNumText.setOnClickListener(this);
        collectNumText = rootView.findViewById(R.id.tv_bottom_collect_num);
        collectNumText.setOnClickListener(this);
        shareNumText = rootView.findViewById(R.id.tv_bottom_share_num);
        shareNumText.setOnClickListener(this);

        bottomLayout = rootView.findViewById(R.id.ll_bottom);

        praiseSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.icon_news_praise_selected_s);
        praiseDrawable = ContextCompat.getDrawable(context, R.drawable.icon_news_praise_s);
        collectSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.icon_news_favorite_selected_s);
        collectDrawable = ContextCompat.getDrawable(context, R.drawable.icon_news_favorite_s);

        // The hint text comes from AppFeatureFlags at runtime, not from the layout.
        String text = AppFeatureFlags.getCommentHint(getContext());
        commentText.setText(text);

        // 去掉评论框图标
        if (SiteConfig.isSiteFlagLowerG()) {
            commentText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * actionsMode and interactionMode go on to updateVisibility. enabled later chooses which
     * callback the comment counter fires.
     */
    public void setCommentInfo(int count, boolean enabled, int actionsMode, int interactionMode) {
        commentEnabled = enabled;
        //评论数量
        setCommentNum(count);
        //评论配置
        this.updateVisibility(actionsMode, interactionMode);
    }

    /**
     * A security override comes first. When system security protection is on, the modes are forced
     * to actionsMode 1 and interactionMode 0, so the comment box is hidden and the count is gone
     * whatever the caller passed. Otherwise interactionMode 1 shows the box and actionsMode 1
     * hides the count.
     */
    public final void updateVisibility(int actionsMode, int interactionMode) {
        // 系统安全保护开启时，隐藏评论互动相关
        if (AppThemeInstance.getInstance().isSystemSecurityProtectionEnabled()) {
            actionsMode = 1;
            interactionMode = 0;
        }

        if (interactionMode == 1) {
            commentLayout.setVisibility(VISIBLE);
            commentText.setVisibility(VISIBLE);
            commentText.setClickable(true);

            // The voice button is only made visible here, and only when voice comments are
            // allowed. No branch of this method sets it back to hidden.
            if (AppFeatureFlags.canVoiceComment()) {
                voiceInputView.setVisibility(VISIBLE);
            }
        } else {
            // INVISIBLE keeps the box's space in the layout, unlike GONE, which the counters use.
            commentLayout.setVisibility(INVISIBLE);
            commentText.setVisibility(INVISIBLE);
            commentText.setClickable(false);
        }

        if (actionsMode == 1) {// 隐藏评论数
            commentNumText.setVisibility(GONE);
        } else {
            commentNumText.setVisibility(VISIBLE);
        }
    }

    /**
     * Receives text submitted in CommentDialog. With no listener set, the text is dropped.
     */
    public final void onInputSubmit(View view, String content) {
        if (bottomClickListener != null) {
            bottomClickListener.onCommentSubmit(content);
        }
    }

    public void setCollectVisible(boolean visible) {
        collectNumText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShareVisible(boolean visible) {
        shareNumText.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Passes a count of 0, so the collect counter text is cleared as well as the icon updated.
     */
    public void setIsCollect(int isCollect) {
        setCollectState(isCollect, 0);
    }

    public int getCommentState() {
        return commentState;
    }

    public void setCommentStateAndNum(int commentState, int count) {
        this.commentState = commentState;
        setCommentNum(count);
    }

    /**
     * Swaps in dark drawables and tints the plain praise and collect icons and the voice button
     * white. The collect icon is redrawn at once from collectState. The praise icon keeps its old
     * drawable until the next setPraiseState call.
     */
    public void applyDarkTheme() {
        bottomLayout.setBackgroundResource(R.color.black);

        commentLayout.setBackgroundResource(R.drawable.shape_comment_edit_dark_bg);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_33ffffff));

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_input_edit);
        commentText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        praiseSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.icon_parise_dark_selected);
        praiseDrawable = ContextCompat.getDrawable(context, R.drawable.icon_parise_dark);
        praiseDrawable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_ATOP);
        commentNumText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_comment_dark), null, null, null);
        commentNumText.setTextColor(ContextCompat.getColor(context, R.color.white));

        collectSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.icon_collect_dark_selected);
        collectDrawable = ContextCompat.getDrawable(context, R.drawable.icon_collect_dark);
        collectDrawable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_ATOP);
        collectNumText.setCompoundDrawablesWithIntrinsicBounds(collectState == 1 ? collectSelectedDrawable : collectDrawable, null, null, null);

        shareNumText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_share_dark), null, null, null);
        shareNumText.setTextColor(ContextCompat.getColor(context, R.color.white));

        voiceInputView.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * A count of 0 or less shows empty text rather than "0". For example, (1, 0) draws the
     * selected icon with a blank label. Positive counts go through NumberFormatUtils.formatCount.
     */
    public void setCollectState(int collectState, int collectCount) {
        this.collectState = collectState;
        if (collectState == 1) {// 已收藏
            collectNumText.setCompoundDrawablesWithIntrinsicBounds(collectSelectedDrawable, null, null, null);
        } else {
            collectNumText.setCompoundDrawablesWithIntrinsicBounds(collectDrawable, null, null, null);
        }
        if (collectCount > 0)
            collectNumText.setText(NumberFormatUtils.formatCount(collectCount));
        else
            collectNumText.setText("");
    }

    /**
     * When visible is 0 the view is hidden and the method returns early. In that case neither the
     * text nor the praiseState field is updated, and onPraise later receives the older value.
     */
    public void setPraiseInfo(int praiseCount, int praiseState, int visible) {
        if (visible == 0) { // 隐藏点赞
            praiseNumText.setVisibility(View.GONE);
        } else {
            praiseNumText.setVisibility(View.VISIBLE);
            if (praiseCount > 0) {
                praiseNumText.setText(NumberFormatUtils.formatCount(praiseCount));
            } else {
                praiseNumText.setText("");
            }
            setPraiseState(praiseState);
        }
    }

    /**
     * sttString pre-fills the dialog. The login check returns before any dialog is built.
     */
    public void showCommentDialog(String sttString) {
        if (commentNeedLogin && !UserHelper.getInstance().isLogin()) {
            NavigationUtils.startLogin(context);
            return;
        }
        CommentDialog commentDialog = new CommentDialog(context, TextUtils.isEmpty(replyName) ? "" : replyName, sttString);
        // Routes the dialog's submission back through onInputSubmit to the listener.
        commentDialog.setOnSubmitListener((view, content) -> BottomBar.this.onInputSubmit(view, content));
        commentDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Each branch that uses the listener checks it for null, so taps
        // before setBottomClickListener do nothing there.
        int viewId = view.getId();
        if (R.id.tv_bottom_praise_num == viewId) {
            if (bottomClickListener != null) {
                bottomClickListener.onPraise(praiseState);
            }
        } else if (R.id.tv_bottom_comment_num == viewId) {
            if (bottomClickListener != null) {
                if (commentEnabled) {
                    bottomClickListener.onReplyClick();
                } else {
                    bottomClickListener.onCommentClick();
                }
            }
        } else if (R.id.tv_bottom_collect_num == viewId) {
            if (bottomClickListener == null) {
                return;
            }
            // Only the collect button is throttled. A tap that FastClickUtils reports as too fast
            // is dropped and onCollect is not called.
            if (FastClickUtils.isFastClick()) {
                return;
            }
            bottomClickListener.onCollect(collectState);
        } else if (R.id.iv_voice_input == viewId) { // 语音输入文字
            // The speech service is looked up through ARouter on every tap. If none is registered,
            // the tap has no effect.
            SttService sttService = ARouter.getInstance().navigation(SttService.class);
            if (sttService != null) {
                sttService.startRecognition(context, new InvokeCallback<String, VoidResult>() {
                    @Override
                    public VoidResult invoke(String sttString) {
                        // Empty or null recognition results open no dialog. The callback returns
                        // null because there is no result to report.
                        if (!TextUtils.isEmpty(sttString)) {
                            showCommentDialog(sttString);
                        }
                        return null;
                    }
                });
            }
        } else if (R.id.tv_bottom_comment == viewId) {
            // The comment box opens the dialog directly, with empty pre-fill, and does not notify
            // the listener.
            showCommentDialog("");
        } else if (R.id.tv_bottom_share_num == viewId) {
            if (bottomClickListener != null) {
                bottomClickListener.onShare();
            }
        }
    }

    public void setBottomClickListener(BottomBarListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }

    public void setCommentNeedLogin(boolean commentNeedLogin) {
        this.commentNeedLogin = commentNeedLogin;
    }

    /**
     * A count of 0 or less clears the text. Positive counts go through
     * NumberFormatUtils.formatCount.
     */
    public void setCommentNum(int count) {
        if (count > 0) {
            commentNumText.setText(NumberFormatUtils.formatCount(count));
        } else {
            commentNumText.setText("");
        }
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    /**
     * Unlike the other counters this uses plain String.valueOf, so 12345 shows as "12345". When
     * the feature flag is off, the existing text is left untouched.
     */
    public void setShareCount(int count) {
        if (AppFeatureFlags.isShowNewsDetailBottomBarShareCount()) {
            if (count > 0) {
                shareNumText.setText(String.valueOf(count));
            } else {
                shareNumText.setText("");
            }
        }
    }

    /**
     * onShare has an empty default body, so implementers may omit it.
     */
    public interface BottomBarListener {
        void onCommentClick();

        void onCommentSubmit(String content);

        void onPraise(int praiseState);

        void onCollect(int collectState);

        void onReplyClick();

        default void onShare() {
        }
    }
}
