/*
 * Kinds of form input: number, text, date, time, combo box or list.
 */
package com.bralador.delprotouch.form;

public enum FormType {

    NumberField,
    TextField,
    DateField,
    TimeField,
    ComboBox,
    List
}
