/*
 * Compose content of the feedback form: a title, a text field, an optional error line and a send
 * button on a rounded purple card. The draft text lives in this composable. The send outcome comes
 * from FeedbackViewModel, whose isError flow decides whether the error line shows. The button
 * passes the trimmed text to the view model along with the caller's onFeedbackSent, which the view
 * model runs only after a successful send.
 */
package com.elriro.component.feedback.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.elriro.R
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.purple900
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white
import com.elriro.uikit.compose.theme.yellow300

/**
 * Lets the user write to us; onFeedbackSent runs once the message is sent.
 */
@Composable
fun FeedbackDialog(
    onFeedbackSent: () -> Unit,
    viewModel: FeedbackViewModel = hiltViewModel(),
) {
    // rememberSaveable keeps the draft across configuration changes and saved-state restoration; a
    // String can be stored in the saved-state bundle.
    var text by rememberSaveable { mutableStateOf("") }
    // Starts false, turns true after a failed send, and goes back to false after a successful one.
    val isError by viewModel.isError.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(purple900, RoundedCornerShape(Dimens.paddingDefault))
            .padding(Dimens.paddingDefault),
        verticalArrangement = Arrangement.spacedBy(Dimens.paddingExtraSmall),
    ) {
        Text(text = stringResource(R.string.feedback_title), color = white, style = votTakTypography.titleMedium)
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = text,
            onValueChange = { text = it },
            placeholder = { Text(text = stringResource(R.string.feedback_hint)) },
        )
        // Editing the text does not clear the error line; only the next successful send hides it.
        if (isError) Text(text = stringResource(R.string.error), color = yellow300, style = votTakTypography.bodyMedium)
        // Blank or whitespace-only text disables the button. For example, "  hi  " enables it and
        // is sent as "hi".
        TextButton(
            modifier = Modifier.align(Alignment.End),
            enabled = text.isNotBlank(),
            onClick = { viewModel.send(text.trim(), onFeedbackSent) },
        ) {
            Text(text = stringResource(R.string.feedback_send), color = yellow300)
        }
    }
}
