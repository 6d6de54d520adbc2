/*
 * A display item for sync settings, labelled either by a string resource or by literal text, and
 * compared by that label.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.DelProTouchApplication;

public class SyncSettingsObject {

    public int textResId;
    public String txt;
    public String key;

    public SyncSettingsObject(int resId) {
        textResId = resId;
    }

    public SyncSettingsObject(String txt, String key) {
        this.txt = txt;
        this.key = key;
    }

    @Override
    public String toString() {
        // Any resource id above zero wins over txt; the String constructor leaves the id at 0, so
        // txt is shown.
        return (textResId > 0) ? DelProTouchApplication.getStringFromRes(textResId) : txt;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        String text = toString();
        return (text == null) ? obj.toString() == null : text.equals(obj.toString());
    }
}
