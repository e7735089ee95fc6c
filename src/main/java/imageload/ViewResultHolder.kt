package imageload

import android.view.View
import kotlin.jvm.Volatile
import kotlinx.coroutines.Deferred
import app.download.ClearContactsNavigator

/** Holds the deferred [result] of an [ImageRequest] made for a [view]. */
class ViewResultHolder(val view: View, @Volatile override var result: Deferred<ImageResult>) :
    ClearContactsNavigator
