package app.destination

import android.view.View
import androidx.databinding.ObservableInt

/**
 * What fragment_destination_select binds to: the length of the typed destination and the click
 * of its send button.
 */
interface ChatEditModel {
    val count: ObservableInt

    fun onClick(view: View)
}
