/*
 * One checked flag drives both the drawing and the listener. setChecked stores the flag, redraws
 * and notifies, and performClick calls it with the flipped value. The track's end radius is half
 * the view height, so the shape follows whatever size the layout gives the view.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track, in the "on" colour when checked, with a round knob at the checked side. A tap
 * flips it; each change of state goes to the listener.
 */
public class MyToggleButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyToggleButton button, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int colorBackLayerOn = Color.parseColor("#D7262B");
    private boolean checked;
    private OnCheckedChangeListener listener;

    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setColorBackLayerOn(int color) {
        colorBackLayerOn = color;
        // Redraws at once, so a change of colour while checked shows without a tap.
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value again is ignored, so the listener hears only real changes.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so any click listener already sees the new
        // value.
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // With r = h / 2 the track ends are semicircles. For a 60 x 30 view, r is 15.
        float r = h / 2;
        paint.setColor(checked ? colorBackLayerOn : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre sits r from the chosen end, with radius r - 3, leaving a 3 px rim. In
        // a 60 x 30 view the knob sits at x 15 when off and x 45 when on.
        canvas.drawCircle(checked ? w - r : r, r, r - 3, paint);
    }
}
