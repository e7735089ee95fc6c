/*
 * Shows stamps as selectable icon tiles whose icons are downloaded as SVG, tinted, rendered to
 * bitmaps and cached. ListAdapter diffs submitted lists by stamp id through IconDiffCallback. bind
 * takes selection and disabled flags from the optional IconListener, resolves three theme colours
 * and then styles the tile's GradientDrawable background. A tap notifies the listener, flips the
 * style and toggles the shared selection flag, then reports the current list. Downloads finish on
 * an OkHttp thread and are handed back to the main thread, which alone writes the cache and the
 * views.
 */
package app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.enums.MaterialColorTheme
import app.ui.binding.DetailBinding2
import app.util.AppHelper
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksStamp
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class SvgIconAdapter(private val listener: IconListener? = null) : ListAdapter<ThanksStamp, SvgIconAdapter.IconViewHolder>(IconDiffCallback.instance)
{
    /**
     * Taken from the parent in onCreateViewHolder; bind and loadIcon read it, so no holder can be
     * bound before one is created.
     */
    private lateinit var context: Context

    /**
     * Shared by all holders and keyed by stampId, so a stamp's icon is downloaded and rendered
     * once per adapter and reused on every later bind.
     */
    private val bitmapCache = mutableMapOf<Long, Bitmap>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder
    {
        context = parent.context

        val inflater = LayoutInflater.from(context)
        val binding = DetailBinding2.inflate(inflater, parent, false)

        return IconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int)
    {
        holder.bind(currentList[position])
    }

    interface IconListener
    {
        fun onItemClick(stamp: ThanksStamp)

        // The adapter keeps and flips the returned flag itself on a tap, so the listener should
        // return the same instance for a stamp each time.
        fun getSelectedState(stamp: ThanksStamp): ObservableBoolean

        fun getDisabledState(stamp: ThanksStamp): ObservableBoolean

        fun onListChanged(currentList: List<ThanksStamp>)
    }

    inner class IconViewHolder(private val binding: DetailBinding2) : RecyclerView.ViewHolder(binding.root)
    {
        lateinit var isDisabled: ObservableBoolean

        private lateinit var isSelected: ObservableBoolean

        private var selectedStrokeColor: Int = 0

        private var selectedFillColor: Int = 0

        private var unselectedStrokeColor: Int = 0

        /**
         * Decides the unselected stroke colour and is exposed to the layout through hasListener().
         */
        private val hasListener = listener != null

        /**
         * Records which stamp this holder shows now, so a download that finishes after the holder
         * was rebound does not overwrite the newer icon.
         */
        private var boundStampId: Long? = null

        /**
         * One instance per holder, so the remove call in bind matches the listener added earlier.
         */
        private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayoutChanged() }

        fun bind(data: ThanksStamp)
        {
            // Without a listener a fresh flag is used, so the tile starts not disabled and not
            // selected.
            this.isDisabled = listener?.getDisabledState(data) ?: ObservableBoolean()

            this.isSelected = listener?.getSelectedState(data) ?: ObservableBoolean()

            unselectedStrokeColor = ContextCompat.getColor(context, MaterialColorTheme.backgroundResOf(data.color))

            selectedStrokeColor = ContextCompat.getColor(context, MaterialColorTheme.iconResOf(data.color))

            selectedFillColor = ContextCompat.getColor(context, MaterialColorTheme.textResOf(data.color))

            // Writes the resolved unselected colour onto the stamp itself before the layout
            // receives it through setChatRoom.
            data.colorId = unselectedStrokeColor

            boundStampId = data.stampId

            binding.setChatRoom(data)

            binding.setViewModel(this)

            showIcon(data)

            if (isSelected.get())
            {
                applySelectedStyle()
            }
            else
            {
                applyUnselectedStyle()
            }

            // Removing before adding keeps exactly one layout listener per holder, however often
            // it is rebound.
            binding.container.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            binding.container.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        fun hasListener(): Boolean = hasListener

        fun onToggleClick(view: View)
        {
            if (view.id == R.id.include)
            {
                // A disabled tile ignores taps entirely, so neither the style nor the flag
                // changes.
                if (isDisabled.get())
                    return

                val stamp = currentList[bindingAdapterPosition]

                // The listener is called before the flag flips, so onItemClick still sees the
                // previous selection state.
                listener?.onItemClick(stamp)

                if (isSelected.get())
                {
                    applyUnselectedStyle()
                }
                else
                {
                    applySelectedStyle()
                }

                // The flag comes from the listener, so flipping it here also changes the state the
                // listener holds for this stamp.
                isSelected.set(!isSelected.get())

                listener?.onListChanged(currentList)
            }
        }

        private fun onLayoutChanged()
        {
            if (isDisabled.get())
            {
                // Disabled tiles dim both the icon and its title to 38% opacity; enabled ones are
                // fully opaque.
                binding.iconView.alpha = 0.38f
                binding.titleText.alpha = 0.38f
            }
            else
            {
                binding.iconView.alpha = 1f
                binding.titleText.alpha = 1f
            }
        }

        private fun applySelectedStyle()
        {
            (binding.container.background as GradientDrawable).apply()
            {
                // A 4-pixel stroke in the icon colour over a fill in the text colour marks a
                // selected tile.
                setStroke(4, selectedStrokeColor)
                setColor(selectedFillColor)
            }
        }

        private fun applyUnselectedStyle()
        {
            (binding.container.background as GradientDrawable).apply()
            {
                // With a listener the unselected border keeps the text colour; without one it uses
                // the background colour, and both cases fill with white.
                setStroke(4, if (hasListener) selectedFillColor else unselectedStrokeColor)
                setColor(Color.WHITE)
            }
        }

        private fun showIcon(stamp: ThanksStamp)
        {
            val bitmap = bitmapCache[stamp.stampId]

            if (bitmap == null)
            {
                // A cache miss starts a download; the view keeps whatever image it had until that
                // finishes.
                loadIcon(stamp)
            }
            else
            {
                binding.iconView.setImageBitmap(bitmap)
            }
        }

        // Downloads the SVG icon, renders it tinted into a bitmap and caches it by stamp id
        private fun loadIcon(stamp: ThanksStamp)
        {
            val client = OkHttpClient()

            val url = AppHelper.buildApiUrl(stamp.iconUrl)

            val request = Request.Builder().url(url).build()

            client.newCall(request).enqueue(object : Callback
            {
                // A failed request is ignored, so the icon stays unset until a later bind retries.
                override fun onFailure(call: Call, e: IOException)
                {
                }

                override fun onResponse(call: Call, response: Response)
                {
                    response.body?.string()?.let()
                    {
                        val svg = SVG.getFromString(it)

                        // Masks off the alpha byte to build a CSS fill colour; for example
                        // 0xFF336699 becomes "#336699", and every path is painted with it.
                        val renderOptions = RenderOptions.create().css("path { fill: ${String.format("#%06X", 0xFFFFFF and unselectedStrokeColor)}; }")

                        val dimension = context.resources.getDimension(R.dimen.chat_icon_size)

                        // Width and height are both set to the chat icon dimension, so the bitmap
                        // is a square of that size.
                        svg.documentWidth = dimension

                        svg.documentHeight = dimension

                        val bitmap = Bitmap.createBitmap(svg.documentWidth.toInt(), svg.documentHeight.toInt(), Bitmap.Config.ARGB_8888)

                        svg.renderToCanvas(Canvas(bitmap), renderOptions)

                        // OkHttp runs this callback off the main thread, so the cache write and
                        // the view update are posted to the main looper.
                        Handler(Looper.getMainLooper()).post()
                        {
                            bitmapCache[stamp.stampId] = bitmap

                            // Only the holder still showing this stamp gets the bitmap; the cache
                            // is filled either way.
                            if (boundStampId == stamp.stampId)
                                binding.iconView.setImageBitmap(bitmap)
                        }
                    }
                }
            })
        }
    }

    /**
     * A single shared instance: items match by stampId, and their contents are compared with
     * equals.
     */
    class IconDiffCallback private constructor() : DiffUtil.ItemCallback<ThanksStamp>()
    {
        companion object
        {
            @JvmStatic
            val instance = IconDiffCallback()
        }

        override fun areItemsTheSame(oldItem: ThanksStamp, newItem: ThanksStamp): Boolean = oldItem.stampId == newItem.stampId

        override fun areContentsTheSame(oldItem: ThanksStamp, newItem: ThanksStamp): Boolean = oldItem == newItem
    }
}
