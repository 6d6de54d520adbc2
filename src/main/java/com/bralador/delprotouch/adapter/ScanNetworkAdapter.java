/*
 * Collects network services found by a scan and lists each with its service, address, port,
 * computer name, farm and version, every line built from a formatted string resource. addItem
 * drops a service whose address and port both match one already listed, so the same host and port
 * show once however often the scan reports them. NetworkServiceItem holds one result. Its address,
 * port and computer name are public, while the other fields are read only within this package.
 */
package com.bralador.delprotouch.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

import java.util.ArrayList;
import java.util.List;

public class ScanNetworkAdapter extends BaseAdapter {
    private List<NetworkServiceItem> mItems;

    public ScanNetworkAdapter() {
        mItems = new ArrayList<>();
    }

    public void addItem(NetworkServiceItem item) {

        // Address and port are compared as strings with equals, so the same host written two ways
        // counts as two entries.
        boolean found = false;
        for( NetworkServiceItem existingItem : mItems ) {
            if( existingItem.address.equals(item.address)
                    && existingItem.port.equals(item.port) ) {
                found = true;
                break;
            }
        }
        // A duplicate returns before notifyDataSetChanged, so no refresh happens.
        if( found ) return;

        mItems.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public NetworkServiceItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_scan_network, null);
        }

        NetworkServiceItem item = mItems.get(position);
        ((TextView)convertView.findViewById((R.id.item_scan_network_service)))
                .setText(DelProTouchApplication.getStringFromRes(R.string.network_service,
                        item.service));

        ((TextView)convertView.findViewById((R.id.item_scan_network_address)))
                .setText( DelProTouchApplication.getStringFromRes(R.string.network_address, item.address) );

        ((TextView)convertView.findViewById((R.id.item_scan_network_port)))
                .setText( DelProTouchApplication.getStringFromRes(R.string.network_port, item.port) );

        ((TextView)convertView.findViewById((R.id.item_scan_network_pc_name)))
                .setText( DelProTouchApplication.getStringFromRes(R.string.network_pc_name, item.pcName) );

        ((TextView)convertView.findViewById((R.id.item_scan_network_farm)))
                .setText( DelProTouchApplication.getStringFromRes(R.string.network_farm, item.farm) );

        ((TextView)convertView.findViewById((R.id.item_scan_network_version)))
                .setText( DelProTouchApplication.getStringFromRes(R.string.network_version, item.version) );

        return convertView;
    }

    /**
     * Holds the text of one found service. All values, the port included, are kept as strings.
     */
    public static class NetworkServiceItem {
        String service;
        public String address;
        public String port;
        public String pcName;
        String farm;
        String version;

        public NetworkServiceItem(String serviceNAme, String pcNameRxer, String preferredADdress, String preferredPort, String farmNAme, String versionStr) {
            // Drops one trailing dot from the computer name, so "dairypc." becomes "dairypc". A
            // name ending in two dots keeps one of them.
            if( pcNameRxer.endsWith(".") ) pcNameRxer = pcNameRxer.substring(0, pcNameRxer.length()-1);
            pcName = pcNameRxer;
            service = serviceNAme;

            address = preferredADdress;
            port = preferredPort;
            farm = farmNAme;
            version = versionStr;
        }
    }
}
