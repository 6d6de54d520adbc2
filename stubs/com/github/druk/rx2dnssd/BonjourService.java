// Stand-in for rx2dnssd (com.github.andriydruk:rx2dnssd, not served here): one DNS-SD service as
// browsing and resolving have found it so far.
package com.github.druk.rx2dnssd;

import java.net.Inet4Address;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.jmdns.ServiceInfo;

public class BonjourService {

    private final String serviceName;
    private final String regType;
    private final String domain;
    private final boolean lost;
    final ServiceInfo info;
    private String hostname;
    private int port;
    private Inet4Address inet4Address;
    private final Map<String, String> txtRecords = new HashMap<>();

    /**
     * info: the service's records as browsing received them; null for a lost service.
     */
    BonjourService(String serviceName, String regType, String domain, boolean lost, ServiceInfo info) {
        this.serviceName = serviceName;
        this.regType = regType;
        this.domain = domain;
        this.lost = lost;
        this.info = info;
    }

    /**
     * Takes host name, port and TXT records from the service's records.
     */
    BonjourService resolved() {
        hostname = info.getServer();
        port = info.getPort();
        for (String name : Collections.list(info.getPropertyNames())) {
            txtRecords.put(name, info.getPropertyString(name));
        }
        return this;
    }

    BonjourService withAddress(Inet4Address address) {
        inet4Address = address;
        return this;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getHostname() {
        return hostname;
    }

    public int getPort() {
        return port;
    }

    public Inet4Address getInet4Address() {
        return inet4Address;
    }

    public Map<String, String> getTxtRecords() {
        return txtRecords;
    }

    public boolean isLost() {
        return lost;
    }

    @Override
    public String toString() {
        return "BonjourService{" + serviceName + " " + regType + "." + domain + " " + hostname + ":" + port + " " + inet4Address + " " + txtRecords + (lost ? " lost" : "") + "}";
    }
}
