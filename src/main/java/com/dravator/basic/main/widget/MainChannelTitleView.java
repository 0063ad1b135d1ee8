/*
 * Holds two colours and the bold flag and applies them when the indicator calls onSelected or
 * onDeselected; only the normal colour takes effect at once.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A home channel title: its normal colour, or its selected colour (bold when asked) while its page is shown. */
public class MainChannelTitleView extends TextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;
    private boolean needBold;

    public MainChannelTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        // Only stored; it shows on the next onSelected, so setting it while selected does not
        // recolour the title.
        this.selectedColor = selectedColor;
    }

    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTypeface(null, needBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        // Deselection always returns to the normal typeface, whatever needBold says.
        setTypeface(null, Typeface.NORMAL);
    }
}
