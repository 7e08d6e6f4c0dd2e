package com.prinotra.vottak.video.comment.main.domain

import javax.inject.Inject

/**
 * The comment list on screen, in order: each parent followed by the replies loaded for it. The
 * total counts every comment of the video, replies too.
 */
internal class CommentListChangeInteractor @Inject constructor() {
    private val list = mutableListOf<CommentItem>()
    private var total = 0L

    fun setComments(parents: List<CommentItem.ParentComment>, children: List<CommentItem.ChildComment>, total: Long) {
        list.clear()
        parents.forEach { parent ->
            list.add(parent)
            list.addAll(children.filter { it.childCommentData.parentId == parent.id })
        }
        this.total = total
    }

    /** Puts [children] right after the parent at [parentIndex], in place of the replies shown before. */
    fun setChildren(parentIndex: Int, children: List<CommentItem.ChildComment>) {
        val parentId = list[parentIndex].id
        list.removeAll { it is CommentItem.ChildComment && it.childCommentData.parentId == parentId }
        list.addAll(parentIndex + 1, children)
    }

    fun addParent(item: CommentItem.ParentComment): Int {
        list.add(0, item)
        total++
        return 0
    }

    /** Adds a reply after the parent's last shown reply and counts it on the parent; -1 without the parent. */
    fun addChild(parentId: Long, item: CommentItem.ChildComment): Int {
        val parentIndex = changeReplies(parentId, 1)
        if (parentIndex == -1) return -1
        var index = parentIndex + 1
        while (index < list.size && list[index] is CommentItem.ChildComment) index++
        list.add(index, item)
        total++
        return index
    }

    fun changeItem(id: Long, item: CommentItem?): Int {
        val index = list.indexOfFirst { it.id == id }
        if (index != -1 && item != null) list[index] = item
        return index
    }

    fun getParentItemIndex(parentId: Long): Int =
        list.indexOfFirst { it is CommentItem.ParentComment && it.id == parentId }

    fun getIndexOfItem(item: CommentItem): Int = list.indexOfFirst { it.id == item.id }

    fun replaceItem(item: CommentItem, index: Int): List<CommentItem> {
        list[index] = item
        return getCurrentList()
    }

    fun getParentItem(parentId: Long): CommentItem.ParentComment? =
        list.firstOrNull { it is CommentItem.ParentComment && it.id == parentId } as CommentItem.ParentComment?

    fun findItemById(id: Long): CommentItem? = list.firstOrNull { it.id == id }

    /** A deleted parent takes its replies with it, on the server as in the count. */
    fun deleteCommentById(id: Long) {
        val item = findItemById(id) ?: return
        when (item) {
            is CommentItem.ParentComment -> {
                list.removeAll { it.id == id || (it is CommentItem.ChildComment && it.childCommentData.parentId == id) }
                total -= 1 + item.parentCommentData.replies
            }
            is CommentItem.ChildComment -> {
                list.remove(item)
                total--
                item.childCommentData.parentId?.let { changeReplies(it, -1) }
            }
        }
    }

    private fun changeReplies(parentId: Long, by: Long): Int {
        val index = getParentItemIndex(parentId)
        if (index != -1) {
            val parent = (list[index] as CommentItem.ParentComment).parentCommentData
            list[index] = CommentItem.ParentComment(parent.copy(replies = parent.replies + by))
        }
        return index
    }

    fun getCurrentList(): List<CommentItem> = list.toList()

    fun getTotalCommentCount(): Long = total
}
