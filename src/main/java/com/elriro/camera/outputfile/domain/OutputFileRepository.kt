/*
 * Contract for keeping a finished video and for clearing temporary clip files.
 */
package com.elriro.camera.outputfile.domain

import java.io.File

interface OutputFileRepository {

    suspend fun moveVideoToResultsFolder(videoPath: String): File?

    suspend fun deleteTempFiles()
}
