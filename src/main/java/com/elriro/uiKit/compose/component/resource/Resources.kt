package com.elriro.uikit.compose.component.resource

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle

/**
 * The plural string for count, formatted with args.
 */
@Composable
fun pluralResource(@PluralsRes id: Int, count: Int, vararg args: Any): String {
    LocalConfiguration.current
    return LocalContext.current.resources.getQuantityString(id, count, *args)
}

/**
 * Appends text in style, annotated with tag and annotation over its whole length.
 */
fun AnnotatedString.Builder.appendStringWithAnnotation(
    text: String,
    tag: String,
    annotation: String,
    style: SpanStyle,
) {
    pushStringAnnotation(tag = tag, annotation = annotation)
    withStyle(style) { append(text) }
    pop()
}
