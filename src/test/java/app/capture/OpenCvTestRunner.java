package app.capture;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * For tests that load OpenCV's native library (javacpp's Loader.load, as CaptureBusinessCardManager
 * does). The JVM binds a native library to the one class loader that loaded it first, and each
 * Robolectric sandbox has its own; so OpenCV's Java classes and javacpp are left to the test class
 * loader here, shared by every sandbox, whatever order the tests run in. org.opencv.android stays
 * in the sandbox (its stand-in uses android.graphics.Bitmap).
 */
public class OpenCvTestRunner extends RobolectricTestRunner {
    private static final String[] SHARED = {"org.bytedeco.", "org.opencv.core.", "org.opencv.imgproc.",
        "org.opencv.imgcodecs.", "org.opencv.utils.", "org.opencv.features2d.", "org.opencv.calib3d.",
        "org.opencv.dnn.", "org.opencv.photo.", "org.opencv.video.", "org.opencv.objdetect.", "org.opencv.ml."};

    public OpenCvTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        for (String p : SHARED) builder.doNotAcquirePackage(p);
        // Robolectric tells sandboxes apart by the classes (not packages) left out: these two make this one its own
        builder.doNotAcquireClass("org.bytedeco.javacpp.Loader").doNotAcquireClass("org.opencv.core.Mat");
        return builder.build();
    }
}
