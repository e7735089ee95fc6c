/*
 * Callable that refreshes the MainFragment's controller only if enabled was true at construction.
 */
package com.dalmenex.v2.screen.main

class ConditionalAction(
    private val enabled: Boolean,
    private val mainActivity: MainFragment,
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            mainActivity.controller.refresh()
        }
    }
}
