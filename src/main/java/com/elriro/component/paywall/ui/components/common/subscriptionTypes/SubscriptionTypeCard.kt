/*
 * Draws one selectable subscription plan card in Compose. The card is a duration section stacked
 * over a price section, with an optional discount badge laid over its top centre.
 * SubscriptionTypeCard uses isSelected to choose section heights, the top padding, the border
 * placement and whether the golden glow is drawn behind the card. It takes the two price text
 * styles as parameters and passes them down to PriceInfo. PriceInfo then reports each style its
 * auto-resizing text settles on through the callbacks. The private glow modifier draws a shadowed
 * rounded rectangle behind whatever it wraps.
 */
package com.elriro.component.paywall.ui.components.common.subscriptionTypes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elriro.component.paywall.domain.subscription.info.PriceInfo
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import com.elriro.component.paywall.ui.R
import com.elriro.component.paywall.ui.components.common.theme.PaywallDimens
import com.elriro.component.paywall.ui.components.common.theme.PaywallTheme
import com.elriro.uikit.compose.component.text.AutoResizedText
import com.elriro.uikit.compose.extensions.conditional
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.Gradients
import com.elriro.uikit.compose.theme.gold400
import com.elriro.uikit.compose.theme.purple400
import com.elriro.uikit.compose.theme.purple900
import com.elriro.uikit.compose.theme.transparent
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white

@Composable
internal fun SubscriptionTypeCard(
    modifier: Modifier = Modifier,
    subscriptionInfo: SubscriptionInfo,
    isSelected: Boolean = false,
    onClick: () -> Unit,
    priceFullTextStyle: TextStyle = votTakTypography.bodyLarge,
    pricePerMonthTextStyle: TextStyle = votTakTypography.labelMedium,
    onPriceFullTextStyleResized: (TextStyle) -> Unit,
    onPricePerMonthTextStyleResized: (TextStyle) -> Unit,
) {
    // One height is picked here and given to both DurationInfo and PriceInfo, so the two halves of
    // the card always match in height for a given selection state.
    val sectionHeight = if (isSelected) {
        PaywallDimens.subTypeSelectedSectionHeight
    } else {
        PaywallDimens.subTypeDefaultSectionHeight
    }

    // The Box stacks the discount badge over the card column. The glow is added only when the card
    // is selected, and the `{ this }` branch returns the modifier unchanged.
    Box(
        modifier = modifier
            .wrapContentSize()
            .conditional(isSelected, { glow() }, { this }),
        contentAlignment = Alignment.TopStart,
    ) {
        // The top padding leaves room above the column for the badge, which the Box aligns to
        // TopCenter. The clip comes before clickable so the click indication is also cut to the
        // rounded corners.
        Column(
            modifier = Modifier
                .padding(
                    top = if (isSelected) {
                        PaywallDimens.discountSelectedTopPadding
                    } else {
                        PaywallDimens.discountDefaultTopPadding
                    },
                )
                .clip(shape = RoundedCornerShape(PaywallDimens.cardCornerRadius))
                .clickable { onClick() }
                .conditional(isSelected, {
                    // Only a selected card gets the gradient border around the whole column. An
                    // unselected card gets its border only around the price section, inside
                    // PriceInfo.
                    border(
                        width = PaywallDimens.subTypeBorderWidth,
                        brush = Gradients.golden,
                        shape = RoundedCornerShape(PaywallDimens.cardCornerRadius),
                    )
                }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The remember call has no keys, so the month count is worked out on the first
            // composition and kept. If a different subscriptionInfo is later passed at the same
            // call site, the old count is still shown.
            val monthsCount = remember {
                subscriptionInfo.priceInfo.period.toMonth().count
            }

            DurationInfo(
                months = monthsCount,
                modifier = Modifier.height(sectionHeight)
            )
            // The styles and resize callbacks are passed through unchanged. This card never alters
            // them itself.
            PriceInfo(
                isSelected = isSelected,
                info = subscriptionInfo.priceInfo,
                modifier = Modifier.height(sectionHeight),
                priceFullTextStyle = priceFullTextStyle,
                pricePerMonthTextStyle = pricePerMonthTextStyle,
                onPriceFullTextStyleResized = onPriceFullTextStyleResized,
                onPricePerMonthTextStyleResized = onPricePerMonthTextStyleResized,
            )
        }

        // The badge exists only when benefit is non-null. Its discountPercent is formatted into
        // the save_money string resource.
        subscriptionInfo.benefit?.let {
            DiscountInfo(
                discountAmount = it.discountPercent,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .conditional(isSelected, { glow() }),
            )
        }
    }
}

/**
 * The modifier order matters here. The outer horizontal padding insets the purple pill from the
 * card edges. The background then paints the pill, and the inner padding spaces the text inside
 * it. With maxLines set to 1, AutoResizedText fits the label on a single line.
 */
@Composable
private fun DiscountInfo(
    modifier: Modifier,
    discountAmount: Int,
) {
    AutoResizedText(
        text = stringResource(
            id = R.string.save_money,
            discountAmount,
        ),
        textAlign = TextAlign.Center,
        style = votTakTypography.labelMedium.copy(
            color = white,
            fontWeight = FontWeight.Bold
        ),
        maxLines = 1,
        modifier = modifier
            .padding(horizontal = Dimens.paddingExtraSmall)
            .background(
                color = purple400,
                shape = RoundedCornerShape(PaywallDimens.discountCornerRadius)
            )
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(
                vertical = Dimens.paddingXXXSmall,
                horizontal = Dimens.paddingExtraSmall,
            ),
    )
}

/**
 * Shows the month count as a large number above the month label, centred on a full-width dark
 * purple strip.
 */
@Composable
private fun DurationInfo(
    months: Int,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(purple900),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = months.toString(),
            style = votTakTypography.bodyLarge,
            color = white,
        )
        Spacer(modifier = Modifier.height(Dimens.paddingXXXSmall))
        Text(
            text = stringResource(id = R.string.month),
            color = white,
            style = votTakTypography.labelMedium.copy(
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

/**
 * A selected card fills this section with dark purple, and an unselected card draws a golden
 * border instead. Only the bottom corners are rounded, so the section joins the duration strip
 * above it without a visible seam.
 */
@Composable
private fun PriceInfo(
    isSelected: Boolean,
    info: PriceInfo,
    modifier: Modifier,
    priceFullTextStyle: TextStyle,
    pricePerMonthTextStyle: TextStyle,
    onPriceFullTextStyleResized: (TextStyle) -> Unit,
    onPricePerMonthTextStyleResized: (TextStyle) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .conditional(isSelected, {
                background(
                    color = purple900,
                    shape = RoundedCornerShape(
                        bottomStart = PaywallDimens.cardCornerRadius,
                        bottomEnd = PaywallDimens.cardCornerRadius,
                    ),
                )
            }, {
                border(
                    width = PaywallDimens.subTypeBorderWidth,
                    brush = Gradients.golden,
                    shape = RoundedCornerShape(
                        bottomStart = PaywallDimens.cardCornerRadius,
                        bottomEnd = PaywallDimens.cardCornerRadius,
                    ),
                )
            }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's style is copied with its colour forced to white. onTextSizeChange hands
        // back whatever style AutoResizedText ends up using.
        AutoResizedText(
            text = info.priceFull,
            textAlign = TextAlign.Center,
            style = priceFullTextStyle.copy(
                color = white,
            ),
            maxLines = 1,
            onTextSizeChange = onPriceFullTextStyleResized,
            modifier = Modifier
                .padding(horizontal = 8.dp)
        )
        // The per-month line appears only for periods longer than one month. For example, a
        // 12-month plan shows the full price plus the per-month price, while a 1-month plan shows
        // the full price alone.
        if (info.period.toMonth().count > 1) {
            Spacer(modifier = Modifier.height(Dimens.paddingXXXSmall))
            // This text may wrap to two lines before it shrinks. Its resized style goes to a
            // separate callback from the full-price one.
            AutoResizedText(
                text = stringResource(
                    id = R.string.price_per_month,
                    info.pricePerMonth
                ),
                textAlign = TextAlign.Center,
                style = pricePerMonthTextStyle,
                color = white,
                maxLines = 2,
                onTextSizeChange = onPricePerMonthTextStyleResized,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
            )
        }
    }
}

// Draws a golden shadow around a rounded rect behind the content.
private fun Modifier.glow(
    topOffset: Float = 0f,
    hideBottomGlow: Boolean = false,
): Modifier = drawBehind {
    // The fill colour is transparent, so only the shadow layer shows: a blur radius of 30, zero x
    // and y offsets, in gold. The result is a glow spread evenly around the rounded rectangle
    // rather than a filled shape.
    this.drawIntoCanvas { canvas ->
        val paint = Paint().apply {
            this.style = PaintingStyle.Fill
            strokeWidth = 10f
        }
        val frameworkPaint = paint.asFrameworkPaint().apply {
            color = transparent.toArgb()
            setShadowLayer(
                30f,
                0f,
                0f,
                gold400.toArgb()
            )
        }

        val width = size.width
        // When hideBottomGlow is true, the rectangle ends at 40% of the height. For example, a
        // 100px-tall element gets a bottom edge at 40px, so the glow mostly shows around the top.
        // Every call in this file uses the defaults, which cover the full height.
        val height = if (hideBottomGlow) {
            size.height / 2.5f
        } else size.height

        // The corner radius is a fixed 16dp, converted to pixels with the current density.
        // topOffset can push the top edge of the rectangle down.
        canvas.drawRoundRect(
            left = 0f,
            top = topOffset,
            right = width,
            bottom = height,
            radiusX = 16.dp.toPx(),
            radiusY = 16.dp.toPx(),
            paint
        )
    }
}

/**
 * Preview of the unselected state, built from the fixture subscription with no-op callbacks.
 */
@Preview
@Composable
private fun SubscriptionTypeCardPreview() {
    PaywallTheme {
        SubscriptionTypeCard(
            isSelected = false,
            onClick = { },
            subscriptionInfo = SubscriptionFixture.create(),
            onPricePerMonthTextStyleResized = {},
            onPriceFullTextStyleResized = {},
        )
    }
}

/**
 * Preview of the selected state, which shows the glow, the full-card border and the filled price
 * section.
 */
@Preview
@Composable
private fun SelectedSubscriptionTypeCardPreview() {
    PaywallTheme {
        SubscriptionTypeCard(
            isSelected = true,
            onClick = { },
            subscriptionInfo = SubscriptionFixture.create(),
            onPricePerMonthTextStyleResized = {},
            onPriceFullTextStyleResized = {},
        )
    }
}
