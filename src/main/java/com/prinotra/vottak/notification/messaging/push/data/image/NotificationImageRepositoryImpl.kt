/*
 * Loads a push image through the non-secure OkHttp client on the injected dispatcher. It turns the
 * outcome into one of the three ImageLoadStatus cases.
 */
package com.prinotra.vottak.notification.messaging.push.data.image

import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.prinotra.vottak.common.network.retrofit.di.NonSecure
import com.prinotra.vottak.notification.messaging.R
import com.prinotra.vottak.notification.messaging.push.domain.ImageLoadStatus
import com.prinotra.vottak.notification.messaging.push.domain.NotificationImageRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a push's image. No address: NoImage; a failed download or an unreadable image: Error
 * with the default image.
 */
internal class NotificationImageRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @NonSecure private val okHttpClient: OkHttpClient,
    private val dispatcher: CoroutineDispatcher,
) : NotificationImageRepository {

    override suspend fun loadImage(url: String): ImageLoadStatus = withContext(dispatcher) {
        // A blank url, including one of spaces only, returns before any request is built.
        if (url.isBlank()) return@withContext ImageLoadStatus.NoImage
        val bitmap = try {
            // execute blocks, which is why this runs under withContext(dispatcher), and use closes
            // the response on every path. A non-2xx code, a missing body or bytes that
            // BitmapFactory can't decode all leave the bitmap null.
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.byteStream()?.let { BitmapFactory.decodeStream(it) } else null
            }
        } catch (e: Exception) {
            // Any exception is treated as a failed load, such as a url that Request.Builder
            // rejects or a network failure.
            null
        }
        if (bitmap != null) {
            ImageLoadStatus.Success(bitmap)
        } else {
            // toBitmap rasterises the default drawable at its intrinsic size, and the !! requires
            // that the resource exists.
            ImageLoadStatus.Error(ContextCompat.getDrawable(context, R.drawable.push_default_image)!!.toBitmap())
        }
    }
}
