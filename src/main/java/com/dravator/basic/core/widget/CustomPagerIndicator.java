/*
 * A MagicIndicator indicator that draws an icon under the current tab instead of a line.
 * onPositionDataProvide stores the tab geometry, and onPageScrolled blends each tab's outer and
 * content rectangles with the next tab's and redraws. onDraw centers the icon on the blended
 * content rectangle and places its bottom 4dp above the blended outer bottom.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.ConvertUtils;
import com.dravator.basic.core.R;

import java.util.List;

import helper.PageItemUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class CustomPagerIndicator extends View implements IPagerIndicator {
    public Paint paint;
    public List<PositionData> pageItems;
    public RectF targetRect = new RectF();
    public RectF currentRect = new RectF();
    /**
     * -1 selects the default vc_tab_indicator drawable. Any value of 0 or more is used as a
     * drawable resource id, read again on every draw.
     */
    public int iconResId = -1;

    public CustomPagerIndicator(Context context) {
        super(context);
        initPaint();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> pageItems) {
        this.pageItems = pageItems;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Until positions are provided, the rectangles stay at zero.
        if (pageItems == null || pageItems.isEmpty()) {
            return;
        }
        PositionData current = PageItemUtils.getPageItem(pageItems, position);
        PositionData next = PageItemUtils.getPageItem(pageItems, position + 1);
        // This is linear interpolation by the scroll fraction. For example, with current.mLeft 0,
        // next.mLeft 100 and positionOffset 0.25, left becomes 25.
        targetRect.left = current.mLeft + (next.mLeft - current.mLeft) * positionOffset;
        targetRect.top = current.mTop + (next.mTop - current.mTop) * positionOffset;
        targetRect.right = current.mRight + (next.mRight - current.mRight) * positionOffset;
        targetRect.bottom = current.mBottom + (next.mBottom - current.mBottom) * positionOffset;
        currentRect.left = current.mContentLeft + (next.mContentLeft - current.mContentLeft) * positionOffset;
        currentRect.top = current.mContentTop + (next.mContentTop - current.mContentTop) * positionOffset;
        currentRect.right = current.mContentRight + (next.mContentRight - current.mContentRight) * positionOffset;
        currentRect.bottom = current.mContentBottom + (next.mContentBottom - current.mContentBottom) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable;
        if (iconResId >= 0) {
            drawable = ContextCompat.getDrawable(getContext(), iconResId);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.vc_tab_indicator);
        }
        // The drawable is rasterized at its intrinsic size, so it must report a positive width and
        // height or Bitmap.createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasBitmap = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvasBitmap.getWidth(), canvasBitmap.getHeight());
        drawable.draw(canvasBitmap);

        // x is the content center minus half the icon width, using integer halving. A content span
        // of 100 to 200 with a 21px icon gives 150 - 10 = 140.
        canvas.drawBitmap(bitmap, currentRect.left + currentRect.width() / 2 - drawable.getIntrinsicWidth() / 2,
                targetRect.bottom - drawable.getIntrinsicHeight() - ConvertUtils.dp2px(4.0F), paint);
    }

}
