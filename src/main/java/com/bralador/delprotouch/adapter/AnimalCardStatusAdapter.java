/*
 * Shows two fixed cards on an animal's status page: four remind-code toggles and a summary of the
 * milking action settings active now. Each bind first fetches the animal's milk setting through
 * AnimalMilkSettingProvider by the animal's object GUID, then passes it to whichever card is being
 * bound. The status card uses that setting's key to fetch action settings through
 * AnimalActionSettingProvider. Accepting a remind-code change writes the toggled flags in a Realm
 * transaction and passes the object to CreateUpdateHandlerKt.update. It then rebinds both cards
 * with notifyDataSetChanged.
 */
package com.bralador.delprotouch.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.dataprovider.AnimalActionSettingProvider;
import com.bralador.delprotouch.dataprovider.AnimalMilkSettingProvider;
import com.bralador.delprotouch.dialog.ConfirmationDialog;
import com.bralador.delprotouch.model.AnimalActionSettingObject;
import com.bralador.delprotouch.model.AnimalMilkSettingObject;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.sync.CreateUpdateHandlerKt;
import com.bralador.delprotouch.util.DateParser;

import io.realm.Realm;

import java.util.Date;

public class AnimalCardStatusAdapter  extends AbstractRecyclerAdapter{

    private AnimalObject mAnimal;

    private AnimalMilkSettingProvider mAnimalMilkSettingProvider;
    private AnimalActionSettingProvider mAnimalActionSettingProvider;

    private FragmentManager mFragmentManager;
    private Realm mRealm;

    /**
     * These view-type ids double as the row order in mItems, so the remind codes card is row 0 and
     * the status card is row 1.
     */
    private final static int REMIND_CODES_TYPE = 0;
    private final static int ANIMAL_STATUS_TYPE = 1;

    private int[] mItems = new int[] { REMIND_CODES_TYPE, ANIMAL_STATUS_TYPE };

    public AnimalCardStatusAdapter(AnimalObject animal, Realm realm, FragmentManager fm) {
        super();

        mAnimal = animal;

        mAnimalMilkSettingProvider = new AnimalMilkSettingProvider(realm);
        mAnimalActionSettingProvider = new AnimalActionSettingProvider(realm);

        mFragmentManager = fm;
        mRealm = realm;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == REMIND_CODES_TYPE) {
            viewHolder = new RemindCodesCard(inflateView(R.layout.item_animal_card_remind_codes, parent));
        } else if (viewType == ANIMAL_STATUS_TYPE) {
            viewHolder = new AnimalStatusCard(inflateView(R.layout.item_animal_card_status, parent));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding happens inside the provider's callback, so the card shows values only once the
        // callback runs. Both view types receive the same milk setting object, which may be null.
        mAnimalMilkSettingProvider.getSettingsForAnimal(animalMilkSettingObject -> {
            if (holder instanceof RemindCodesCard) {
                ((RemindCodesCard) holder).bind(animalMilkSettingObject);
            } else if (holder instanceof AnimalStatusCard){
                ((AnimalStatusCard) holder).bind(animalMilkSettingObject);
            }
        }, mAnimal.realmGet$objectGuid());
    }

    @Override
    public int getItemCount() {
        return mItems.length;
    }

    /**
     * Position maps straight to a view type; getItemCount limits positions to the array's two
     * entries.
     */
    @Override
    public int getItemViewType(int position) {
        return mItems[position];
    }

    /**
     * Buttons and pending indicators are paired by number 1 to 4, matching remindCodeN and
     * pendingCodeN on the milk setting.
     */
    private class RemindCodesCard extends RecyclerView.ViewHolder {
        //Buttons
        View btn1;
        View btn2;
        View btn3;
        View btn4;

        //Pending code indicators
        View pending1;
        View pending2;
        View pending3;
        View pending4;

        /**
         * Kept from the last non-null bind. Taps are ignored while it is still null, and a later
         * null bind leaves the previous object in place.
         */
        AnimalMilkSettingObject animalMilkSetting;

        RemindCodesCard(View v) {
            super(v);

            btn1 = v.findViewById(R.id.item_animal_card_status_btn_1);
            btn2 = v.findViewById(R.id.item_animal_card_status_btn_2);
            btn3 = v.findViewById(R.id.item_animal_card_status_btn_3);
            btn4 = v.findViewById(R.id.item_animal_card_status_btn_4);

            pending1 = v.findViewById(R.id.item_animal_card_status_pending_1);
            pending2 = v.findViewById(R.id.item_animal_card_status_pending_2);
            pending3 = v.findViewById(R.id.item_animal_card_status_pending_3);
            pending4 = v.findViewById(R.id.item_animal_card_status_pending_4);

            btn1.setOnClickListener(btnListener);
            btn2.setOnClickListener(btnListener);
            btn3.setOnClickListener(btnListener);
            btn4.setOnClickListener(btnListener);
        }

        void bind(AnimalMilkSettingObject animalMilkSettingObject) {
            if (animalMilkSettingObject != null) {
                this.animalMilkSetting = animalMilkSettingObject;

                // INVISIBLE rather than GONE keeps the indicator's space, so nothing shifts when a
                // code stops pending.
                pending1.setVisibility(animalMilkSettingObject.realmGet$pendingCode1() ? View.VISIBLE : View.INVISIBLE);

                btn1.setSelected(animalMilkSettingObject.realmGet$remindCode1());

                pending2.setVisibility(animalMilkSettingObject.realmGet$pendingCode2() ? View.VISIBLE : View.INVISIBLE);

                btn2.setSelected(animalMilkSettingObject.realmGet$remindCode2());

                pending3.setVisibility(animalMilkSettingObject.realmGet$pendingCode3() ? View.VISIBLE : View.INVISIBLE);

                btn3.setSelected(animalMilkSettingObject.realmGet$remindCode3());

                pending4.setVisibility(animalMilkSettingObject.realmGet$pendingCode4() ? View.VISIBLE : View.INVISIBLE);

                btn4.setSelected(animalMilkSettingObject.realmGet$remindCode4());
            }
        }

        /**
         * One listener serves all four buttons; after the user confirms, the clicked view is
         * matched against btn1 to btn4.
         */
        View.OnClickListener btnListener = v -> {
            if (animalMilkSetting != null) {
                ConfirmationDialog.newInstance(R.string.set_code_confirmation, new ConfirmationDialog.ConfirmationDialogListener() {
                    @Override
                    public void onAccept() {
                        boolean isSelected;

                        // The button's toggled selection becomes the stored remind value, so
                        // tapping a selected button stores false.
                        v.setSelected(!v.isSelected());
                        isSelected = v.isSelected();

                        // The flag changes are grouped in one Realm write transaction, committed
                        // before the object is handed to CreateUpdateHandlerKt.update.
                        mRealm.beginTransaction();

                        if (v.equals(btn1)) {
                            animalMilkSetting.realmSet$remindCode1(isSelected);
                            // Pending flips instead of being set. From remind false and pending
                            // false, one accepted tap gives true and true, and a second gives
                            // false and false, so undoing a change also clears the pending mark.
                            animalMilkSetting.realmSet$pendingCode1(!animalMilkSetting.realmGet$pendingCode1());
                        } else if (v.equals(btn2)) {
                            animalMilkSetting.realmSet$remindCode2(isSelected);
                            animalMilkSetting.realmSet$pendingCode2(!animalMilkSetting.realmGet$pendingCode2());
                        } else if (v.equals(btn3)) {
                            animalMilkSetting.realmSet$remindCode3(isSelected);
                            animalMilkSetting.realmSet$pendingCode3(!animalMilkSetting.realmGet$pendingCode3());
                        } else if (v.equals(btn4)) {
                            animalMilkSetting.realmSet$remindCode4(isSelected);
                            animalMilkSetting.realmSet$pendingCode4(!animalMilkSetting.realmGet$pendingCode4());
                        }

                        mRealm.commitTransaction();

                        CreateUpdateHandlerKt.update(animalMilkSetting, AnimalMilkSettingObject.class);

                        // Rebinding runs onBindViewHolder for both rows, which fetches the milk
                        // setting again and redraws the buttons from the stored values.
                        notifyDataSetChanged();

                        AppCompatActivity activity = DelProTouchApplication.getInstance().getCurrentActivity();

                        // Only a MainActivity that is not finishing is refreshed; any other
                        // activity is left alone.
                        if (activity != null && !activity.isFinishing() && activity instanceof MainActivity) {
                            ((MainActivity) activity).refreshFragment();
                        }
                    }

                    @Override
                    public void onDecline() {
                    }
                }).show(mFragmentManager, null);
            }
        };
    }

    /**
     * Three rows of start, end and session text, one each for the DontMilk, DumpMilk and TreatCow
     * action types.
     */
    private class AnimalStatusCard extends RecyclerView.ViewHolder {
        private TextView dontStart;
        private TextView dontEnd;
        private TextView dontSession;

        private TextView dumpStart;
        private TextView dumpEnd;
        private TextView dumpSessison;

        private TextView treatmentStart;
        private TextView treatmentEnd;
        private TextView treatmentSession;

        AnimalStatusCard(View itemView) {
            super(itemView);

            dontStart = itemView.findViewById(R.id.item_animal_card_status_dont_start);
            dontEnd = itemView.findViewById(R.id.item_animal_card_status_dont_end);
            dontSession = itemView.findViewById(R.id.item_animal_card_status_dont_session);

            dumpStart = itemView.findViewById(R.id.item_animal_card_status_dump_start);
            dumpEnd = itemView.findViewById(R.id.item_animal_card_status_dump_end);
            dumpSessison = itemView.findViewById(R.id.item_animal_card_status_dump_sessions);

            treatmentStart = itemView.findViewById(R.id.item_animal_card_status_treatment_start);
            treatmentEnd = itemView.findViewById(R.id.item_animal_card_status_treatment_end);
            treatmentSession = itemView.findViewById(R.id.item_animal_card_status_treatment_session);
        }

        void bind(AnimalMilkSettingObject animalMilkSettingObject) {
            if (animalMilkSettingObject != null) {
                // Action settings are looked up by the milk setting's key, not by the animal GUID
                // used to fetch the milk setting.
                mAnimalActionSettingProvider.getAnimalActionSettingsForAnimal(actionSettings -> {
                    // All nine fields are cleared first, so a type with no active setting shows
                    // blank instead of text left from an earlier bind.
                    dontStart.setText("");
                    dontEnd.setText("");
                    dontSession.setText("");
                    dumpStart.setText("");
                    dumpEnd.setText("");
                    dumpSessison.setText("");
                    treatmentStart.setText("");
                    treatmentEnd.setText("");
                    treatmentSession.setText("");

                    for (AnimalActionSettingObject setting : actionSettings) {
                        Date start = DateParser.parseToDate(setting.realmGet$startDate());
                        Date end = DateParser.parseToDate(setting.realmGet$endDate());
                        // The current time is read again for each setting.
                        Date current = new Date();

                        // A setting counts only if it has started and has not yet ended, and a
                        // negative end time counts as open-ended. Example: started yesterday with
                        // end -1 ms, it is shown with an empty end. An end of exactly 0 fails both
                        // end tests, so that setting is not shown.
                        if (start.compareTo(current) <= 0 && (end.compareTo(current) >= 0 || end.getTime() < 0)) {
                            TextView textViewStart = null;
                            TextView textViewEnd = null;
                            TextView textViewSession = null;
                            // When several active settings share a type, a later one in the list
                            // overwrites the earlier one's text.
                            switch (setting.realmGet$actionType()) {
                                case "DontMilk": {
                                    textViewStart = dontStart;
                                    textViewEnd = dontEnd;
                                    textViewSession = dontSession;
                                    break;
                                }
                                case "DumpMilk": {
                                    textViewStart = dumpStart;
                                    textViewEnd = dumpEnd;
                                    textViewSession = dumpSessison;
                                    break;
                                }
                                case "TreatCow": {
                                    textViewStart = treatmentStart;
                                    textViewEnd = treatmentEnd;
                                    textViewSession = treatmentSession;
                                    break;
                                }
                                default: {
                                    // An unknown action type is skipped
                                    continue;
                                }
                            }

                            if (textViewStart != null && textViewEnd != null && textViewSession != null) {
                                textViewStart.setText(DateParser.formatDate(setting.realmGet$startDate()));

                                // An end of 0 ms or less is not written, so the end text is
                                // left empty.
                                if (end.getTime() > 0) {
                                    textViewEnd.setText(DateParser.formatDate(setting.realmGet$endDate()));
                                } else {
                                    textViewEnd.setText("");
                                }

                                // Sessions flagged true are joined in order 1 to 4; for example,
                                // sessions 1 and 3 give "1, 3", and none gives an empty string.
                                String session = "";
                                session = addSession(setting.realmGet$isValidForSession1(), 1,  session);
                                session = addSession(setting.realmGet$isValidForSession2(), 2,  session);
                                session = addSession(setting.realmGet$isValidForSession3(), 3,  session);
                                session = addSession(setting.realmGet$isValidForSession4(), 4,  session);

                                textViewSession.setText(session);
                            }
                        }

                    }

                }, animalMilkSettingObject.realmGet$key());
            }
        }

        /**
         * A null Boolean counts as false. The separator is added only when text already exists, so
         * no leading comma appears.
         */
        String addSession(Boolean isSession, int sessionNumber, String currentSession) {
            if (isSession != null && isSession) {
                if (currentSession.length() > 0) {
                    currentSession+= ", ";
                }

                currentSession+= sessionNumber;
            }

            return currentSession;
        }

    }
}
