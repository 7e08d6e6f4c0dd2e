/*
 * Camera widget that inflates its buttons, binds CameraX video capture to a lifecycle and records
 * to a cache file, reporting every outcome through one callback. The screen calls setCameraEvent
 * to receive events and initCamera before the record button does anything; recording holds the
 * active session, so one button both starts and stops it.
 */
package com.elriro.camera.record.view.camerax

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.elriro.R
import com.elriro.camera.outputfile.ui.mediaItem.getMediaItem
import com.elriro.camera.record.view.data.CameraViewEvent
import java.io.File

/**
 * The record screen's camera: the record button starts a video and stops it again, which hands the
 * recorded file on as [CameraViewEvent.Done]; close and gallery buttons report their clicks.
 */
class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var onEvent: (CameraViewEvent) -> Unit = {}
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Non-null only from a start until its Finalize event; the record button reads it to choose
     * between starting and stopping.
     */
    private var recording: Recording? = null

    init {
        inflate(context, R.layout.view_camera, this)
        findViewById<View>(R.id.buttonClose).setOnClickListener { onEvent(CameraViewEvent.Close) }
        findViewById<View>(R.id.buttonGallery).setOnClickListener { onEvent(CameraViewEvent.GalleryClicked) }
        // stop() returns Unit, so the elvis runs startRecording only when no recording is active;
        // a stopped recording stays set until Finalize arrives.
        findViewById<View>(R.id.buttonRecord).setOnClickListener { recording?.stop() ?: startRecording() }
    }

    fun setCameraEvent(onEvent: (CameraViewEvent) -> Unit) {
        this.onEvent = onEvent
    }

    /** Binds the back camera's video output to [lifecycleOwner]; the record button works from then on. */
    suspend fun initCamera(lifecycleOwner: LifecycleOwner) {
        val capture = VideoCapture.withOutput(Recorder.Builder().build())
        ProcessCameraProvider.awaitInstance(context).apply {
            // unbindAll drops use cases bound by an earlier call, so calling initCamera again
            // replaces the binding instead of adding one.
            unbindAll()
            bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, capture)
        }
        videoCapture = capture
    }

    /**
     * The audio permission is not checked here; the screen must have it granted before the first
     * press.
     */
    @SuppressLint("MissingPermission")
    private fun startRecording() {
        val capture = videoCapture ?: return
        // The record_ prefix in cacheDir marks the take as temporary for deleteTempFiles; the
        // millisecond timestamp gives each take its own name.
        val file = File(context.cacheDir, "record_${System.currentTimeMillis()}.mp4")
        recording = capture.output.prepareRecording(context, FileOutputOptions.Builder(file).build())
            .withAudioEnabled()
            .start(ContextCompat.getMainExecutor(context)) { event ->
                if (event is VideoRecordEvent.Finalize) {
                    // Cleared before the event is sent, so the next press starts a new take.
                    recording = null
                    onEvent(
                        if (event.hasError()) CameraViewEvent.Error(event.cause)
                        else CameraViewEvent.Done(listOf(getMediaItem(Uri.fromFile(file))))
                    )
                }
            }
    }
}
