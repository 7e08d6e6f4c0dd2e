package com.elriro.uikit.compose.extensions

import androidx.compose.ui.Modifier

/**
 * ifTrue applied when condition holds, else ifFalse (or nothing).
 */
fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: (Modifier.() -> Modifier)? = null,
): Modifier = if (condition) then(ifTrue(Modifier)) else ifFalse?.let { then(it(Modifier)) } ?: this
