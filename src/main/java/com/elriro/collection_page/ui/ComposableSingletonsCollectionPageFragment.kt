/*
 * Holds one shared composable lambda, made once as an untracked instance with a fixed key,
 * wrapping the INSTANCE block object and cast to a Composer-and-Int function.
 */
package com.elriro.collection_page.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2

internal object `ComposableSingletons$CollectionPageFragmentKt` {

    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: Function2<Composer, Int, kotlin.Unit> = composableLambdaInstance(
        key = -1908373252,
        tracked = false,
        block = `ComposableSingletons$CollectionPageFragmentKt$1`.INSTANCE
    ) as Function2<Composer, Int, kotlin.Unit>
}
