/*
 * Sends a client id and purchase token to the verify endpoint on the injected dispatcher and turns
 * the outcome into a VerifyResult. A 404, any other unsuccessful code, a null body, a
 * JsonDataException or another caught Exception each sends a message through
 * PaywallEventRepository and yields VerifyResult.Error. Only a successful response with a body is
 * mapped by PremiumVerifyMapper into VerifyResult.Success.
 */
package com.elriro.component.paywall.data

import com.elriro.component.paywall.data.api.PremiumApi
import com.elriro.component.paywall.data.mapper.PremiumVerifyMapper
import com.elriro.component.paywall.data.request.PaywallVerifyRequest
import com.elriro.component.paywall.domain.verify.PremiumVerifyRepository
import com.elriro.component.paywall.domain.verify.VerifyResult
import com.elriro.component.paywall.event.domain.PaywallEventRepository
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class PremiumVerifyRepositoryImpl @Inject constructor(
    private val premiumApi: PremiumApi,
    private val premiumStatusMapper: PremiumVerifyMapper,
    private val paywallEventRepository: PaywallEventRepository,
    private val dispatcher: CoroutineDispatcher
) : PremiumVerifyRepository {

    override suspend fun verify(
        clientId: String,
        purchaseToken: String
    ): VerifyResult = withContext(dispatcher) {
        try {
            val verifyResponse = premiumApi.verify(PaywallVerifyRequest(clientId, purchaseToken))
            return@withContext when {
                // 404 is tested before isSuccessful so it gets its own error message. Both
                // branches return an Error wrapping a new empty Exception, not the response.
                verifyResponse.code() == 404 -> {
                    paywallEventRepository.sendError("not valid subscription, token:$purchaseToken")
                    VerifyResult.Error(Exception())
                }

                !verifyResponse.isSuccessful -> {
                    paywallEventRepository.sendError("response not successful code:${verifyResponse.code()}, token:$purchaseToken")
                    VerifyResult.Error(Exception())
                }

                verifyResponse.body() != null -> {
                    // body() is read again here and is not smart-cast, so checkNotNull restates
                    // the non-null test of the branch condition.
                    val premiumStatus = premiumStatusMapper.map(checkNotNull(verifyResponse.body()))
                    VerifyResult.Success(premiumStatus)
                }

                else -> {
                    paywallEventRepository.sendError("parsing error, response body is null")
                    VerifyResult.Error(Exception())
                }
            }
        } catch (ex: JsonDataException) {
            paywallEventRepository.sendError("parse error: ${ex.message}")
            VerifyResult.Error(ex)
        } catch (ex: Exception) {
            paywallEventRepository.sendError("unknown error: ${ex.message}")
            VerifyResult.Error(ex)
        }
    }
}
