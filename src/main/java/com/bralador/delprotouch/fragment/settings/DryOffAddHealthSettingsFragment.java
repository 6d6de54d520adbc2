/*
 * Edits one default dry-off health entry, stored in Preferences under DryOffEventObject. The entry
 * is a diagnosis, a treatment and a list of drug usages, and it is either new or the one at a
 * given list position. newInstance loads the entry to edit, and onViewCreated turns its stored
 * codes into objects and builds three option sections. The section listeners keep
 * mDefaultDiagnose, mDefaultTreatment and mDefaultDrugs current as the user picks; picking a
 * treatment replaces the drug list with that treatment's drug usages, and picking drugs opens one
 * usage dialog per drug. The accept button writes the three values back into the entry, stores it
 * and notifies the listener.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.view.View;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.dataprovider.DiagnosisProvider;
import com.bralador.delprotouch.dataprovider.DrugProvider;
import com.bralador.delprotouch.dataprovider.TreatmentDrugUsageProvider;
import com.bralador.delprotouch.dataprovider.TreatmentProvider;
import com.bralador.delprotouch.dialog.DrugUsageDialog;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.MenuPosition;
import com.bralador.delprotouch.model.DiagnosesAndTreatmentEventObject;
import com.bralador.delprotouch.model.DiagnosisObject;
import com.bralador.delprotouch.model.DrugObject;
import com.bralador.delprotouch.model.DryOffEventObject;
import com.bralador.delprotouch.model.HealthEventDrugUsageObject;
import com.bralador.delprotouch.model.TreatmentDrugUsageObject;
import com.bralador.delprotouch.model.TreatmentObject;
import com.bralador.delprotouch.ui.OptionSection;
import com.bralador.delprotouch.util.Preferences;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class DryOffAddHealthSettingsFragment extends AbstractSettingsFragment {

    /**
     * Counts the usage dialogs that have finished for the current drug selection; it is reset to
     * zero on each drug pick so the last dialog's callback can be recognised.
     */
    int mDrugUsagesCounter;

    TreatmentObject mDefaultTreatment;
    /**
     * Working list of drug usages: filled from the edited entry, replaced whenever a treatment or
     * a drug selection is made, and copied into the entry on accept.
     */
    List<HealthEventDrugUsageObject> mDefaultDrugs = new ArrayList<>();
    private DryOffAddHealthListener mListener;
    private DiagnosesAndTreatmentEventObject mEdit;
    /**
     * Index of the entry in the stored default list, or -1 when a new entry is added; passed
     * unchanged to both the delete and the add call on accept.
     */
    private int mPosition;
    private DiagnosisObject mDefaultDiagnose;
    /**
     * Id returned when the drug section was added; used later to refresh that section's selected
     * items after a treatment or drug choice.
     */
    int mDrugSectionId;

    public static AbstractFragment newInstance(DryOffAddHealthListener listener) {
        // Position -1 skips the stored-list lookup, so the fragment starts with no entry and
        // accept creates a new one.
        return newInstance(-1, listener);
    }

    public static AbstractFragment newInstance(int position, DryOffAddHealthListener listener) {
        DryOffAddHealthSettingsFragment fragment = new DryOffAddHealthSettingsFragment();
        fragment.mListener = listener;
        fragment.mPosition = position;
        if (position >= 0) {
            List<DiagnosesAndTreatmentEventObject> list = Preferences.getDefaultHealth(DryOffEventObject.class);
            // A position past the end of the stored list leaves mEdit null, so the form opens
            // empty, as it does for a new entry.
            if (list != null && list.size() > 0 && position < list.size()) {
                fragment.mEdit = list.get(position);
            }
        }
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setDialogBackground();
        setTitle(R.string.set_default_section);

        view
                .getRootView()
                .findViewById(R.id.abstract_dialog_accept)
                .setOnClickListener(mAcceptClickListener);

        String defaultDiagnose = null;
        Integer defaultTreatment = null;
        RealmList<HealthEventDrugUsageObject> defaultDrugs = null;

        // Only an existing entry supplies stored codes; for a new entry all three defaults stay
        // null and the sections open with nothing selected.
        if (mEdit != null) {
            defaultDiagnose = mEdit.realmGet$diagnosis();
            defaultTreatment = mEdit.realmGet$treatment();
            defaultDrugs = mEdit.realmGet$mHealthEventDrugUsageObjects();
        }

        // предварительная загрузка дефолтных параметров
        if (defaultDiagnose != null) {
            new DiagnosisProvider(mRealm).getDiagnosis(diagnosis -> mDefaultDiagnose = diagnosis, defaultDiagnose);
        }

        if (defaultTreatment != null) {
            new TreatmentProvider(mRealm).getTreatment(treatment -> mDefaultTreatment = treatment, defaultTreatment);
        }

        if (defaultDrugs != null) {
            mDefaultDrugs.clear();
            mDefaultDrugs.addAll(defaultDrugs);
        }

        // Each section takes its preselected item from the field when the section's callback runs,
        // so the default shows only if the matching lookup above has already stored it.
        new DiagnosisProvider(mRealm).getDiagnosis(allDiagnosis -> addOptionSection(mDiagnosisListener,
                R.string.default_diagnose,
                null,
                mDefaultDiagnose == null ? null : Collections.singletonList(mDefaultDiagnose),
                allDiagnosis,
                false));

        new TreatmentProvider(mRealm).getTreatment(allTreatment -> addOptionSection(mTreatmentsListener,
                R.string.default_treatment,
                null,
                mDefaultTreatment == null ? null : Collections.singletonList(mDefaultTreatment),
                allTreatment,
                false));

        // The last argument true makes the drug section multiple-choice, unlike the single-choice
        // diagnosis and treatment sections.
        new DrugProvider(mRealm).getDrugs(allDrugs -> {
            mDrugSectionId = addOptionSection(mDrugsListener,
                    R.string.default_drug,
                    null,
                    getDefaultDrugs(),
                    allDrugs,
                    true);
        });
    }

    /**
     * Looks up the drug for each usage by the usage's drug code, so the result has one entry per
     * usage, in the same order, duplicates included.
     */
    final List<DrugObject> getDefaultDrugs() {
        List<DrugObject> drugs = new ArrayList<>();

        if (mDefaultDrugs != null) {
            DrugProvider drugProvider = new DrugProvider(mRealm);
            for (HealthEventDrugUsageObject usage : mDefaultDrugs) {
                drugs.add(drugProvider.getDrug(usage.realmGet$drug()));
            }
        }

        return drugs;
    }

    private View.OnClickListener mAcceptClickListener = v -> {

        // An existing entry is deleted at its position and re-added at that same position, so
        // editing replaces it in place rather than appending a copy.
        if (mEdit == null) {
            mEdit = new DiagnosesAndTreatmentEventObject();
        } else {
            Preferences.deleteDefaultHealth(mPosition, DryOffEventObject.class);
        }

        mEdit.realmSet$diagnosis(mDefaultDiagnose == null ? null : mDefaultDiagnose.realmGet$code());
        mEdit.realmSet$treatment(mDefaultTreatment != null ? mDefaultTreatment.realmGet$code() : null);

        // Drug usages are replaced as a whole, so drugs deselected since the screen opened are not
        // kept in the saved entry.
        mEdit.realmGet$mHealthEventDrugUsageObjects().clear();
        mEdit.realmGet$mHealthEventDrugUsageObjects().addAll(mDefaultDrugs);

        Preferences.addDefaultHealth(mEdit, mPosition, DryOffEventObject.class);

        mListener.onSaved();
    };

    /**
     * Keeps only the first selected diagnosis and returns its string as the section's text; an
     * empty selection returns null and leaves the previous choice in place.
     */
    private OptionSection.OptionSectionListener<DiagnosisObject> mDiagnosisListener = list -> {
        if (list != null && list.size() > 0) {
            mDefaultDiagnose = list.get(0);
            return mDefaultDiagnose.toString();
        }

        return null;
    };

    private OptionSection.OptionSectionListener<TreatmentObject> mTreatmentsListener = list -> {
        if (list != null && list.size() > 0) {
            // Choosing a treatment discards drugs picked earlier and substitutes the treatment's
            // own drug usages, each converted into a HealthEventDrugUsageObject.
            mDefaultDrugs.clear();

            mDefaultTreatment = list.get(0);
            new TreatmentDrugUsageProvider(mRealm).getTreatmentDrugUsage(usageObjects -> {
                if (usageObjects != null) {
                    for (TreatmentDrugUsageObject obj : usageObjects) {
                        mDefaultDrugs.add(new HealthEventDrugUsageObject(obj));
                    }
                }
            }, mDefaultTreatment.realmGet$code());

            // The drug section is refreshed from whatever mDefaultDrugs holds once the usage
            // lookup call returns.
            changeOptionSectionSelectedItems(mDrugSectionId, getDefaultDrugs());
            return mDefaultTreatment.toString();
        }

        return null;
    };

    private OptionSection.OptionSectionListener<DrugObject> mDrugsListener = list -> {
        if (list != null && list.size() > 0) {
            mDrugUsagesCounter = 0;
            // A snapshot of the previous usages lets a drug that stays selected reuse its earlier
            // dosage, frequency and days instead of going back to the starting values.
            List<HealthEventDrugUsageObject> temp = new ArrayList<>(mDefaultDrugs);

            mDefaultDrugs.clear();
            for (int i = 0; i < list.size(); i++) {

                final DrugObject drug = list.get(i);

                HealthEventDrugUsageObject defaultUsage = null;

                for (HealthEventDrugUsageObject obj : temp) {
                    if (Objects.equals(obj.realmGet$drug(), drug.realmGet$code())) {
                        defaultUsage = obj;
                        break;
                    }
                }

                // A newly picked drug starts at dosage 1, frequency 1 and one treatment day, and
                // the dialog shows these values for editing.
                if (defaultUsage == null) {
                    defaultUsage = new HealthEventDrugUsageObject();
                    defaultUsage.setDrug(drug.getCode());
                    defaultUsage.setDosage(1f);
                    defaultUsage.setFrequency(1);
                    defaultUsage.setTreatCowDays(1);
                }

                DrugUsageDialog.showDialog(getContext(),
                        drug.realmGet$name(),
                        defaultUsage.realmGet$dosage(),
                        defaultUsage.realmGet$frequency(),
                        defaultUsage.realmGet$treatCowDays(),
                        defaultUsage,
                        (usage, edited) -> {

                            mDefaultDrugs.add(usage);
                            // The section is refreshed only on the last dialog's callback. For
                            // three drugs the counter reads 0, 1 and 2 on successive callbacks,
                            // and the refresh happens when it reads 2.
                            if (mDrugUsagesCounter == list.size() - 1) {
                                changeOptionSectionSelectedItems(mDrugSectionId, list);
                            }

                            mDrugUsagesCounter++;
                        });
            }
        }

        // Returns null whatever was picked; the section's selection is updated through
        // changeOptionSectionSelectedItems once the dialogs report back.
        return null;
    };

    /**
     * Callback invoked after the accept button has stored the entry.
     */
    public interface DryOffAddHealthListener {
        void onSaved();
    }
}
