/*
 * The two my-list modes, worker and batch, each with a label string resource and an icon drawable
 * resource.
 */
package com.bralador.delprotouch.model.enums;

import com.bralador.delprotouch.R;

public enum MyListModes {
    WorkerMode(R.string.worker_mode, R.drawable.ic_worker_mode), BatchMode(R.string.batch_mode, R.drawable.ic_batch_mode);

    public int labelId;
    public int iconId;

    MyListModes(int labelId, int iconId) {
        this.iconId = iconId;
        this.labelId = labelId;
    }
}
