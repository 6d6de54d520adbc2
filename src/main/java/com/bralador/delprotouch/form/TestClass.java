/*
 * Sample form model made of four String fields, each tagged with @Form giving a field id and a
 * hint resource. Three of them also set a FormType, while the second omits formType and so takes
 * the annotation's default. Ids 1 and 2 are private constants, and ids 3 and 4 are public.
 */
package com.bralador.delprotouch.form;

import com.bralador.delprotouch.R;

public class TestClass {

    private static final int FIRST_FIELD = 1;
    private static final int SECOND_FIELD = 2;
    public static final int THIRD_FIELD = 3;

    public static final int FOURTH_FIELD = 4;

    @Form(
            fieldId = FIRST_FIELD,
            formType = FormType.DateField,
            hint = R.string.event_date)
    protected String galaktykaChuWdu;

    @Form(
            fieldId = SECOND_FIELD,
            hint = R.string.event_date)
    protected String planetaSruZdu;

    @Form(
            fieldId = THIRD_FIELD,
            formType = FormType.TimeField,
            hint = R.string.event_date)
    protected String bezGumy500;

    @Form(
            fieldId = FOURTH_FIELD,
            formType = FormType.ComboBox,
            hint = R.string.event_date)
    protected String sektorWgumie50;
}
