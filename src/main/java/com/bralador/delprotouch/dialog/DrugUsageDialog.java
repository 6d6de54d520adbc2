/*
 * Builds an AlertDialog for editing a drug usage's dosage, frequency and treatment days, and
 * writes accepted values into the given HealthEventDrugUsageObject. Null starting values are shown
 * as "0". On save, all three fields are first checked as numbers. Only then are the non-empty
 * fields written, the listener told and the soft keyboard hidden.
 */
package com.bralador.delprotouch.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;

public class DrugUsageDialog {
    public interface DrugUsageDialogListener {
        void onSave(HealthEventDrugUsageObject object, String drugName);
    }

    /**
     * This overload uses "Edit Drug Usage" as the title, and that same text is what the listener
     * receives as the drug name.
     */
    public static void showDialog(Context context, Float dosage, Integer frequency, Integer treat_cow_days, HealthEventDrugUsageObject drugUsageObject, DrugUsageDialogListener listener) {
        showDialog(context, "Edit Drug Usage", dosage, frequency, treat_cow_days, drugUsageObject, listener);
    }

    /**
     * drugName serves both as the dialog title and as the second argument to onSave.
     */
    public static void showDialog(Context context, String drugName, Float dosage, Integer frequency, Integer treat_cow_days, HealthEventDrugUsageObject drugUsageObject, DrugUsageDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View drugUsageDialog = View.inflate(context, R.layout.dialog_drug_usage, null);
        builder.setTitle(drugName);
        final EditText dosageEdit = (EditText) drugUsageDialog.findViewById(R.id.dialog_drug_usage_dosage);
        final EditText frequencyEdit = (EditText) drugUsageDialog.findViewById(R.id.dialog_drug_usage_frequency);
        final EditText treatCowEdit = (EditText) drugUsageDialog.findViewById(R.id.dialog_drug_usage_treat_cow_days);
        builder.setView(drugUsageDialog);
        dosageEdit.setText(dosage == null ? "0" : String.valueOf(dosage));
        frequencyEdit.setText(frequency == null ? "0" : String.valueOf(frequency));
        treatCowEdit.setText(treat_cow_days == null ? "0" : String.valueOf(treat_cow_days));
        builder.setPositiveButton("Save", (dialog, which) -> {
            // An empty field leaves the object's value unchanged. Text that cannot be parsed
            // is reported and stops the save before any field is written.
            try {
                // Every field is parsed as a float, including the two whole-number fields, so
                // "2.5" passes this check.
                for (EditText edit : new EditText[]{dosageEdit, frequencyEdit, treatCowEdit}) {
                    if (!edit.getText().toString().isEmpty()) {
                        Float.parseFloat(edit.getText().toString());
                    }
                }
            } catch (NumberFormatException e) {
                Toast.makeText(context, "Invalid number", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!dosageEdit.getText().toString().isEmpty()) {
                drugUsageObject.setDosage(Float.parseFloat(dosageEdit.getText().toString()));
            }
            if (!frequencyEdit.getText().toString().isEmpty()) {
                // The cast drops the fraction: "2.9" gives a frequency of 2, and "-1.5" gives -1.
                drugUsageObject.setFrequency((int) Float.parseFloat(frequencyEdit.getText().toString()));
            }
            if (!treatCowEdit.getText().toString().isEmpty()) {
                drugUsageObject.setTreatCowDays((int) Float.parseFloat(treatCowEdit.getText().toString()));
            }
            // The object has already been updated by this point, so even with a null listener the
            // edit still takes effect in place.
            if (listener != null) {
                listener.onSave(drugUsageObject, drugName);
            }
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(dosageEdit.getWindowToken(), 0);
        });
        builder.show();
    }
}
