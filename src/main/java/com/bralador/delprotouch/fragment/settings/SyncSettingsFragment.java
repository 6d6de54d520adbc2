/*
 * Builds the sync settings screen: a row that opens the sync data settings, three tagged rows
 * (error log, pending events, start-up sync) and a section showing the one-day sync time. The sync
 * data row and the start-up sync row follow the same guarded path. First NetworkUtil checks the
 * gateway connection, then CheckDBHelper confirms the server matches, and only then does the
 * action run. A mismatch shows a farm-GUID message, and a missing connection shows a no-connection
 * dialog. Start-up sync goes through FullSyncHandler with the listener injected by newInstance,
 * and on accept it clears the database and unwinds the whole back stack. The time section opens a
 * picker seeded from the stored "HH:mm" preference and writes the picked time back in the same
 * format.
 */
package com.bralador.delprotouch.fragment.settings;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.dialog.NoConnectionDialog;
import com.bralador.delprotouch.fragment.AbstractFragment;
import com.bralador.delprotouch.fragment.MenuPosition;
import com.bralador.delprotouch.model.enums.TimePatternSettings;
import com.bralador.delprotouch.sync.CheckDBHelper;
import com.bralador.delprotouch.sync.FullSyncHandler;
import com.bralador.delprotouch.ui.OptionSection;
import com.bralador.delprotouch.util.DateParser;
import com.bralador.delprotouch.util.NetworkUtil;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.delprotouch.util.SimpleDialog;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class SyncSettingsFragment extends AbstractSettingsFragment {

    /**
     * mItemClickListener switches on each row's tag as a string resource id, so the ids listed
     * here must match its case labels; a row added here without a matching case does nothing on
     * click.
     */
    private SettingObject[] mItems = {
            new SettingObject(R.string.error_log, 0),
            new SettingObject(R.string.pending_event, 0),
            new SettingObject(R.string.start_up_sync, R.drawable.ic_sync_grey)
    };
    /**
     * The connection and server check runs again on every click, so navigation happens only while
     * the gateway is reachable and the server matches.
     */
    private View.OnClickListener mSyncDataSettingsListener = view -> {
        NetworkUtil.checkGatewayConnection(getContext(), (connected, connectionType, label, pingTime) -> {
            if (connected) {
                CheckDBHelper.checkIfServerMatch(new CheckDBHelper.CheckDBHelperListener() {
                    @Override
                    public void serverMatch() {
                        changeFragment(SyncDataSettingsFragment.newInstance());
                    }

                    @Override
                    public void differentServer() {
                        SimpleDialog.showMessage(R.string.farm_guid_is_different, getContext());
                    }
                });
            } else {
                // view::callOnClick is handed to the dialog; invoking it re-runs this listener
                // from the top, including the connection check.
                NoConnectionDialog.showNoConnectionDialog(getContext(), "SyncSettings", view::callOnClick);
            }
        });
    };
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxes the tag to an int, so a row whose tag is null or not an Integer fails here
            // before the switch is reached.
            int i = (int) v.getTag();
            switch (i) {
                case R.string.error_log:
                    changeFragment(SyncErrorLogFragment.newInstance());
                    break;
                case R.string.pending_event:
                    changeFragment(PendingSettingsFragment.newInstance());
                    break;
                case R.string.start_up_sync:
                    NetworkUtil.checkGatewayConnection(getContext(), (connected, connectionType, label, pingTime) -> {
                        if (connected) {
                            CheckDBHelper.checkIfServerMatch(new CheckDBHelper.CheckDBHelperListener() {
                                @Override
                                public void serverMatch() {
                                    // mListener is passed through to FullSyncHandler and is null
                                    // if this fragment was not created through newInstance.
                                    FullSyncHandler.getInstance().syncData(getContext(), mListener, new FullSyncHandler.SyncDataDialogListener() {
                                        @Override
                                        public void onAccept() {
                                            // The database is cleared before the back stack is
                                            // popped, so no fragment left on screen reads from it
                                            // after the clear.
                                            DelProTouchApplication.clearDatabase();
                                            FragmentManager fm = getActivity().getSupportFragmentManager();
                                            // Pops back to the first back-stack entry inclusively,
                                            // which removes every stacked fragment; this assumes
                                            // at least one entry exists.
                                            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        }

                                        // Nothing is stored here, whichever way the flag is set.
                                        @Override
                                        public void onSaveAddress(boolean save) {
                                        }
                                    });
                                }

                                @Override
                                public void differentServer() {
                                    SimpleDialog.showMessage(R.string.farm_guid_is_different, getContext());
                                }
                            });
                        } else {
                            NoConnectionDialog.showNoConnectionDialog(getContext(), "SyncSettings", v::callOnClick);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Assigned only in newInstance and not kept in fragment arguments, so an instance built any
     * other way holds null.
     */
    FullSyncHandler.SyncDataHelperListener mListener;

    public static AbstractFragment newInstance(FullSyncHandler.SyncDataHelperListener listener) {
        SyncSettingsFragment fragment = new SyncSettingsFragment();
        fragment.mListener = listener;
        return fragment;
    }

    private OptionSection.ValueCheckOptionSectionListener<String> mTimeListener = new OptionSection.ValueCheckOptionSectionListener<String>() {
        @Override
        public void onResult(@Nullable List<? extends String> items, @Nullable TextView sectionTitle) {
            // Expects the preference as "hours:minutes". For example, "07:30" gives hour 7 and
            // minutes 30, while a value without a colon fails on index 1.
            String pref = Preferences.getOneDaySyncTime();
            int hour = Integer.parseInt(pref.split(":")[0]);
            int minutes = Integer.parseInt(pref.split(":")[1]);
            // The 24-hour flag comes from the app's default time pattern setting, so the picker's
            // clock style follows that setting rather than the device.
            TimePickerDialog timePickerDialogT = TimePickerDialog.newInstance((view, hourOfDay, minute) -> {
                // Pads single digits so the stored value stays two-digit. For example, hourOfDay 7
                // and minute 5 become "07:05", which the parse above reads back unchanged.
                String m = String.valueOf(minute);
                if (m.length() == 1) {
                    m = "0" + m;
                }
                String h = String.valueOf(hourOfDay);
                if (h.length() == 1) {
                    h = "0" + h;
                }
                Preferences.setOneDatSyncTime(h + ":" + m);
                // The title is refreshed from the preference just written, so it shows exactly
                // what is stored, formatted by DateParser.changeToPattern.
                sectionTitle.setText(DateParser.changeToPattern(Preferences.getOneDaySyncTime()));
            }, hour, minutes, DateParser.getDefaultTimePatterSetting() == TimePatternSettings.TwentyFour, false);
            timePickerDialogT.show(getChildFragmentManager(), "TimePicker");
        }

        @Override
        public void onCheckedChange(boolean isChecked) {

        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.sync_settings_fragment);
        addPosition(getString(R.string.sync_data_settings), mSyncDataSettingsListener);
        addPositions(mItemClickListener, mItems);
        // The section starts out showing the stored time formatted the same way as after an edit.
        addSectionSettingsWithoutCheck(mTimeListener,
                R.string.one_day_sync_time,
                new String[]{DateParser.changeToPattern(Preferences.getOneDaySyncTime())});

    }
}
