/*
 * Bundles a file path and a media source name for the publish screen, with the parcel code
 * generated by @Parcelize.
 */
package com.elriro.camera.outputfile.ui.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PublishVideoArguments(
    val filePathName: String,
    val mediaSource: String
) : Parcelable {

    companion object {
        const val BUNDLE_PUBLISH_VIDEO = "PublishVideoFragment_publish_bundle"
    }
}
