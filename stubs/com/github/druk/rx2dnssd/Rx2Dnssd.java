// Stand-in for rx2dnssd (com.github.andriydruk:rx2dnssd, not served here): the DNS-SD browse and
// resolve steps the app chains, as Flowable transformers.
package com.github.druk.rx2dnssd;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public interface Rx2Dnssd {

    /**
     * Services of a type (e.g. "_soap._tcp") in a domain (e.g. "local."), as they come and go.
     */
    Flowable<BonjourService> browse(String regType, String domain);

    /**
     * Adds host name, port and TXT records; lost services are dropped.
     */
    FlowableTransformer<BonjourService, BonjourService> resolve();

    /**
     * Adds the IPv4 address of a resolved service.
     */
    FlowableTransformer<BonjourService, BonjourService> queryRecords();
}
