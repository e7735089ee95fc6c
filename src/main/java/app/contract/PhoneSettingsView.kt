/*
 * Contract for reading and saving a ThanksSaveDraft and for a browsing-log sending flag.
 */
package app.contract

import com.dalmenex.v2.data.model.ThanksSaveDraft

interface PhoneSettingsView {
    fun getDraft(): ThanksSaveDraft
    fun saveDraft(draft: ThanksSaveDraft)
    fun shouldSendBrowsingLog(): Boolean
    fun setShouldSendBrowsingLog(saved: Boolean)
}
