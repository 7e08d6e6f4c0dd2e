/*
 * Tests the comment panel of a feed video against the stub server, with ann's video and any
 * comments placed on the server before the app starts. openComments signs a user in, or stays a
 * guest. It then starts the main screen, waits for the first feed row and taps its comment button.
 * The helpers read the panel's rows by their tag, which holds each comment's server id, and
 * compare them with the server's comment table and call log. Each test checks the panel, the
 * comment count in the feed row and the server together.
 */
package com.elriro.comment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elriro.R
import com.elriro.auth.ui.fragments.AuthBottomSheetFragment
import com.elriro.component.feature.video.comment.ui.CommentFragment
import com.elriro.component.feature.video.content.ui.fragment.main.VideosFragment
import com.elriro.profile.ProfileAppTest
import com.orhanobut.hawk.Hawk
import com.prinotra.vottak.user.settings.repository.PROFILE
import com.prinotra.vottak.user.settings.repository.UserProfileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import stub.server.addComment
import stub.server.addVideo
import stub.server.createAccount

/** The comments of a video opened from the feed, with two accounts: ann made the video, bob watches it. */
class CommentTest : ProfileAppTest() {
    /**
     * Names take a fresh id so accounts from other tests don't match. The mention test types only
     * the first four characters of annName.
     */
    private val annName = "ann" + server.state.nextId()
    private val ann = server.createAccount(annName)
    private val bob = server.createAccount("bob" + server.state.nextId())
    /**
     * JUnit makes a new instance for each test, so each test gets its own accounts and video.
     */
    private val video = server.addVideo(ann)
    private lateinit var feed: VideosFragment
    private lateinit var comments: CommentFragment

    /**
     * Returns the new comment's server id. A parentId makes it a reply.
     */
    private fun comment(author: Long, text: String, parentId: Long? = null): Long =
        server.addComment(video, author, text, parentId).get("id").asLong

    /**
     * Null once the comment is gone from the video's list.
     */
    private fun serverComment(id: Long) = server.state.comments.byVideo[video]!!.firstOrNull { it.get("id").asLong == id }

    /** Signed in as the app keeps it (tokens and the user's profile), opens the video's comments from the feed. */
    private fun openComments(user: Long?) {
        if (user != null) {
            signIn(user)
            // Only the username is filled from the server's profile; the other fields stay empty
            // strings.
            Hawk.put(PROFILE, UserProfileData(user, "", "", server.state.profiles[user]!!.get("username").asString, ""))
        }
        val scenario = startToMainScreen()
        waitUntil(message = "the video in the feed") {
            // While no VideosFragment has a view, this round of the wait ends with false.
            feed = scenario.allFragments().filterIsInstance<VideosFragment>().firstOrNull { it.view != null } ?: return@waitUntil false
            item() != null
        }
        item()!!.findViewById<View>(R.id.buttonComment).performClick()
        waitUntil(message = "the comments") {
            scenario.allFragments().filterIsInstance<CommentFragment>().firstOrNull()?.takeIf { it.view != null }?.also { comments = it } != null
        }
    }

    /**
     * The row at adapter position 0, or null until the list has bound it.
     */
    private fun item(): View? = feed.requireView().findViewById<RecyclerView>(R.id.recyclerViewVideos).findViewHolderForAdapterPosition(0)?.itemView
    private fun feedCount() = item()?.text(R.id.textViewComments)
    private fun calls(path: String) = server.state.calls.count { it == path }
    private fun view(id: Int): View = comments.requireView().findViewById(id)
    private fun rows(): List<View> = (view(R.id.layoutComments) as ViewGroup).let { list -> (0 until list.childCount).map(list::getChildAt) }
    /**
     * Rows carry their comment's id as the tag, so a reply that isn't expanded is not found.
     */
    private fun row(id: Long): View? = rows().firstOrNull { it.tag == id }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun click(row: View?, id: Int) = row!!.findViewById<View>(id).performClick()
    private fun send(text: String) {
        (view(R.id.editTextComment) as EditText).setText(text)
        view(R.id.buttonSendComment).performClick()
    }

    @Test
    fun commentsLoadAndARepliesShowUnderItsParent() {
        val first = comment(ann, "first")
        val reply = comment(bob, "a reply", first)
        val second = comment(ann, "second")
        openComments(bob)
        waitUntil(message = "the parents") { row(first) != null && row(second) != null }
        // The feed counts replies too: two parents and one reply give 3.
        assertEquals("3", feedCount())
        assertNull(row(reply))
        // Newest parent first.
        assertEquals(listOf(second, first), rows().map { it.tag })

        click(row(first), R.id.buttonCommentReplies)
        // Expanding puts the reply right after its parent.
        waitUntil(message = "the reply under its parent") { rows().map { it.tag } == listOf(second, first, reply) }
        assertFalse(row(first)!!.findViewById<View>(R.id.buttonCommentReplies).isVisible)

        click(row(second), R.id.buttonCommentReply)
        send("thanks")
        // Rows become second, the new reply, first, and the earlier reply, so second stays at
        // index 0.
        waitUntil(message = "bob's reply under the second") { rows().size == 4 && row(second) == rows()[0] }
        val sent = rows()[1].tag as Long
        assertEquals(second, serverComment(sent)!!.get("parentId").asLong)
        assertEquals("thanks", rows()[1].text(R.id.textViewCommentText))
        waitUntil(message = "the count in the feed") { feedCount() == "4" }
    }

    @Test
    fun aLikeCountsOnceAndAnUnlikeTakesItBack() {
        val id = comment(ann, "like me")
        val other = comment(ann, "like me too")
        openComments(bob)
        waitUntil(message = "the comment") { row(id) != null }
        // Counted before the taps, so calls made while the panel loaded are left out.
        val rates = calls("app/comment/rate")
        repeat(3) { click(row(id), R.id.buttonCommentLike) }
        // After three quick taps the row shows 1 at once, and the server must see one rate call
        // more, not three.
        assertEquals("1", row(id)!!.text(R.id.buttonCommentLike))
        waitUntil(message = "the like on the server") { server.state.comments.likes[id] == setOf(bob) }
        assertEquals(rates + 1, calls("app/comment/rate"))

        click(row(id), R.id.buttonCommentLike)
        assertEquals("0", row(id)!!.text(R.id.buttonCommentLike))
        // A fourth tap shows 0 at once, and the server then drops bob's like.
        waitUntil(message = "the like taken back") { server.state.comments.likes[id].isNullOrEmpty() }

        click(row(id), R.id.buttonCommentLike)
        click(row(other), R.id.buttonCommentLike)
        // Likes on two comments are kept apart on the server.
        waitUntil(message = "both likes on the server") {
            server.state.comments.likes[id] == setOf(bob) && server.state.comments.likes[other] == setOf(bob)
        }
    }

    @Test
    fun aGuestIsAskedToSignInInsteadOfALike() {
        val id = comment(ann, "like me")
        openComments(null)
        waitUntil(message = "the comment") { row(id) != null }
        click(row(id), R.id.buttonCommentLike)
        // The sign-in sheet opens as a child of the comment panel, and the like count stays 0.
        waitUntil(message = "the sign-in sheet") { comments.childFragmentManager.fragments.any { it is AuthBottomSheetFragment } }
        assertEquals("0", row(id)!!.text(R.id.buttonCommentLike))
    }

    @Test
    fun ownCommentsAreEditedAndDeletedAndTheCountFollows() {
        val id = comment(ann, "typo")
        comment(bob, "a reply", id)
        openComments(ann)
        // Ann opens the panel on her own comment, and its edit button is awaited once the rows
        // bind.
        waitUntil(message = "the edit button of ann's comment") { row(id)?.findViewById<View>(R.id.buttonCommentEdit)?.isVisible == true }
        click(row(id), R.id.buttonCommentEdit)
        // Edit fills the input with the comment's text, and the send that follows saves it instead
        // of adding a comment.
        assertEquals("typo", (view(R.id.editTextComment) as EditText).text.toString())
        send("fixed")
        waitUntil(message = "the edit shown") { row(id)?.text(R.id.textViewCommentText) == "fixed" }
        assertEquals("fixed", serverComment(id)!!.get("text").asString)
        // Still one row: the edit added none, and the reply stays hidden.
        assertEquals(1, rows().size)

        assertEquals("2", feedCount())
        click(row(id), R.id.buttonCommentDelete)
        // Deleting the parent also removes its reply, so the feed count drops from 2 to 0.
        waitUntil(message = "the comment and its reply gone") { rows().isEmpty() && feedCount() == "0" }
        assertEquals(0, server.state.comments.byVideo[video]!!.size)
    }

    @Test
    fun anEmptyCommentIsNotSentAndATextOneIs() {
        openComments(bob)
        val adds = calls("app/comment/add")
        send("")
        shadowIdle(500)
        // No add call may follow the empty text.
        assertEquals(adds, calls("app/comment/add"))

        send("nice video")
        waitUntil(message = "the comment shown") { rows().singleOrNull()?.text(R.id.textViewCommentText) == "nice video" && feedCount() == "1" }
        assertEquals(bob, server.state.comments.byVideo[video]!!.single().get("authorId").asLong)
    }

    @Test
    fun typingAtAndANameFindsTheOtherAccount() {
        openComments(bob)
        (view(R.id.editTextComment) as EditText).setText("hi @" + annName.take(4))
        val mentions = view(R.id.layoutMentions) as ViewGroup
        waitUntil(message = "ann offered") { (0 until mentions.childCount).any { (mentions.getChildAt(it) as TextView).text == "@$annName" } }
        (0 until mentions.childCount).map(mentions::getChildAt).first { (it as TextView).text == "@$annName" }.performClick()
        // Picking the offer replaces the partial name with the whole one and a trailing space.
        assertEquals("hi @$annName ", (view(R.id.editTextComment) as EditText).text.toString())
        view(R.id.buttonSendComment).performClick()
        waitUntil(message = "the comment sent") { server.state.comments.byVideo[video]?.size == 1 }
        // The server stores the mention as ann's account id.
        assertEquals(listOf(ann), server.state.comments.byVideo[video]!!.single().getAsJsonArray("mentions").map { it.asLong })
    }
}
