package com.elriro.common.legacy.util

import android.webkit.MimeTypeMap

object TextHelper {

    /** The MIME type that the file's extension names, or a generic image type when it names none. */
    @JvmStatic
    fun getMimeType(path: String): String {
        val extension = path.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "image/*"
    }
}
