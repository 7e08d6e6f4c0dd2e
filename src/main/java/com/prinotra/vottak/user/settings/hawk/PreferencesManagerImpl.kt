package com.prinotra.vottak.user.settings.hawk

import com.orhanobut.hawk.Hawk
import javax.inject.Inject

/**
 * PreferencesManager on Hawk. A null value removes the key, so a later read gets the default.
 */
public class PreferencesManagerImpl @Inject constructor() : PreferencesManager {

    override fun <T> getValue(key: String, defaultValue: T): T = Hawk.get(key, defaultValue)

    override fun setValue(key: String, value: Any?) {
        if (value == null) Hawk.delete(key) else Hawk.put(key, value)
    }
}
