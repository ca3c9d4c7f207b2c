// Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): a line under
// the selected title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineWidth;
    private float mLineHeight;
    private float mYOffset;
    private int[] mColors;

    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mPositionDataList.size();
        if (size == 0) {
            return;
        }
        int current = Math.max(0, Math.min(mPosition, size - 1));
        int next = Math.max(0, Math.min(mPosition + 1, size - 1));
        PositionData c = mPositionDataList.get(current);
        PositionData n = mPositionDataList.get(next);
        float currentLeft;
        float currentRight;
        float nextLeft;
        float nextRight;
        if (mMode == MODE_EXACTLY) {
            currentLeft = c.horizontalCenter() - mLineWidth / 2;
            currentRight = currentLeft + mLineWidth;
            nextLeft = n.horizontalCenter() - mLineWidth / 2;
            nextRight = nextLeft + mLineWidth;
        } else {
            currentLeft = c.mLeft;
            currentRight = c.mRight;
            nextLeft = n.mLeft;
            nextRight = n.mRight;
        }
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * mPositionOffset;
        mLineRect.right = currentRight + (nextRight - currentRight) * mPositionOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        mLineRect.top = mLineRect.bottom - mLineHeight;
        if (mColors != null && mColors.length > 0) {
            int currentColor = mColors[current % mColors.length];
            int nextColor = mColors[next % mColors.length];
            mPaint.setColor(ColorUtils.blendARGB(currentColor, nextColor, mPositionOffset));
        }
        // A plain rectangle is drawn here, while the library draws a rounded one with a settable
        // corner radius and can shift the line sideways by an x offset; this stub has neither.
        canvas.drawRect(mLineRect, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager moves, onPageScrolled places the line.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mPosition = position;
            mPositionOffset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList.clear();
        mPositionDataList.addAll(dataList);
        invalidate();
    }

    public int getMode() {
        return mMode;
    }

    /**
     * Any int is accepted, and only MODE_EXACTLY changes the drawing. The library also has
     * MODE_WRAP_CONTENT, which fits the line to the title's text, and it throws
     * IllegalArgumentException for a mode it does not know.
     */
    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public void setColors(int... colors) {
        mColors = colors;
        invalidate();
    }
}
