/*
 * Callable that clears the MainFragment's text by calling updateText with an empty string.
 */
package com.dalmenex.v2.screen.main

class ClearAction(
    private val mainActivity: MainFragment,
) : () -> Unit {
    override fun invoke() {
        mainActivity.updateText("")
    }
}
