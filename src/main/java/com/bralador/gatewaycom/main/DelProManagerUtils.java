package com.bralador.gatewaycom.main;

public class DelProManagerUtils {
    public static boolean IS_REMOTE_ACCESS_TO_GATEWAY = true;

    /**
     * The remote flag selects the host; port 8080 is appended either way.
     */
    public static String getServerAddressWithPort() {
        return (IS_REMOTE_ACCESS_TO_GATEWAY ? "203.0.113.10" : "10.0.1.235") + ":8080";
    }

}
