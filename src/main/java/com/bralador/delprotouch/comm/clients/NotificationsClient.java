/*
 * Tracks gateway notifications by number, keeping the last one seen in Preferences.
 * getFirstNotification, starting from 0, seeds that number, and getLastNotifiactions passes it as
 * its starting point.
 */
package com.bralador.delprotouch.comm.clients;

import com.bralador.delprotouch.comm.AbstractClient;
import com.bralador.delprotouch.comm.NotificationObject;
import com.bralador.delprotouch.comm.ServiceCallback;
import com.bralador.delprotouch.util.Preferences;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class NotificationsClient extends AbstractClient<NotificationObject> {

    private static NotificationsClient instance;

    public NotificationsClient() {
    }

    /**
     * Rebuilt whenever Preferences reports a server port change.
     */
    public static NotificationsClient getInstance() {
        if (instance == null || Preferences.isServerPortChanged()) instance = new NotificationsClient();
        return instance;
    }

    public void getFirstNotification() {
        sendGetNotifications(0, new ServiceCallback<List<NotificationObject>>(null) {
            @Override
            public void onSuccess(List<NotificationObject> rxResult, Realm realm) {
                // Only the number of the final element is stored, if it has one; an empty list or
                // any failure leaves the stored number unchanged.
                if (rxResult.size() > 0) {
                    NotificationObject last = rxResult.get(rxResult.size() - 1);
                    if (last.number != null)
                        Preferences.setLastKnownNotification(last.number);
                }
            }

            @Override
            public void onError(int e) {
            }
        });
    }

    public void getLastNotifiactions(final ServiceCallback<List<NotificationObject>> listener) {
        sendGetNotifications(Preferences.getLastKnownNotification(), new ServiceCallback<List<NotificationObject>>(null) {
            @Override
            public void onSuccess(List<NotificationObject> rxResult, Realm realm) {
                List<NotificationObject> list = new ArrayList<>();
                for (NotificationObject notification : rxResult) {
                    // Only notifications whose objectType is MaleOrFemaleAnimal reach the
                    // listener, but every non-null number updates the stored value, so the last
                    // one wins. For numbers 5, 6 and 7, with 6 the only animal notification, the
                    // listener gets [6] and 7 is stored.
                    if (notification.objectType != null && notification.objectType.equals("MaleOrFemaleAnimal"))
                        list.add(notification);
                    if (notification.number != null)
                        Preferences.setLastKnownNotification(notification.number);
                }
                listener.onSuccess(list, null);
            }

            @Override
            public void onError(int e) {
                listener.onError(e);
            }
        });
    }
}
