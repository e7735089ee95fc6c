package app.util

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PermissionLauncher {

    companion object {

        fun launchPermissionRequest(resultLauncher: ActivityResultLauncher<PickVisualMediaRequest>) {
            resultLauncher.a(f.i_2.b(ActivityResultContracts.PickVisualMedia.ImageOnly.a))
        }
    }
}
