/*
 * Requests a VotTak ad for a client id and returns it as a flow of one value. The response is
 * copied field by field into VotTakAdData and wrapped in Success, and an exception becomes Error.
 * The request runs on the injected dispatcher when the flow is collected.
 */
package com.prinotra.vottak.ads.local.data

import com.prinotra.vottak.ads.local.data.api.VotTakAdApi
import com.prinotra.vottak.ads.local.data.request.VotTakAdRequestBody
import com.prinotra.vottak.ads.local.domain.VotTakAdRequestRepository
import com.prinotra.vottak.ads.local.domain.data.VotTakAdParams
import com.prinotra.vottak.ads.local.domain.data.VotTakAdResult
import com.prinotra.vottak.ads.local.ui.data.VotTakAdData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VotTakAdRequestRepositoryImpl @Inject constructor(
    private val votTakAdApi: VotTakAdApi,
    private val dispatcher: CoroutineDispatcher,
) : VotTakAdRequestRepository {

    /**
     * The flow is cold, so each collection sends a new request.
     */
    override fun requestAd(votTakAdParams: VotTakAdParams): Flow<VotTakAdResult> = flow {
        val result = try {
            // Only the client id from the params goes into the request body.
            val response = votTakAdApi.requestAd(VotTakAdRequestBody(votTakAdParams.clientId))
            VotTakAdResult.Success(
                VotTakAdData(
                    headLine = response.headLine,
                    body = response.body,
                    callToAction = response.callToAction,
                    clickUrl = response.clickUrl,
                    videoUrl = response.videoUrl,
                    videoId = response.videoId,
                    imageUrl = response.imageUrl,
                    appIconUrl = response.appIconUrl,
                )
            )
        } catch (e: Exception) {
            // A failure reaches the collector as an Error value rather than as a thrown exception.
            VotTakAdResult.Error(e)
        }
        emit(result)
    }.flowOn(dispatcher)
}
