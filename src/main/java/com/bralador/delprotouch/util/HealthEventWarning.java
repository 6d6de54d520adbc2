/*
 * Repeats a warning while there is pending work, using one Handler instance that posts messages to
 * itself. Each message carries a warning id. Every accepted message shows a dialog when the
 * context is a live Activity, posts a notification and schedules the next message 600000 ms (ten
 * minutes) later. startWarning begins a cycle only when none is running. stopSendingWarning or
 * stopWarning ends the cycle, cancels notifications and dismisses the dialog.
 */
package com.bralador.delprotouch.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;

public class HealthEventWarning extends Handler {

    private static HealthEventWarning instance;

    private int mCurrentWarningId;
    private boolean mIsWorking;

    private Dialog mWarningDialog;

    private Context mContext;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;

    /**
     * Creates the single instance lazily. A non-null context replaces the stored one on every
     * call, so dialogs appear in the most recently supplied context.
     */
    public static HealthEventWarning getInstance(Context context) {
        if(instance == null) {
            instance = new HealthEventWarning(context);
        }

        if(context != null)
            instance.mContext = context;

        return instance;
    }

    public static void stopWarning() {
        if(instance != null) {
            instance.stopSendingWarning();
        }
    }

    private HealthEventWarning(Context context) {
        mContext = context;

        mBuilder = new NotificationCompat.Builder(mContext);

        mBuilder.setContentTitle("DelPro")
                .setContentText("DelPro has D&T Events to send")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLights(Color.WHITE, 500, 500)
                .setVibrate(new long[]{1000, 1000})
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        mNotifyManager = (NotificationManager) ((context == null) ? DelProTouchApplication.getInstance() : context).getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void startWarning() {
        if(!mIsWorking) {
            mIsWorking = true;
            // A new id makes any message still queued from an earlier cycle stale. For example:
            // start (id 1), stop, start (id 2). The delayed id-1 message is then dropped in
            // handleMessage, so two loops never run at once.
            mCurrentWarningId++;
            sendMessage(Message.obtain(this, 0, mCurrentWarningId));
            // A fixed notification id is reused, so each notify replaces the earlier notification
            // instead of adding another.
            mNotifyManager.notify(123, mBuilder.build());
        }
    }

    public void stopSendingWarning() {
        mIsWorking = false;
        // cancelAll removes every notification this app has posted, not only the warning.
        mNotifyManager.cancelAll();
        if(mWarningDialog != null && mWarningDialog.isShowing()) {
            mWarningDialog.dismiss();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Stops the loop, without rescheduling, when the id is stale, the warning was stopped or
        // no context is set.
        if((int)msg.obj == mCurrentWarningId && mIsWorking && mContext != null) {

            if((mWarningDialog == null || !mWarningDialog.isShowing()) && (mContext instanceof Activity && !((Activity)mContext).isFinishing())) {
                mWarningDialog = SimpleDialog.showMessage(R.string.healt_event_in_stack_warning, mContext);
            }

            mNotifyManager.notify(123, mBuilder.build());
            int currentTime = 600000;
            sendMessageDelayed(Message.obtain(this, 0, mCurrentWarningId), currentTime);
        }
    }
}
