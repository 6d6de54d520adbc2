/*
 * Picker callback that captures a fragment, a view, two ints and three text views when it is
 * built. Each onChanged passes all seven unchanged to the static
 * FormFragment._lambda$setInseminationEventForm$5. It keeps no other state and does no work of its
 * own, and because every field is final, the same values are sent on every change.
 */
package com.bralador.delprotouch.form;

import android.view.View;
import android.widget.TextView;

public final  class InseminationEventPickerListener implements FormBuilder.DateTimePickerListener {
    private final FormFragment fragment;
    private final View view;
    private final int firstValue;
    private final int secondValue;
    private final TextView firstText;
    private final TextView secondText;
    private final TextView thirdText;

    public InseminationEventPickerListener(FormFragment fragment, View view, int firstValue, int secondValue, TextView firstText, TextView secondText, TextView thirdText) {
        this.fragment = fragment;
        this.view = view;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final void onChanged() {
        FormFragment._lambda$setInseminationEventForm$5(this.fragment, this.view, this.firstValue, this.secondValue, this.firstText, this.secondText, this.thirdText);
    }
}
