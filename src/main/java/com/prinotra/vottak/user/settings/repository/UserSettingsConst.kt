/*
 * Storage keys shared by the read and write settings repositories, so both address the same
 * entries in the preferences store.
 */
package com.prinotra.vottak.user.settings.repository

public const val TOKEN: String = "token"
public const val REFRESH_TOKEN: String = "refresh_token"
public const val PROFILE: String = "profileV2"

@Deprecated("use a real-time updatable identifier")
public const val CLIENT_ID: String = "clientId"

@Deprecated("use a real-time updatable identifier")
public const val IS_VIDEO_UPLOAD_AVAILABLE: String = "is_video_upload_supported"
