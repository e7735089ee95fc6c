/*
 * Shows one contact's position on a floor map and implements the view side of MapFloorPresenter.
 * onCreate builds the presenter from the arguments that newInstance stores. onViewCreated shows
 * progress and starts the presenter, and onDestroy disposes its subscriptions. Floor images are
 * saved, looked up and pruned by floor name through file helpers. The final picture is the stored
 * floor image with the location's icon, loaded through Glide, drawn at the location's coordinates.
 * Errors hide progress and offer a retry that restarts the image service and closes the map.
 */
package map.floor

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.request.transition.Transition
import app.base.BaseFragment
import com.bumptech.glide.Glide
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.FloorMap
import com.dalmenex.v2.data.model.FloorUpdateInfo
import com.dalmenex.v2.data.model.UserLocation
import com.dalmenex.v2.service.service.GetIbashoMapService
import com.dalmenex.v2.widget.ScaleImageView
import app.ui.binding.ScaleImageBinding
import app.imagetransform.IconTransformation
import app.repository.ProfileRepository
import app.repository.UserDataRepository
import app.util.AppHelper
import app.util.BitmapUtil
import app.util.DialogHelper
import app.util.ImageFileUtil
import java.io.IOException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target

class MapFragment : BaseFragment(), MapFloorView {

    /**
     * Read from the arguments in onCreate and handed to the presenter there.
     */
    private var contactId: Long = 0
    private lateinit var typeMenuInternal: String
    private lateinit var presenter: MapPresenter
    private lateinit var binding: ScaleImageBinding
    private lateinit var container: RelativeLayout
    /**
     * Receives the composed map bitmap and the marker position.
     */
    private lateinit var imageView: ScaleImageView

    override fun showError() {
        // Hides the progress indicator before the dialog so it is not left showing behind it.
        clearMap()
        val context = requireContext() // the map may have closed before 再試行 is tapped
        DialogHelper.createPositiveDialogCancelable(activity,
            R.string.dlg_title_error, R.string.dlg_msg_network_error,
            R.string.dlg_btn_retry, { _, _ ->
                // The floor images are fetched again (GetIbashoMapService) for the next opening.
                context.startService(Intent(context, GetIbashoMapService::class.java))
                dismissFragment()
            }, false)
    }

    @Throws(IOException::class)
    override fun showFloor(floor: FloorMap) {
        // The floor image arrives as Base64 and is written to storage under its floor name, the
        // same name that hasFloor and showUserLocation look up; an IOException reaches the
        // presenter.
        BitmapUtil.saveBase64Image(context, floor.image, floor.floorName)
    }

    @SuppressLint("CheckResult")
    override fun showUserLocation(userLocation: UserLocation, noFloorType: Boolean) {
        // A place image takes priority. Otherwise the cached floor image is used, and with
        // neither image nothing is drawn.
        val placeBitmap = ImageFileUtil.loadPlaceImage(activity, userLocation.floorName)
        val bitmap = placeBitmap ?: ImageFileUtil.loadCachedImage(activity, userLocation.floorName) ?: return

        // The icon is fetched afresh on each call, bypassing Glide's disk and memory caches, and
        // is passed through IconTransformation.
        val options = RequestOptions().apply {
            diskCacheStrategy(DiskCacheStrategy.NONE)
            skipMemoryCache(true)
            transform(IconTransformation(activity))
        }

        Glide.with(requireActivity())
            .asBitmap()
            .load(AppHelper.buildAuthenticatedUrl(userLocation.imageUrl))
            .override(resources.getDimensionPixelSize(R.dimen.contact_icon_size),
                resources.getDimensionPixelSize(R.dimen.contact_icon_size))
            .apply(options)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.printStackTrace()
                    // Returning false lets Glide carry on with its normal failure handling for the
                    // target; here the error is only logged.
                    return false
                }

                override fun onResourceReady(resource: Bitmap, model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets the target below receive the bitmap.
                    return false
                }
            })
            .into(object : CustomTarget<Bitmap>() {
                // Nothing to release here; the icon is used only while the map image is composed.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The icon is drawn onto the floor bitmap at the location's x and y, and the
                    // same point is given to the view as its marker position.
                    val image = BitmapUtil.overlayBitmap(bitmap, resource,
                        userLocation.x, userLocation.y)
                    imageView.setMarkerPosition(userLocation.x.toFloat(), userLocation.y.toFloat())
                    imageView.setImageBitmap(image)
                }
            })
    }

    override fun clearMap() {
        // Clearing only hides progress; the shown image is replaced by the next setImageBitmap.
        hideProgress()
    }

    override fun showFloors(floors: List<FloorUpdateInfo>) {
        // Passes the server's floor list to ImageFileUtil.removeStaleImages so stored floor images
        // can be checked against it.
        ImageFileUtil.removeStaleImages(context, floors)
    }

    override fun hasFloor(floorName: String): Boolean {
        // The presenter uses this answer to choose between drawing from the cache, downloading,
        // and reporting an error.
        return ImageFileUtil.hasCachedImage(activity, floorName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, so it should be created
        // through newInstance.
        contactId = requireArguments().getLong(ARG_CONTACT_ID)
        // A missing menu type becomes an empty string.
        typeMenuInternal = requireArguments().getString(ARG_TYPE_MENU, "")
        presenter = MapFloorPresenter(this, contactId, typeMenuInternal,
            ProfileRepository.getInstance(), UserDataRepository.getInstance())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScaleImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's subscriptions so pending requests stop calling back into this
        // fragment.
        presenter.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setItem(this)
        container = view.findViewById(R.id.wrapper)
        imageView = view.findViewById(R.id.image_view)
        // Progress stays visible until clearMap or showError hides it.
        showProgress()
        // Started only after the image view has been found, because results are drawn into it.
        presenter.start()
    }

    // Click handler bound from the layout
    fun onCloseClick(v: View) {
        dismissFragment()
    }

    companion object {
        private const val ARG_CONTACT_ID = "ARG_CONTACT_ID"
        private const val ARG_TYPE_MENU = "ARG_TYPE_MENU"

        @JvmStatic
        fun newInstance(contactId: Long, typeMenuInternal: String): MapFragment = MapFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_CONTACT_ID, contactId)
                putString(ARG_TYPE_MENU, typeMenuInternal)
            }
        }
    }
}
