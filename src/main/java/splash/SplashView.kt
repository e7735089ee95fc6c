package splash

/**
 * Screen contract that SplashPresenter drives: retry control, errors, terms and where to go next.
 */
interface SplashView {
    fun setRetryVisible(visible: Boolean)

    fun showServerError()

    fun navigateToLogin()

    fun showTerms()

    fun showContent()

    fun hideProgress()

    fun setupViews()

    fun showLegacyNotice()
}
