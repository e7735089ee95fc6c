/*
 * Lifecycle helpers: one suspends until the lifecycle is STARTED, the other re-registers an
 * observer.
 */
package app.image

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun Lifecycle.awaitStarted() {
    // STARTED or RESUMED returns without registering an observer.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: DefaultLifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }
            addObserver(observer!!)
        }
    } finally {
        // Runs after resume or cancellation alike, so the observer never stays registered.
        observer?.let { removeObserver(it) }
    }
}

internal fun Lifecycle.addThenRemoveObserver(observer: LifecycleObserver) {
    // Removing first means the re-added observer is brought up to the current state afresh.
    removeObserver(observer)
    addObserver(observer)
}
