package usb.transport;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;
import com.yubico.yubikit.core.YubiKeyConnection;

/**
 * A factory object which can create connections using a particular type of USB driver.
 *
 * @param <T> Connection type.
 */
public interface UsbDriverFactory<T extends YubiKeyConnection> {

    /**
     * Indicates whether the device provides a USB interface supported by this driver.
     *
     * @param device USB device to check.
     * @return {@code true} if the device is supported, {@code false} otherwise.
     */
    boolean supports(UsbDevice device);

    /**
     * Opens a connection using this driver.
     *
     * @param device USB device to open.
     * @param connection USB device connection to open.
     * @return Opened connection.
     * @throws IOException If an I/O error occurred.
     */
    T open(UsbDevice device, UsbDeviceConnection connection) throws IOException;

}
