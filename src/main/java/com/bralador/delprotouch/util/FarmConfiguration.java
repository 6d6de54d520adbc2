/*
 * Each check reads the farm through a FarmProvider on the given Realm and looks for a fixed marker
 * in its configuration text; when no farm exists, every check returns false.
 */
package com.bralador.delprotouch.util;

import com.bralador.delprotouch.dataprovider.FarmProvider;
import com.bralador.delprotouch.model.FarmObject;

import io.realm.Realm;

public class FarmConfiguration {

    public static boolean checkBCSModule(Realm realm) {
        FarmObject farm = new FarmProvider(realm).getFarm();

        if (farm == null) return false;

        String config = farm.realmGet$farmConfiguration();

        // contains is a case-sensitive substring test, so the marker counts anywhere in the
        // configuration text, not only as a separate entry.
        return config.contains("BCS");
    }

    public static boolean checkIfVMS(Realm realm) {
        FarmObject farm = new FarmProvider(realm).getFarm();

        if (farm == null) return false;

        String config = farm.realmGet$farmConfiguration();

        return config.contains("VMS");
    }

    public static boolean checkIfFeeding(Realm realm) {
        FarmObject farm = new FarmProvider(realm).getFarm();

        if (farm == null) return false;

        String config = farm.realmGet$farmConfiguration();

        return config.contains("Feeding");
    }
}
