/*
 * Starts activities from any Activity: one relaunches the current class as the only activity in a
 * new task, and the other opens a URL with a view intent.
 */
package com.elriro.uiKit.common

import android.app.Activity
import android.content.Intent
import android.net.Uri

fun Activity.restart() {
    val intent = Intent(this, javaClass)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}

fun Activity.openUrlInBrowser(url: String) {
    val browserIntent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url),
        )
    browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(browserIntent)
}
