package detail

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.contactdetail.ImageViewerViewModel
import app.ui.binding.ImageViewerBinding
import com.bumptech.glide.Glide

/**
 * Shows a captured card image (the file path given to newInstance) enlarged, with a close button
 * (layout dialog_enlarge_avatar). The card list opens it on a tapped card; a colleague's detail
 * opens it with his avatar's URL.
 */
class ContactDetailFragment : BaseDialogFragment(), ImageViewerViewModel {

    private lateinit var binding: ImageViewerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageViewerBinding.inflate(inflater, container, false)
        binding.setViewModel(this)
        val imageUrl = requireArguments().getString(ARG_IMAGE_URL)
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).into(binding.imageView)
        } else {
            binding.imageView.setImageBitmap(BitmapFactory.decodeFile(requireArguments().getString(ARG_FILE_PATH)))
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val ARG_FILE_PATH = "file_path"
        private const val ARG_IMAGE_URL = "image_url"

        @JvmStatic
        fun newInstance(filePath: String) = ContactDetailFragment().apply {
            arguments = Bundle().apply { putString(ARG_FILE_PATH, filePath) }
        }

        /** A colleague's avatar (his image URL), enlarged: his detail opens it on a tap on the avatar. */
        @JvmStatic
        fun newInstanceForUrl(imageUrl: String) = ContactDetailFragment().apply {
            arguments = Bundle().apply { putString(ARG_IMAGE_URL, imageUrl) }
        }
    }
}
