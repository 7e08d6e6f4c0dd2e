package com.elriro.core.files

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies a picked image into the app's cache and returns the copy. A file that is not an image
 * calls [onError]; one that can't be read calls [onCancel]; both give null.
 */
fun Uri.copyToFile(context: Context, onError: () -> Unit, onCancel: () -> Unit): File? {
    val resolver = context.contentResolver
    val type = resolver.getType(this)
    if (type != null && !type.startsWith("image/")) {
        onError()
        return null
    }
    val extension = type?.substringAfter('/')?.takeIf { it.isNotBlank() && it != "*" } ?: "jpg"
    val target = File(context.cacheDir, "picked_${System.currentTimeMillis()}.$extension")
    val copied = runCatching {
        resolver.openInputStream(this)?.use { input ->
            target.outputStream().use { output -> input.copyTo(output) }
        }
    }.getOrNull()
    if (copied == null) {
        target.delete()
        onCancel()
        return null
    }
    return target
}

/**
 * Copies a picked video into the app's cache and returns the copy. A uri that can't be opened
 * calls [onFailed]; a copy that breaks off calls [onCopyFailed]; both give null.
 */
@JvmName("copyVideoToFile")
fun copyToFile(uri: Uri, context: Context, onCopyFailed: () -> Unit, onFailed: () -> Unit): File? {
    val input = runCatching { context.contentResolver.openInputStream(uri) }.getOrNull()
        ?: return null.also { onFailed() }
    val target = File(context.cacheDir, "gallery_${System.currentTimeMillis()}.mp4")
    return runCatching { input.use { source -> target.outputStream().use { source.copyTo(it) } }; target }
        .getOrElse { target.delete(); onCopyFailed(); null }
}
