/*
 * The outcome of one upload: the server's file name, or the exception raised.
 */
package com.elriro.video.upload.domain

sealed class UploadVideoStatus {
    class Success(val fileName: String) : UploadVideoStatus()
    class Error(val exception: Exception) : UploadVideoStatus()
}
