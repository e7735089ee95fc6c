/*
 * Holds an opened CCID link: the device connection, the claimed interface (handed to
 * UsbConnection, which releases it on close) and the bulk IN and OUT endpoints that CcidDriver
 * found.
 */
package usb.transport;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import com.yubico.yubikit.core.YubiKeyConnection;

public class CcidConnection extends UsbConnection implements YubiKeyConnection {

    private final UsbDeviceConnection connection;
    private final UsbEndpoint inEndpoint, outEndpoint;

    CcidConnection(UsbDeviceConnection connection, UsbInterface usbInterface, UsbEndpoint inEndpoint, UsbEndpoint outEndpoint) {
        super(connection, usbInterface);
        this.connection = connection;
        this.inEndpoint = inEndpoint;
        this.outEndpoint = outEndpoint;
    }
}
