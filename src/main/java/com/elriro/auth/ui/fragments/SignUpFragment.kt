/*
 * Hosts the sign-up wizard as an AuthNavHost and chooses the in-app graph or the provider graph
 * from the AUTH_OPTION argument. The data typed into the wizard is kept in SignUpInteractor, which
 * onCreate resets when the wizard starts fresh. Finishing posts OnLoginEvent and goes back. The
 * wizard can also hand an email to authNavigator to open sign-in with it. Each time the view is
 * created, interPageAdManager is asked to show its ad.
 */
package com.elriro.auth.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController
import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor
import com.elriro.auth.domain.models.sign_up.SignUpData
import com.elriro.auth.ui.navigation.AuthNavHost
import com.elriro.auth.ui.navigation.Routes
import com.elriro.navigator.auth.AuthNavigator
import com.elriro.uiKit.common.navigateBack
import com.elriro.uikit.compose.theme.VotTakScreenTheme
import com.prinotra.vottak.events.auth.OnLoginEvent
import component.ads.implement.ui.inter_page.InterPageAdManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * The sign-up steps: all of them for an in-app account, birth year and username after a
 * provider's sign-in.
 */
@AndroidEntryPoint(Fragment::class)
class SignUpFragment : Hilt_SignUpFragment() {

    @Inject
    lateinit var authNavigator: AuthNavigator

    @Inject
    lateinit var interPageAdManager: InterPageAdManager

    @Inject
    lateinit var signUpInteractor: SignUpInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new wizard starts from empty data, however the last one ended; one recreated from its
        // saved state keeps what was typed.
        if (savedInstanceState == null) signUpInteractor.updateSignUpData(SignUpData())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Missing arguments or a missing key fall back to IN_APP. BundleCompat reads the
        // Serializable on both older and newer API levels.
        val authOption = arguments?.let { BundleCompat.getSerializable(it, AUTH_OPTION, AuthOption::class.java) }
            ?: AuthOption.IN_APP
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            VotTakScreenTheme {
                AuthNavHost(
                    navController = rememberNavController(),
                    startDestination = if (authOption == AuthOption.IN_APP) {
                        Routes.SIGN_UP_IN_APP_NAV_GRAPH
                    } else {
                        Routes.SIGN_UP_OAUTH_NAV_GRAPH
                    },
                    signUpAuthOption = authOption,
                    onSignUpFinished = {
                        EventBus.getDefault().post(OnLoginEvent())
                        navigateBack()
                    },
                    onNavigateToSignInWithEmail = { email ->
                        authNavigator.toSignInWithEmailFragment(this@SignUpFragment, email)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs every time the view is created, including when the fragment comes back from
        // the back stack, not just once per fragment.
        interPageAdManager.showIfReady(requireActivity())
    }

    companion object {
        /**
         * Key for a Serializable AuthOption, which onCreateView reads back with
         * BundleCompat.getSerializable.
         */
        const val AUTH_OPTION = "authOption"
    }
}
