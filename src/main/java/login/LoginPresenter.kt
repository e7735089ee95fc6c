package login

/**
 * Presenter of the company IdP login screen: login sends the code the IdP page returned.
 */
interface LoginPresenter {
    fun login(code: String, nonce: String?)

    fun onError(message: String)

    fun dispose()
}
