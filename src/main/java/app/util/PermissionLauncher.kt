/*
 * Opens the system photo picker restricted to images through the given launcher; the picked result
 * arrives in the callback registered with that launcher.
 */
package app.util

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PermissionLauncher {

    companion object {

        fun launchPermissionRequest(resultLauncher: ActivityResultLauncher<PickVisualMediaRequest>) {
            resultLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
}
