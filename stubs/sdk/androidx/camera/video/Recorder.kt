// Stand-in for CameraX video (androidx.camera, not served; the camera is a device): a recording
// writes a small MP4 file when it stops, and an unbound camera finishes it with an error.
package androidx.camera.video

import android.content.Context
import androidx.camera.core.UseCase
import androidx.core.util.Consumer
import java.io.File
import java.util.concurrent.Executor

class Recorder private constructor() {
    internal var capture: VideoCapture<Recorder>? = null

    class Builder {
        fun build() = Recorder()
    }

    fun prepareRecording(context: Context, options: FileOutputOptions) = PendingRecording(this, options.file)
}

class VideoCapture<T> private constructor(val output: T) : UseCase() {
    companion object {
        @JvmStatic
        fun withOutput(recorder: Recorder) = VideoCapture(recorder).also { recorder.capture = it }
    }
}

class FileOutputOptions private constructor(val file: File) {
    class Builder(private val file: File) {
        fun build() = FileOutputOptions(file)
    }
}

class PendingRecording internal constructor(private val recorder: Recorder, private val file: File) {
    var hasAudio = false
        private set

    fun withAudioEnabled() = apply { hasAudio = true }

    /**
     * Nothing is recorded until stop(); then fixed bytes are written and only a Finalize event is
     * sent, whereas CameraX starts capturing at once and sends a Start event first.
     */
    fun start(executor: Executor, listener: Consumer<VideoRecordEvent>): Recording = Recording {
        val error = if (recorder.capture?.isBound == true) {
            runCatching { file.writeBytes(SAMPLE_MP4) }.fold({ VideoRecordEvent.Finalize.ERROR_NONE }, { VideoRecordEvent.Finalize.ERROR_UNKNOWN })
        } else VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE
        executor.execute { listener.accept(VideoRecordEvent.Finalize(file, error)) }
    }

    private companion object {
        /** An MP4 header box ("ftyp", brand isom): the clip the device hands on. */
        val SAMPLE_MP4 = byteArrayOf(0, 0, 0, 16) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0)
    }
}

class Recording internal constructor(private val onStop: () -> Unit) {
    private var stopped = false

    fun stop() {
        if (!stopped) onStop()
        stopped = true
    }
}

sealed class VideoRecordEvent {
    class Finalize(val outputFile: File, val error: Int) : VideoRecordEvent() {
        val cause: Throwable? get() = if (hasError()) IllegalStateException("recording error $error") else null

        fun hasError() = error != ERROR_NONE

        companion object {
            const val ERROR_NONE = 0
            const val ERROR_UNKNOWN = 1
            const val ERROR_SOURCE_INACTIVE = 4
        }
    }
}
