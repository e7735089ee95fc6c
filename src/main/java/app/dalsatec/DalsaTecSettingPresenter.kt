/*
 * Connects the settings screen to the stored park/hold numbers and transfer number. Each park/hold
 * slot maps one to one onto its own repository property, and reads and writes go straight through
 * with no checks and no view callback. Only the transfer number is checked before it is stored,
 * and the view is told whether it was saved or rejected.
 */
package app.dalsatec

import app.repository.SettingsRepository
import app.util.StringUtils

/*******************************************************************************
 * Presenter for the office link settings, which reads and updates the
 * park/hold numbers and the transfer number.
 */
class DalsaTecSettingPresenter(
    private val dalsaTecSettingView: DalsaTecSettingView,
    private val dalsaTecRepository: SettingsRepository,
) {
    companion object {
        /*
         * The park/hold number slots.
         */
        enum class ParkHoldType {
            NUM_1,
            NUM_2,
            NUM_3,
            NUM_4,
            NUM_5,
        }
    }

    /**
     * The `when` is exhaustive over the five slots, so adding a slot without a matching repository
     * property will not compile.
     */
    fun getParkHoldNumber(parkHoldType: ParkHoldType): String =
        when (parkHoldType) {
            ParkHoldType.NUM_1 -> dalsaTecRepository.parkHold1
            ParkHoldType.NUM_2 -> dalsaTecRepository.parkHold2
            ParkHoldType.NUM_3 -> dalsaTecRepository.parkHold3
            ParkHoldType.NUM_4 -> dalsaTecRepository.parkHold4
            ParkHoldType.NUM_5 -> dalsaTecRepository.parkHold5
        }

    /**
     * Reads the repository on every access, so it always reflects the last stored value and is
     * never cached here.
     */
    val transferNumber: String
        get() = dalsaTecRepository.transferNumber

    /**
     * Stores any string as given, including an empty one, and the view is not notified.
     */
    fun setParkHoldNumber(parkHoldType: ParkHoldType, number: String) {
        when (parkHoldType) {
            ParkHoldType.NUM_1 -> dalsaTecRepository.parkHold1 = number
            ParkHoldType.NUM_2 -> dalsaTecRepository.parkHold2 = number
            ParkHoldType.NUM_3 -> dalsaTecRepository.parkHold3 = number
            ParkHoldType.NUM_4 -> dalsaTecRepository.parkHold4 = number
            ParkHoldType.NUM_5 -> dalsaTecRepository.parkHold5 = number
        }
    }

    /**
     * An empty string skips the dialable check and is stored, which clears the number. A non-empty
     * value that `StringUtils.isDialable` rejects shows the error and leaves the stored number
     * unchanged.
     */
    fun saveTransferNumber(transferNumber: String) {
        var validTransferNumber = true
        if (transferNumber.isNotEmpty() &&
            !StringUtils.isDialable(transferNumber)
        ) {
            validTransferNumber = false
        }
        if (validTransferNumber) {
            dalsaTecRepository.transferNumber = transferNumber
            dalsaTecSettingView.showSavedTransferNumber(transferNumber)
        } else {
            dalsaTecSettingView.showInvalidNumberError()
        }
    }
}
