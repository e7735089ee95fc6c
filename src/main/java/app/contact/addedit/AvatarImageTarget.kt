/*
 * Glide view target for the contact picker screen. When a drawable arrives it makes the fragment's
 * photoView visible, puts the image in it, calls the presenter's setLoading and marks the
 * fragment's image as loaded. Nothing happens on a load failure or a clear.
 */
package app.contact.addedit

import com.bumptech.glide.request.target.CustomViewTarget
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition
import com.dalmenex.v2.widget.TouchImageView

internal class AvatarImageTarget(
    private val fragment: ContactPickerFragment,
    targetView: TouchImageView
) : CustomViewTarget<ImageView, Drawable>(targetView) {

    override fun onLoadFailed(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        fragment.binding.photoView.visibility = View.VISIBLE
        fragment.binding.photoView.setImageDrawable(resource)
        fragment.presenter.setLoading()
        fragment.setImageLoaded(true)
    }

    override fun onResourceCleared(resource: Drawable?) {}
}
