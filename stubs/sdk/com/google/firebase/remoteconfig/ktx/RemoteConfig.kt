/* Stand-in for the Kotlin entry points of Firebase Remote Config (see FirebaseRemoteConfig). */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

val Firebase.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

class RemoteConfigSettingsBuilder {
    // A negative interval is kept as is in this stub, unlike Firebase's settings builder, which
    // throws IllegalArgumentException.
    var minimumFetchIntervalInSeconds: Long = 43_200
}

fun remoteConfigSettings(init: RemoteConfigSettingsBuilder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings(RemoteConfigSettingsBuilder().apply(init).minimumFetchIntervalInSeconds)
