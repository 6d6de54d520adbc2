/*
 * A named code set stored in Realm together with its list of items.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.enums.CodeSets;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("WeakerAccess")
public class CodeSetObject extends RealmObject {
    /**
     * Starts with an empty RealmList, so getItems returns a list rather than null until setItems
     * replaces it.
     */
    public CodeSetObject() {
        this.items = new RealmList<>();
    }

    /**
     * Holds the CodeSets constant's name. getCodeSet converts it back with valueOf, which throws
     * if the stored name matches no constant.
     */
    @PrimaryKey
    private String codeSet;
    private RealmList<CodeSetItemObject> items;

    public void setCodeSet(CodeSets codeSets) {
        this.codeSet = codeSets.name();
    }
    public CodeSets getCodeSet() {
        return CodeSets.valueOf(codeSet);
    }
    public void setItems(RealmList<CodeSetItemObject> items) {
        this.items = items;
    }
    public RealmList<CodeSetItemObject> getItems() {
        return items;
    }
}
