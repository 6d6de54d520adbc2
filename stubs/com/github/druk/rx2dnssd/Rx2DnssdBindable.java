// Stand-in for rx2dnssd (com.github.andriydruk:rx2dnssd, not served here): browses and resolves
// DNS-SD services over multicast DNS on every network interface with JmDNS (org.jmdns:jmdns).
package com.github.druk.rx2dnssd;

import android.content.Context;

import java.io.IOException;
import java.net.Inet4Address;

import javax.jmdns.JmmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableTransformer;
import io.reactivex.schedulers.Schedulers;

public class Rx2DnssdBindable implements Rx2Dnssd {

    /**
     * JmDNS needs no Android context; the argument is taken as the app passes it.
     */
    public Rx2DnssdBindable(Context context) {
    }

    @Override
    public Flowable<BonjourService> browse(String regType, String domain) {
        return Flowable.create(emitter -> {
            // Events come from several JmDNS threads.
            FlowableEmitter<BonjourService> events = emitter.serialize();
            JmmDNS jmmDNS = JmmDNS.Factory.getInstance();
            String type = regType + "." + domain;
            ServiceListener listener = new ServiceListener() {
                @Override
                public void serviceAdded(ServiceEvent event) {
                    jmmDNS.requestServiceInfo(event.getType(), event.getName());
                }

                @Override
                public void serviceRemoved(ServiceEvent event) {
                    events.onNext(new BonjourService(event.getName(), regType, domain, true, null));
                }

                @Override
                public void serviceResolved(ServiceEvent event) {
                    // Records arrive in parts; a service is reported once its host, address and TXT
                    // entries (farm name, version) are there.
                    ServiceInfo info = event.getInfo();
                    if (info.hasData() && info.getPropertyNames().hasMoreElements())
                        events.onNext(new BonjourService(event.getName(), regType, domain, false, info));
                }
            };
            // Browsing stops when the subscriber disposes; closing the sockets takes a while, so
            // it runs in the background.
            emitter.setCancellable(() -> {
                jmmDNS.removeServiceListener(type, listener);
                Schedulers.io().scheduleDirect(() -> {
                    try {
                        JmmDNS.Factory.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
            });
            jmmDNS.addServiceListener(type, listener);
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public FlowableTransformer<BonjourService, BonjourService> resolve() {
        return upstream -> upstream.filter(service -> !service.isLost()).map(BonjourService::resolved);
    }

    @Override
    public FlowableTransformer<BonjourService, BonjourService> queryRecords() {
        return upstream -> upstream.map(service -> {
            Inet4Address[] addresses = service.info.getInet4Addresses();
            return addresses.length == 0 ? service : service.withAddress(addresses[0]);
        });
    }
}
