/*
 * Opens smart-card (CCID) links. It matches an interface of the smart card class with subclass 0
 * and claims it through the base class. It then picks that interface's bulk endpoints and wraps
 * all of these in a new CcidConnection.
 */
package usb.transport;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Pair;

import java.io.IOException;

/**
 * USB transport driver for CCID devices.
 */
public class CcidDriver extends AbstractUsbDriver<CcidConnection> {

    public CcidDriver() {
        // Smart Card class
        super(UsbConstants.USB_CLASS_CSCID, 0);
    }

    /**
     * Finds a pair of CCID endpoints for the specified interface.
     *
     * @return Pair of bulk endpoints (IN and OUT).
     */
    private Pair<UsbEndpoint, UsbEndpoint> findBulkEndpoints(UsbInterface usbInterface) {
        // Both endpoints start as null, so a missing direction is caught after the loop.
        UsbEndpoint inEndpoint = null, outEndpoint = null;

        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            // Non-bulk endpoints are skipped. If several bulk endpoints share a direction, the
            // last one seen wins, and any bulk endpoint whose direction is not IN is taken as OUT.
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    inEndpoint = endpoint;
                } else {
                    outEndpoint = endpoint;
                }
            }
        }

        // Both directions are required; if either is absent the method throws instead of returning
        // a half-filled pair.
        if (inEndpoint == null || outEndpoint == null) {
            throw new IllegalStateException("Missing CCID bulk endpoints");
        }

        return new Pair<UsbEndpoint, UsbEndpoint>(inEndpoint, outEndpoint);
    }

    @Override
    public CcidConnection open(UsbDevice device, UsbDeviceConnection connection) throws IOException {
        UsbInterface usbInterface = claimInterface(device, connection);
        Pair<UsbEndpoint, UsbEndpoint> endpoints = findBulkEndpoints(usbInterface);
        // first is the IN endpoint and second the OUT endpoint, in the order the CcidConnection
        // constructor expects.
        return new CcidConnection(connection, usbInterface, endpoints.first, endpoints.second);
    }

}
