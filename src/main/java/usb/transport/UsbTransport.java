package usb.transport;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import com.yubico.yubikit.android.transport.usb.NoPermissionsException;
import com.yubico.yubikit.core.YubiKeyConnection;

/**
 * Generic USB transport which can detect interface types and create the correct driver objects.
 */
public class UsbTransport {

    /**
     * This map is shared by every transport instance and keyed by connection type. All access goes
     * through synchronized blocks on the map itself.
     */
    private static final Map<Class<? extends YubiKeyConnection>, UsbDriverFactory<?>> FACTORIES = new HashMap<Class<? extends YubiKeyConnection>, UsbDriverFactory<?>>();

    private final UsbManager usbManager;
    private final UsbDevice device;

    public UsbTransport(UsbManager usbManager, UsbDevice device) {
        this.usbManager = usbManager;
        this.device = device;
    }

    /**
     * Registers a new USB driver factory for a type of connection.
     */
    public static <T extends YubiKeyConnection> void register(Class<T> type, UsbDriverFactory<? extends T> factory) {
        // Registering the same type again replaces its earlier factory.
        synchronized (FACTORIES) {
            FACTORIES.put(type, factory);
        }
    }

    /**
     * Finds a USB driver factory for the specified type of connection.
     */
    @SuppressWarnings("unchecked")
    private <T extends YubiKeyConnection> UsbDriverFactory<T> findFactory(Class<T> type) {
        synchronized (FACTORIES) {
            // The first registered type assignable to the requested one wins. When several match,
            // HashMap iteration order decides, so the choice is not fixed.
            for (Map.Entry<Class<? extends YubiKeyConnection>, UsbDriverFactory<?>> entry : FACTORIES.entrySet()) {
                if (type.isAssignableFrom(entry.getKey())) {
                    return (UsbDriverFactory<T>) entry.getValue();
                }
            }
            return null;
        }
    }

    /**
     * Opens a connection to the USB device using an appropriate driver.
     */
    public <T extends YubiKeyConnection> T open(Class<T> type) throws IOException {
        UsbDriverFactory<T> factory = findFactory(type);

        // No registered factory covers this type, so no device connection is opened.
        if (factory == null) {
            throw new IllegalStateException("The connection type is not available via this transport");
        }

        UsbDeviceConnection connection = openConnection(device);

        // If the driver fails with any exception, the new connection is closed before rethrowing
        // so the device handle is not left open.
        try {
            return factory.open(device, connection);
        } catch (IOException | RuntimeException e) {
            connection.close();
            throw e;
        }
    }

    /**
     * Opens a USB device connection, failing if permission to the device has not been granted.
     */
    private UsbDeviceConnection openConnection(UsbDevice device) throws IOException {
        // Permission is checked before openDevice. Without it, an exception carrying the device is
        // thrown.
        if (!usbManager.hasPermission(device)) {
            throw new NoPermissionsException(device);
        }

        return usbManager.openDevice(device);
    }

    /**
     * Checks whether the specified type of connection is supported by the device and this transport.
     */
    public boolean supports(Class<? extends YubiKeyConnection> type) {
        UsbDriverFactory<?> factory = findFactory(type);
        // A type with no registered factory counts as unsupported.
        return (factory != null ? factory.supports(device) : false);
    }

}
