/*
 * Callable that reloads the stamp list through the handler's presenter.
 */
package thanks2

internal class ReloadAction(private val handler: ContactActionHandler) : Function0<Unit> {
    override fun invoke() {
        handler.presenter.loadStampList()
    }
}
