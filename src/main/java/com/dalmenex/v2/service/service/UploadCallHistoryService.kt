package com.dalmenex.v2.service.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.CallLog
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.repository.AccountRepository2
import app.repository.ReportRepository
import app.repository.UserDataRepository
import com.microsoft.intune.mam.client.app.MAMIntentService
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.IOException

/**
 * Uploads the phone's incoming (and missed) calls that the call log holds since the last upload
 * (`POST /called`, one record per call), then stores the newest call's time as the new mark.
 * Started by PhoneStateReceiver when a call ends (extra `key_phone_call_idle`) and by MainActivity
 * once the phone permissions are granted. Nothing is sent when history sending is off, when the
 * call log can't be read, or before a first mark exists (the first run only sets the mark to now).
 */
@Instrumented
class UploadCallHistoryService : MAMIntentService(TAG) {

    override fun onHandleIntent(intent: Intent?) {
        if (!AccountRepository2.getInstance().isMu) {
            return
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            LogInstrumentation.d(TAG, "READ_CALL_LOG not granted. Skip upload.")
            return
        }
        val userData = UserDataRepository.getInstance()
        val now = System.currentTimeMillis()
        val lastTime = userData.getUserTotal(NO_MARK)
        if (lastTime == NO_MARK) {
            userData.setUpdateTime(now)
            return
        }
        var newest = lastTime
        for (call in readCalls(this, lastTime)) {
            try {
                // streamEvents sends its second argument as "from" and its first as "to".
                val response = ReportRepository.getInstance()
                    .streamEvents(ownNumber(), call.number, call.duration, call.date)
                if (!response.isSuccessful) {
                    LogInstrumentation.w(TAG, "upload call history failed: " + response.code())
                    break
                }
                newest = maxOf(newest, call.date)
            } catch (e: IOException) {
                LogInstrumentation.w(TAG, "upload call history failed", e)
                break
            }
        }
        userData.setUpdateTime(newest)
    }

    private fun ownNumber(): String {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            @Suppress("DEPRECATION", "MissingPermission")
            telephonyManager.line1Number ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

    class CallEntry(val number: String, val duration: Long, val date: Long)

    companion object {
        private val TAG = UploadCallHistoryService::class.java.name
        private const val NO_MARK = -1L

        /** Incoming and missed calls after [since], oldest first; calls without a number are left out. */
        @JvmStatic
        fun readCalls(context: Context, since: Long): List<CallEntry> {
            val calls = ArrayList<CallEntry>()
            context.contentResolver.query(
                CallLog.Calls.CONTENT_URI,
                arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.DURATION, CallLog.Calls.DATE, CallLog.Calls.TYPE),
                CallLog.Calls.DATE + " > ? AND " + CallLog.Calls.TYPE + " IN (?, ?)",
                arrayOf(since.toString(), CallLog.Calls.INCOMING_TYPE.toString(), CallLog.Calls.MISSED_TYPE.toString()),
                CallLog.Calls.DATE + " ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val number = cursor.getString(0)
                    if (number.isNullOrBlank()) continue
                    calls.add(CallEntry(number, cursor.getLong(1), cursor.getLong(2)))
                }
            }
            return calls
        }
    }
}
