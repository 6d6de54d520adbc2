/*
 * Sex choices for a combo box. The displayed text comes from a string resource, but getFieldResult
 * returns the fixed constant name, "Male" or "Female", so the value does not vary with language.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.interfaces.ComboBox;

public enum InternalSex implements ComboBox {

    Male(R.string.internal_sex_male), Female(R.string.internal_sex_female);

    private int resId;

    InternalSex(int resId) {
        this.resId = resId;
    }

    @Override
    public Object getFieldResult() {
        return name();
    }

    public int getResId() {
        return resId;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }
}
