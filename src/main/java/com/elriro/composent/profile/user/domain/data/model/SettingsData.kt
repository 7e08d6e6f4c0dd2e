package com.elriro.composent.profile.user.domain.data.model

/** The user's push-notification switches: all of them, then one per kind. */
data class SettingsData(
    val all: Boolean = true,
    val comments: Boolean = true,
    val likes: Boolean = true,
    val mentions: Boolean = true,
    val messages: Boolean = true,
)
