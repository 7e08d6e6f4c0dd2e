/*
 * Top bar for the author-list screens: a centred title and a back arrow that calls onNavigateBack.
 */
package com.elriro.component.followings.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * CenterAlignedTopAppBar is marked experimental in Material 3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FollowingAppBar(
    title: String,
    onNavigateBack: () -> Unit,
) {
    CenterAlignedTopAppBar(
        title = { Text(text = title, style = MaterialTheme.typography.titleMedium) },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                // No content description is given, so accessibility services get no label for the
                // arrow itself.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}
