/*
 * Stand-in for the Bluetooth RFID reader stick (RS420 or AirStick), a device that can't be had here.
 * Paired, it shows the app a device name that starts with its model and one serial-port service
 * (SERIAL_PORT). Once the app's RFCOMM socket is connected, the stick writes one line per scanned
 * tag into the stream that socket reads (under Robolectric: the feeder of the shadow socket). Lines
 * are framed as MainActivity.bluetoothMessage takes them apart: an AirStick sends the 15 digits; an
 * RS420 sends a record of a lead character, record type '1', its six-digit read count and the 15
 * digits. Switching the stick off ends the stream, which the app reads as a lost connection.
 */
package rfidstick;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class RfidStick {

    /** The serial port profile service the stick offers. */
    public static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final String name;
    private OutputStream mSocketInput;
    private int mReads;

    public RfidStick(String name) {
        this.name = name;
    }

    /** The stick's end of the RFCOMM channel: what it writes to out, the app's socket reads. */
    public void linkTo(OutputStream out) {
        mSocketInput = out;
    }

    public void scan(String tag) throws IOException {
        mReads++;
        String line = name.startsWith("RS420") ? String.format(Locale.ROOT, "#1%06d%s", mReads % 1000000, tag) : tag;
        mSocketInput.write((line + "\r\n").getBytes(StandardCharsets.US_ASCII));
        mSocketInput.flush();
    }

    public void switchOff() throws IOException {
        mSocketInput.close();
    }
}
