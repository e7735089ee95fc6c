/*
 * Turns a selected type string into an analytics event and logs it: "mobile", "pc" and "exbeacon"
 * map to click events, and any other value logs AnalyticsEvent.None.
 */
package app.contacts

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import app.group.TypeSelectedListener

class ButtonClickTypeListener: TypeSelectedListener {
    override fun onSelected(type: String) {
        val event = when (type) {
            "mobile" -> AnalyticsEvent.ClickMobileButton
            "pc" -> AnalyticsEvent.ClickPcButton
            "exbeacon" -> AnalyticsEvent.ClickBeaconButton
            else -> AnalyticsEvent.None
        }
        AnalyticsLogManager.log(event)
    }
}
