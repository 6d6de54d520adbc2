/*
 * Announces a _soap._tcp DNS-SD service with JmDNS on the first IPv4 address of a network
 * interface that is up, not loopback and supports multicast. It then opens the scan dialog from
 * the server host field and checks what the dialog lists and what picking an entry fills in.
 * lanAddress decides which branch runs: with no such address nothing is announced, and the test
 * only checks that the list stays empty and the hint stays visible. The @After method closes any
 * announcer and stops the gateway, whichever branch ran.
 */
package com.bralador.delprotouch.dialog;

import android.view.View;
import android.widget.ListView;

import com.bralador.delprotouch.AppTestSupport;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.activity.MainActivity;
import com.bralador.delprotouch.ui.LabeledEditText;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job 11: the server screen's scan lists the gateways announced over DNS-SD on the network and fills
 * host and port with the one picked. The gateway stand-in is announced on a non-loopback interface;
 * on a machine that has none, the scan can find nothing and the dialog keeps its hint.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanNetworkDialogTest {
    /**
     * Stays null when no usable address was found; in that case nothing was announced and stop has
     * nothing to close.
     */
    private JmDNS announcer;

    @After
    public void stop() throws Exception {
        if (announcer != null) {
            announcer.close();
        }
        AppTestSupport.stopGateway();
    }

    /**
     * Goes through the interfaces in enumeration order and returns the first Inet4Address of the
     * first interface that qualifies, skipping IPv6 addresses; returns null if there is none.
     */
    static InetAddress lanAddress() throws Exception {
        for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (n.isUp() && !n.isLoopback() && n.supportsMulticast()) {
                for (InetAddress a : Collections.list(n.getInetAddresses())) {
                    if (a instanceof Inet4Address) {
                        return a;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void pickedGatewayFillsHostAndPort() throws Exception {
        AppTestSupport.startGateway();
        AppTestSupport.licensedDevice();
        AppTestSupport.wifiOn();
        MainActivity activity = AppTestSupport.startMainActivity();
        InetAddress lan = lanAddress();
        if (lan != null) {
            // The dialog is expected to report this host name with ".local" added once it is
            // picked.
            announcer = JmDNS.create(lan, "barn-gateway");
            Map<String, String> txt = new HashMap<>();
            txt.put("farmname", "Meadow Farm");
            txt.put("ddmversion", "2017.3.4.182");
            // Announced on the gateway's own port so the port field filled by the pick can be
            // compared with it; the two zeros are the weight and priority arguments of
            // ServiceInfo.create.
            announcer.registerService(ServiceInfo.create("_soap._tcp.local.", "Meadow gateway", AppTestSupport.gatewayPort(), 0, 0, txt));
        }

        // The AppCompatImageView inside the host field is the scan button; clicking it opens the
        // dialog read below.
        LabeledEditText host = activity.findViewById(R.id.fragment_set_server_host);
        ((View) AppTestSupport.find(host, android.support.v7.widget.AppCompatImageView.class)).performClick();
        AppTestSupport.settle();
        ListView found = AppTestSupport.latestDialog().findViewById(R.id.dialog_scan_network_list);
        View hint = AppTestSupport.latestDialog().findViewById(R.id.dialog_scan_network_hint);
        if (lan == null) {
            // With nothing announced, five seconds of settling go by before the list is checked
            // for entries.
            AppTestSupport.settle(5000);
            assertEquals(0, found.getAdapter().getCount());
            assertEquals(View.VISIBLE, hint.getVisibility());
            return;
        }
        // Discovery over multicast can be slow, so this wait gets a larger limit than the other
        // waits in these tests.
        AppTestSupport.waitFor(() -> found.getAdapter().getCount() > 0, 30000);
        assertEquals(View.GONE, hint.getVisibility());
        // Clicks the first row the adapter builds, which stands for the gateway announced above.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        AppTestSupport.settle();

        // Host and port come from the picked service, not from the address that was announced.
        assertEquals("barn-gateway.local", host.getText());
        assertEquals(String.valueOf(AppTestSupport.gatewayPort()), ((LabeledEditText) activity.findViewById(R.id.fragment_set_server_port)).getText());
    }
}
