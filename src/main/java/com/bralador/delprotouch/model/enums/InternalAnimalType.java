/*
 * Calf type choices for a combo box. toString gives the localized label shown to the user, while
 * getFieldResult gives the constant name, such as "StillbornCalf", as the selected value.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.interfaces.ComboBox;

public enum InternalAnimalType implements ComboBox {
    NormalCalf(R.string.internal_animal_type_normal), StillbornCalf(R.string.internal_animal_type_stillborn_calf);


    private int resId;

    InternalAnimalType(int resId) {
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
