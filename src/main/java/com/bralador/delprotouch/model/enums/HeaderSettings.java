/*
 * Choices for what a header shows about an animal: the number alone, the number with ORN, or the
 * number with the name. Each label is read from a string resource at toString time.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

/**
 * To identify what animal information to show in the header
 */
public enum HeaderSettings {
    AnimalNumber(R.string.just_animal_number), AnimalNumberAndORN(R.string.animal_number_and_orn), AnimalNumberAndName(R.string.number_and_animal_name);

    private int resId;

    HeaderSettings(int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }
}
