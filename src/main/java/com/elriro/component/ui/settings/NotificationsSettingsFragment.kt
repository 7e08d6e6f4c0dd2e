/*
 * Shows a settings screen with five push-notification switches (all, comments, likes, mentions,
 * direct messages) and passes each user toggle to a Moxy presenter as a NotificationType. The
 * presenter talks back through the SettingsNotificationsView methods. It sets each switch's
 * checked state and enables or disables the four per-type switches. The presenter is built from
 * the fragment arguments, three Hilt-injected services and an activity-scoped
 * UserProfileViewModel. Every switch keeps one listener instance, so the setters can detach it and
 * reattach that same object.
 */
package com.elriro.component.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.prinotra.vottak.ui.kit.extentions.ToolbarHelper
import com.prinotra.vottak.ui.kit.fragment.base.BaseFragment
import com.elriro.R
import com.elriro.common.legacy.data.api.ServerApiService
import com.elriro.common.legacy.event.EnableBottomMenuEvent
import com.elriro.common.legacy.util.ClientSettingsManager
import com.elriro.common.legacy.util.NetworkUtils
import com.elriro.component.ui.settings.models.NotificationType
import com.elriro.component.ui.settings.mvp.NotificationsSettingsViewPresenter
import com.elriro.component.ui.settings.mvp.SettingsNotificationsView
import com.elriro.databinding.FragmentNotificationsSettingsBinding
import com.elriro.profile.ui.user.UserProfileViewModel
import com.elriro.uiKit.common.navigateBack
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class NotificationsSettingsFragment :
    Hilt_NotificationsSettingsFragment<FragmentNotificationsSettingsBinding>(),
    SettingsNotificationsView {
    @InjectPresenter
    internal lateinit var presenter: NotificationsSettingsViewPresenter

    /**
     * Reads the lateinit fields below, so Moxy must call it only after Hilt has injected them, or
     * the first access throws UninitializedPropertyAccessException. `arguments` may be null when
     * getInstance was given a null bundle, and it is passed on as is.
     */
    @ProvidePresenter
    fun createPresenter(): NotificationsSettingsViewPresenter {
        return NotificationsSettingsViewPresenter(
            arguments,
            settingsManager,
            serverApiService,
            networkUtils,
            userProfileViewModel,
        )
    }

    @Inject
    lateinit var settingsManager: ClientSettingsManager

    @Inject
    lateinit var serverApiService: ServerApiService

    @Inject
    lateinit var networkUtils: NetworkUtils

    /**
     * Scoped to the activity, so the presenter shares the same UserProfileViewModel instance as
     * other fragments in that activity.
     */
    private val userProfileViewModel: UserProfileViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) = with(binding) {
        super.onViewCreated(view, savedInstanceState)


        // Tells EventBus subscribers to turn the bottom menu off while this screen is open.
        EventBus.getDefault().post(EnableBottomMenuEvent(false))

        ToolbarHelper.initToolbarWithBackButton(
            activity,
            binding.toolbar,
            isAutoBackPressEnabled = true,
            iconResId = R.drawable.ic_baseline_arrow_back_24,
            isShowTitle = true,
            onBackButtonClickListener = {
                navigateBack()
            }
        )

        // The listener properties are initialised when the fragment is constructed, so they are
        // already non-null here even though they are declared further down.
        binding.switchAllPushNotifications.setOnCheckedChangeListener(allNotificationsCheckedChangeListener)
        binding.switchCommentsPushNotifications.setOnCheckedChangeListener(
            commentsNotificationsCheckedChangeListener
        )
        binding.switchLikesPushNotifications.setOnCheckedChangeListener(
            likesNotificationsCheckedChangeListener
        )
        binding.switchMentionsPushNotifications.setOnCheckedChangeListener(
            mentionsNotificationsCheckedChangeListener
        )
        binding.switchDirectMessagesPushNotifications.setOnCheckedChangeListener(
            messagesNotificationsCheckedChangeListener
        )
    }

    /**
     * Runs the presenter call inside lifecycleScope, so the work is cancelled if the fragment's
     * lifecycle is destroyed before it finishes.
     */
    private val allNotificationsCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                presenter.onNotificationChecked(isChecked, NotificationType.ALL)
            }
        }

    // The listener is detached while the state is set so the presenter is not notified again
    override fun setAllNotificationsChecked(checked: Boolean) {
        binding.switchAllPushNotifications.setOnCheckedChangeListener(null)
        binding.switchAllPushNotifications.isChecked = checked
        binding.switchAllPushNotifications.setOnCheckedChangeListener(allNotificationsCheckedChangeListener)
    }

    private val commentsNotificationsCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                presenter.onNotificationChecked(isChecked, NotificationType.COMMENTS)
            }
        }

    /**
     * Called by the presenter; like the other setters, it swaps the listener out around the write
     * so a programmatic change is not reported as a user toggle.
     */
    override fun setCommentsNotificationsChecked(checked: Boolean) {
        binding.switchCommentsPushNotifications.setOnCheckedChangeListener(null)
        binding.switchCommentsPushNotifications.isChecked = checked
        binding.switchCommentsPushNotifications.setOnCheckedChangeListener(
            commentsNotificationsCheckedChangeListener
        )
    }

    private val likesNotificationsCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                presenter.onNotificationChecked(isChecked, NotificationType.LIKES)
            }
        }

    override fun setLikesNotificationsChecked(checked: Boolean) {
        binding.switchLikesPushNotifications.setOnCheckedChangeListener(null)
        binding.switchLikesPushNotifications.isChecked = checked
        binding.switchLikesPushNotifications.setOnCheckedChangeListener(
            likesNotificationsCheckedChangeListener
        )
    }

    private val mentionsNotificationsCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                presenter.onNotificationChecked(isChecked, NotificationType.MENTIONS)
            }
        }

    override fun setMentionNotificationsChecked(checked: Boolean) {
        binding.switchMentionsPushNotifications.setOnCheckedChangeListener(null)
        binding.switchMentionsPushNotifications.isChecked = checked
        binding.switchMentionsPushNotifications.setOnCheckedChangeListener(
            mentionsNotificationsCheckedChangeListener
        )
    }

    private val messagesNotificationsCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                presenter.onNotificationChecked(isChecked, NotificationType.MESSAGES)
            }
        }

    override fun setMessagesNotificationsChecked(checked: Boolean) {
        binding.switchDirectMessagesPushNotifications.setOnCheckedChangeListener(null)
        binding.switchDirectMessagesPushNotifications.isChecked = checked
        binding.switchDirectMessagesPushNotifications.setOnCheckedChangeListener(
            messagesNotificationsCheckedChangeListener
        )
    }

    /**
     * Changes only isEnabled on the four per-type switches, never their checked state. The master
     * switch stays enabled, so the user can always turn them back on.
     */
    override fun enableSubSwitches(enable: Boolean) {
        binding.switchCommentsPushNotifications.isEnabled = enable
        binding.switchLikesPushNotifications.isEnabled = enable
        binding.switchMentionsPushNotifications.isEnabled = enable
        binding.switchDirectMessagesPushNotifications.isEnabled = enable
    }

    companion object {
        /**
         * Stores the bundle as-is as the fragment arguments, which createPresenter later hands to
         * the presenter. A null bundle gives the presenter null arguments.
         */
        fun getInstance(bundle: Bundle?): Fragment {
            val fragment = NotificationsSettingsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
