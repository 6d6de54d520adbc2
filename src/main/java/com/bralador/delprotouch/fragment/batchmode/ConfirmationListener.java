/*
 * Handles the dialog that offers to resume stored batch work. Accepting restores the stored
 * animals into the list and feeds the stored events to the form listener as the templates, as if
 * the form had been accepted. Declining deletes the stored entries, saves state and opens a blank
 * form.
 */
package com.bralador.delprotouch.fragment.batchmode;

import com.bralador.delprotouch.dialog.ConfirmationDialog;
import com.bralador.delprotouch.events.storage.EventsDAO;
import com.bralador.delprotouch.model.interfaces.GatewayEventObject;

import io.realm.RealmResults;

import java.util.List;

class ConfirmationListener implements ConfirmationDialog.ConfirmationDialogListener {
    final BatchLiveFragment fragment;
    final RealmResults results;

    ConfirmationListener(BatchLiveFragment fragment, RealmResults results) {
        this.fragment = fragment;
        this.results = results;
    }

    @Override
    public void onAccept() {
        final List<GatewayEventObject> gatewayEventObjects = fragment.restoreOldEventsForBatchLiveAdapter(results, fragment.mAdapter);
        // An array of only nulls makes onAccept remove the data and close the screen.
        fragment.mFormFragmentListener.onAccept(
                gatewayEventObjects.toArray(new GatewayEventObject[0])
        );
    }

    @Override
    public void onDecline() {
        // The stored entries are removed before state is saved, so the new state no longer
        // contains them.
        EventsDAO.with(fragment.mRealm).removeAll(results);
        fragment.saveState();
        fragment.openEventDetailsFragment();
    }
}
