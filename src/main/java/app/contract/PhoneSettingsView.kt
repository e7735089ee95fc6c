package app.contract

import com.dalmenex.v2.data.model.ThanksSaveDraft

/**
 * View contract exposing the current draft and whether it has been saved.
 */
interface PhoneSettingsView {
    fun getDraft(): ThanksSaveDraft
    fun setDraft(draft: ThanksSaveDraft)
    fun isSaved(): Boolean
    fun setSaved(saved: Boolean)
}
