/*
 * Looks up the INFORMATION tab index and, only if that tab exists, updates its bottom navigation
 * badge and informs the presenter.
 */
package com.dalmenex.v2.screen.main

import notification.NotificationBadge

class InformationListener(
    private val mainActivity: MainFragment,
) : NotificationBadge.BadgeListener {

    override fun onBadgeVisibilityChanged(isDataAvailable: Boolean) {
        val tabIndexMap = mainActivity.tabIndexMap
        val index = tabIndexMap["INFORMATION"]
        if (index != null) {
            with(mainActivity.bottomNavigation) {
                // Visibility is the inverse of isDataAvailable, so true hides the badge.
                setBadgeVisible(index, !isDataAvailable)
            }
            mainActivity.presenter.updateBadge(
                mainActivity.informationFragment.isAdded,
                isDataAvailable,
                index,
            )
        }

    }
}
