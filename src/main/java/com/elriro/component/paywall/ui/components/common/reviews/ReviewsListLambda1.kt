/*
 * Builds the reviews from two string-array resources, one of authors and one of texts, via
 * getReviews, and draws them in ReviewsList with 16.dp bottom padding. getReviews alone decides
 * how the two arrays are paired.
 */
package com.elriro.component.paywall.ui.components.common.reviews

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp

import com.elriro.component.paywall.ui.R
import com.elriro.component.paywall.ui.models.getReviews

internal val ReviewsListLambda1: @Composable () -> Unit = {
    val reviews = getReviews(
        stringArrayResource(id = R.array.review_authors),
        stringArrayResource(id = R.array.review_texts)
    )
    ReviewsList(
        Modifier.padding(bottom = 16.dp),
        reviews
    )
}
