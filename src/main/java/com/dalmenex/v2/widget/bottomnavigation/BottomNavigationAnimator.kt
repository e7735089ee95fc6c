/*
 * Runs short, one-off animations on bottom navigation items: icon tint and text colour through
 * ArgbEvaluator, and text size and top margin through float interpolation. Each public method
 * builds a fresh 150 ms ValueAnimator. Its update listener passes each frame's animated value to a
 * private helper that applies it to the view. No state is kept between calls, so two animations
 * started on the same view both write to it on every frame.
 */
package com.dalmenex.v2.widget.bottomnavigation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Animator class that wraps functions for animating icons, labels and margins.
 */

class BottomNavigationAnimator {
	companion object Animations {
		// Tints the icon
		fun animateImageTint(
				drawable: Drawable?,
				imageView: ImageView,
				oldColor: Int,
				newColor: Int
		) {
			// ArgbEvaluator blends each colour channel separately, so halfway from opaque red to
			// opaque blue gives an opaque purple, not the numeric midpoint of the two ints.
			ValueAnimator.ofObject(ArgbEvaluator(), oldColor, newColor).apply {
				duration = 150

				addUpdateListener { animation ->
					onImageTintUpdate(imageView, drawable, animation)
				}
			}.start()
		}

		private fun onImageTintUpdate(
				imageView: ImageView,
				drawable: Drawable?,
				animation: ValueAnimator
		) {
			// A null drawable leaves the image cleared on every frame.
			imageView.setImageDrawable(
					drawable?.tintDrawable(animation.animatedValue as Int)
			)
			imageView.requestLayout()
		}

		private fun Drawable.tintDrawable(color: Int): Drawable {
			// mutate gives the wrapped drawable its own state, so the tint does not reach other
			// drawables loaded from the same resource.
			val newDrawable = DrawableCompat.wrap(this).mutate()
			DrawableCompat.setTint(newDrawable, color)
			return newDrawable
		}

		/**
		 * These 2 methods are to animate text color
		 */
		fun animateTextColor(
				textView: TextView,
				oldColor: Int,
				newColor: Int
		) {
			ValueAnimator.ofObject(ArgbEvaluator(), oldColor, newColor).apply {
				duration = 150

				addUpdateListener {
					onTextColorUpdate(textView, it)
				}

				start()
			}
		}

		private fun onTextColorUpdate(textView: TextView, animation: ValueAnimator) {
			textView.setTextColor(animation.animatedValue as Int)
		}

		/**
		 * These 2 methods are to animate text size
		 */
		fun animateTextSize(
				textView: TextView,
				fromPx: Float,
				toPx: Float
		) {
			ValueAnimator.ofFloat(fromPx, toPx).apply {
				duration = 150

				addUpdateListener {
					onTextSizeUpdate(textView, it)
				}

				start()
			}
		}

		/**
		 * Animates the top margin of the view
		 */
		fun animateMargin(
				view: View,
				fromMargin: Int,
				toMargin: Int
		) {
			ValueAnimator.ofFloat(
					fromMargin.toFloat(), toMargin.toFloat()
			).apply {
				duration = 150

				addUpdateListener {
					onMarginUpdate(view, it)
				}

				start()
			}
		}

		private fun onTextSizeUpdate(textView: TextView, animation: ValueAnimator) {
			val animatedValue = animation.animatedValue as Float
			// Pixel units mean fromPx and toPx are applied as raw pixels rather than scaled as sp.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue)
		}

		private fun onMarginUpdate(view: View, it: ValueAnimator) {
			val newMargin = it.animatedValue as Float

			if (view.layoutParams is ViewGroup.MarginLayoutParams) {
				val p = view.layoutParams as ViewGroup.MarginLayoutParams
				// The float is truncated, so 7.9 becomes a 7 px top margin; views without
				// MarginLayoutParams are never changed.
				p.setMargins(p.leftMargin, newMargin.toInt(), p.rightMargin, p.bottomMargin)
				view.requestLayout()
			}
		}
	}
}
