package login2

/**
 * Presenter of the password login screen: bind fills the observable fields once the view exists.
 */
interface BasePresenter {
    fun bind()
}
