/*
 * Turns presence records into icon resource ids and localized labels. The map functions set
 * presence.index on the given object in place and return it, or return a new Presence("") when the
 * input is null or has no status. pickPrimaryPresence picks, from a list, the record whose type
 * equals the signed-in user's display presence type and sends it to the mapper for that type. The
 * text functions read labels through the application context from ApplicationManager, so they need
 * no Context argument.
 */
package app.util

import android.content.Context
import app.repository.UserDataRepository
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.v2.data.model.Presence
import com.dalmenex.v2.data.model.UserInfo

/**
 * Presence icon and label utilities.
 */
object PresenceUtils {
    // --- Presence mappers and labels ---
    @JvmStatic
    fun mapPresenceIcon(presence: Presence?): Presence {
        if (presence == null || StringUtils.isEmpty2(presence.presenceStatus)) {
            return Presence("")
        } else {
            // A status not listed here leaves index as it was; the same object is still returned.
            when (presence.presenceStatus) {
                "RINGING" -> presence.index = 2131231043
                "DISCONNECTED", "" -> presence.index = 2131231044
                "TALKING" -> presence.index = 2131231045
                "IDLE" -> presence.index = 2131231042
            }
            return presence
        }
    }

    @JvmStatic
    fun mapMeetingIcon(presence: Presence): Presence {
        // Unlike the other mappers, null is not accepted, and an empty status returns the input
        // unchanged instead of a new object.
        if (StringUtils.notEmpty(presence.presenceStatus)) {
            when (presence.presenceStatus) {
                "AVAILABLE" -> presence.index = 2131231058
                "IN_A_CALL", "IN_A_MEETING", "BUSY" -> presence.index = 2131231060
                "DO_NOT_DISTURB", "PRESENTING" -> presence.index = 2131231061
                "AWAY", "BE_RIGHT_BACK" -> presence.index = 2131231059
                "OUT_OF_OFFICE" -> presence.index = 2131231063
                "OFFLINE", "OFFWORK" -> presence.index = 2131231062
                "UNKNOWN" -> presence.index = 2131231064
            }
        }
        return presence
    }

    @JvmStatic
    fun mapOnlineIcon(presence: Presence?): Presence {
        if (presence == null || StringUtils.isEmpty2(presence.presenceStatus)) {
            return Presence("")
        } else {
            // Same in-place rule as mapPresenceIcon: unlisted statuses keep their current index.
            when (presence.presenceStatus) {
                "ONLINE" -> presence.index = 2131231085
                "OFFLINE" -> presence.index = 2131231084
                "AWAY" -> presence.index = 2131231081
                "BUSY" -> presence.index = 2131231082
                "IDLE" -> presence.index = 2131231083
                "UNKNOWN" -> presence.index = 2131231088
            }
            return presence
        }
    }

    @JvmStatic
    fun getPresenceText(presence: Presence?): String {
        var str = ""
        if (presence == null || StringUtils.isEmpty2(presence.presenceStatus)) {
            str = ""
        } else {
            val context: Context = ApplicationManager.getAppContext()
            val presenceStatus = presence.presenceStatus
            var i: Int
            // Any status outside the five listed, like a null one, falls back to labelRes6, the
            // label used for UNKNOWN.
            i = if (presenceStatus != null) {
                when (presenceStatus) {
                    "AWAY" -> Presence.PresenceFieldResources.labelRes1
                    "ONLINE" -> Presence.PresenceFieldResources.labelRes2
                    "OFFLINE" -> Presence.PresenceFieldResources.labelRes3
                    "BUSY" -> Presence.PresenceFieldResources.labelRes4
                    "IDLE" -> Presence.PresenceFieldResources.labelRes5
                    "UNKNOWN" -> Presence.PresenceFieldResources.labelRes6
                    else -> Presence.PresenceFieldResources.labelRes6
                }
            } else {
                Presence.PresenceFieldResources.labelRes6
            }
            str = context.getString(i)
        }
        return str
    }

    /**
     * Matches mixed-case status names, unlike the upper-case ones in the other mappers; being
     * private, it is reached only from pickPrimaryPresence for the SKYPE type.
     */
    private fun mapSkypeIcon(presence: Presence?): Presence {
        if (presence == null || StringUtils.isEmpty2(presence.presenceStatus)) {
            return Presence("")
        } else {
            when (presence.presenceStatus) {
                "Offline" -> presence.index = 2131231310
                "Online" -> presence.index = 2131231311
                "Away", "BeRightBack", "OffWork" -> presence.index = 2131231306
                "Busy" -> presence.index = 2131231307
                "DoNotDisturb" -> presence.index = 2131231308
                "None", "" -> presence.index = 2131231309
            }
            return presence
        }
    }

    @JvmStatic
    fun getCallStateText(presence: Presence?): String {
        var str = ""
        if (presence == null || StringUtils.isEmpty2(presence.presenceStatus)) {
            str = ""
        } else {
            val context: Context = ApplicationManager.getAppContext()
            val presenceStatus = presence.presenceStatus
            var i: Int
            i = if (presenceStatus != null) {
                // Unrecognised statuses share typeRes3 with the empty-string case.
                when (presenceStatus) {
                    "TALKING" -> Presence.PresenceTypeResources.typeRes1
                    "IDLE" -> Presence.PresenceTypeResources.typeRes2
                    "" -> Presence.PresenceTypeResources.typeRes3
                    "RINGING" -> Presence.PresenceTypeResources.typeRes4
                    "DISCONNECTED" -> Presence.PresenceTypeResources.typeRes5
                    else -> Presence.PresenceTypeResources.typeRes3
                }
            } else {
                Presence.PresenceTypeResources.typeRes3
            }
            str = context.getString(i)
        }
        return str
    }

    /**
     * Picks the presence whose type matches the user's display presence type.
     */
    fun pickPrimaryPresence(presList: List<Presence>?): Presence {
        // A null or empty list returns an empty Presence() without reading the user profile.
        if (presList != null && !presList.isEmpty()) {
            val userInfo: UserInfo = UserDataRepository.getInstance().profile
            var presData = Presence()
            for (pres in presList) {
                // The first record whose presenceType equals the user's display type wins, and the
                // break stops the search there; with no match presData stays an empty Presence().
                if (pres.presenceType == userInfo.getDisplayPresenceType()) {
                    // HIENG, JABBER, the empty type and any other type not listed give an empty
                    // Presence(), dropping the matched record; only PC, SKYPE and IPPhone reach a
                    // mapper.
                    when (userInfo.getDisplayPresenceType()) {
                        "PC" -> presData = mapOnlineIcon(pres)
                        "SKYPE" -> presData = mapSkypeIcon(pres)
                        "HIENG", "JABBER" -> presData = Presence()
                        "IPPhone" -> presData = mapPresenceIcon(pres)
                        "" -> presData = Presence()
                        else -> presData = Presence()
                    }
                    break
                }
            }
            return presData
        }
        return Presence()
    }
}
