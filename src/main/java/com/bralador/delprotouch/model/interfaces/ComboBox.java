/*
 * Declares one accessor that yields a field's result as an untyped Object.
 */
package com.bralador.delprotouch.model.interfaces;

public interface ComboBox {
    Object getFieldResult();
}
