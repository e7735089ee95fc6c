package map.floor

import android.graphics.Bitmap
import android.graphics.Color
import app.imagetransform.IconTransformation
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * MAP-FLOOR rule: the person's picture is drawn on the floor as a round icon (IconTransformation,
 * used by MapFragment.showUserLocation); outside the circle it is transparent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapIconTest {

    @Test
    fun pictureBecomesRoundIcon() {
        val picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        val icon = IconTransformation().transform(ApplicationProvider.getApplicationContext(),
            BitmapResource(picture, BitmapPoolAdapter()), 40, 40).get()

        assertEquals(40, icon.width)
        assertEquals(0, Color.alpha(icon.getPixel(0, 0)))
        assertEquals(Color.RED, icon.getPixel(20, 20))
    }
}
