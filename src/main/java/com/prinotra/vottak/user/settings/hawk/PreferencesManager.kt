/*
 * Typed key-value store contract: read with a fallback default, or write any value, including
 * null.
 */
package com.prinotra.vottak.user.settings.hawk

public interface PreferencesManager {
    public fun <T> getValue(key: String, defaultValue: T): T

    public fun setValue(key: String, value: Any?)
}
