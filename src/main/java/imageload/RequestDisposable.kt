package imageload

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.image.addThenRemoveObserver
import app.image.awaitStarted
import app.image2.ImageLoader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import listener.ViewTarget

/**
 * A [RequestDelegate] for a [ViewTarget] request. It observes the given [Lifecycle] and,
 * if the [ViewTarget] is a [LifecycleObserver], adds the target to that [Lifecycle] as well.
 */
internal class RequestDisposable(
    private val imageLoader: ImageLoader,
    private val request: ImageRequest,
    private val target: ViewTarget<*>,
    private val lifecycle: Lifecycle?,
    private val job: Job
) : RequestDelegate, DefaultLifecycleObserver {

    /**
     * A detached view ends the request by throwing; this is recorded as the view's request first,
     * because nothing after the throw runs.
     */
    override fun ensureAttached() {
        if (target.view.isAttachedToWindow) return

        target.view.getRequestManager().setRequest(this)
        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

    /**
     * Returns at once when no lifecycle was given.
     */
    override suspend fun awaitLifecycle() {
        lifecycle?.awaitStarted()
    }

    fun dispose() {
        // Cancel the job and stop observing the lifecycle.
        job.cancel()
        // Undoes start() in reverse order: the target first, then this observer.
        if (target is LifecycleObserver) lifecycle?.removeObserver(target)
        lifecycle?.removeObserver(this)
    }

    fun clearRequest() {
        imageLoader.cancel(request)
    }

    /**
     * Disposes whatever request the view's manager holds now, which may be a newer one than this.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Dispose the request tracked for the target's view.
        target.view.getRequestManager().dispose()
    }

    override fun start() {
        // Register this disposable with its lifecycle.
        lifecycle?.addObserver(this)
        // The null check also lets lifecycle be used without a safe call.
        if (target is LifecycleObserver && lifecycle != null) {
            lifecycle.addThenRemoveObserver(target)
        }

        // Mark this disposable as the current disposable for the view.
        target.view.getRequestManager().setRequest(this)
    }
}
