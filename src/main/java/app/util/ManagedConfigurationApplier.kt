/*
 * Copies values from the managed phone-number prefix configuration into the account settings. Each
 * apply function overwrites a setting only when the managed value is non-null, so an absent
 * managed value leaves the user's own setting in place. Prefix lists go through
 * copyManagedPrefixes, which overlays the managed list on the stored one by index instead of
 * replacing it, and then writes the merged list back through the setter for its prefix type.
 */
package app.util

import app.repository.AccountRepository2
import app.repository.PhoneNumberPrefixConfig
import app.repository.PhoneNumberPrefixConfig.Companion.CallPrefixType
import com.dalmenex.v2.data.model.Prefix

class ManagedConfigurationApplier {

    companion object {

        internal fun applyManagedSettings(
            managedConfigurationRepository: PhoneNumberPrefixConfig,
            settingRepository: AccountRepository2,
        ) {
            // The getter is called twice here; checkNotNull throws IllegalStateException if the
            // second call returns null after the first did not.
            if (managedConfigurationRepository.isSpaceSeparatorEnabled() != null) {
                settingRepository.setKappa(checkNotNull(managedConfigurationRepository.isSpaceSeparatorEnabled()))
            }
            if (managedConfigurationRepository.isPlusSignEnabled() != null) {
                settingRepository.setPi(checkNotNull(managedConfigurationRepository.isPlusSignEnabled()))
            }
        }

        internal fun applyManagedCallPrefix(
            managedConfigurationRepository: PhoneNumberPrefixConfig,
            settingRepository: AccountRepository2,
        ) {
            if (managedConfigurationRepository.isStrictValidation() != null) {
                settingRepository.setEta(checkNotNull(managedConfigurationRepository.isStrictValidation()))
            }
            // Only the international call prefixes are merged here; the plain prefix list is
            // handled by applyManagedPrefix.
            copyManagedPrefixes(
                CallPrefixType.INTERNATIONAL_CALL_PREFIX,
                managedConfigurationRepository,
                settingRepository
            )
        }

        internal fun applyManagedPrefix(
            managedConfigurationRepository: PhoneNumberPrefixConfig,
            settingRepository: AccountRepository2,
        ) {
            copyManagedPrefixes(
                CallPrefixType.PREFIX,
                managedConfigurationRepository,
                settingRepository
            )
            if (managedConfigurationRepository.isAllowedEnabled() != null) {
                settingRepository.setBool1(checkNotNull(managedConfigurationRepository.isAllowedEnabled()))
            }
        }

        private fun copyManagedPrefixes(t: CallPrefixType, managedConfigurationRepository: PhoneNumberPrefixConfig, settingRepository: AccountRepository2) {
            val fs: List<Prefix> = managedConfigurationRepository.getPhoneNumberPrefixes(t)
            // An empty managed list leaves the stored list and its setter untouched, so managed
            // config can add or overwrite prefixes but never clear them.
            if (fs.isNotEmpty()) {
                var arrayList: MutableList<Prefix>
                when (t) {
                    CallPrefixType.PREFIX -> {
                        arrayList = settingRepository.betaList
                    }
                    CallPrefixType.INTERNATIONAL_CALL_PREFIX -> {
                        arrayList = settingRepository.gammaList
                    }
                }
                val size: Int = fs.size
                var i = 0
                while (i < size) {
                    // Managed entries overwrite stored ones at the same index and extra managed
                    // entries are appended; stored entries past the managed length survive.
                    // Example: stored [a, b, c] with managed [x, y] becomes [x, y, c]; stored [a]
                    // with managed [x, y, z] becomes [x, y, z].
                    if (i < arrayList.size) arrayList[i] = fs[i] else arrayList.add(fs[i])
                    i++
                }

                // International prefixes are read from gammaList and saved with setOmicron; plain
                // prefixes are read from and saved to betaList.
                when (t) {
                    CallPrefixType.PREFIX -> settingRepository.setBetaList(arrayList)
                    CallPrefixType.INTERNATIONAL_CALL_PREFIX -> settingRepository.setOmicron(arrayList)
                }
            }
        }
    }
}
