/*
 * Fetches all streams once when the view is created, filters them by the fragment's arguments, and
 * prints them as text inside a scroll view, or shows an error or empty message instead.
 */
package com.elriro.component.streaming.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elriro.R
import com.elriro.component.streaming.domain.repository.StreamingRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The live streams the server holds that have started and not ended, each as StreamData
 * describes it: all of them (the live tab), a collection's ([COLLECTION_ID]) or one stream
 * ([STREAM_ID]).
 */
@AndroidEntryPoint(Fragment::class)
class LiveFeedFragment : Hilt_LiveFeedFragment() {

    @Inject
    lateinit var streamingRepository: StreamingRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(inflater.context).apply {
            // The id lets onViewCreated find the view; the padding is 32 raw pixels on each side.
            addView(TextView(inflater.context).apply { id = R.id.textViewStreams; setPadding(32, 32, 32, 32) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        val text = view.findViewById<TextView>(R.id.textViewStreams)
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed fetch shows the error text and ends the coroutine. Absent keys don't
            // filter: with no COLLECTION_ID every collection passes, and with no STREAM_ID the
            // elvis compares a stream's id with itself. Arguments holding COLLECTION_ID 5 keep
            // only the active streams in collection 5.
            val streams = runCatching { streamingRepository.getStreams() }.getOrElse {
                text.setText(R.string.error)
                return@launch
            }.filter { stream ->
                stream.isActive() &&
                    (args?.containsKey(COLLECTION_ID) != true || args.getLong(COLLECTION_ID) in stream.collectionIds) &&
                    (args?.getString(STREAM_ID) ?: stream.streamId) == stream.streamId
            }
            // Each stream is printed by its toString, with a blank line between streams.
            text.text = if (streams.isEmpty()) getString(R.string.live_no_streams) else streams.joinToString("\n\n")
        }
    }

    /**
     * Argument keys read in onViewCreated.
     */
    companion object {
        const val COLLECTION_ID = "fragmentCollectionId"
        const val STREAM_ID = "fragmentUserStreamId"
    }
}
