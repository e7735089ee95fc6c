package app.camera;

import android.hardware.Camera;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Works with the legacy android.hardware.Camera API; the returned index is ready to pass to
 * Camera.open.
 */
@Instrumented
public final class CameraHelper {
    private static final String LOG_TAG = "B6.a";

    /**
     * Returns the requested camera index if it exists, otherwise -1.
     * A negative index selects the first back-facing camera, falling back to 0.
     */
    public static int findCameraIndex(int cameraIndex) {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            LogInstrumentation.w(LOG_TAG, "No cameras!");
            return -1;
        }
        boolean explicit = cameraIndex >= 0;
        if (!explicit) {
            cameraIndex = 0;
            while (cameraIndex < numberOfCameras) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraIndex, info);
                // 0 is Camera.CameraInfo.CAMERA_FACING_BACK; the first back-facing camera wins.
                if (info.facing == 0) {
                    break;
                }
                cameraIndex++;
            }
        }
        if (cameraIndex < numberOfCameras) {
            return cameraIndex;
        }
        // An explicit index that is out of range gives -1. An automatic pick with no back camera
        // falls back to camera 0.
        return explicit ? -1 : 0;
    }

    public static Camera openCamera(int cameraIndex) {
        cameraIndex = findCameraIndex(cameraIndex);
        // -1 means no usable camera, so null is returned and Camera.open is never called.
        return cameraIndex == -1 ? null : Camera.open(cameraIndex);
    }
}
