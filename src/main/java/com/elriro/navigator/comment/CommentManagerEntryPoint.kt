/*
 * Gives code that holds a fragment the ICommentManager from Hilt's fragment component, for comment
 * dialogs.
 */
package com.elriro.navigator.comment

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@EntryPoint
@InstallIn(FragmentComponent::class)
interface CommentManagerEntryPoint {
    val commentManager: ICommentManager
}
