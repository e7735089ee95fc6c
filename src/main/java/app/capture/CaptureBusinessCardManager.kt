/*
 * Runs a back-camera CameraX preview, frame analysis and still capture, finds a business card in
 * each analysed frame, and turns sustained detection into a progress value that climbs to 2000 ms
 * before reporting the capture as done. Frames arrive on the single-thread executor in onPreview,
 * are scanned on Dispatchers.Default in scanImage, and their result reaches onFrame on the main
 * thread. onFrame switches between the rising DelayTimer and the falling CountdownTimer, which
 * share remainingMillis. The latest corner points are kept in detections, read by DelayTimer and
 * by startImageAnalysis, which hands a captured picture's first plane to the listener.
 */
package app.capture

import org.opencv.core.Point
import org.opencv.core.Size as OpenCvSize
import android.content.Context
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.util.Size
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.passcode.dialog.PassCodeDialog
import com.google.common.util.concurrent.ListenableFuture
import com.dalmenex.carduploader.Camera2.BusinessCardCaptureZoomSelectorView
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.bytedeco.javacpp.Loader
import org.bytedeco.opencv.opencv_java
import org.opencv.android.Utils
import org.opencv.core.Mat

class CaptureBusinessCardManager(
        private val previewView: PreviewView,
        private val zoomSelectorView: BusinessCardCaptureZoomSelectorView,
        private val listener: Listener,
        private val context: Context,
        private val lifecycleOwner: LifecycleOwner
) {

    companion object {
        private val DEFAULT_CAMERA = CameraSelector.DEFAULT_BACK_CAMERA
    }

    interface Listener {
        fun isEnabled(): Boolean
        fun isReady(): Boolean
        fun onBitmap(bitmap: Bitmap)
        fun onScanFinished()
        fun onCaptureStarted()
        fun onProgress(progress: Int)
        fun onBufferReady(buffer: ByteBuffer, detections: List<Point>, frame: OpenCvSize)
        fun onCaptureDone()
    }

    private var capturePending = false
    private var lastCaptureTime = 0L
    // Capture progress in milliseconds, reported to the listener on every timer tick.
    private var remainingMillis = 0L
    private var countdownTimer: CountdownTimer? = null
    private val executor by lazy { Executors.newSingleThreadExecutor() }
    private var delayTimer: DelayTimer? = null
    private var cameraHandle: Camera? = null

    /**
     * Evaluated on first use in bindCamera, which is reached only through previewView.post, so the
     * view's width and height are read then rather than at construction. Preview, analysis and
     * still capture all share this selector, so they target the same size and 16:9 ratio.
     */
    private val analysisConfig by lazy {
        ResolutionSelector.Builder()
                .setResolutionStrategy(
                        ResolutionStrategy(
                                Size(previewView.width, previewView.height),
                                ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
                        )
                )
                .setAspectRatioStrategy(
                        AspectRatioStrategy(
                                AspectRatio.RATIO_16_9,
                                AspectRatioStrategy.FALLBACK_RULE_AUTO
                        )
                )
                .build()
    }

    init {
        // The OpenCV native library must be loaded before any Mat or Utils call made by scanImage.
        Loader.load(opencv_java::class.java)
        setupPreview()
    }

    private fun setupPreview() {
        previewView.post { requestCameraProvider() }
    }

    private fun requestCameraProvider() {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({ bindCamera(future) }, ContextCompat.getMainExecutor(context))
    }

    private fun bindCamera(future: ListenableFuture<ProcessCameraProvider>) {
        // The listener runs only once the future has completed, so get returns at once instead of
        // blocking the main thread.
        val provider = future.get()
        val preview = Preview.Builder().setResolutionSelector(analysisConfig).build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val imageAnalysis =
                ImageAnalysis.Builder()
                        .setOutputImageRotationEnabled(true)
                        .setResolutionSelector(analysisConfig)
                        .build()
        imageAnalysis.setAnalyzer(executor) { image -> onPreview(image) }

        // Binding errors are ignored.
        runCatching {
            // Clearing earlier use cases first lets a second bind replace the first instead of
            // adding to it.
            provider.unbindAll()
            cameraHandle =
                    provider.bindToLifecycle(
                            lifecycleOwner,
                            DEFAULT_CAMERA,
                            preview,
                            imageAnalysis,
                            captureConfig,
                    )
            // Focuses and meters on the centre of a normalised 1x1 surface, and the action cancels
            // itself after 2 seconds.
            cameraHandle?.cameraControl?.startFocusAndMetering(
                    FocusMeteringAction.Builder(
                                    SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(0.5f, 0.5f),
                                    FocusMeteringAction.FLAG_AF or FocusMeteringAction.FLAG_AE
                            )
                            .setAutoCancelDuration(2, TimeUnit.SECONDS)
                            .build()
            )

            // Reached only if binding did not throw, so cameraHandle is set when the zoom observer
            // is installed.
            observeZoom()
        }
    }

    /**
     * Being lazy, this is built on its first read inside bindCamera even though it is declared
     * after it.
     */
    private val captureConfig by lazy { ImageCapture.Builder().setResolutionSelector(analysisConfig).build() }

    // A non-null bitmap means a card was detected in the frame.
    private fun onFrame(bitmap: Bitmap?) {
        if (capturePending) {
            restartCountdown()
            return
        }
        if (bitmap != null) {
            // A frame that finds a card starts the rise only when no DelayTimer is running, so
            // repeated detections do not restart it.
            if (delayTimer == null) {
                startDelay()
            }
            listener.apply {
                onCaptureStarted()
                onBitmap(bitmap)
            }
            // Marks the last detection; isScanIntervalElapsed measures from here.
            lastCaptureTime = System.currentTimeMillis()
        } else if (isScanIntervalElapsed()) {
            listener.onScanFinished()
            restartCountdown()
        }
    }

    private fun restartCountdown() {
        delayTimer?.cancel()
        delayTimer = null
        // Counts down from the current progress, for example 800 ms gives about eight ticks of
        // minus 100 toward 0.
        countdownTimer = CountdownTimer(remainingMillis)
        countdownTimer?.start()
    }

    private fun startDelay() {
        countdownTimer?.cancel()
        countdownTimer = null
        // Resumes from the current progress: at 600 ms the timer runs 1400 ms, adding 100 per tick
        // toward 2000.
        delayTimer = DelayTimer(2000 - remainingMillis)
        delayTimer?.start()
    }

    // Winds the progress back down in 100 ms steps.
    private inner class CountdownTimer(ms: Long) : CountDownTimer(ms, 100) {
        override fun onFinish() {
            listener.onProgress(0)
        }

        override fun onTick(millisUntilFinished: Long) {
            remainingMillis -= 100
            listener.onProgress(remainingMillis.toInt())
        }
    }

    // Winds the progress up towards 2000 ms and completes the capture if a card is still detected.
    private inner class DelayTimer(ms: Long) : CountDownTimer(ms, 100) {
        override fun onFinish() {
            // Uses the corners from the most recent scan, not from the frame that started the
            // timer.
            if (detections.isNotEmpty()) {
                remainingMillis = 0
                listener.onProgress(2000)
                listener.onCaptureDone()
            } else {
                restartCountdown()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            remainingMillis += 100
            listener.onProgress(remainingMillis.toInt())
        }
    }

    fun startImageAnalysis() {
        // detections is read when the picture arrives, so it holds the corners of the latest
        // analysed frame, not of this picture.
        captureConfig.takePicture(
                executor,
                object : ImageCapture.OnImageCapturedCallback() {
                    override fun onCaptureSuccess(imageProxy: ImageProxy) {
                        super.onCaptureSuccess(imageProxy)
                        val buffer = imageProxy.planes.first().buffer
                        val frame = OpenCvSize(imageProxy.width.toDouble(), imageProxy.height.toDouble())
                        // The buffer belongs to imageProxy, which is closed right after, so the
                        // listener must use or copy it within this call.
                        listener.onBufferReady(buffer, detections, frame)
                        // This callback runs on executor, so resetState and its onProgress(0) are
                        // posted to the main thread.
                        ContextCompat.getMainExecutor(context).execute { resetState() }
                        imageProxy.close()
                    }
                }
        )
    }

    /**
     * Written from scanImage on Dispatchers.Default and read on the main thread and on executor.
     */
    private var detections = emptyList<Point>()

    fun setTorch(enable: Boolean) {
        // Does nothing until a camera has been bound, or after release.
        cameraHandle?.cameraControl?.enableTorch(enable)
    }

    fun clearState() {
        // resetState reports onProgress(0) to the listener on the calling thread.
        resetState()
    }

    fun release() {
        // Stops the analyzer thread; clearing cameraHandle makes setTorch and the zoom callbacks
        // no-ops.
        executor.shutdownNow()
        countdownTimer?.cancel()
        delayTimer?.cancel()
        countdownTimer = null
        delayTimer = null
        cameraHandle = null;
    }

    private fun resetState() {
        countdownTimer?.cancel()
        delayTimer?.cancel()
        countdownTimer = null
        delayTimer = null
        lastCaptureTime = 0
        remainingMillis = 0
        listener.onProgress(0)
    }

    private fun observeZoom() {
        val state = cameraHandle?.cameraInfo?.cameraState ?: return
        // Tied to lifecycleOwner, so each time the camera reaches OPEN the zoom listener is
        // installed again and the view is synced to the current ratio, skipped while zoomState has
        // no value yet.
        state.observe(lifecycleOwner) { it ->
            if (it.type == CameraState.Type.OPEN) {
                zoomSelectorView.onZoomSelectedListener = { zoomLevel ->
                    cameraHandle?.cameraControl?.setZoomRatio(zoomLevel)
                }
                cameraHandle?.cameraInfo?.zoomState?.value?.zoomRatio?.let {
                    zoomSelectorView.updateZoomLevel(it)
                }
            }
        }
    }

    /**
     * Uses the non-short-circuit and, so all three checks run on every frame.
     */
    private fun canScan() = listener.isEnabled() and listener.isReady() and !PassCodeDialog.isShowing

    private fun isScanIntervalElapsed() = System.currentTimeMillis() - lastCaptureTime > 500

    private fun onPreview(image: ImageProxy) {
        if (canScan()) {
            scanImage(image)
        } else {
            // Listener calls and timer changes go to the main thread, since this runs on executor.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                listener.onScanFinished()
                resetState()
            }
            // Closing at once lets ImageAnalysis deliver the next frame, because it holds frames
            // back until the current one is closed.
            image.close()
        }
    }

    private fun scanImage(image: ImageProxy) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val src = Mat()
            val bitmap = image.toBitmap()
            Utils.bitmapToMat(bitmap, src)
            // An empty list means no card; ifEmpty then turns the result into null and onFrame
            // treats the frame as a miss.
            detections = BusinessCardScanner.detectBusinessCardAsync(src)
            val result =
                    detections.ifEmpty { null }
                            ?.let { BusinessCardScanner.drawQuadrilateral(src, it) }
                            ?.let {
                                // The drawn Mat is copied into an RGB_565 bitmap and freed
                                // straight away, since native memory is not reclaimed by the
                                // garbage collector.
                                Bitmap.createBitmap(it.cols(), it.rows(), Bitmap.Config.RGB_565).apply {
                                    Utils.matToBitmap(it, this)
                                    it.release()
                                }
                            }
            src.release()
            withContext(Dispatchers.Main) {
                onFrame(result)
                // The frame is closed only after onFrame, so no new frame arrives while one is
                // being scanned and at most one scan runs at a time.
                image.close()
            }
        }
    }
}
