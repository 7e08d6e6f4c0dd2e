/*
 * Draws the notifications screen from the view model's Orbit state: a weighted box with the list
 * and a spinner, and an error row below it. Item, video, follow and chats clicks go straight to
 * the caller's callbacks. Item visibility, retry and the chats-info load go to the view model.
 */
package com.elriro.component.notification.screen.ui.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elriro.component.notification.screen.ui.R
import com.elriro.component.notification.screen.ui.viewmodel.NotificationListState.Status
import com.elriro.component.notification.screen.ui.viewmodel.NotificationListViewModel
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The notifications screen: the list as the view model holds it, a spinner while the first page
 * loads, and the error with a retry button. Back goes back.
 */
@Composable
internal fun NotificationScreen(
    vm: NotificationListViewModel,
    onNavigateToProfile: () -> Unit,
    onItemClick: (Int) -> Unit,
    onVideoClick: (Int) -> Unit,
    onFollowClick: (Int) -> Unit,
    onChatsClick: () -> Unit,
) {
    // Recomposes the screen on each new state from the Orbit container.
    val state by vm.collectAsState()
    // Null when no back-dispatcher owner is provided; the back arrow then does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Keyed on Unit, so it runs once when the screen enters composition, not on recomposition, and
    // runs again only if the screen leaves and comes back.
    LaunchedEffect(Unit) { vm.loadChatsInfo() }

    Column(modifier = Modifier.fillMaxSize()) {
        // The weight gives the list all the height the error row leaves, so the row stays visible
        // below it.
        Box(modifier = Modifier.weight(1f)) {
            NotificationScreenContent(
                chatsInfo = state.chatsInfo,
                items = state.items,
                onNavigationBackClick = { backDispatcher?.onBackPressed() },
                onItemVisible = vm::onItemVisible,
                onItemClick = onItemClick,
                onVideoClick = onVideoClick,
                onFollowClick = onFollowClick,
                onChatsClick = onChatsClick,
            )
            // The spinner shows only while nothing is listed yet; loading further pages keeps the
            // items with no overlay.
            if (state.status == Status.LOADING && state.items.isEmpty()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        // Shown whenever status is ERROR, even when items are already on screen.
        if (state.status == Status.ERROR) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(R.string.error), modifier = Modifier.weight(1f))
                Button(onClick = { vm.retry() }) { Text(text = stringResource(R.string.button_retry)) }
            }
        }
    }
}
