/*
 * Reads phone-number dialing settings from a MAM managed app configuration, looking up each
 * setting's key name from a string resource through the application context. create attaches the
 * config for the policy's primary user, and a bare constructor leaves appConfig null. While
 * appConfig is null, every getter returns null and the prefix lists come back empty.
 * getPhoneNumberPrefixes walks one of two tables of resource-id triples and builds a Prefix for
 * each entry that is fully present.
 */
package app.repository

import android.content.Context
import com.microsoft.intune.mam.policy.appconfig.MAMAppConfig
import com.microsoft.intune.mam.policy.appconfig.MAMAppConfigManager
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.model.Prefix

internal class PhoneNumberPrefixConfig {

    private var appConfig: MAMAppConfig? = null

    // String resources holding the managed-config keys for each entry's name, number and active flag
    private val prefixRules = listOf(
        Triple(2131821227, 2131821230, 2131821181),
        Triple(2131821228, 2131821231, 2131821182),
        Triple(2131821229, 2131821232, 2131821183),
    )

    /**
     * Uses the same triple layout as prefixRules. The order of this list, not the order of the
     * resource ids, sets the order and ids of the returned prefixes.
     */
    private val internationalPrefixRules = listOf(
        Triple(2131821184, 2131821204, 2131821161),
        Triple(2131821195, 2131821215, 2131821172),
        Triple(2131821197, 2131821217, 2131821174),
        Triple(2131821198, 2131821218, 2131821175),
        Triple(2131821199, 2131821219, 2131821176),
        Triple(2131821200, 2131821220, 2131821177),
        Triple(2131821201, 2131821221, 2131821178),
        Triple(2131821202, 2131821222, 2131821179),
        Triple(2131821203, 2131821223, 2131821180),
        Triple(2131821185, 2131821205, 2131821162),
        Triple(2131821186, 2131821206, 2131821163),
        Triple(2131821187, 2131821207, 2131821164),
        Triple(2131821188, 2131821208, 2131821165),
        Triple(2131821189, 2131821209, 2131821166),
        Triple(2131821190, 2131821210, 2131821167),
        Triple(2131821191, 2131821211, 2131821168),
        Triple(2131821192, 2131821212, 2131821169),
        Triple(2131821193, 2131821213, 2131821170),
        Triple(2131821194, 2131821214, 2131821171),
        Triple(2131821196, 2131821216, 2131821173),
    )

    /**
     * Captured once at construction. The key resources are resolved against it on every lookup.
     */
    private val context: Context = ApplicationManager.getAppContext()

    private fun getBooleanConfig(key: String): Boolean? =
        appConfig?.getBooleanForKey(key, MAMAppConfig.BooleanQueryType.Any)

    private fun getStringConfig(key: String): String? {
        return appConfig?.getStringForKey(key, MAMAppConfig.StringQueryType.Any)
    }

    fun getDefaultCountryCode(): String? =
        getStringConfig(context.getString(2131821224))

    fun getNationalPrefix(): String? =
        getStringConfig(context.getString(2131821225))

    fun getTrunkPrefix(): String? =
        getStringConfig(context.getString(2131821226))

    fun getPhoneNumberPrefixes(type: CallPrefixType): List<Prefix> {
        val result = mutableListOf<Prefix>()
        // Ids go only to entries that are kept, so they stay consecutive from 1. If the second of
        // three triples lacks a number, the results get ids 1 and 2.
        var id = 1
        val prefixList = when (type) {
            CallPrefixType.PREFIX -> prefixRules
            CallPrefixType.INTERNATIONAL_CALL_PREFIX -> internationalPrefixRules
        }
        for ((prefixDisplayRid, prefixRid, prefixActiveRid) in prefixList) {
            // An entry missing its name, number or active flag is skipped entirely rather than
            // filled with defaults.
            val name = getStringConfig(context.getString(prefixDisplayRid)) ?: continue
            val value = getStringConfig(context.getString(prefixRid)) ?: continue
            val isActive = getBooleanConfig(context.getString(prefixActiveRid)) ?: continue

            result.add(Prefix().also {
                it.id = id
                it.name = name
                it.number = value
                it.isActive = isActive
            })
            id++
        }
        return result
    }

    /**
     * These single-key flags return null, not false, when the key is absent, so each caller picks
     * its own default.
     */
    fun isDialingEnabled(): Boolean? =
        getBooleanConfig(context.getString(2131821234))

    fun getCountryName(): String? =
        getStringConfig(context.getString(2131821233))

    fun isPlusSignEnabled(): Boolean? =
        getBooleanConfig(context.getString(2131821235))

    fun isSpaceSeparatorEnabled(): Boolean? =
        getBooleanConfig(context.getString(2131821236))

    fun isAllowedEnabled(): Boolean? =
        getBooleanConfig(context.getString(2131821159))

    fun isStrictValidation(): Boolean? =
        getBooleanConfig(context.getString(2131821160))

    companion object {

        // primaryUser2 of the given policy selects whose config is read.
        fun create(manager: MAMAppConfigManager?, intuneUserInfo: EnterprisePolicy): PhoneNumberPrefixConfig {
            return PhoneNumberPrefixConfig().apply {
                this.appConfig = manager?.getAppConfig(intuneUserInfo.primaryUser2)
            }
        }

        enum class CallPrefixType {
            PREFIX,
            INTERNATIONAL_CALL_PREFIX,
        }
    }
}
