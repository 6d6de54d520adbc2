/*
 * Shows a vertical list of drug usage rows for a treatment, each with name, dosage, frequency and
 * days, and writes an end-of-treatment date into an outside text field. mItems holds the usages in
 * display order and mMap caches each drug by its code. addDrugs, addDrug and setItems fill both
 * collections; notifyDataSetChanged then rebuilds every row through getView. Rows get edit and
 * remove buttons unless the layout was built read-only. Those buttons act only after
 * setFragmentManager has been called, and may first ask for a password.
 */
package com.bralador.delprotouch.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.DrugProvider;
import com.bralador.delprotouch.dataprovider.TreatmentDrugUsageProvider;
import com.bralador.delprotouch.dialog.DrugUsageDialog;
import com.bralador.delprotouch.dialog.TextInputDialog;
import com.bralador.delprotouch.model.DrugObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.model.TreatmentDrugUsageObject;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DrugList
 */
public class DrugListLayout extends LinearLayoutCompat {
    /**
     * Needed by the password dialog; while null, the edit and remove buttons do nothing.
     */
    FragmentManager mFragmentManager;
    /**
     * Usages in display order; getView and the row listeners address them by position.
     */
    List<HealthEventDrugUsageObject> mItems = new ArrayList<>();
    /**
     * Drug per drug code; used to look up names for rows and, in addDrug, to refuse a second usage
     * of the same drug.
     */
    Map<Integer, DrugObject> mMap = new HashMap<>();
    /**
     * Kept from the last addDrugs loop so getView can fetch a drug missing from mMap; null until
     * addDrugs has run.
     */
    private DrugProvider mDrugProvider;
    /**
     * When true, rows are shown without edit or remove buttons.
     */
    private boolean mReadOnlyl;
    /**
     * Outside field that receives the computed end date; may stay unset.
     */
    private TextView mEndTreatmentDateField;

    public DrugListLayout(Context context, boolean readOnlyl) {
        super(context);
        mReadOnlyl = readOnlyl;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces the list with the usages stored for a treatment. Each usage is wrapped as a
     * HealthEventDrugUsageObject, and its drug is fetched and flagged isDefaultDrug, which later
     * hides its remove button. Rows are rebuilt only when the provider hands back a non-null list;
     * otherwise both collections are empty but the old rows stay on screen.
     */
    public void addDrugs(Date startDate, Integer treatmentId, Realm realm) {
        mItems.clear();
        mMap.clear();
        new TreatmentDrugUsageProvider(realm).getTreatmentDrugUsage((drugUsages) -> {
            if (drugUsages != null) {
                for (TreatmentDrugUsageObject treatmentDrugUsage : drugUsages) {
                    mItems.add(new HealthEventDrugUsageObject(treatmentDrugUsage));
                    mDrugProvider = new DrugProvider(realm);
                    mDrugProvider.getDrugs((drugs -> {
                        if (drugs != null) {
                            drugs.isDefaultDrug = true;
                            mMap.put(drugs.getCode(), drugs);
                        }
                    }), treatmentDrugUsage.getDrug());
                }
                // Runs once after the loop, so the rows and end date reflect the whole treatment.
                notifyDataSetChanged(startDate);
            }
        }, treatmentId);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void setEndTreatmentDateField(TextView field) {
        mEndTreatmentDateField = field;
    }

    /**
     * For a drug not yet listed, adds a usage with dosage 1, frequency 1 and 1 day, rebuilds the
     * rows and returns true. If a drug with the same code is already present, nothing changes and
     * false is returned.
     */
    public boolean addDrug(Date startDate, DrugObject drug) {
        if (mMap.get(drug.getCode()) == null) {
            mMap.put(drug.getCode(), drug);
            HealthEventDrugUsageObject drugUsage = new HealthEventDrugUsageObject();
            drugUsage.setDrug(drug.getCode());
            drugUsage.setDosage((float) 1);
            drugUsage.setFrequency(1);
            drugUsage.setTreatCowDays(1);
            mItems.add(drugUsage);
            notifyDataSetChanged(startDate);
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return list contains {@link HealthEventDrugUsageObject}
     */
    public List<HealthEventDrugUsageObject> getItems() {
        return mItems;
    }

    /**
     * Replaces the list with the given usages and looks up each drug on the default Realm, which
     * is closed after the loop. Drugs not found are left out of mMap; getView then falls back to
     * mDrugProvider or skips the row.
     */
    public void setItems(Date startDate, HealthEventDrugUsageObject... drugUsages) {
        mItems.clear();
        mMap.clear();
        mItems.addAll(Arrays.asList(drugUsages));
        Realm realm = Realm.getDefaultInstance();
        for (HealthEventDrugUsageObject drugUsage : mItems) {
            new DrugProvider(realm).getDrugs((drug -> {
                if (drug != null)
                    mMap.put(drug.getCode(), drug);
            }), drugUsage.getDrug());
        }
        realm.close();
        notifyDataSetChanged(startDate);
    }

    /**
     * Calculates the biggest number of days should be treated.
     */
    private void refreshEndTreatmentDate(Date date) {
        // Picks the usage with the most treatment days; the strict comparison keeps the first one
        // on ties. Example: usages of 3 and 5 days with a start on the 10th give the 15th. With no
        // usages the field is cleared to blank text.
        HealthEventDrugUsageObject itemToUse = null;
        for (HealthEventDrugUsageObject drugUsage : mItems)
            if (itemToUse == null || (drugUsage.realmGet$treatCowDays() > itemToUse.realmGet$treatCowDays()))
                itemToUse = drugUsage;
        String endDate = "";
        if (itemToUse != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, itemToUse.realmGet$treatCowDays());
            endDate = DateParser.getAppDateFormat().format(calendar.getTime());
        }
        // Without an attached field the date is computed but shown nowhere.
        if (mEndTreatmentDateField != null)
            mEndTreatmentDateField.setText(endDate);
    }

    /**
     * Discards every row, inflates a fresh one per usage, then updates the end date. Rows whose
     * drug cannot be found are left out. With a null start date nothing is redrawn or
     * recalculated.
     */
    public void notifyDataSetChanged(Date startDate) {
        if (startDate != null) {
            removeAllViews();
            for (int i = 0; i < mItems.size(); i++) {
                final View itemView = getView(startDate, i);
                if (itemView != null)
                    addView(itemView);
            }
            refreshEndTreatmentDate(startDate);
        }
    }

    /**
     * Builds the row for usage i. A drug not in mMap is fetched from mDrugProvider and cached; if
     * neither has it, null is returned. Null dosage, frequency or days are shown as 0.
     */
    private View getView(Date date, final int i) {
        final View view = View.inflate(getContext(), R.layout.item_drug, null);
        final HealthEventDrugUsageObject drugUsage = mItems.get(i);
        DrugObject drug = mMap.get(drugUsage.getDrug());
        if (drug == null) {
            drug = mDrugProvider == null ? null : mDrugProvider.getDrug(drugUsage.getDrug());
            if (drug == null) {
                Log.d("DrugUsages", "There is no drugs");
                return null;
            }
            mMap.put(drug.realmGet$code(), drug);
        }
        ((TextView) view.findViewById(R.id.item_drug_name)).setText(drug.getName());
        ((TextView) view.findViewById(R.id.item_drug_dosage)).setText(getContext().getString(R.string.dosage_lbl,
                drugUsage.getDosage() == null ? 0 : drugUsage.getDosage()));
        ((TextView) view.findViewById(R.id.item_drug_frequency)).setText(getContext().getString(R.string.frequency_lbl,
                drugUsage.getFrequency() == null ? 0 : drugUsage.getFrequency()));
        ((TextView) view.findViewById(R.id.item_drug_treat_cow_days)).setText(getContext().getString(R.string.treat_cow_days_lbl,
                drugUsage.getTreatCowDays() == null ? 0 : drugUsage.getTreatCowDays()));

        if (!mReadOnlyl) {
            // Drugs that came from the treatment itself can be edited but not removed.
            view.findViewById(R.id.item_drug_remove).setVisibility(drug.isDefaultDrug ? GONE : VISIBLE);
            view.findViewById(R.id.item_drug_edit).setVisibility(VISIBLE);
            view.findViewById(R.id.item_drug_remove).setOnClickListener(new OnClickListener() {
                // Drops the map entry first so the same drug can be added again later, then the
                // usage. It then rebuilds all rows, so every listener gets an index that matches
                // the new list.
                private void removeDrug() {
                    mMap.remove(mItems.get(i).realmGet$drug());
                    mItems.remove(i);
                    removeViewAt(i);
                    notifyDataSetChanged(date);
                }

                @Override
                public void onClick(View v) {
                    // Without a fragment manager no dialog can be shown, so the click is ignored
                    // even when no password is required.
                    if (mFragmentManager != null) {
                        if (Preferences.getUsePasswordToEditDrug()) {
                            TextInputDialog.newInstance(DelProTouchApplication.getStringFromRes(R.string.type_password), (password) -> {
                                // The typed text must equal the stored password exactly; otherwise
                                // a message is shown and nothing changes.
                                if (password.equals(Preferences.getEditDrugPassword())) {
                                    removeDrug();
                                } else
                                    SimpleDialog.showMessage(R.string.wrong_password, getContext());
                            }, true).show(mFragmentManager, null);
                        } else
                            removeDrug();
                    }
                }
            });

            view.findViewById(R.id.item_drug_edit).setOnClickListener(new OnClickListener() {
                private void editDrugUsage() {
                    // The dialog is seeded with the current dosage, frequency and days and is
                    // given the usage object itself. Its callback only redraws the rows, so the
                    // list and end date show whatever the usage now holds.
                    DrugUsageDialog.showDialog(getContext(), mItems.get(i).getDosage(), mItems.get(i).getFrequency(), mItems.get(i).getTreatCowDays(), drugUsage, (item, tag) -> {
                        notifyDataSetChanged(date);
                    });
                }

                @Override
                public void onClick(View v) {
                    if (mFragmentManager != null) {
                        // Same password gate as removal.
                        if (Preferences.getUsePasswordToEditDrug()) {
                            TextInputDialog.newInstance(DelProTouchApplication.getStringFromRes(R.string.type_password), (password) -> {
                                if (password.equals(Preferences.getEditDrugPassword())) {
                                    editDrugUsage();
                                } else
                                    SimpleDialog.showMessage(R.string.wrong_password, getContext());
                            }, true).show(mFragmentManager, null);
                        } else
                            editDrugUsage();
                    }
                }
            });
        } else {
            // Read-only rows hide both buttons, and no listener is attached.
            view.findViewById(R.id.item_drug_remove).setVisibility(GONE);
            view.findViewById(R.id.item_drug_edit).setVisibility(GONE);
        }

        return view;
    }
}
