/*
 * A code/text pair stored in Realm and shown as a combo box entry. The displayed label and the
 * field result differ: toString passes text through TranslateUtils.translateRest, while
 * getFieldResult returns the raw code.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;
import com.bralador.delprotouch.util.TranslateUtils;

import io.realm.RealmObject;

public class CodeSetItemObject extends RealmObject implements ComboBox {
    public String code;
    public String text;

    public CodeSetItemObject() { }

    public CodeSetItemObject(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public String toString() {
        String text = TranslateUtils.translateRest(this.text);
        return text;
    }

    public Object getFieldResult() {
        return code;
    }

    public String realmGet$code() {
        return code;
    }

    public String realmGet$text() {
        return text;
    }
}
