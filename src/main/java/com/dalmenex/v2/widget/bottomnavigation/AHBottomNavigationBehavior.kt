/*
 * Slides a bottom navigation view inside a CoordinatorLayout down by a given translation when hide
 * is called. It also keeps any Snackbar's bottom margin equal to the part of the view still on
 * screen. The inherited scroll and fling callbacks do nothing, so only an explicit hide call moves
 * the view. hide hands off to animateTranslation, which prepares one reused
 * ViewPropertyAnimatorCompat through setupAnimator before starting it.
 */
package com.dalmenex.v2.widget.bottomnavigation

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

/*
* This class is to hide the bottom navigation view with an animation
* and to keep a Snackbar above it
 */
class AHBottomNavigationBehavior<V : View>(
        var shouldAnimate: Boolean
) : VerticalScrollingBehavior<V>() {
    /**
     * Created by setupAnimator on the first animation and reused afterwards; later calls only
     * change its duration and cancel whatever is running.
     */
    private var viewAnimator: ViewPropertyAnimatorCompat? = null
    /**
     * Only ever set to true, in hide, so the first hide call is the only one that animates.
     */
    private var isHidden = false

    override fun onScrollDirectionChanged(coordinatorLayout: CoordinatorLayout?,
                                          child: V, target: View?, dx: Int, dy: Int, consumed: IntArray?, type: Int) {
    }

    override fun onUnconsumedScroll(coordinatorLayout: CoordinatorLayout?,
                                    child: V, scrollDirection: Int, currentOverScroll: Int, totalOverScroll: Int) {
    }

    override fun onFlingScroll(coordinatorLayout: CoordinatorLayout?,
                               child: V, target: View?, velocityX: Float, velocityY: Float, scrollDirection: Int): Boolean {
        return false
    }

    /**
     * Each time a Snackbar layout is checked, its margin is refreshed before true is returned; any
     * other dependency falls back to the parent behavior.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: V,
                   dependency: View): Boolean {
        if (dependency is Snackbar.SnackbarLayout) {
            adjustSnackbarMargin(child, dependency)
            return true
        }

        return super.layoutDependsOn(parent, child, dependency)
    }

    fun hide(
            bottomNavigation: V,
            additionalVerticalTranslation: Int,
            animated: Boolean
    ) {
        if (!isHidden) {
            isHidden = true
            animateTranslation(bottomNavigation, additionalVerticalTranslation, true, animated)
        }
    }

    private fun adjustSnackbarMargin(dependency: View, snackbarLayout: View) {
        if (snackbarLayout is Snackbar.SnackbarLayout) {
            // Visible height of the child: with measuredHeight 168 and translationY 0 the margin
            // is 168, and once translated down by 168 it becomes 0, so the Snackbar sits on the
            // bottom edge.
            val marginBottom = (dependency.measuredHeight - dependency.translationY).toInt()

            // Other layout param types are left as they are, and only the bottom margin is
            // replaced.
            if (snackbarLayout.layoutParams is ViewGroup.MarginLayoutParams) {
                val newSnackParams = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams
                newSnackParams.setMargins(newSnackParams.leftMargin,
                        newSnackParams.topMargin, newSnackParams.rightMargin, marginBottom)
                snackbarLayout.requestLayout()
            }
        }
    }

    /**
     * Creates the animator on first use, otherwise cancels the running animation.
     *
     * @param view  the BottomNavigation View
     * @param shown true to use a 300 ms duration, false for no duration
     */
    private fun setupAnimator(view: V, shown: Boolean) {
        if (viewAnimator == null) {
            val animDuration = (if (shown) 300 else 0).toLong()

            viewAnimator = ViewCompat.animate(view).apply {
                setInterpolator(INTERPOLATOR)
                setDuration(animDuration)
                setUpdateListener { animatedView ->
                    onAnimationFinished(this@AHBottomNavigationBehavior, animatedView)
                }
            }
        } else {
            viewAnimator!!.apply {
                setDuration((if (shown) 300 else 0).toLong())
                cancel()
            }
        }
    }

    // Listener callback of the animator; nothing needs to be updated here
    private fun onAnimationFinished(behavior: AHBottomNavigationBehavior<V>, child: View) {
    }

    private fun animateTranslation(child: V, translationY: Int, hidden: Boolean, shown: Boolean) {
        // hide always passes hidden as true, so on that path this guard never returns early,
        // whatever shouldAnimate is.
        if (!shouldAnimate && !hidden) return
        // shown picks 300 ms or an instant jump; reusing the animator cancels any translation
        // still in progress before the new target is set.
        setupAnimator(child, shown)
        viewAnimator!!.translationY(translationY.toFloat()).start()
    }

    companion object {
        private val INTERPOLATOR = LinearOutSlowInInterpolator()
    }
}
