/*
 * Builds a display-only counterpart to the labeled input widget. It has a label above a bordered
 * row, where a non-editable text view takes the spare width beside an icon hidden until
 * setOnIconListener is called. It reads the same LabeledEditText styled attributes, using the
 * label, the start drawable inside the field and the enabled state; digits is never read.
 * setEmptyFieldListener keeps mEmpty in step with the shown text and reports only changes, and
 * isEmpty returns that state. The other methods forward text, input types and listeners to the
 * inner view.
 */
package com.bralador.delprotouch.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bralador.delprotouch.R;

/**
 * Compactly represents a labeled to top text view.
 * <p>
 * In xml use
 * <b>xmlns:app="http://schemas.android.com/apk/res-auto"</b> to import attributes.
 * List of all available attributes:
 * <p>app:label - text use as a label</p>
 * <p>app:iconLeft - resource icon that will be used to the left of field</p>
 * <p>app:enabled - true if field is enabled otherwise, false</p>
 */
public class LabeledTextView extends LinearLayoutCompat {
    private AppCompatImageView mLeftIcon;
    private TextView mLabel;
    private TextView mField;
    /**
     * Null until the watcher has seen a change; isEmpty reports that as empty.
     */
    private Boolean mEmpty;

    public LabeledTextView(Context context) {
        super(context);
        init(context, null);
    }

    public LabeledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shares the LabeledEditText attribute set, so the same XML attributes apply here.
        init(context, context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.LabeledEditText, 0, 0));
    }

    public LabeledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.LabeledEditText, defStyleAttr, 0));
    }

    public void setOnIconListener(OnClickListener onClickListener, @DrawableRes int icon) {
        mLeftIcon.setImageResource(icon);
        mLeftIcon.setVisibility(VISIBLE);
        mLeftIcon.setOnClickListener(onClickListener);
    }

    private void init(Context context, TypedArray attrs) {
        mLabel = new AppCompatTextView(context);
        mLabel.setTextColor(getResources().getColor(R.color.font_color));
        LayoutParams mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayoutCompat fieldWithIconLayout = new LinearLayoutCompat(context);
        fieldWithIconLayout.setOrientation(HORIZONTAL);
        fieldWithIconLayout.setLayoutParams(mainParams);
        fieldWithIconLayout.setBackgroundResource(R.drawable.bg_edit_text);
        fieldWithIconLayout.setGravity(Gravity.CENTER);
        LayoutParams fieldParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        mField = new AppCompatTextView(context);
        mField.setLayoutParams(fieldParams);
        // Only the no-suggestions flag is set, with no input class.
        mField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mField.setBackgroundResource(android.R.color.transparent);
        mField.setTextColor(getResources().getColor(R.color.font_color));
        mField.setPadding(0, 0, 0, 0);
        fieldWithIconLayout.addView(mField);

        int iconSize = getResources().getDimensionPixelOffset(R.dimen.scan_network_btn_size);
        LayoutParams iconParams = new LayoutParams(iconSize, LayoutParams.WRAP_CONTENT);

        mLeftIcon = new AppCompatImageView(context);
        mLeftIcon.setLayoutParams(iconParams);
        mLeftIcon.setVisibility(GONE);
        fieldWithIconLayout.addView(mLeftIcon);

        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.space_between_label_and_field);
        mLabel.setLayoutParams(labelParams);
        setOrientation(VERTICAL);
        addView(mLabel);
        addView(fieldWithIconLayout);
        if (attrs != null) {
            // Indices: 0 enabled, 1 label, 3 password, 4 iconLeft
            mLabel.setText(attrs.getString(1));
            // An absent attribute yields -1, which the positive check skips.
            final int iconLeftResId = attrs.getResourceId(4, -1);
            if (iconLeftResId > 0) {
                Drawable d = AppCompatResources.getDrawable(getContext(), iconLeftResId);
                mField.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);
            }
            attrs.getBoolean(3, false);
            // Defaults to enabled when the attribute is missing.
            mField.setEnabled(attrs.getBoolean(0, true));
            attrs.recycle();
        }
    }


    /**
     * Each call adds another watcher, and changes reach it through setText. With text false,
     * content that does not parse as an int, such as 12.5, counts as empty.
     */
    public void setEmptyFieldListener(EmptyFieldListener emptyFieldListener, final boolean text) {
        mField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = s.length() == 0;
                if (!isEmpty && !text) {
                    try {
                        Integer.parseInt(s.toString());
                    } catch (NumberFormatException ignored) {
                        isEmpty = true; // Non digit not counted as a normal value
                    }
                }
                // Only the first change or a flip in emptiness reaches the listener.
                if (mEmpty == null || mEmpty != isEmpty) {
                    mEmpty = isEmpty;
                    emptyFieldListener.isEmpty(LabeledTextView.this, mEmpty);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setText(String text) {
        mField.setText(text);
    }

    public String getText() {
        return mField.getText().toString();
    }

    /**
     * Stays true until a listener is attached and the text has changed.
     */
    public Boolean isEmpty() {
        return mEmpty == null ? true : mEmpty;
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }

    /**
     * Replaces the input type set in init, dropping its no-suggestions flag.
     */
    public void setNumberKeyboard() {
        mField.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setTextKeyboard() {
        mField.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        mField.setOnEditorActionListener(onEditorActionListener);
    }

    public void setOnLongClickListener(@Nullable OnLongClickListener onLongClickListener) {
        mField.setOnLongClickListener(onLongClickListener);
    }

    /**
     * Exposes the inner view for styling or listeners not wrapped here.
     */
    public TextView getField() {
        return mField;
    }

    public interface EmptyFieldListener {
        void isEmpty(View view, boolean isEmpty);
    }
}
