/*
 * Parcelable carrier for an upload's file path, media source name and description, so they can be
 * passed in a Bundle under BUNDLE_UPLOAD_VIDEO.
 */
package com.elriro.video.upload.ui

import android.os.Parcel
import android.os.Parcelable

data class UploadVideoArguments constructor(
    val filePathName: String,
    val mediaSource: String,
    val description: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel; swapping two lines would swap
     * fields on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePathName)
        parcel.writeString(mediaSource)
        parcel.writeString(description)
    }

    companion object {
        const val BUNDLE_UPLOAD_VIDEO = "UploadVideoFragment_publish_bundle"

        @JvmField
        val CREATOR: Parcelable.Creator<UploadVideoArguments> = object : Parcelable.Creator<UploadVideoArguments> {
            // The non-null assertions throw if the parcel holds fewer than three strings or a null
            // string.
            override fun createFromParcel(parcel: Parcel): UploadVideoArguments = UploadVideoArguments(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<UploadVideoArguments?> = arrayOfNulls(size)
        }
    }
}
