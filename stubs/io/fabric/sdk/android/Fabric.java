// Stand-in for Fabric (io.fabric.sdk.android, a crash-reporting service, not served here): keeps the
// kits the app starts so that they can be looked up; sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fabric {

    private static final Map<Class<?>, Object> kits = new HashMap<>();

    public static void with(Context context, Object... startedKits) {
        for (Object kit : startedKits) kits.put(kit.getClass(), kit);
    }

    public static <T> T getKit(Class<T> kitClass) {
        return kitClass.cast(kits.get(kitClass));
    }
}
