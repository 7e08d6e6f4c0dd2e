package com.prinotra.vottak.user.settings.repository

/**
 * The signed-in user's profile as it is kept between launches (key PROFILE).
 */
public data class UserProfileData(
    val id: Long,
    val avatar: String,
    val profileDescription: String,
    val username: String,
    val email: String,
)
