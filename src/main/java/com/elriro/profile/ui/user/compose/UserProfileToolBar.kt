/*
 * Builds a centred Material 3 top app bar for the user profile. The title shows the username with
 * a premium flag, and one trailing icon button fires the options callback. A preview draws it
 * inside the app theme.
 */
package com.elriro.profile.ui.user.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.elriro.profile.ui.R
import com.elriro.profile.ui.compose.components.ProfileToolbarTitle
import com.elriro.uikit.compose.component.button.CustomIconButton
import com.elriro.uikit.compose.theme.black700
import com.elriro.uikit.compose.theme.white
import com.elriro.uikit.compose.theme.VotTakTheme

/**
 * The opt-in is needed because the Material 3 top app bar APIs are marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserProfileToolbar(
    modifier: Modifier = Modifier,
    onOptionsClick: () -> Unit = {},
    username: String,
    hasPremium: Boolean
) {
    // Only the container colour is set to white; the other bar colours keep their Material
    // defaults.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = white)
    CenterAlignedTopAppBar(
        title = { ProfileToolbarTitle(username = username, hasPremium = hasPremium) },
        modifier = modifier,
        actions = {
            CustomIconButton(
                icon = painterResource(R.drawable.ic_meatballs),
                tint = black700,
                onClick = onOptionsClick
            )
        },
        colors = colors
    )
}

/**
 * The preview uses a sample username, no premium, and the default no-op options click.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewToolbar() {
    VotTakTheme {
        Column {
            UserProfileToolbar(username = "sample_user", hasPremium = false)
        }
    }
}
