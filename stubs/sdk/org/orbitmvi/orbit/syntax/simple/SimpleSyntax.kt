/*
 * Compatibility stand-in: the code was written against Orbit MVI's older `syntax.simple` package,
 * and only Orbit 12 is served, where these are members of ContainerHost and Syntax. These
 * declarations let the old imports resolve; every call goes on to Orbit 12 itself (members win).
 */
package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

typealias SimpleSyntax<S, SE> = Syntax<S, SE>

fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(
    registerIdling: Boolean = true,
    transformer: suspend Syntax<S, SE>.() -> Unit,
): Job = intent(registerIdling, transformer)

suspend fun <S : Any, SE : Any> Syntax<S, SE>.reduce(reducer: IntentContext<S>.() -> S) = reduce(reducer)

suspend fun <S : Any, SE : Any> Syntax<S, SE>.postSideEffect(sideEffect: SE) = postSideEffect(sideEffect)

suspend fun <S : Any, SE : Any> Syntax<S, SE>.repeatOnSubscription(block: suspend CoroutineScope.() -> Unit) =
    repeatOnSubscription(block)
