/*
 * Lays out one step of the auth flows, top to bottom: an optional back button row, a title, the
 * caller's fields, an optional error line, a fixed-height slot for a progress spinner and a
 * full-width action button. Screens such as ConfirmEmailScreen and EnterEmailScreen feed their UI
 * state into isLoading, error and buttonEnabled, and put AuthTextField calls in the content slot.
 * AuthTextField is a single-line outlined field that switches to masked input when isPassword is
 * set.
 */
package com.elriro.auth.ui.components.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.elriro.auth.ui.R
import com.elriro.auth.ui.theme.AuthDimens
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.votTakTypography

/**
 * One step of the sign-in, sign-up and reset screens: a title, the step's fields, an error line
 * and the button that goes on.
 */
@Composable
fun AuthStep(
    title: String,
    buttonText: String,
    isLoading: Boolean,
    error: String?,
    onButtonClick: () -> Unit,
    buttonEnabled: Boolean = true,
    onBack: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AuthDimens.paddingHorizontalDefault)
    ) {
        // The top row keeps its height even when onBack is null, so titles sit at the same height
        // whether or not the step can go back.
        Box(modifier = Modifier.height(Dimens.topAppBarHeightDefault)) {
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(
                        painter = painterResource(R.drawable.ic_auth_back),
                        contentDescription = stringResource(R.string.auth_back)
                    )
                }
            }
        }
        Text(text = title, style = votTakTypography.titleMedium)
        Spacer(modifier = Modifier.height(Dimens.paddingDefault))
        // The caller's fields go into this Column's scope, under the title and spacer and above
        // the error line.
        content()
        // When error is null no line is drawn and everything below moves up.
        if (error != null) {
            Text(
                modifier = Modifier.padding(top = Dimens.paddingExtraSmall),
                text = error,
                color = MaterialTheme.colorScheme.error,
                style = votTakTypography.bodyMedium
            )
        }
        // The 50 dp box is always there and only holds the spinner while loading, so the button
        // does not jump when loading starts or stops.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(30.dp))
            }
        }
        // The button is disabled while loading as well as when the caller disables it, so a second
        // tap cannot start a second request. For example, buttonEnabled = true with isLoading =
        // true gives a disabled button.
        Button(
            modifier = Modifier.fillMaxWidth(),
            enabled = buttonEnabled && !isLoading,
            onClick = onButtonClick
        ) {
            Text(text = buttonText)
        }
    }
}

@Composable
fun AuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    isPassword: Boolean = false
) {
    // With isPassword true, the characters are masked and the keyboardType argument is replaced by
    // Password; otherwise keyboardType is used as given.
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = value,
        onValueChange = onValueChange,
        label = { Text(text = label) },
        singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else keyboardType)
    )
}
