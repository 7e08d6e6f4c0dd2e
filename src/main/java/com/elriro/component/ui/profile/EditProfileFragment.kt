/*
 * Profile editing screen driven by a Moxy presenter. Clicks go to EditProfilePresenter, which
 * calls back through EditProfileView to show the profile, open text dialogs or report messages.
 * Text edits are saved here: the dialog builds an UpdateProfileRequest, and save sends it with the
 * locale's language, marks the shared profile outdated, then notifies the presenter. The photo
 * picker's result goes straight to the presenter.
 */
package com.elriro.component.ui.profile

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import coil3.load
import com.elriro.R
import com.elriro.common.legacy.data.api.ServerApiService
import com.elriro.common.legacy.data.schemas.requests.UpdateProfileRequest
import com.elriro.common.legacy.util.ClientSettingsManager
import com.elriro.common.legacy.util.NetworkUtils
import com.elriro.common.legacy.util.RxUtils
import com.elriro.component.ui.profile.mvp.EditProfilePresenter
import com.elriro.component.ui.profile.mvp.EditProfileView
import com.elriro.composent.profile.user.domain.data.model.UserProfileData
import com.elriro.databinding.FragmentEditProfileBinding
import com.elriro.profile.ui.user.UserProfileViewModel
import com.elriro.uiKit.common.navigateBack
import com.elriro.uiKit.common.showMessage
import com.prinotra.vottak.common.locale.currentLocale
import com.prinotra.vottak.ui.kit.extentions.ToolbarHelper
import com.prinotra.vottak.ui.kit.fragment.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Edit profile: the photo (picked from the gallery), and the username, name and bio, each
 * changed in a small text dialog and saved on the server.
 */
@AndroidEntryPoint(BaseFragment::class)
class EditProfileFragment : Hilt_EditProfileFragment<FragmentEditProfileBinding>(), EditProfileView {

    @Inject
    lateinit var settingsManager: ClientSettingsManager

    @Inject
    lateinit var serverApiService: ServerApiService

    @Inject
    lateinit var networkUtils: NetworkUtils

    /**
     * Activity-scoped, so this screen and its presenter share one UserProfileViewModel with the
     * other screens of that activity.
     */
    private val userProfileViewModel: UserProfileViewModel by activityViewModels()

    /**
     * Holds the save calls; onDestroy clears it, so pending requests are disposed together with
     * the fragment.
     */
    private val disposables = CompositeDisposable()

    /**
     * The last profile shown; the dialogs prefill from it, and they start empty before the first
     * showProfile.
     */
    private var profile: UserProfileData? = null

    @InjectPresenter
    lateinit var presenter: EditProfilePresenter

    /**
     * Moxy calls this to build the presenter. It receives the application context, so a presenter
     * kept across recreation holds no activity.
     */
    @ProvidePresenter
    fun createPresenter(): EditProfilePresenter = EditProfilePresenter(
        arguments,
        settingsManager,
        serverApiService,
        networkUtils,
        requireContext().applicationContext,
        userProfileViewModel,
    )

    /**
     * Registered as a property so it exists before the fragment is created, as the Activity Result
     * API requires; the Uri is null when the user picks nothing.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        presenter.onPhotoSelected(uri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarHelper.initToolbarWithBackButton(
            activity,
            binding.toolbar,
            isAutoBackPressEnabled = true,
            iconResId = R.drawable.ic_baseline_arrow_back_24,
            isShowTitle = true,
            onBackButtonClickListener = { navigateBack() },
        )
        // One listener serves both the photo frame and its label, and the picker offers images
        // only.
        val pick = View.OnClickListener {
            pickPhoto.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.photoContainer.setOnClickListener(pick)
        binding.tvChangePhoto.setOnClickListener(pick)
        binding.btnChangeUsername.setOnClickListener { presenter.onUserNameClicked() }
        binding.btnChangeName.setOnClickListener { presenter.onNameClicked() }
        binding.btnChangeBio.setOnClickListener { presenter.onBioClicked() }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Each of the three dialog methods fills one field of the request from the typed text.
     */
    override fun moveToChangeUsernameScreen() {
        showTextDialog(R.string.edit_profile_username, profile?.username) { UpdateProfileRequest(clientId(), username = it) }
    }

    override fun moveToNameScreen() {
        showTextDialog(R.string.edit_profile_name, profile?.name) { UpdateProfileRequest(clientId(), name = it) }
    }

    override fun showAddBioDialog() {
        showTextDialog(R.string.edit_profile_bio, profile?.profileDescription) {
            UpdateProfileRequest(clientId(), profileDescription = it)
        }
    }

    override fun showLoading(show: Boolean) {
        binding.progressBar.isVisible = show
    }

    override fun showProfile(profile: UserProfileData) {
        this.profile = profile
        binding.tvUsernameValue.text = profile.username
        binding.tvNameValue.text = profile.name
        binding.tvBioValue.text = profile.profileDescription
        // A blank avatar becomes null, so Coil receives no data instead of a blank string.
        binding.ivPhoto.load(profile.avatar.ifBlank { null })
    }

    override fun message(message: String) {
        showMessage(message)
    }

    private fun clientId(): String = settingsManager.clientId

    /** A text field with the current value; OK saves what was typed and shows the profile again. */
    private fun showTextDialog(@StringRes title: Int, value: String?, request: (String) -> UpdateProfileRequest) {
        val input = EditText(requireContext()).apply { setText(value.orEmpty()) }
        // OK trims the text, so " hello " is saved as "hello"; Cancel only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(input)
            .setPositiveButton(R.string.button_ok) { _, _ -> save(request(input.text.toString().trim())) }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    private fun save(request: UpdateProfileRequest) {
        // Adds the current locale's language code to every save. A retry passes the original
        // request, and this line adds the language again.
        val withLanguage = request.copy(language = resources.currentLocale.language)
        // The loading callbacks check for a view because the request can end after the view is
        // gone. Errors go to networkUtils.processError with a lambda that repeats this save.
        disposables.add(
            serverApiService.updateProfile(withLanguage, null)
                .compose(RxUtils.applyIoSchedulers())
                .doOnSubscribe { if (view != null) showLoading(true) }
                .doOnTerminate { if (view != null) showLoading(false) }
                .subscribe({
                    // Marks the activity's profile as outdated before notifying the presenter.
                    userProfileViewModel.onUserProfileOutdated()
                    presenter.onBioUpdated()
                }) { networkUtils.processError { save(request) } }
        )
    }
}
