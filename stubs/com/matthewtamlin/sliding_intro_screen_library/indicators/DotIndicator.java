// Stand-in for sliding-intro-screen's DotIndicator (com.matthewtamlin:sliding-intro-screen, not
// served here): a view that draws one dot per item in a row and marks the selected one larger and
// in another colour.
package com.matthewtamlin.sliding_intro_screen_library.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotIndicator extends View {

    private static final int DOT_SPACING_DP = 16;
    private static final int UNSELECTED_COLOR = 0xFFBDBDBD;
    private static final int SELECTED_COLOR = 0xFF1976D2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int numberOfItems;
    private int selectedItem;

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberOfItems(int numberOfItems) {
        this.numberOfItems = numberOfItems;
        requestLayout();
        invalidate();
    }

    /**
     * The mark moves at once; animate is not used.
     */
    public void setSelectedItem(int index, boolean animate) {
        selectedItem = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int spacing = (int) (DOT_SPACING_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(numberOfItems * spacing, widthMeasureSpec), resolveSize(spacing, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float spacing = DOT_SPACING_DP * density;
        float x = (getWidth() - numberOfItems * spacing + spacing) / 2;
        for (int i = 0; i < numberOfItems; i++, x += spacing) {
            paint.setColor(i == selectedItem ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, getHeight() / 2f, (i == selectedItem ? 5 : 3) * density, paint);
        }
    }
}
