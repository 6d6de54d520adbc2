/*
 * Lets the user turn the RFID reader on or off and choose which paired Bluetooth device it uses,
 * storing both choices in Preferences. onViewCreated builds one switchable section from the stored
 * flag and address and keeps that section's id. The section's listener then does one of two
 * things. It either opens a search dialog of paired devices, whose chosen entry is saved, shown in
 * the section and checked over Bluetooth, or it reacts to the switch by registering or
 * unregistering the Bluetooth receiver and checking or disconnecting the reader. The dialog's item
 * handler needs the section id, so it relies on onViewCreated having run first.
 */
package com.bralador.delprotouch.fragment.settings;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.adapter.MenuAdapter;
import com.bralador.delprotouch.dialog.SearchListDialog;
import com.bralador.delprotouch.fragment.MenuPosition;
import com.bralador.delprotouch.ui.OptionSection;
import com.bralador.delprotouch.util.Preferences;
import com.bralador.rfidreader.bluetooth.BluetoothUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@MenuPosition(position = MenuAdapter.MenuItem.Settings)
public class RfidReaderSettings extends AbstractSettingsFragment {
    /**
     * Id returned by addSectionSettings; used later to refresh the section's shown selection after
     * a device is picked.
     */
    private int mRfidSectionId;

    /**
     * Static method for creating a RfidReaderSettings fragment.
     */
    public static RfidReaderSettings newInstance() {
        RfidReaderSettings mFragment = new RfidReaderSettings();

        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.rfid_reader_settings_fragment);

        boolean useRfidReader = Preferences.getUseRfidReader();
        // The section starts with the saved reader as its only selected item, wrapped in a
        // one-element array.
        mRfidSectionId = addSectionSettings(mUseRfidListener, R.string.use_rfid_reader, useRfidReader, new BluetoothItem[]{Preferences.getRfidReaderAddress()});
    }

    private OptionSection.ValueCheckOptionSectionListener<BluetoothItem> mUseRfidListener = new OptionSection.ValueCheckOptionSectionListener<BluetoothItem>() {
        @Override
        public void onResult(@Nullable List<? extends BluetoothItem> items, @Nullable TextView item) {
            new SearchListDialog<BluetoothItem>(getFragmentManager()) {
                @Override
                public void getItems() {
                    List<BluetoothItem> bluetoothItems = new ArrayList<>();

                    // Only paired devices are offered; each becomes an item keyed by its address
                    // and labelled with name then address, e.g. "Reader AA:BB:CC:DD:EE:FF".
                    for (BluetoothDevice device : BluetoothUtils.getInstance((MainActivity) RfidReaderSettings.this.getActivity(), Preferences.getRfidReaderAddressString()).getPairedDevices()) {
                        bluetoothItems.add(new BluetoothItem(device.getAddress(), device.getName() + " " + device.getAddress()));
                    }

                    setItems(bluetoothItems);
                }

                @Override
                public void onItemClick(BluetoothItem item) {
                    // The address is saved first, so the stored value and the section display both
                    // show the new device before the connection check runs against its address.
                    Preferences.setRfidReaderAddress(item);
                    changeOptionSectionSelectedItems(mRfidSectionId, Lists.newArrayList(item));

                    BluetoothUtils.getInstance((MainActivity) RfidReaderSettings.this.getActivity(), item.address).checkBluetooth();
                }
            }.show();
        }

        @Override
        public void onCheckedChange(boolean isChecked) {
            Preferences.setUserRfidReader(isChecked);

            if (isChecked) {
                // Each call fetches the helper with the currently stored address; enabling
                // registers the receiver before checking Bluetooth, while disabling unregisters it
                // and then disconnects.
                BluetoothUtils.getInstance((MainActivity) getActivity(), Preferences.getRfidReaderAddressString()).registerBroadcastReceiver(getActivity());
                BluetoothUtils.getInstance((MainActivity) getActivity(), Preferences.getRfidReaderAddressString()).checkBluetooth();
            } else {
                BluetoothUtils.getInstance((MainActivity) getActivity(), Preferences.getRfidReaderAddressString()).unreigsterBroadcastReceiver(getActivity());
                BluetoothUtils.getInstance((MainActivity) getActivity(), Preferences.getRfidReaderAddressString()).disconnect();
            }
        }
    };

    /**
     * Pairs a device address with its display label; toString returns the label, so anything that
     * renders items as text shows name and address rather than the object.
     */
    public class BluetoothItem {
        public String address;
        String name;

        BluetoothItem(String address, String name) {
            this.address = address;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
