package com.elriro.profile.ui.compose.components.counters

import androidx.annotation.StringRes
import com.elriro.profile.ui.R

/** One counter under the avatar: its number, its label and what a tap on it does, if anything. */
sealed class CounterData(
    val count: Long,
    @StringRes val label: Int,
    val onClick: (() -> Unit)?,
) {
    class Likes(count: Long) : CounterData(count, R.string.profile_counter_likes, null)

    class Following(count: Long, onClick: (() -> Unit)? = null) :
        CounterData(count, R.string.profile_counter_following, onClick)

    class Follower(count: Long, onClick: (() -> Unit)? = null) :
        CounterData(count, R.string.profile_counter_followers, onClick)
}
