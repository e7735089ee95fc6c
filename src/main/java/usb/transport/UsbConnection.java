/*
 * Owns the device connection and claimed interface shared by CCID and HID connections, and logs
 * each open and close at debug level.
 */
package usb.transport;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import com.yubico.yubikit.core.YubiKeyConnection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for USB connections.
 */
abstract class UsbConnection implements YubiKeyConnection {

    private static final Logger LOG = LoggerFactory.getLogger(UsbConnection.class);

    private final UsbDeviceConnection connection;
    private final UsbInterface usbInterface;

    protected UsbConnection(UsbDeviceConnection connection, UsbInterface usbInterface) {
        this.connection = connection;
        this.usbInterface = usbInterface;

        LOG.debug("USB connection opened: {}", this);
    }

    @Override
    public void close() {
        // The interface is released before the device connection closes, because the release goes
        // through that connection.
        connection.releaseInterface(usbInterface);
        connection.close();

        LOG.debug("USB connection closed: {}", this);
    }

}
