/*
 * Turns one subscription product and the user's premium status into a SubscriptionInfo list with
 * one entry per base plan. It groups the offers by base plan id and picks one offer per plan,
 * based on whether the user had subscriptions before. Each chosen offer is parsed into prices and
 * periods. The list is then sorted by a fixed plan order, and every plan cheaper per month than
 * the most expensive one gets a discount.
 */
package com.elriro.component.paywall.billing.subscription

import com.android.billingclient.api.ProductDetails
import com.prinotra.vottak.common.mapper.Mapper
import com.elriro.uiKit.common.toDecimalPlace
import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.subscription.info.Benefit
import com.elriro.component.paywall.domain.subscription.info.Period
import com.elriro.component.paywall.domain.subscription.info.PriceInfo
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import java.util.Currency
import javax.inject.Inject
import kotlin.math.roundToInt

class SubscriptionMapper @Inject constructor() : Mapper<Pair<PremiumStatus?, ProductDetails>, List<SubscriptionInfo>> {

    override fun map(from: Pair<PremiumStatus?, ProductDetails>): List<SubscriptionInfo> {
        // A null status counts as no earlier subscription, so promotional offers are preferred.
        val hadTrial = from.first?.hadSubscriptions ?: false
        val productDetails = from.second

        val subscriptionOffersMap: MutableMap<String?, List<ProductDetails.SubscriptionOfferDetails>> = hashMapOf()
        val subscriptionOffersDetails = productDetails.subscriptionOfferDetails

        // Throws when subscriptionOfferDetails is null.
        subscriptionOffersDetails!!.forEach { offer ->
            val basePlanId = offer.basePlanId
            // The first offer of a plan starts a new list, and later offers are appended in input
            // order.
            if (subscriptionOffersMap[basePlanId] == null) {
                subscriptionOffersMap[basePlanId] = listOf(offer)
                return@forEach
            }
            val list = subscriptionOffersMap[basePlanId]!!.toMutableList()
            list.add(offer)
            subscriptionOffersMap[basePlanId] = list
        }

        val subscriptionOffersList: MutableList<ProductDetails.SubscriptionOfferDetails> = mutableListOf()
        subscriptionOffersMap.keys.forEach {
            val subscriptionOffer = subscriptionOffersMap[it]!!

            // Users who already subscribed get the base plan; others get a promotional offer when available
            val addOffer =
                if (hadTrial) {
                    // Throws if the plan has no base offer, meaning no offer with a null offerId.
                    subscriptionOffer.firstOrNull { offer -> offer.offerId == null }!!
                } else {
                    // The first promotional offer wins, and the base offer is the fallback when a
                    // plan has none.
                    subscriptionOffer.firstOrNull { offer -> offer.offerId != null } ?: subscriptionOffer.firstOrNull { offer -> offer.offerId == null }!!
                }
            subscriptionOffersList.add(addOffer)
        }

        return subscriptionOffersList
            .map { parseDetails(it) }
            .sortedBy { sub -> sub.basePlanId.getSortedWeight() }
            .getListWithDiscount()
    }

    private fun List<SubscriptionInfo>.getListWithDiscount(): List<SubscriptionInfo> {
        // maxBy throws when the list is empty, which happens when the product has no offers.
        val maxValue = this.maxBy { it.priceInfo.pricePerMonthMicros }.priceInfo.pricePerMonthMicros
        return this.map { subscriptionInfo ->
            if (maxValue == subscriptionInfo.priceInfo.pricePerMonthMicros) {
                return@map subscriptionInfo
            }

            // For example, with a year plan at 2.5M micros a month and a max of 10M, the result is
            // 100 - round(25.0) = 75, so Benefit(75). Plans at the max keep their own benefit.
            subscriptionInfo.copy(
                benefit = Benefit(100 - ((subscriptionInfo.priceInfo.pricePerMonthMicros * 100f) / maxValue).roundToInt()),
            )
        }
    }

    private fun parseDetails(details: ProductDetails.SubscriptionOfferDetails): SubscriptionInfo {
        // The first zero-priced phase is taken as the trial. The first non-zero phase gives the
        // recurring price and must exist, or !! throws.
        val phase = details.pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros == 0L }
        val normalPhase = details.pricingPhases.pricingPhaseList.firstOrNull { it.priceAmountMicros != 0L }!!

        val price = normalPhase.priceAmountMicros.toNormalPrice().toDecimalPlace(2)
        val currencySymbol = normalPhase.priceCurrencyCode.currencyToCode()
        val base = normalPhase.billingPeriod.toPeriod()
        return SubscriptionInfo(
            details.offerToken,
            details.basePlanId,
            phase?.billingPeriod?.toPeriod(),
            PriceInfo(
                priceFull = "$currencySymbol$price",
                period = base,
                pricePerMonth = "$currencySymbol${(price / base.toMonth().count).toDecimalPlace(2)}",
                currencySymbol = currencySymbol,
                priceMicros = normalPhase.priceAmountMicros,
                pricePerMonthMicros = normalPhase.priceAmountMicros.toFloat() / base.toMonth().count.toFloat(),
            ),
        )
    }

    /**
     * Uses the default locale's symbol, and Currency.getInstance throws for an unknown currency
     * code.
     */
    private fun String.currencyToCode() = Currency.getInstance(this).symbol

    private fun String.toPeriod(): Period {
        // Reads ISO 8601 periods such as P1M. Only the first number and unit pair counts, and
        // weeks turn into days, so P2W gives Day(14).
        val regex = "P(\\d+)([DWMY])".toRegex()
        val matchResult = regex.find(this) ?: throw Exception("error parse billing period")

        val (value, unit) = matchResult.destructured
        return when (unit) {
            "D" -> Period.Day(value.toInt())
            "W" -> Period.Day(value.toInt() * 7)
            "M" -> Period.Month(value.toInt())
            "Y" -> Period.Year(value.toInt())
            else -> throw Exception("error parse billing period")
        }
    }

    /**
     * Converts micros to currency units, so 4990000 becomes 4.99.
     */
    private fun Long.toNormalPrice() = this / 1000000f

    /**
     * Lower weights sort first, so the order is 3-month and any unknown id (0), then year (1),
     * then month (2).
     */
    private fun String.getSortedWeight() = when (this) {
        PREMIUM_12 -> 1
        PREMIUM_3 -> 0
        PREMIUM_1 -> 2
        else -> 0
    }

    companion object {

        /**
         * Compared against basePlanId to order the plans.
         */
        const val PREMIUM_1 = "month"
        const val PREMIUM_3 = "3-month"
        const val PREMIUM_12 = "year"
    }
}
