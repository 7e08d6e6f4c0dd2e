package com.elriro.camera.outputfile.data

import android.content.Context
import com.elriro.camera.outputfile.domain.OutputFileRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

/**
 * A video to publish moves from the cache to the results folder; what the camera and the gallery
 * left in the cache (record_* and gallery_* files) is temporary.
 */
internal class OutputFileRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : OutputFileRepository {

    override suspend fun moveVideoToResultsFolder(videoPath: String): File? {
        val video = File(videoPath)
        val target = File(File(context.filesDir, "results").apply { mkdirs() }, video.name)
        return target.takeIf { video.renameTo(it) }
    }

    override suspend fun deleteTempFiles() {
        context.cacheDir.listFiles { file -> file.name.startsWith("record_") || file.name.startsWith("gallery_") }
            ?.forEach { it.delete() }
    }
}
