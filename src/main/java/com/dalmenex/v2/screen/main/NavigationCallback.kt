/*
 * Adapts a no-argument lambda to AHBottomNavigation's ActionListener, running it on each onAction.
 */
package com.dalmenex.v2.screen.main

import com.dalmenex.v2.widget.bottomnavigation.AHBottomNavigation

class NavigationCallback(
    private val action: () -> Unit,
) : AHBottomNavigation.ActionListener {
    override fun onAction() {
        action()
    }
}
