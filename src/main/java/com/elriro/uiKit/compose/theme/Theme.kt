package com.elriro.uikit.compose.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.vallaVo.compose.mainColorScheme

/**
 * Roles not passed here keep the Material 3 light baseline values.
 */
val defaultColorScheme = lightColorScheme(
    primary = Pink950,
    secondary = Orange,
    background = white,
    onBackground = black700,
    surface = white,
    onSurface = black700,
    error = Pink950,
    outline = Gray300
)

/**
 * Returns gray600 whatever the receiver scheme holds, ignoring the scheme given to MaterialTheme.
 */
val ColorScheme.hint: Color
    get() = gray600

val ColorScheme.nonAccentText: Color
    get() = gray600

@Composable
fun VotTakTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = mainColorScheme,
        typography = votTakTypography,
        content = content
    )
}

/**
 * VotTakTheme for a whole screen: the theme's surface behind the content (the window behind it is
 * black) and its onSurface for texts without a colour of their own.
 */
@Composable
fun VotTakScreenTheme(
    content: @Composable () -> Unit
) {
    VotTakTheme {
        Surface(modifier = Modifier.fillMaxSize(), content = content)
    }
}
