/*
 * A ClickableSpan that forwards each tap to the OnClick it was built with.
 */
package spans;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

/** A tappable link in a text, drawn in the theme colour without underline. */
public class LinkClickSpan extends ClickableSpan {
    private final OnClick onClick;

    public interface OnClick {
        void onClick(View view);
    }

    /**
     * The context is not kept; only the callback is stored.
     */
    public LinkClickSpan(Context context, OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // onClick must be non-null, because it is called without a check.
        onClick.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The colour is read from AppThemeInstance on each draw, so a theme change shows the next
        // time the text is drawn.
        ds.setColor(AppThemeInstance.getInstance().getThemeColor());
        ds.setUnderlineText(false);
    }
}
