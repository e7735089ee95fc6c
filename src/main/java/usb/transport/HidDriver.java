/*
 * Matches a HID-class interface with subclass 1 and, once the base class has claimed it, wraps the
 * device connection and interface in a HidConnection. No endpoints are looked up, because reports
 * travel over the control endpoint.
 */
package usb.transport;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import java.io.IOException;

/**
 * USB transport driver for HID devices.
 */
public class HidDriver extends AbstractUsbDriver<HidConnection> {

    public HidDriver() {
        // HID class
        super(UsbConstants.USB_CLASS_HID, 1);
    }

    @Override
    public HidConnection open(UsbDevice device, UsbDeviceConnection connection) throws IOException {
        UsbInterface usbInterface = claimInterface(device, connection);
        return new HidConnection(connection, usbInterface);
    }

}
