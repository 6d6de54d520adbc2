/*
 * Builds a compound input widget: a label stacked above a bordered horizontal row. The row holds
 * an editable field that takes all spare width, plus an icon hidden until setOnIconListener is
 * called. Styled attributes from XML set the label, a start drawable inside the field, password
 * and digits-only input, and the enabled state; the single-argument constructor skips them.
 * setEmptyFieldListener tracks in mEmpty whether the text counts as empty and reports only
 * changes, and isEmpty reads the same value. The remaining methods pass text, input types and
 * listeners straight to the inner field.
 */
package com.bralador.delprotouch.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatEditText;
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
import android.widget.EditText;
import android.widget.TextView;

import com.bralador.delprotouch.R;

/**
 * Compactly represents a labeled to top edit text.
 * <p>
 * In xml use
 * <b>xmlns:app="http://schemas.android.com/apk/res-auto"</b> to import attributes.
 * List of all available attributes:
 * <p>app:label - text use as a label</p>
 * <p>app:digits - indicate that only digits can be typed</p>
 * <p>app:iconLeft - resource icon that will be used to the left of field</p>
 * <p>app:enabled - true if field is enabled otherwise, false</p>
 */
public class LabeledEditText extends LinearLayoutCompat {
    private AppCompatImageView mLeftIcon;
    private TextView mLabel;
    private EditText mField;
    /**
     * Null until the empty-field watcher first sees a text change; isEmpty treats that as empty.
     */
    private Boolean mEmpty;

    public LabeledEditText(Context context) {
        super(context);
        // No attributes, so label, icon and input options keep the defaults set in init.
        init(context, null);
    }

    public LabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.LabeledEditText, 0, 0));
    }

    public LabeledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.LabeledEditText, defStyleAttr, 0));
    }

    /**
     * Shows the spare icon, which sits after the field in the row, and makes it clickable. This
     * icon is separate from the iconLeft drawable drawn inside the field.
     */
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
        mField = new AppCompatEditText(context);
        mField.setLayoutParams(fieldParams);
        // Default input: plain text without suggestions, with a Done action on the keyboard.
        mField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mField.setBackgroundResource(android.R.color.transparent);
        mField.setTextColor(getResources().getColor(R.color.font_color));
        mField.setPadding(0, 0, 0, 0);
        fieldWithIconLayout.addView(mField);

        // The icon slot is as wide as the scan network button size; its height follows its
        // content.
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
            // Indices: 0 enabled, 1 label, 2 digits, 3 password, 4 iconLeft
            mLabel.setText(attrs.getString(1));
            // The -1 default together with the positive check skips the drawable when the
            // attribute is absent.
            final int iconLeftResId = attrs.getResourceId(4, -1);
            if (iconLeftResId > 0) {
                Drawable d = AppCompatResources.getDrawable(getContext(), iconLeftResId);
                mField.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);
            }
            // Password is applied before digits; with digits the field takes the number class and
            // stays a password type when both are set.
            if (attrs.getBoolean(3, false))
                mField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            if (attrs.getBoolean(2, false))
                mField.setInputType(InputType.TYPE_CLASS_NUMBER | (attrs.getBoolean(3, false)
                        ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : 0));
            // Fields are enabled unless the attribute says otherwise.
            mField.setEnabled(attrs.getBoolean(0, true));
            // The styled array is released here, so attributes are read only once, during
            // construction.
            attrs.recycle();
        }
    }

    /**
     * Replaces the whole input type, so the no-suggestions flag and any digits-only class set
     * earlier are dropped.
     */
    public void setPasswordType(boolean password) {
        if (password)
            mField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        else
            mField.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Each call adds one more watcher. The listener fires on the first change and then only when
     * emptiness flips. With text false, a value that Integer.parseInt rejects counts as empty:
     * text going from 1 to 1a to 12 reports not empty, empty, not empty. 99999999999 counts as
     * empty because it overflows int.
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
                // Comparing against the stored state keeps edits with unchanged emptiness from
                // notifying again.
                if (mEmpty == null || mEmpty != isEmpty) {
                    mEmpty = isEmpty;
                    emptyFieldListener.isEmpty(LabeledEditText.this, mEmpty);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        mField.addTextChangedListener(textWatcher);
    }

    public void setText(String text) {
        mField.setText(text);
    }

    public String getText() {
        return mField.getText().toString();
    }

    /**
     * Reflects only what the watcher has seen, so it stays true before a listener is attached or
     * any text changes.
     */
    public Boolean isEmpty() {
        return mEmpty == null ? true : mEmpty;
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }

    /**
     * Like setPasswordType, this replaces the whole input type.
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
     * Gives callers direct access for anything the wrapper does not expose.
     */
    public EditText getField() {
        return mField;
    }

    public interface EmptyFieldListener {
        void isEmpty(View view, boolean isEmpty);
    }
}
