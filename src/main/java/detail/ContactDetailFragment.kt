package detail

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.contactdetail.ImageViewerViewModel
import app.ui.binding.ImageViewerBinding

/**
 * Shows a captured card image (the file path given to newInstance) enlarged, with a close button
 * (layout dialog_enlarge_avatar). The card list opens it on a tapped card.
 */
class ContactDetailFragment : BaseDialogFragment(), ImageViewerViewModel {

    private lateinit var binding: ImageViewerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageViewerBinding.inflate(inflater, container, false)
        binding.setViewModel(this)
        binding.imageView.setImageBitmap(BitmapFactory.decodeFile(requireArguments().getString(ARG_FILE_PATH)))
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val ARG_FILE_PATH = "file_path"

        @JvmStatic
        fun newInstance(filePath: String) = ContactDetailFragment().apply {
            arguments = Bundle().apply { putString(ARG_FILE_PATH, filePath) }
        }
    }
}
