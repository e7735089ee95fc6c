/*
 * Stores a thanks draft and a browsing-log flag in key-value preferences and reads them back. The
 * draft is kept as one JSON string, and the flag as a boolean. One lazily created instance holds
 * the preferences object that all four methods share, so nothing needs to be called first.
 */
package com.dalmenex.v2.data.source.local.datasource

import app.contract.PhoneSettingsView
import storage.KeyValuePrefs
import app.util.JsonUtil
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.dalmenex.v2.data.model.ThanksSaveDraft
import com.dalmenex.v2.data.model.ThanksSearchData

@Instrumented
class ThanksDraftDataSource private constructor() : PhoneSettingsView {
    companion object {
        private var instance: ThanksDraftDataSource? = null

        fun getInstance(): ThanksDraftDataSource {
            if (instance == null) {
                instance = ThanksDraftDataSource()
            }
            return instance!!
        }
    }

    private val preferences: KeyValuePrefs = KeyValuePrefs.getInstance()
    override fun saveDraft(data: ThanksSaveDraft) {
        // Serializes the whole draft and overwrites the value stored under the same key, so only
        // the latest draft is kept.
        preferences.putString("thanks_save_draft_data", GsonInstrumentation.toJson(Gson(), data))
    }

    override fun getDraft(): ThanksSaveDraft {
        // Without a stored draft, fall back to an empty one holding a single null entry
        return JsonUtil.fromJson(preferences.getString("thanks_save_draft_data", ""), ThanksSaveDraft::class.java)
            ?: ThanksSaveDraft(
                mutableListOf<ThanksSearchData?>(null),
                0,
                "",
                ArrayList()
            )
    }

    override fun shouldSendBrowsingLog(): Boolean {
        // Returns true when nothing has been stored yet, so sending stays on until
        // setShouldSendBrowsingLog(false) is called.
        return preferences.getBoolean("thanks_should_send_browsing_log", true)
    }

    override fun setShouldSendBrowsingLog(shouldSend: Boolean) {
        preferences.putBoolean("thanks_should_send_browsing_log", shouldSend)
    }
}
