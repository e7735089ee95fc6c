/*
 * Supplies the interface matching shared by the USB drivers. A subclass fixes an interface class
 * and subclass in its constructor. supports reports whether the device has a matching interface. A
 * subclass's open calls claimInterface to find and claim that interface before building its
 * connection.
 */
package usb.transport;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import com.yubico.yubikit.core.YubiKeyConnection;

/**
 * Abstract base implementation of a USB driver.
 */
abstract class AbstractUsbDriver<T extends YubiKeyConnection> implements UsbDriverFactory<T> {

    private final int interfaceClass;
    private final int interfaceSubclass;

    protected AbstractUsbDriver(int interfaceClass, int interfaceSubclass) {
        this.interfaceClass = interfaceClass;
        this.interfaceSubclass = interfaceSubclass;
    }

    /**
     * Scans the interfaces in index order and returns the first whose class and subclass both
     * match. Later matches are ignored, and null means none matched.
     */
    private UsbInterface findInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == interfaceClass && usbInterface.getInterfaceSubclass() == interfaceSubclass) {
                return usbInterface;
            }
        }
        return null;
    }

    @Override
    public boolean supports(UsbDevice device) {
        return (findInterface(device) != null);
    }

    protected UsbInterface claimInterface(UsbDevice device, UsbDeviceConnection connection) throws IOException {
        UsbInterface usbInterface = findInterface(device);

        // A device without a matching interface is a caller error and raises IllegalStateException
        // rather than IOException.
        if (usbInterface == null) {
            throw new IllegalStateException("The connection type is not available via this transport");
        }

        // Passing true forces the claim, detaching a kernel driver bound to the interface. A
        // refused claim becomes an IOException.
        if (!connection.claimInterface(usbInterface, true)) {
            throw new IOException("Unable to claim interface");
        }

        return usbInterface;
    }

}
