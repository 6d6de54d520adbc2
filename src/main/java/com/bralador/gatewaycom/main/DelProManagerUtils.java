package com.bralador.gatewaycom.main;

public class DelProManagerUtils {
    public static boolean IS_REMOTE_ACCESS_TO_GATEWAY = true;

    /**
     * The system property gateway.address (host:port) names the gateway; without it the remote
     * flag selects the host and port 8080 is appended either way.
     */
    public static String getServerAddressWithPort() {
        return System.getProperty("gateway.address", (IS_REMOTE_ACCESS_TO_GATEWAY ? "203.0.113.10" : "10.0.1.235") + ":8080");
    }

}
