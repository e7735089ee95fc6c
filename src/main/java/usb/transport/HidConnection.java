/*
 * Sends and receives fixed-size HID feature reports for OTP traffic over the control endpoint of a
 * claimed HID interface. close marks the connection closed and then lets UsbConnection release the
 * interface and close the device connection.
 */
package usb.transport;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import com.yubico.yubikit.core.otp.OtpConnection;

import java.io.IOException;

/**
 * HID device connection.
 */
public class HidConnection extends UsbConnection implements OtpConnection {

    private final UsbDeviceConnection connection;
    private final UsbInterface usbInterface;

    private boolean closed = false;

    HidConnection(UsbDeviceConnection connection, UsbInterface usbInterface) {
        super(connection, usbInterface);
        this.connection = connection;
        this.usbInterface = usbInterface;

    }

    @Override
    public void close() {
        closed = true;
        super.close();
    }

    // HID feature reports over the control endpoint: request type class/interface, SET_REPORT (0x09) and
    // GET_REPORT (0x01), report type feature (0x03) with report id 0.
    @Override
    public void send(byte[] report) throws IOException {
        // The request type ORs the class type, the OUT direction and the interface recipient 0x01.
        // The value 0x0300 puts the feature type in the high byte and report id 0 in the low byte.
        // The index is the interface id, and the timeout is 1000 ms.
        int sent = connection.controlTransfer(UsbConstants.USB_TYPE_CLASS | UsbConstants.USB_DIR_OUT | 0x01,
                0x09, 0x0300, usbInterface.getId(), report, report.length, 1000);
        // Any count other than FEATURE_REPORT_SIZE fails, including the -1 that controlTransfer
        // returns on error or timeout.
        if (sent != FEATURE_REPORT_SIZE) {
            throw new IOException("Unexpected amount of data sent: " + sent);
        }
    }

    @Override
    public void receive(byte[] report) throws IOException {
        // Uses the same request fields as send, but with the IN direction. The reply is written
        // into the caller's buffer in place.
        int received = connection.controlTransfer(UsbConstants.USB_TYPE_CLASS | UsbConstants.USB_DIR_IN | 0x01,
                0x01, 0x0300, usbInterface.getId(), report, report.length, 1000);
        // A short read or -1 raises an IOException, so the buffer contents are only meaningful
        // when no exception is thrown.
        if (received != FEATURE_REPORT_SIZE) {
            throw new IOException("Unexpected amount of data read: " + received);
        }
    }
}
