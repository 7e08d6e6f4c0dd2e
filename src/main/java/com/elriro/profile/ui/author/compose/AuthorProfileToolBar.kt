/*
 * Builds the centered top app bar for the author profile on a white background. The title shows
 * the author's name, and a premium icon whose click goes to onPremiumIconClick. The back arrow is
 * passed through Modifier.mirror and calls onNavigationBackClick. An options button appears only
 * when authorProfileData.isUser is false. A preview renders the toolbar with mock data.
 */
package com.elriro.profile.ui.author.compose

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.elriro.component.profile.author.domain.model.AuthorProfileData
import com.elriro.profile.ui.R
import com.elriro.profile.ui.compose.components.ProfileToolbarTitle
import com.elriro.uikit.compose.component.button.CustomIconButton
import com.elriro.uikit.compose.extensions.mirror
import com.elriro.uikit.compose.theme.VotTakTheme
import com.elriro.uikit.compose.theme.black700
import com.elriro.uikit.compose.theme.white

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AuthorProfileToolbar(
    modifier: Modifier = Modifier,
    onNavigationBackClick: () -> Unit = {},
    onOptionsClick: () -> Unit = {},
    onPremiumIconClick: () -> Unit,
    authorProfileData: AuthorProfileData
) {
    // Only the container color is overridden; the other app bar colors keep their Material 3
    // defaults.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = white)
    CenterAlignedTopAppBar(
        modifier = modifier,
        title = {
            ProfileToolbarTitle(
                username = authorProfileData.name,
                hasPremium = authorProfileData.hasPremium,
                onPremiumIconClick = onPremiumIconClick
            )
        },
        navigationIcon = {
            CustomIconButton(
                modifier = Modifier.mirror(),
                icon = painterResource(id = R.drawable.ic_vottak_arrow_back),
                tint = black700,
                onClick = onNavigationBackClick
            )
        },
        actions = {
            if (!authorProfileData.isUser) {
                // Placed inside the isUser check, so a profile flagged as the user's own gets no
                // options button.
                CustomIconButton(
                    icon = painterResource(id = R.drawable.ic_meatballs),
                    tint = black700,
                    onClick = onOptionsClick
                )
            }
        },
        colors = colors
    )
}

/**
 * Only onPremiumIconClick is given; back and options fall back to their empty default lambdas.
 */
@Composable
private fun PreviewToolbar() = VotTakTheme {
    AuthorProfileToolbar(
        authorProfileData = mockAuthorProfileData(),
        onPremiumIconClick = {}
    )
}
