/*
 * Wraps one float score as a ComboBox option whose selected result and display text are both that
 * number.
 */
package com.bralador.delprotouch.model;

import com.bralador.delprotouch.model.interfaces.ComboBox;

public class BcsValueObject implements ComboBox {

    private float bcsValue;

    public BcsValueObject(float bcsValue) {
        this.bcsValue = bcsValue;
    }

    @Override
    public Float getFieldResult() {
        return bcsValue;
    }

    @Override
    public String toString() {
        return String.valueOf(bcsValue);
    }
}
