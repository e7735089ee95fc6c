package app.contact.addedit

import a4.d_2
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import b4.b_2
import com.dalmenex.v2.widget.TouchImageView

internal class AvatarImageTarget(
    private val fragment: ContactPickerFragment,
    targetView: TouchImageView
) : d_2<ImageView, Drawable>(targetView) {

    override fun h(placeholder: Drawable?) {}

    /**
     * Draws into the fragment's photoView rather than the constructor's view, then marks the
     * account linked and flags the image as loaded.
     */
    override fun e(resource: Drawable, transition: b_2<in Drawable>?) {
        fragment.binding.photoView.visibility = View.VISIBLE
        fragment.binding.photoView.setImageDrawable(resource)
        fragment.presenter.setLoading()
        fragment.setImageLoaded(true)
    }

    override fun l(resource: Drawable?) {}
}
