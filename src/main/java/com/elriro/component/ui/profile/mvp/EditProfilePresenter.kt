/*
 * Backs a profile-editing screen: it loads the user profile each time a view attaches or the bio
 * changes, and routes taps to navigation or a dialog on the view. It also turns a picked image
 * into an avatar upload. The photo path runs from a Uri, copied to a local file, through
 * compression on the IO dispatcher, to a multipart request sent through Rx on IO schedulers. The
 * coroutine and Rx paths drive the same loading indicator. On failure, each path passes
 * networkUtils.processError a lambda that repeats the failed step.
 */
package com.elriro.component.ui.profile.mvp

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.prinotra.vottak.common.locale.currentLocale
import com.elriro.R
import com.elriro.common.legacy.data.api.ServerApiService
import com.elriro.common.legacy.data.schemas.requests.UpdateProfileRequest
import com.elriro.common.legacy.mvp.BasePresenter
import com.elriro.common.legacy.util.ClientSettingsManager
import com.elriro.common.legacy.util.NetworkUtils
import com.elriro.common.legacy.util.RxUtils
import com.elriro.common.legacy.util.TextHelper
import com.elriro.core.files.copyToFile
import com.elriro.profile.ui.user.UserProfileViewModel
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

@InjectViewState
class EditProfilePresenter(
    val arguments: Bundle?,
    private val settingsManager: ClientSettingsManager,
    private val serverApiService: ServerApiService,
    private val networkUtils: NetworkUtils,
    private val context: Context,
    val userProfileViewModel: UserProfileViewModel,
) : BasePresenter<EditProfileView>() {

    /**
     * Each attach starts a fresh load, so the view receives the profile again every time it
     * attaches.
     */
    override fun attachView(view: EditProfileView?) {
        super.attachView(view)
        getProfile()
    }

    fun onUserNameClicked() {
        viewState.moveToChangeUsernameScreen()
    }

    fun onNameClicked() {
        viewState.moveToNameScreen()
    }

    fun onBioClicked() {
        viewState.showAddBioDialog()
    }

    fun onBioUpdated() {
        getProfile()
    }

    /**
     * A null profile counts as a failure, and getProfile itself is the retry action. The spinner
     * is hidden after either outcome.
     */
    private fun getProfile() {
        presenterScope.launch {
            viewState.showLoading(true)
            val userProfile = userProfileViewModel.getUserProfile()
            if (userProfile == null) {
                networkUtils.processError { getProfile() }
            } else {
                viewState.showProfile(userProfile)
            }
            viewState.showLoading(false)
        }
    }

    /**
     * A null Uri reports the generic error and starts no work.
     */
    fun onPhotoSelected(uri: Uri?) {
        if (uri == null) {
            viewState.message(context.getString(R.string.error))
            return
        }
        // Compression suspends off the main thread, and the upload begins only if a compressed
        // file comes back. A null result stops here.
        presenterScope.launch(Dispatchers.Main) {
            val compressedPhoto = compressPhoto(uri)
            if (compressedPhoto != null) {
                uploadPhoto(compressedPhoto)
            }
        }
    }

    private fun uploadPhoto(
        compressedPhoto: File,
    ) {
        val mimeType = TextHelper.getMimeType(compressedPhoto.path)
        val mediaType = mimeType.toMediaTypeOrNull()
        val requestFile = compressedPhoto.asRequestBody(mediaType)
        // The form field name and the file name are both "avatar".
        val photoPart = MultipartBody.Part.createFormData(
            "avatar", "avatar", requestFile
        )
        val locale = context.resources.currentLocale
        // The request carries the client id and the language code of the current locale.
        val request = UpdateProfileRequest(settingsManager.clientId, language = locale.language)
        val disposable = serverApiService.updateProfile(request, photoPart)
            .compose(RxUtils.applyIoSchedulers())
            .doOnSubscribe { viewState.showLoading(true) }
            .doOnTerminate { viewState.showLoading(false) }
            .subscribe({
                // The profile is flagged outdated before getProfile runs the reload after a
                // successful upload.
                userProfileViewModel.onUserProfileOutdated()
                getProfile()
            }) {
                // A retry sends the same compressed file again without recompressing it.
                networkUtils.processError { uploadPhoto(compressedPhoto) }
            }
        // The subscription is tied to the presenter's lifetime, so it is disposed on destroy.
        unSubscribeOnDestroy(disposable)
    }

    private suspend fun compressPhoto(uri: Uri?): File? {
        if (uri == null) {
            viewState.message(context.getString(R.string.error_upload_photo))
            return null
        }
        // Copies the Uri content into a file. Errors show a file-format message, cancellation
        // shows an upload message, and a null copy aborts.
        val selectedFileCopy = uri.copyToFile(context, onError = {
            viewState.message(context.getString(R.string.error_incorrect_file_format))
        }, onCancel = {
            viewState.message(context.getString(R.string.error_upload_photo))
        }) ?: return null
        // The spinner is turned on before compression and is turned off by the upload's
        // doOnTerminate, or here when compression fails.
        viewState.showLoading(true)
        return try {
            withContext(Dispatchers.IO) {
                Compressor.compress(context, selectedFileCopy) { default() }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that the coroutine still cancels instead of showing a
            // file-format error.
            if (e is CancellationException) throw e
            viewState.showLoading(false)
            viewState.message(context.getString(R.string.error_incorrect_file_format))
            null
        }
    }
}
