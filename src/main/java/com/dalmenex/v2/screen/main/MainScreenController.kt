package com.dalmenex.v2.screen.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Holds the page shown under the bottom navigation; refresh rebuilds that page's view.
 */
class MainScreenController(private val fragmentManager: FragmentManager) {

    var currentPage: Fragment? = null

    /**
     * Does nothing while no page is shown or the page is not added.
     */
    fun refresh() {
        val page = currentPage ?: return
        if (!page.isAdded) {
            return
        }
        fragmentManager.beginTransaction().detach(page).commitNowAllowingStateLoss()
        fragmentManager.beginTransaction().attach(page).commitNowAllowingStateLoss()
    }
}
