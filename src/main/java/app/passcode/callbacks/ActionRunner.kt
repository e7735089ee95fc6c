/*
 * Single-method callback that runs a Runnable for a given Folders value.
 */
package app.passcode.callbacks

import com.dalmenex.v2.data.model.Folders

fun interface ActionRunner {

    fun runWithCallback(folder: Folders, action: Runnable)
}
