package app.login.sso

/**
 * What the Microsoft-account login screen asks of its presenter.
 */
interface LoginSsoContract {
    fun fillFields()

    fun login()

    fun dispose()
}
