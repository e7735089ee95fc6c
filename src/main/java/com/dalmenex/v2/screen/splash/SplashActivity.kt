/*
 * Drives the launch screen. onMAMCreate builds SplashPresenter from the repositories and the
 * enterprise policy, calls initialize, then start. start picks a sign-in route. The presenter
 * answers through the SplashView callbacks, which switch between the progress bar, the error
 * message and the retry button, or leave for the login or main screen. Retry simply calls start
 * again, and onMAMDestroy disposes the presenter.
 */
package com.dalmenex.v2.screen.splash

import android.content.Intent
import com.dalmenex.v2.screen.main.MainActivity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.login.AzureService
import app.login.LoginWebDialog
import app.repository.AccountRepository2
import app.repository.DataAnalysisInfoRepository
import app.repository.KeyValueStore
import app.repository.PhoneNumberPrefixConfig
import app.repository.ServerRepository
import app.repository.UserDataRepository
import base.BaseActivity
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.screen.login.LoginActivity
import com.microsoft.intune.mam.client.app.MAMComponents
import com.microsoft.intune.mam.policy.appconfig.MAMAppConfigManager
import splash.SplashPresenter
import splash.SplashView

/**
 * Launcher screen. It signs in again with the stored session (SplashPresenter) and goes on to
 * MainActivity, or to LoginActivity when nothing is stored; the crash and reboot actions restart
 * the app here.
 */
class SplashActivity : BaseActivity(), SplashView {

    private lateinit var presenter: SplashPresenter
    private lateinit var progress: ProgressBar
    private lateinit var message: TextView
    private lateinit var retryButton: Button

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        progress = findViewById(R.id.splash_progress)
        message = findViewById(R.id.splash_message)
        retryButton = findViewById(R.id.splash_retry)
        retryButton.setOnClickListener { start() }

        // One policy instance both configures the phone number prefix and goes to the presenter.
        val policy = EnterprisePolicy.getInstance()
        presenter = SplashPresenter(
            this,
            UserDataRepository.getInstance(),
            AccountRepository2.getInstance(),
            KeyValueStore.getInstance(),
            PhoneNumberPrefixConfig.create(MAMComponents.get(MAMAppConfigManager::class.java), policy),
            policy,
            ServerRepository.getOrCreate(),
            DataAnalysisInfoRepository.getInstance(),
        )
        // initialize comes before the first start, which already queries the presenter.
        presenter.initialize()
        start()
    }

    override fun onMAMDestroy() {
        presenter.dispose()
        super.onMAMDestroy()
    }

    /**
     * Nothing stored goes to the login screen; a Microsoft-account login (type 2) first asks
     * AzureService for a token silently; every other type signs in through the presenter.
     */
    private fun start() {
        // Resetting to the progress-only state lets retry reuse this method after an error.
        retryButton.visibility = View.GONE
        message.visibility = View.GONE
        progress.visibility = View.VISIBLE
        if (!presenter.isLoggedIn()) {
            navigateToLogin()
        } else if (UserDataRepository.getInstance().loginCount == 2) {
            // The token callback is moved to the UI thread before the presenter goes on. Only
            // SUCCESS passes true; every other result passes false.
            AzureService.acquireToken(this, AzureService.AcquireMode.SILENTLY) { result ->
                runOnUiThread {
                    presenter.loginWithSso(this, result == AzureService.AuthCallback.AuthResult.SUCCESS)
                }
            }
        } else {
            presenter.routeByLoginType(this)
        }
    }

    override fun setRetryVisible(visible: Boolean) {
        // The progress bar hides whether or not the retry button shows.
        progress.visibility = View.GONE
        retryButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showServerError() {
        progress.visibility = View.GONE
        message.setText(R.string.splash_server_error)
        message.visibility = View.VISIBLE
        retryButton.visibility = View.VISIBLE
    }

    override fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the task, so back from the login screen does not return
        // here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun showTerms() {
        val dialog = LoginWebDialog.newInstance()
        dialog.setListener(object : LoginWebDialog.Listener {
            // A retry builds and shows a new dialog by calling showTerms again.
            override fun onRetry() {
                showTerms()
            }

            override fun onDismiss() {
                // Leaving the terms without accepting closes the splash screen.
                finish()
            }

            override fun onAccepted() {
                showContent()
            }
        })
        dialog.show(supportFragmentManager, LoginWebDialog::class.java.name)
    }

    /**
     * Goes on to MainActivity with EXTRA_KEY_START_IN_APP, carrying the action, data and extras
     * of an intent that MainActivity forwarded here.
     */
    override fun showContent() {
        val intent = Intent(this, MainActivity::class.java)
        val source = getIntent()
        // Launcher, crash and reboot actions are not passed on. For example, an ACTION_VIEW source
        // is copied with its data, while ACTION_MAIN leaves the new intent with no action.
        if (source.action != null && source.action != Intent.ACTION_MAIN &&
            source.action != ACTION_CRASH && source.action != ACTION_REBOOT
        ) {
            intent.action = source.action
            intent.data = source.data
        }
        // Extras are copied whatever the action, so those of a crash or reboot restart also reach
        // MainActivity.
        source.extras?.let { intent.putExtras(it) }
        intent.putExtra("EXTRA_KEY_START_IN_APP", true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun hideProgress() {
        progress.visibility = View.GONE
    }

    /**
     * The same state start begins with: only the progress bar visible.
     */
    override fun setupViews() {
        retryButton.visibility = View.GONE
        message.visibility = View.GONE
        progress.visibility = View.VISIBLE
    }

    override fun showLegacyNotice() {
        Toast.makeText(this, R.string.splash_legacy_notice, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Actions that restart the app at this screen; showContent does not forward them to
         * MainActivity.
         */
        const val ACTION_CRASH = "com.dalmenex.ACTION_CRASH"
        const val ACTION_REBOOT = "com.dalmenex.ACTION_REBOOT"
    }
}
