/*
 * Each call launches its own coroutine on the injected dispatcher and returns at once. The
 * coroutine reads the client id and posts the ad's video id with the event's type name. Its
 * outcome is wrapped by runCatching and never read, so the caller learns of neither success nor
 * failure.
 */
package com.prinotra.vottak.ads.local.data

import com.prinotra.vottak.ads.local.data.api.VotTakAdApi
import com.prinotra.vottak.ads.local.data.request.VotTakAdEventRequest
import com.prinotra.vottak.ads.local.domain.event.VotTakAdEventRepository
import com.prinotra.vottak.ads.local.domain.event.VotTakAdEventType
import com.prinotra.vottak.ads.local.ui.data.VotTakAd
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends the event and forgets it: a failed send is dropped.
 */
class VotTakAdEventRepositoryImpl @Inject constructor(
    private val votTakAdApi: VotTakAdApi,
    private val userSettingsRepository: UserSettingsRepository,
    private val dispatcher: CoroutineDispatcher,
) : VotTakAdEventRepository {

    override fun sendEvent(votTakAd: VotTakAd, votTakAdEventType: VotTakAdEventType) {
        // A new scope per call, not tied to any lifecycle, so nothing here cancels the send.
        CoroutineScope(dispatcher).launch {
            // runCatching also covers a failure of getClientId, not only of the request.
            runCatching {
                votTakAdApi.sendEvent(
                    VotTakAdEventRequest(
                        clientId = userSettingsRepository.getClientId(),
                        videoId = votTakAd.votTakAdData.videoId,
                        event = votTakAdEventType.type,
                    )
                )
            }
        }
    }
}
