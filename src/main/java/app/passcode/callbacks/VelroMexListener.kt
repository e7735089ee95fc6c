package app.passcode.callbacks

import com.dalmenex.v2.data.model.VelroMex

/**
 * Row actions of the quick-dial list (VelroMexAdapter).
 */
interface VelroMexListener {
    fun onCallClicked(position: Int)

    fun onDeleteClicked(velroMex: VelroMex)
}
