package usb.transport;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import com.yubico.yubikit.core.otp.OtpConnection;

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
        // The flag is set before the base close runs, so it reads true even if releasing or
        // closing throws.
        closed = true;
        super.close();
    }
}
