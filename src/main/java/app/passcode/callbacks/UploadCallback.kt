/*
 * Functional interface that receives a Destination result through a single onUploaded call.
 */
package app.passcode.callbacks

import com.dalmenex.v2.data.model.Destination

fun interface UploadCallback {

    fun onUploaded(result: Destination)
}
