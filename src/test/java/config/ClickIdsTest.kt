package config

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.dialog.DelayDialog
import app.dialog.HoldTimeDialog
import app.dialog.PopupPositionDialog
import app.history.sheet.EditHistoryBottomSheet
import app.history.sheet.EditLinkSheet
import app.model.enums.Alignment
import app.model.tenant.ExternalLink
import com.dalmenex.v2.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.ContactLocationTest
import transfer.TransferOptionFragment

/**
 * Dialogs and sheets that tell their views apart by id (`when (view.id)`): their placeholder layouts carry those
 * ids, so a tap on an option reaches its branch.
 */
@RunWith(RobolectricTestRunner::class)
class ClickIdsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun choiceDialogsReportThePickedOption() {
        val fm = Robolectric.buildActivity(ContactLocationTest.Host::class.java).setup().get().supportFragmentManager
        var delay = -1L
        val delayDialog = DelayDialog.newInstance(2000L)
        delayDialog.setListener(object : DelayDialog.DelayListener {
            override fun onDelaySelected(picked: Long) { delay = picked }
        })
        delayDialog.show(fm, "delay")
        idle()
        assertTrue(delayDialog.requireView().findViewById<RadioButton>(R.id.radio_2sec).isChecked)
        delayDialog.requireView().findViewById<View>(R.id.radio_3sec).performClick()
        idle()
        assertEquals(3000L, delay)

        var hold = -1L
        val holdDialog = HoldTimeDialog.newInstance(5000L)
        holdDialog.setListener(object : HoldTimeDialog.HoldTimeListener {
            override fun onHoldTimeSelected(holdTime: Long) { hold = holdTime }
        })
        holdDialog.show(fm, "hold")
        idle()
        holdDialog.requireView().findViewById<View>(R.id.radio_hold_10sec).performClick()
        idle()
        assertEquals(10000L, hold)

        var position: Alignment? = null
        val positionDialog = PopupPositionDialog.newInstance(Alignment.CENTER)
        positionDialog.setListener(object : PopupPositionDialog.PositionListener {
            override fun onPositionSelected(alignment: Alignment) { position = alignment }
        })
        positionDialog.show(fm, "position")
        idle()
        positionDialog.requireView().findViewById<View>(R.id.btn_top).performClick()
        idle()
        assertEquals(Alignment.TOP, position)

        var mode = -1
        val transferDialog = TransferOptionFragment.newInstance(0)
        transferDialog.setTransferCallback(object : callback.TransferCallback {
            override fun onTransferSelected(transferMode: Int) { mode = transferMode }
        })
        transferDialog.show(fm, "transfer")
        idle()
        transferDialog.requireView().findViewById<View>(R.id.first_radio).performClick()
        idle()
        assertEquals(1, mode)
    }

    @Test
    fun linkAndHistoryEditorsOpenAndTheirButtonsAct() {
        val fm = Robolectric.buildActivity(ContactLocationTest.Host::class.java).setup().get().supportFragmentManager
        var saved: ExternalLink? = null
        val linkSheet = EditLinkSheet.newInstance("Links", null, 1, 100)
        linkSheet.setDialogListener(object : EditLinkSheet.LinkDialogListener {
            override fun onSave(urlInfo: ExternalLink, pos: Int) { saved = urlInfo }
            override fun onDelete(pos: Int) {}
        })
        linkSheet.show(fm, "link")
        idle()
        linkSheet.requireView().findViewById<TextView>(R.id.name_input).text = "Site"
        linkSheet.requireView().findViewById<View>(R.id.btn_save).performClick()
        idle()
        assertTrue(saved != null)

        val historySheet = EditHistoryBottomSheet.newInstance("History", null, 100)
        historySheet.show(fm, "history")
        idle()
        historySheet.requireView().findViewById<View>(R.id.actionCancel).performClick()
        idle()
        assertNull(fm.findFragmentByTag("history"))
    }
}
