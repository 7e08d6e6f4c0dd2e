package com.elriro.auth.domain.models.field

/**
 * NotFoundError: the server could not resolve the value (a provider token it knows nothing of).
 */
sealed class FieldCheckResult {
    object Unique : FieldCheckResult()
    object Taken : FieldCheckResult()
    object NotFoundError : FieldCheckResult()
    data class NetworkRequestError(val message: String) : FieldCheckResult()
}
