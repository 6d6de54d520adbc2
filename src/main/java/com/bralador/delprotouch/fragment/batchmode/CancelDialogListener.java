/*
 * Confirmation handler for leaving the batch screen: accepting pops the fragment without sending,
 * and dismissing does nothing.
 */
package com.bralador.delprotouch.fragment.batchmode;

import com.bralador.delprotouch.dialog.TextTitleDialog;

class CancelDialogListener implements TextTitleDialog.TextDialogListener {
    final BatchLiveFragment fragment;

    CancelDialogListener(BatchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAccept() {
        this.fragment.popBackStack();
    }

    @Override
    public void onDismiss() {}
}
