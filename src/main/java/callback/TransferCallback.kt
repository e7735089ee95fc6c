package callback

/**
 * Receives the transfer mode picked in TransferOptionFragment (1 for the first option, 0 for the
 * second).
 */
interface TransferCallback {
    fun onTransferSelected(transferMode: Int)
}
