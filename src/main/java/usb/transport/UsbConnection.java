package usb.transport;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

/**
 * Base class for USB connections.
 */
abstract class UsbConnection implements eb.d_2 {

    private static final Qc.c_2 LOG = Qc.e_2.k(UsbConnection.class);

    private final UsbDeviceConnection connection;
    private final UsbInterface usbInterface;

    protected UsbConnection(UsbDeviceConnection connection, UsbInterface usbInterface) {
        this.connection = connection;
        this.usbInterface = usbInterface;

        gb.a_2.b(LOG, "USB connection opened: {}", this);
    }

    @Override
    public void close() {
        // The interface is released while the connection is still open. Closing first would leave
        // no connection to release it through.
        connection.releaseInterface(usbInterface);
        connection.close();

        gb.a_2.b(LOG, "USB connection closed: {}", this);
    }

}
