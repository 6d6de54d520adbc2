/*
 * Realm object that wraps a single int, so an integer can be stored as a record.
 */
package com.bralador.delprotouch.model;

import io.realm.RealmObject;

public class IntegerObject extends RealmObject {

    public int val;

    public IntegerObject() {
    }

    public IntegerObject(int val) {
        this.val = val;
    }
}
