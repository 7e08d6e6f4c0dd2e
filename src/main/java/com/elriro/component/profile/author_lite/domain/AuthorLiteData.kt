/*
 * Immutable author record with identity, display fields and status flags; following, isUser and
 * isAI default to false, and empty() builds a blank value.
 */
package com.elriro.component.profile.author_lite.domain

data class AuthorLiteData(
    val id: Long,
    val username: String,
    val name: String,
    val avatar: String,
    val isSystem: Boolean,
    val hasPremium: Boolean,
    val following: Boolean = false,
    val isUser: Boolean = false,
    val isAI: Boolean = false,
) {
    companion object {
        /**
         * The id of -1 and empty strings mark a blank author, with every flag false.
         */
        fun empty() = AuthorLiteData(
            id = -1L,
            username = "",
            name = "",
            avatar = "",
            isSystem = false,
            hasPremium = false,
        )
    }
}
