/*
 * Hosts the login flow: on creation it adds a LoginFragment, built from two flags read from the
 * launch intent, as the first back-stack entry. It also hooks a soft-keyboard listener onto the
 * outer layout and installs a back handler. Keyboard visibility changes flow from that layout to
 * every KeyboardListener registered through addKeyboardListener.
 */
package com.dalmenex.v2.screen.login

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import base.BaseActivity
import sso.SsoLoginFragment
import app.repository.UserDataRepository
import app.util.LogoutHelper
import com.dalmenex.pacd.components.DetectableSoftKeyLayout
import com.dalmenex.v2.R
import login.LoginFragment

class LoginActivity : BaseActivity() {

    /**
     * Registered listeners, kept free of duplicates by addKeyboardListener.
     */
    private val keyboardListeners = mutableListOf<KeyboardListener>()

    /**
     * Here this is the activity, so each visibility change is forwarded to the listeners above.
     */
    private val keyboardLayoutListener = DetectableSoftKeyLayout.SoftKeyListener { isShown: Boolean -> notifyKeyboardListeners(this, isShown) }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        // True only when the activity was started with the force-logout action; ARG_IS_ERROR
        // defaults to false.
        val errorStatusFlag = LogoutHelper.ACTION_FORCE_LOGOUT == intent.action
        val isError = intent.getBooleanExtra("ARG_IS_ERROR", false)

        val loginFragment = LoginFragment.newInstance(
                isError,
                errorStatusFlag
        )
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container, loginFragment)
        // Adding to the back stack makes the count 1, so the back handler's check below leaves
        // this first fragment in place.
        fragmentTransaction.addToBackStack(LoginFragment::class.java.name)
        fragmentTransaction.commit()

        // If the layout has no such view, keyboard changes are never reported.
        findViewById<DetectableSoftKeyLayout>(R.id.login_relative_outer_view)?.apply {
            setListener(keyboardLayoutListener)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With one entry, back is consumed and ignored; with, say, 2 entries, the top one
                // is popped unless an SSO fragment handles it.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    val fragmentList = supportFragmentManager.fragments

                    // An SSO login screen handles back itself unless the login count is 2
                    val fragment = fragmentList.find { currentFragment ->
                        currentFragment is SsoLoginFragment && UserDataRepository.getInstance().loginCount != 2
                    } as? SsoLoginFragment

                    fragment?.run {
                        handleBack()
                    } ?: run {
                        supportFragmentManager.popBackStack()
                    }
                }
            }
        })
    }

    companion object

    private fun notifyKeyboardListeners(activity: LoginActivity, isShown: Boolean) {
        activity.keyboardListeners.forEach { it.onKeyboardVisibilityChanged(isShown) }
    }

    fun addKeyboardListener(onShowKeyboard: KeyboardListener) {
        if (!keyboardListeners.contains(onShowKeyboard)) {
            keyboardListeners.add(onShowKeyboard)
        }
    }

    fun removeKeyboardListener(onShowKeyBoard: KeyboardListener) {
        if (keyboardListeners.contains(onShowKeyBoard)) {
            keyboardListeners.remove(onShowKeyBoard)
        }
    }

    interface KeyboardListener {
        fun onKeyboardVisibilityChanged(isShown: Boolean)
    }
}
