// Stand-in for the MagicIndicator tab-indicator library (no registry serves it): the members the app calls, own code.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/** A rounded bar under (or, as tall as the title, behind) the selected title, following the scroll. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the title's whole box. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's content. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the width set by setLineWidth. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float xOffset;
    private float yOffset;
    private List<Integer> colors;
    private List<PositionData> positions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public RectF getLineRect() {
        return rect;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Unlike the library, which extrapolates a box beyond the last title, both positions are
        // clamped to the last title here, so at the last page the line does not move with the
        // offset.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float left = left(current) + (left(next) - left(current)) * positionOffset;
        float right = right(current) + (right(next) - right(current)) * positionOffset;
        rect.set(left, getHeight() - lineHeight - yOffset, right, getHeight() - yOffset);
        if (colors != null && !colors.isEmpty()) {
            // Unlike the library, which blends this page's colour into the next page's by
            // positionOffset, the colour here switches per page: with colours A and B, position 1
            // gives B at any offset.
            paint.setColor(colors.get(position % colors.size()));
        }
        invalidate();
    }

    private float left(PositionData p) {
        if (mode == MODE_EXACTLY) {
            return p.mLeft + (p.mRight - p.mLeft - lineWidth) / 2;
        }
        return (mode == MODE_WRAP_CONTENT ? p.mContentLeft : p.mLeft) + xOffset;
    }

    private float right(PositionData p) {
        if (mode == MODE_EXACTLY) {
            return p.mLeft + (p.mRight - p.mLeft + lineWidth) / 2;
        }
        return (mode == MODE_WRAP_CONTENT ? p.mContentRight : p.mRight) - xOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
