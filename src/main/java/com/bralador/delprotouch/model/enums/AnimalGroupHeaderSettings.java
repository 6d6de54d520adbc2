/*
 * Two ways to label an animal group header, by number or by name, each shown through its string
 * resource when toString is called.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

public enum AnimalGroupHeaderSettings {

    GroupNumber(R.string.group_number), GroupName(R.string.animal_group_name);

    private int resId;

    AnimalGroupHeaderSettings(int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return DelProTouchApplication.getStringFromRes(resId);
    }
}
