/*
 * Item whose toString returns val, the string set in the constructor.
 */
package com.bralador.delprotouch.form;

public class TestItemClass {

    public String val;

    public TestItemClass() {
        val = "aksdjkadsjds";
    }

    @Override
    public String toString() {
        return val;
    }
}
