/*
 * Declares presenter operations to read and add call transfer settings and to release work.
 */
package app.setting.transfer

interface TransferPresenter {
	fun fetchTransferMode()

	fun dispose()

	fun addTransfer(
		number: String,
		destNumber: String,
		dialogType: Int,
	)
}
