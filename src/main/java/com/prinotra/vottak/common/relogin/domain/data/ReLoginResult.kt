package com.prinotra.vottak.common.relogin.domain.data

sealed class ReLoginResult {
    data class Success(val reLoginData: ReLoginData) : ReLoginResult()

    /** The server answered with an error code. */
    data class Error(val code: Int) : ReLoginResult()

    /** No answer: the request itself failed. */
    data object ErrorClient : ReLoginResult()
}
