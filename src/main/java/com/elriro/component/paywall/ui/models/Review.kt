package com.elriro.component.paywall.ui.models

data class Review(
    val author: String,
    val text: String,
)

/**
 * Pairs each author with the text at the same index.
 */
fun getReviews(authors: Array<String>, texts: Array<String>): List<Review> =
    authors.zip(texts) { author, text -> Review(author = author, text = text) }
