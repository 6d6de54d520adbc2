/*
 * A linear layout that keeps body content apart from a bottom row of buttons. Ordinary children
 * get equal side and bottom margins from a dimension, plus a top margin for the very first child
 * only, when the first styled attribute (default true) allows it. BottomButton and
 * BottomImageButton children go into one horizontal row that is created and appended on the first
 * such button. Each button's background and text colour depend on whether it is enabled, whether
 * it is alone in the row, and whether the current language is "iw", which swaps the left and right
 * shapes.
 */
package com.bralador.delprotouch.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.util.LocaleUtil;

public class RoundedLayout extends LinearLayoutCompat {

    private boolean mContentPadding = true;
    private LinearLayoutCompat mBottomButtonCompat;

    public RoundedLayout(Context context) {
        super(context);
        init(null);
    }

    public RoundedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both attribute constructors read the RoundedLayout styleable and hand it to init, which
        // recycles it.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,R.styleable.RoundedLayout,0,0);
        init(a);
    }

    public RoundedLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,R.styleable.RoundedLayout,defStyle,0);
        init(a);
    }

    private void init(TypedArray a){
        if(a!=null) {
            // Index 0 is the first attribute in the RoundedLayout styleable; without it, padding
            // stays on.
            mContentPadding = a.getBoolean(0,true);
            a.recycle();
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (child instanceof BottomButton || child instanceof BottomImageButton) {
            boolean textButton = child instanceof BottomButton;

            // By default the newly added button is the right-hand one; for "iw" it takes the
            // left-hand shape, and the earlier button takes the opposite side below.
            boolean rightLang = true;
            int leftDrawableIdGreen = R.drawable.shape_right_bottom_btn_green;
            int leftDrawableIdGrey = R.drawable.shape_right_bottom_btn_grey;
            if(LocaleUtil.getCurrentLocale(getContext()).getLanguage().equals("iw")) {
                rightLang = false;
                leftDrawableIdGreen = R.drawable.shape_left_bottom_btn_green;
                leftDrawableIdGrey = R.drawable.shape_left_bottom_btn_grey;
            }

            // The row is still null for the first button, so a lone button gets the full-width
            // bottom shape.
            if (child.isEnabled()) {  //ENABLED
                if (mBottomButtonCompat == null)  //One button
                    child.setBackgroundResource(R.drawable.shape_bottom_btn_green);
                else {
                    child.setBackgroundResource(leftDrawableIdGreen);
                }
                if (textButton) //BottomTextButton
                    ((BottomButton) child).setTextColor(getResources().getColor(R.color.white));
            }
            else {      //DISABLED
                if (mBottomButtonCompat == null) //One button
                    child.setBackgroundResource(R.drawable.shape_bottom_btn_grey);
                else {
                    child.setBackgroundResource(leftDrawableIdGrey);
                }
                if (textButton) //BottomTextButton
                    ((BottomButton) child).setTextColor(getResources().getColor(R.color.light_grey));
            }

            if (mBottomButtonCompat == null) { //First bottom button: create the horizontal row holding the buttons
                mBottomButtonCompat = new LinearLayoutCompat(getContext());
                LayoutParams aux_parent_params = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                mBottomButtonCompat.setLayoutParams(aux_parent_params);
                mBottomButtonCompat.setOrientation(HORIZONTAL);
                // The row joins this layout when the first button arrives, so body children added
                // later come after it.
                super.addView(mBottomButtonCompat);
            }
            else{ //Further bottom button: share the row with equal weights
                // The new button and the first button in the row share these params, zero width
                // with weight 1, so they split the row evenly.
                params.width = 0;
                ((LinearLayoutCompat.LayoutParams)params).weight = 1;

                // Only the button at index 0 is restyled, given the grey side shape opposite the
                // new button.
                View otherChild = mBottomButtonCompat.getChildAt(0);
                if(rightLang)
                    otherChild.setBackgroundResource(R.drawable.shape_left_bottom_btn_grey);
                else
                    otherChild.setBackgroundResource(R.drawable.shape_right_bottom_btn_grey);

                otherChild.setLayoutParams(params);
                if(textButton)
                    ((BottomButton)child).setFewBtn(true);
                else
                    ((BottomImageButton)child).setFewBtn(true);
                if(otherChild instanceof BottomButton)
                    ((BottomButton)otherChild).setFewBtn(true);
                else
                    ((BottomImageButton)otherChild).setFewBtn(true);
            }
            mBottomButtonCompat.addView(child,params);
        }
        else{ //Body
            int margin = 0;
            if(mContentPadding) {
                margin = getResources().getDimensionPixelSize(R.dimen.rounded_layout_padding);
                ((LinearLayoutCompat.LayoutParams)params).setMargins(margin, getChildCount() == 0 ? margin : 0, margin, margin);
            }
            super.addView(child,params);
        }
    }

}
