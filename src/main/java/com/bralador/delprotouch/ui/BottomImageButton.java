/*
 * An image view used as a bottom button that swaps its background shape on every setEnabled call:
 * green when enabled, grey when disabled. Its image and tint are not changed. Without the
 * few-button flag it uses the full-width shape; with it, position 0 picks the left variant and any
 * other value the right one.
 */
package com.bralador.delprotouch.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bralador.delprotouch.R;

public class BottomImageButton extends AppCompatImageView {

    private int mPosition = 0;
    private boolean mFewBtn = false;

    public BottomImageButton(Context context) {
        super(context);
    }

    public BottomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stored here, and the background updates on the next setEnabled call, so call this
     * before it.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    public void setFewBtn(boolean isFewButton) {
        mFewBtn = isFewButton;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled) {
            if (!mFewBtn)
                setBackgroundResource(R.drawable.shape_bottom_btn_green);
            else {
                if (mPosition == 0)
                    setBackgroundResource(R.drawable.shape_left_bottom_btn_green);
                else
                    setBackgroundResource(R.drawable.shape_right_bottom_btn_green);
            }
        } else {
            if (!mFewBtn)
                setBackgroundResource(R.drawable.shape_bottom_btn_grey);
            else {
                if (mPosition == 0)
                    setBackgroundResource(R.drawable.shape_left_bottom_btn_grey);
                else
                    setBackgroundResource(R.drawable.shape_right_bottom_btn_grey);
            }
        }
    }
}
