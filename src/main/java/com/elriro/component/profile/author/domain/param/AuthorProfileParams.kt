/*
 * Domain inputs of an author profile request, later mapped to clientId and username.
 */
package com.elriro.component.profile.author.domain.param

data class AuthorProfileParams(
    val userUuid: String,
    val authorUsername: String,
)
