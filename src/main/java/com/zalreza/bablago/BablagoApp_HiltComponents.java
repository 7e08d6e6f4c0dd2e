/*
 * Declares the dependency-injection component tree that Hilt and Dagger use to build the app's
 * object graph, with one nested type per Android scope. SingletonC is the root. Each @Module at
 * the bottom names one subcomponent and binds its Builder to the matching Hilt builder interface;
 * whichever component installs that module becomes the subcomponent's parent. Following those
 * installs gives SingletonC over ActivityRetainedC and ServiceC, ActivityRetainedC over ActivityC
 * and ViewModelC, ActivityC over FragmentC and ViewC, and FragmentC over ViewWithFragmentC. A
 * binding is visible in the component whose module list holds it and in every descendant, so
 * moving a module up or down the tree changes which Android classes can receive it.
 */
package com.zalreza.bablago;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.prinotra.vottak.ads.local.di.AdVotTakBindsModule;
import com.prinotra.vottak.ads.local.di.AdVotTakModule;
import com.prinotra.vottak.ads.local.ui.VotTakAdView_GeneratedInjector;
import com.prinotra.vottak.common.batch.di.BatchModule;
import com.prinotra.vottak.common.batch.ui.BatchService_GeneratedInjector;
import com.prinotra.vottak.common.network.glide.di.GlideEntryPoint;
import com.prinotra.vottak.common.network.retrofit.di.OkHttpClientModule;
import com.prinotra.vottak.common.network.retrofit.di.ProfilingBindModule;
import com.prinotra.vottak.common.network.retrofit.di.RetrofitModule;
import com.prinotra.vottak.common.relogin.di.ReloginBindModule;
import com.prinotra.vottak.common.relogin.di.ReloginModule;
import com.prinotra.vottak.component.preloader.splash.ui.PreloaderFragment_GeneratedInjector;
import com.prinotra.vottak.component.preloader.splash.ui.PreloaderViewModel_HiltModules;
import com.prinotra.vottak.core.coroutine.CoroutineDispatcherModule;
import com.prinotra.vottak.core.coroutine.mutex.MutexModule;
import com.prinotra.vottak.debug.info.feature.app.launch.di.AppLaunchCountModule;
import com.prinotra.vottak.debug.info.feature.description.di.DebugInfoDescModule;
import com.prinotra.vottak.debug.info.feature.description.ui.DebugInfoDescDialog_GeneratedInjector;
import com.prinotra.vottak.debug.info.feature.description.ui.viewModel.DebugInfoDescViewModel_HiltModules;
import com.prinotra.vottak.debug.info.feature.filter.launch.di.LaunchDebugInfoFilterModule;
import com.prinotra.vottak.debug.info.feature.filter.search.di.DebugSearchFilterModule;
import com.prinotra.vottak.debug.info.feature.filter.type.di.TypeDebugInfoModule;
import com.prinotra.vottak.debug.info.feature.filter.ui.MainDebugFilterDF_GeneratedInjector;
import com.prinotra.vottak.debug.info.feature.filter.ui.viewModel.FilterViewModel_HiltModules;
import com.prinotra.vottak.debug.info.feature.list.di.DebugInfoListModule;
import com.prinotra.vottak.debug.info.feature.list.ui.DebugInfoFragment_GeneratedInjector;
import com.prinotra.vottak.debug.info.feature.list.ui.viewModel.DebugInfoListViewModel_HiltModules;
import com.prinotra.vottak.debug.info.main.di.DebugInfoDatabaseModule;
import com.prinotra.vottak.debug.info.main.di.DebugInfoModule;
import com.prinotra.vottak.ftue.di.FTUEBindModule;
import com.prinotra.vottak.metrica.di.YandexMetricaModule;
import com.prinotra.vottak.notification.messaging.push.di.NotificationEventModule;
import com.prinotra.vottak.notification.messaging.push.di.NotificationImageModule;
import com.prinotra.vottak.notification.messaging.push.di.NotificationModule;
import com.prinotra.vottak.notification.messaging.push.ui.VotTakMessagingService_GeneratedInjector;
import com.prinotra.vottak.notification.push_catalog.di.PushCatalogModule;
import com.prinotra.vottak.notification.push_catalog.di.PushCatalogRepositoryModule;
import com.prinotra.vottak.notification.push_catalog.ui.PushCatalogWorker_HiltModule;
import com.prinotra.vottak.uri.parser.UriParserModule;
import com.prinotra.vottak.user.settings.di.UserSettingEntryPoint;
import com.prinotra.vottak.user.settings.di.UserSettingsModule;
import com.prinotra.vottak.video.comment.list.di.CommentListBindModule;
import com.prinotra.vottak.video.comment.list.di.CommentModule;
import com.prinotra.vottak.video.comment.main.ui.CommentViewModel_HiltModules;
import com.prinotra.vottak.video.comment.mention.di.MentionCommentBindRepository;
import com.prinotra.vottak.video.comment.mention.di.MentionCommentModule;
import com.prinotra.vottak.video.comment.rate.di.RateCommentBindModule;
import com.prinotra.vottak.video.comment.rate.di.RateCommentModule;
import com.prinotra.vottak.video.comment.send.di.CommentSendBindModule;
import com.prinotra.vottak.video.comment.send.di.CommentSendModule;
import com.prinotra.vottak.video.player.event.di.PlayerEventEntryPoint;
import com.prinotra.vottak.video.player.event.di.PlayerEventModule;
import com.elriro.MainActivity_GeneratedInjector;
import com.elriro.auth.data.di.AuthModule;
import com.elriro.auth.data.di.AuthRepositoryModule;
import com.elriro.auth.domain.di.AuthInteractorModule;
import com.elriro.auth.ui.fragments.AuthBottomSheetFragment_GeneratedInjector;
import com.elriro.auth.ui.fragments.ResetPasswordFragment_GeneratedInjector;
import com.elriro.auth.ui.fragments.SignInFragment_GeneratedInjector;
import com.elriro.auth.ui.fragments.SignUpFragment_GeneratedInjector;
import com.elriro.auth.ui.screens.bottom_sheet.common.AuthBottomSheetViewModel_HiltModules;
import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.di.OAuthModule;
import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.di.OAuthRepositoryModule;
import com.elriro.auth.ui.screens.reset_password.code.ConfirmEmailViewModel_HiltModules;
import com.elriro.auth.ui.screens.reset_password.email.EnterEmailViewModel_HiltModules;
import com.elriro.auth.ui.screens.reset_password.password.CreateNewPasswordViewModel_HiltModules;
import com.elriro.auth.ui.screens.sign_in.SignInViewModel_HiltModules;
import com.elriro.auth.ui.screens.sign_up.password.CreatePasswordViewModel_HiltModules;
import com.elriro.auth.ui.screens.sign_up.username.CreateUsernameViewModel_HiltModules;
import com.elriro.auth.ui.screens.sign_up.year.ChooseBirthYearViewModel_HiltModules;
import com.elriro.camera.edit.di.TranscodeVideoBindModule;
import com.elriro.camera.edit.ui.EditVideoFragment_GeneratedInjector;
import com.elriro.camera.edit.ui.EditVideoViewModel_HiltModules;
import com.elriro.camera.navigation.CameraNavigateBindModule;
import com.elriro.camera.outputfile.di.OutputFileBindModule;
import com.elriro.camera.publish.PublishVideoFragment_GeneratedInjector;
import com.elriro.camera.record.RecordVideoFragment_GeneratedInjector;
import com.elriro.camera.record.view.camerax.CameraView_GeneratedInjector;
import com.elriro.collection_page.di.CollectionPageBindModule;
import com.elriro.collection_page.ui.CollectionPageFragment_GeneratedInjector;
import com.elriro.collection_page.ui.CollectionPageViewModel_HiltModules;
import com.elriro.common.config.AppConfigModule;
import com.elriro.common.legacy.di.ApiModule;
import com.elriro.common.legacy.di.ClientSettingsModule;
import com.elriro.common.legacy.di.ServerApiModule;
import com.elriro.common.legacy.di.SharedPreferencesModule;
import com.elriro.common.legacy.error.ErrorHandlerViewModel_HiltModules;
import com.elriro.component.ads.config.data.di.AdConfigApiModule;
import com.elriro.component.ads.config.data.di.AdConfigBindModule;
import com.elriro.component.ads.consent.ConsentModule;
import com.elriro.component.ads.implement.counter.di.AdsShownCounterModule;
import com.elriro.component.ads.implement.mapping.ContentMappingBindModule;
import com.elriro.component.deep_link.ui.VideoDeepLinkViewModel_HiltModules;
import com.elriro.component.device.data.create.di.CreateDeviceBindModule;
import com.elriro.component.device.data.create.di.CreateDeviceModule;
import com.elriro.component.device.data.event.PushTokenEventModule;
import com.elriro.component.device.data.push.di.PushIdBindModule;
import com.elriro.component.device.data.referrer.di.ReferrerBindModule;
import com.elriro.component.dictionary.data.di.DictionaryBindModule;
import com.elriro.component.dictionary.data.di.DictionaryModule;
import com.elriro.component.feature.actions.UserActionsBottomSheetDialog_GeneratedInjector;
import com.elriro.component.feature.actions.manager.UserActionDialogBindModule;
import com.elriro.component.feature.author.AuthorHostFragment_GeneratedInjector;
import com.elriro.component.feature.main.di.VideoScreenRepositoryBindModule;
import com.elriro.component.feature.main.ui.HostBottomNavigationFragment_GeneratedInjector;
import com.elriro.component.feature.main.ui.MainFragment_GeneratedInjector;
import com.elriro.component.feature.report.ReportBottomSheetDialog_GeneratedInjector;
import com.elriro.component.feature.report.di.ReportServiceModule;
import com.elriro.component.feature.scroll.like.ui.VideoLikeContainerFragment_GeneratedInjector;
import com.elriro.component.feature.scroll.like.ui.VideosLikeFragment_GeneratedInjector;
import com.elriro.component.feature.scroll.like.ui.VideosLikeViewModel_HiltModules;
import com.elriro.component.feature.scroll.main.swipe.ui.HomeFragment_GeneratedInjector;
import com.elriro.component.feature.scroll.notif.ui.VideoNotifContainerFragment_GeneratedInjector;
import com.elriro.component.feature.scroll.notif.ui.VideosNotifFragment_GeneratedInjector;
import com.elriro.component.feature.scroll.notif.ui.VideosNotifViewModel_HiltModules;
import com.elriro.component.feature.scroll.user.ui.VideoUserContainerFragment_GeneratedInjector;
import com.elriro.component.feature.scroll.user.ui.VideoUserFragment_GeneratedInjector;
import com.elriro.component.feature.scroll.user.ui.VideoUserViewModel_HiltModules;
import com.elriro.component.feature.terms.ui.TermsOfUseDialog_GeneratedInjector;
import com.elriro.component.feature.video.author.ui.screen.VideoAuthorContainerFragment_GeneratedInjector;
import com.elriro.component.feature.video.author.ui.screen.VideosAuthorFragment_GeneratedInjector;
import com.elriro.component.feature.video.author.ui.screen.VideosAuthorViewModel_HiltModules;
import com.elriro.component.feature.video.comment.di.CommentManagerBindModule;
import com.elriro.component.feature.video.comment.ui.CommentFragment_GeneratedInjector;
import com.elriro.component.feature.video.content.ui.fragment.main.VideosFragment_GeneratedInjector;
import com.elriro.component.feature.video.share.di.ShareVideoModule;
import com.elriro.component.feature.video.share.di.ShareVideoModuleRep;
import com.elriro.component.feature.video.share.ui.ShareBottomSheetDialog_GeneratedInjector;
import com.elriro.component.feature.video.share.ui.ShareVideoViewModel_HiltModules;
import com.elriro.component.followings.data.di.FollowingBindModule;
import com.elriro.component.followings.data.di.FollowingModule;
import com.elriro.component.followings.ui.fragment.BaseFollowingsFragment_GeneratedInjector;
import com.elriro.component.followings.ui.fragment.FollowersFragment_GeneratedInjector;
import com.elriro.component.followings.ui.fragment.FollowingFragment_GeneratedInjector;
import com.elriro.component.followings.ui.viewmodel.followers.FollowersViewModel_HiltModules;
import com.elriro.component.followings.ui.viewmodel.following.FollowingViewModel_HiltModules;
import com.elriro.component.followings.video.fragment.FollowingVideoContainerFragment_GeneratedInjector;
import com.elriro.component.followings.video.fragment.FollowingVideoFragment_GeneratedInjector;
import com.elriro.component.followings.video.viewModel.FollowingVideoScreenViewModel_HiltModules;
import com.elriro.component.followings.video.viewModel.FollowingVideosViewModel_HiltModules;
import com.elriro.component.navigation.auth.AuthNavBindModule;
import com.elriro.component.navigation.collection.CollectionNavBindModule;
import com.elriro.component.navigation.following.FollowingNavigatorModule;
import com.elriro.component.navigation.main.MainScreenNavigationBindModule;
import com.elriro.component.navigation.messenger.MessengerNavBindModule;
import com.elriro.component.navigation.notification.NotificationNavModule;
import com.elriro.component.navigation.paywall.PaywallNavBindModule;
import com.elriro.component.navigation.profile.author.AuthorProfileNavigatorModule;
import com.elriro.component.navigation.profile.user.UserProfileNavigationModule;
import com.elriro.component.navigation.streaming.StreamingNavBindModule;
import com.elriro.component.notification.screen.data.di.NotifListBindModule;
import com.elriro.component.notification.screen.data.di.NotifListModule;
import com.elriro.component.notification.screen.ui.NotificationListFragment_GeneratedInjector;
import com.elriro.component.notification.screen.ui.viewmodel.NotificationListViewModel_HiltModules;
import com.elriro.component.notification.user_activity.count.UserActivityCountView_GeneratedInjector;
import com.elriro.component.notification.user_activity.count.di.NotificationActBindModule;
import com.elriro.component.notification.user_activity.count.di.NotificationActModule;
import com.elriro.component.notification_explain.di.NotificationRequestManagerEntryPoint;
import com.elriro.component.notification_explain.domain.NotificationsRequestEventModule;
import com.elriro.component.notification_explain.ui.NotificationRequestDialog_GeneratedInjector;
import com.elriro.component.paywall.billing.di.HiltWrapper_BillingModule;
import com.elriro.component.paywall.data.di.PaywallBindModule;
import com.elriro.component.paywall.data.di.PaywallModule;
import com.elriro.component.paywall.event.di.PaywallEventModule;
import com.elriro.component.paywall.ui.main.PaywallFragment_GeneratedInjector;
import com.elriro.component.paywall.ui.main.viewmodel.PaywallViewModel_HiltModules;
import com.elriro.component.profile.author.di.AuthorProfileBindModule;
import com.elriro.component.profile.author.di.AuthorProfileModule;
import com.elriro.component.restriction.data.di.RestrictionModule;
import com.elriro.component.restriction.ui.view.RestrictionDialogFragment_GeneratedInjector;
import com.elriro.component.restriction.ui.viewmodel.RestrictionViewModel_HiltModules;
import com.elriro.component.streaming.data.di.StreamingApiModule;
import com.elriro.component.streaming.data.di.StreamingBindModule;
import com.elriro.component.streaming.di.repository.StreamingRepositoryModule;
import com.elriro.component.streaming.ui.fragments.LiveCollectionFeedFragment_GeneratedInjector;
import com.elriro.component.streaming.ui.fragments.LiveFeedFragment_GeneratedInjector;
import com.elriro.component.streaming.ui.fragments.UserStreamFragment_GeneratedInjector;
import com.elriro.component.streaming.ui.screens.live_feed.LiveFeedViewModel_HiltModules;
import com.elriro.component.streaming.ui.screens.user_stream.UserStreamViewModel_HiltModules;
import com.elriro.component.ui.profile.ChangeNameFragment_GeneratedInjector;
import com.elriro.component.ui.profile.ChangeUsernameFragment_GeneratedInjector;
import com.elriro.component.ui.profile.EditProfileFragment_GeneratedInjector;
import com.elriro.component.ui.profile.dialogs.AddBioDialog_GeneratedInjector;
import com.elriro.component.ui.rules.RulesFragment_GeneratedInjector;
import com.elriro.component.ui.settings.ChangeEmailConfirmFragment_GeneratedInjector;
import com.elriro.component.ui.settings.ChangeEmailFragment_GeneratedInjector;
import com.elriro.component.ui.settings.DeleteAccountConfirmFragment_GeneratedInjector;
import com.elriro.component.ui.settings.ManageAccountFragment_GeneratedInjector;
import com.elriro.component.ui.settings.NotificationsSettingsFragment_GeneratedInjector;
import com.elriro.component.ui.settings.SettingsFragment_GeneratedInjector;
import com.elriro.component.video.content.data.di.VideoApiBindModule;
import com.elriro.component.video.content.data.di.VideoApiModule;
import com.elriro.component.video.content.ui.viewModel.RecommendationVideosViewModel_HiltModules;
import com.elriro.component.video.content.ui.viewModel.v2.VideosViewModelV2_HiltModules;
import com.elriro.component.video.download.di.DownloadVideoModule;
import com.elriro.component.video.download.ui.DownloadVideoViewModel_HiltModules;
import com.elriro.component.video.rate.data.di.RatingModule;
import com.elriro.composent.profile.user.di.UserProfileBindModule;
import com.elriro.composent.profile.user.di.UserProfileModule;
import com.elriro.core.connection.di.NetConnectionModule;
import com.elriro.debug.referrer.di.HiltWrapper_RefSwitchBindModule;
import com.elriro.debug.referrer.di.RefSwitchModule;
import com.elriro.debug.referrer.ui.ReferrerSwitchViewModel_HiltModules;
import com.elriro.discover.collection.ui.CollectionContainerFragment_GeneratedInjector;
import com.elriro.discover.collection.ui.CollectionVideoFragment_GeneratedInjector;
import com.elriro.discover.collection.ui.CollectionViewModel_HiltModules;
import com.elriro.discover.feed.data.di.DiscoveryFeedApiModule;
import com.elriro.discover.feed.di.DiscoveryFeedRepositoryModule;
import com.elriro.discover.feed.ui.DiscoveryFeedFragment_GeneratedInjector;
import com.elriro.discover.feed.ui.DiscoveryFeedViewModel_HiltModules;
import com.elriro.discover.search.SearchActionViewModel_HiltModules;
import com.elriro.discover.search.SearchFragment_GeneratedInjector;
import com.elriro.discover.search.autocomplete.api.di.SearchACApiModule;
import com.elriro.discover.search.autocomplete.api.di.SearchACBindModule;
import com.elriro.discover.search.autocomplete.db.di.SearchHistoryBindModule;
import com.elriro.discover.search.autocomplete.db.di.SearchHistoryDbModule;
import com.elriro.discover.search.autocomplete.main.ui.SearchAutoCompleteViewModel_HiltModules;
import com.elriro.discover.search.description.di.SearchVideoDescBindModule;
import com.elriro.discover.search.description.ui.SearchDescFragment_GeneratedInjector;
import com.elriro.discover.search.description.ui.SearchDescViewModel_HiltModules;
import com.elriro.discover.search.hashtag.SearchHashTagFragment_GeneratedInjector;
import com.elriro.discover.search.hashtag.SearchHashTagViewModel_HiltModules;
import com.elriro.discover.search.hashtag.di.HashTagPagingModule;
import com.elriro.discover.search.hashtag.page.di.HashTagPageBindModule;
import com.elriro.discover.search.hashtag.ui.HashTagPageFragment_GeneratedInjector;
import com.elriro.discover.search.hashtag.ui.HashTagPageViewModel_HiltModules;
import com.elriro.main_screen.CurrentScreenViewModel_HiltModules;
import com.elriro.main_screen.MainScreenViewModel_HiltModules;
import com.elriro.main_screen.v2.MainScreenViewModelV2_HiltModules;
import com.elriro.messages.data.di.MessengerModule;
import com.elriro.messages.data.di.MessengerRepositoryModule;
import com.elriro.messages.domain.di.MessengerInteractorModule;
import com.elriro.messages.ui.fragments.ChatFragment_GeneratedInjector;
import com.elriro.messages.ui.fragments.ChatsListFragment_GeneratedInjector;
import com.elriro.messages.ui.screens.chat.ChatViewModel_HiltModules;
import com.elriro.messages.ui.screens.chats_list.ChatsListViewModel_HiltModules;
import com.elriro.navigator.auth.AuthNavigatorEntryPoint;
import com.elriro.navigator.comment.CommentManagerEntryPoint;
import com.elriro.navigator.messenger.MessengerNavigatorEntryPoint;
import com.elriro.navigator.paywall.PaywallNavigatorEntryPoint;
import com.elriro.navigator.profile.AuthorProfileEntryPoint;
import com.elriro.navigator.share.ShareNavigatorEntryPoint;
import com.elriro.navigator.streaming.StreamingNavigatorEntryPoint;
import com.elriro.navigator.user.actions.UserActionsDialogEntryPoint;
import com.elriro.profile.ui.author.AuthorProfileViewModel_HiltModules;
import com.elriro.profile.ui.author.fragment.AuthorProfileFragment_GeneratedInjector;
import com.elriro.profile.ui.author.fragment.IndependentAuthorProfileFragment_GeneratedInjector;
import com.elriro.profile.ui.user.UserProfileViewModel_HiltModules;
import com.elriro.profile.ui.user.fragment.account_deleted.AccountDeletedDialog_GeneratedInjector;
import com.elriro.profile.ui.user.fragment.account_deleted.AccountDeletedViewModel_HiltModules;
import com.elriro.profile.ui.user.fragment.profile.UserProfileFragment_GeneratedInjector;
import com.elriro.remote_config.implement.di.RemoteConfigModule;
import com.elriro.statistics.firebase.FirebaseAnalyticsModule;
import com.elriro.video.category.ui.VideoCategoriesViewModel_HiltModules;
import com.elriro.video.data_provider.VideoDataProviderViewModel_HiltModules;
import com.elriro.video.upload.di.UploadVideoBindModule;
import com.elriro.video.upload.di.UploadVideoModule;
import com.elriro.video.upload.event.di.UploadVideoEventModule;
import com.elriro.video.upload.ui.UploadVideoViewModel_HiltModules;
import com.elriro.video.upload.worker.di.PostVideoModuleBind;
import com.elriro.video.upload.worker.ui.PostVideoWorker_HiltModule;

import component.ads.implement.di.AdRepositoryModuleBind;
import component.ads.implement.di.AdUseCaseModuleBind;
import component.ads.implement.di.InterPageAdEntryPoint;
import component.ads.implement.di.InterstitialBindModule;
import component.ads.implement.di.RestrictionAdBindModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Pure holder for the nested components and builder modules. The outer class has no fields or
 * methods, and Dagger reads only the annotations on the nested types, so the outer type itself
 * plays no part in the graph.
 */
public final class BablagoApp_HiltComponents {

  /**
   * The private constructor and final class keep this holder from being instantiated or
   * subclassed; everything useful is static and nested.
   */
  private BablagoApp_HiltComponents() {
  }

  /**
   * Leaf component for views created with a fragment context. It is made a child of FragmentC by
   * ViewWithFragmentCBuilderModule. It installs no modules of its own, so it sees FragmentC's
   * navigator bindings and everything above them. It cannot see NotificationActModule or
   * NotificationActBindModule, which sit in the sibling branch ViewC. It lists no
   * _GeneratedInjector interface, so it adds no view-specific inject method beyond
   * ViewWithFragmentComponent.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder. ViewWithFragmentCBuilderModule aliases it to
     * ViewWithFragmentComponentBuilder, which is the type ViewComponentManager obtains through
     * FragmentC's ViewWithFragmentComponentBuilderEntryPoint. The manager supplies the view and
     * fragment before building.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, a child of ActivityC through FragmentCBuilderModule. Its modules are
   * navigator and manager bindings: auth, author profile, camera, collection, comment manager,
   * following, main screen, messenger, notification, paywall, player events, reporting, streaming,
   * user actions and user profile. Because they are installed here and not higher, fragments and
   * fragment-bound views can request them, but activities, view models and services cannot. Each
   * _GeneratedInjector interface adds the inject method for one fragment or dialog. The EntryPoint
   * interfaces expose provision methods for code that pulls these objects from a fragment's
   * component instead of receiving them by injection.
   */
  @Subcomponent(
      modules = {
          AuthNavBindModule.class,
          AuthorProfileNavigatorModule.class,
          BablagoApp_HiltComponents.ViewWithFragmentCBuilderModule.class,
          CameraNavigateBindModule.class,
          CollectionNavBindModule.class,
          CommentManagerBindModule.class,
          FollowingNavigatorModule.class,
          MainScreenNavigationBindModule.class,
          MessengerNavBindModule.class,
          NotificationNavModule.class,
          PaywallNavBindModule.class,
          PlayerEventModule.class,
          ReportServiceModule.class,
          StreamingNavBindModule.class,
          UserActionDialogBindModule.class,
          UserProfileNavigationModule.class
      }
  )
  public abstract static class FragmentC implements PreloaderFragment_GeneratedInjector,
      DebugInfoDescDialog_GeneratedInjector,
      MainDebugFilterDF_GeneratedInjector,
      DebugInfoFragment_GeneratedInjector,
      PlayerEventEntryPoint,
      AuthBottomSheetFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      EditVideoFragment_GeneratedInjector,
      PublishVideoFragment_GeneratedInjector,
      RecordVideoFragment_GeneratedInjector,
      CollectionPageFragment_GeneratedInjector,
      UserActionsBottomSheetDialog_GeneratedInjector,
      AuthorHostFragment_GeneratedInjector,
      HostBottomNavigationFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      ReportBottomSheetDialog_GeneratedInjector,
      VideoLikeContainerFragment_GeneratedInjector,
      VideosLikeFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      VideoNotifContainerFragment_GeneratedInjector,
      VideosNotifFragment_GeneratedInjector,
      VideoUserContainerFragment_GeneratedInjector,
      VideoUserFragment_GeneratedInjector,
      TermsOfUseDialog_GeneratedInjector,
      VideoAuthorContainerFragment_GeneratedInjector,
      VideosAuthorFragment_GeneratedInjector,
      CommentFragment_GeneratedInjector,
      VideosFragment_GeneratedInjector,
      ShareBottomSheetDialog_GeneratedInjector,
      BaseFollowingsFragment_GeneratedInjector,
      FollowersFragment_GeneratedInjector,
      FollowingFragment_GeneratedInjector,
      FollowingVideoContainerFragment_GeneratedInjector,
      FollowingVideoFragment_GeneratedInjector,
      NotificationListFragment_GeneratedInjector,
      NotificationRequestManagerEntryPoint,
      NotificationRequestDialog_GeneratedInjector,
      PaywallFragment_GeneratedInjector,
      RestrictionDialogFragment_GeneratedInjector,
      LiveCollectionFeedFragment_GeneratedInjector,
      LiveFeedFragment_GeneratedInjector,
      UserStreamFragment_GeneratedInjector,
      ChangeNameFragment_GeneratedInjector,
      ChangeUsernameFragment_GeneratedInjector,
      EditProfileFragment_GeneratedInjector,
      AddBioDialog_GeneratedInjector,
      RulesFragment_GeneratedInjector,
      ChangeEmailConfirmFragment_GeneratedInjector,
      ChangeEmailFragment_GeneratedInjector,
      DeleteAccountConfirmFragment_GeneratedInjector,
      ManageAccountFragment_GeneratedInjector,
      NotificationsSettingsFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      CollectionContainerFragment_GeneratedInjector,
      CollectionVideoFragment_GeneratedInjector,
      DiscoveryFeedFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SearchDescFragment_GeneratedInjector,
      SearchHashTagFragment_GeneratedInjector,
      HashTagPageFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      ChatsListFragment_GeneratedInjector,
      AuthNavigatorEntryPoint,
      CommentManagerEntryPoint,
      MessengerNavigatorEntryPoint,
      PaywallNavigatorEntryPoint,
      AuthorProfileEntryPoint,
      ShareNavigatorEntryPoint,
      StreamingNavigatorEntryPoint,
      UserActionsDialogEntryPoint,
      AuthorProfileFragment_GeneratedInjector,
      IndependentAuthorProfileFragment_GeneratedInjector,
      AccountDeletedDialog_GeneratedInjector,
      UserProfileFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentManager gets this builder through ActivityC's
    // FragmentComponentBuilderEntryPoint and passes the fragment in before building. So the owning
    // activity's ActivityC must already exist when a fragment asks for injection.
    // FragmentCBuilderModule is what maps FragmentComponentBuilder to this interface.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views built from an activity context, a child of ActivityC via
   * ViewCBuilderModule. Its only modules are NotificationActModule and NotificationActBindModule.
   * Those bindings therefore reach the three views whose _GeneratedInjector interfaces are listed,
   * and no fragment, view model or service. ViewC's ancestors are ActivityC and above, not
   * FragmentC. The fragment-level navigator bindings are thus out of reach for these views even
   * when they appear inside a fragment's layout.
   */
  @Subcomponent(
      modules = {
          NotificationActBindModule.class,
          NotificationActModule.class
      }
  )
  public abstract static class ViewC implements VotTakAdView_GeneratedInjector,
      CameraView_GeneratedInjector,
      UserActivityCountView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    // ViewComponentManager obtains this builder through ActivityC's
    // ViewComponentBuilderEntryPoint, hands it the view and builds ViewC. ViewCBuilderModule binds
    // ViewComponentBuilder to it.
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component built for each view model, a child of ActivityRetainedC through
   * ViewModelCBuilderModule. It sees singleton and activity-retained bindings, but nothing from
   * ActivityC, FragmentC or the views. Each XxxViewModel_HiltModules.BindsModule contributes the
   * binding that constructs one view model. The other modules supply repositories and helpers that
   * exist only inside view-model components, not app-wide: comments and mentions, debug info and
   * filters, search autocomplete and history, hashtag paging, rating, download, transcoding, the
   * messenger interactor and referrer switching. HiltWrapper_HiltViewModelFactory_ViewModelModule
   * gathers these contributions into the map that ViewModelFactoriesEntryPoint exposes.
   */
  @Subcomponent(
      modules = {
          AccountDeletedViewModel_HiltModules.BindsModule.class,
          AuthBottomSheetViewModel_HiltModules.BindsModule.class,
          AuthorProfileViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          ChatsListViewModel_HiltModules.BindsModule.class,
          ChooseBirthYearViewModel_HiltModules.BindsModule.class,
          CollectionPageBindModule.class,
          CollectionPageViewModel_HiltModules.BindsModule.class,
          CollectionViewModel_HiltModules.BindsModule.class,
          CommentListBindModule.class,
          CommentModule.class,
          CommentSendBindModule.class,
          CommentSendModule.class,
          CommentViewModel_HiltModules.BindsModule.class,
          ConfirmEmailViewModel_HiltModules.BindsModule.class,
          com.elriro.auth.ui.screens.sign_up.code.ConfirmEmailViewModel_HiltModules.BindsModule.class,
          CreateNewPasswordViewModel_HiltModules.BindsModule.class,
          CreatePasswordViewModel_HiltModules.BindsModule.class,
          CreateUsernameViewModel_HiltModules.BindsModule.class,
          CurrentScreenViewModel_HiltModules.BindsModule.class,
          DebugInfoDescModule.class,
          DebugInfoDescViewModel_HiltModules.BindsModule.class,
          DebugInfoListModule.class,
          DebugInfoListViewModel_HiltModules.BindsModule.class,
          DebugSearchFilterModule.class,
          DiscoveryFeedViewModel_HiltModules.BindsModule.class,
          DownloadVideoModule.class,
          DownloadVideoViewModel_HiltModules.BindsModule.class,
          EditVideoViewModel_HiltModules.BindsModule.class,
          EnterEmailViewModel_HiltModules.BindsModule.class,
          com.elriro.auth.ui.screens.sign_up.email.EnterEmailViewModel_HiltModules.BindsModule.class,
          ErrorHandlerViewModel_HiltModules.BindsModule.class,
          FilterViewModel_HiltModules.BindsModule.class,
          FollowersViewModel_HiltModules.BindsModule.class,
          FollowingVideoScreenViewModel_HiltModules.BindsModule.class,
          FollowingVideosViewModel_HiltModules.BindsModule.class,
          FollowingViewModel_HiltModules.BindsModule.class,
          HashTagPageBindModule.class,
          HashTagPageViewModel_HiltModules.BindsModule.class,
          HashTagPagingModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HiltWrapper_RefSwitchBindModule.class,
          LaunchDebugInfoFilterModule.class,
          LiveFeedViewModel_HiltModules.BindsModule.class,
          MainScreenViewModelV2_HiltModules.BindsModule.class,
          MainScreenViewModel_HiltModules.BindsModule.class,
          MentionCommentBindRepository.class,
          MentionCommentModule.class,
          MessengerInteractorModule.class,
          NotifListBindModule.class,
          NotifListModule.class,
          NotificationListViewModel_HiltModules.BindsModule.class,
          PaywallViewModel_HiltModules.BindsModule.class,
          PreloaderViewModel_HiltModules.BindsModule.class,
          RateCommentBindModule.class,
          RateCommentModule.class,
          RatingModule.class,
          RecommendationVideosViewModel_HiltModules.BindsModule.class,
          RefSwitchModule.class,
          ReferrerSwitchViewModel_HiltModules.BindsModule.class,
          RestrictionViewModel_HiltModules.BindsModule.class,
          SearchACApiModule.class,
          SearchACBindModule.class,
          SearchActionViewModel_HiltModules.BindsModule.class,
          SearchAutoCompleteViewModel_HiltModules.BindsModule.class,
          SearchDescViewModel_HiltModules.BindsModule.class,
          SearchHashTagViewModel_HiltModules.BindsModule.class,
          SearchHistoryBindModule.class,
          SearchHistoryDbModule.class,
          SearchVideoDescBindModule.class,
          ShareVideoViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          TranscodeVideoBindModule.class,
          TypeDebugInfoModule.class,
          UploadVideoViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          UserStreamViewModel_HiltModules.BindsModule.class,
          VideoCategoriesViewModel_HiltModules.BindsModule.class,
          VideoDataProviderViewModel_HiltModules.BindsModule.class,
          VideoDeepLinkViewModel_HiltModules.BindsModule.class,
          VideoUserViewModel_HiltModules.BindsModule.class,
          VideosAuthorViewModel_HiltModules.BindsModule.class,
          VideosLikeViewModel_HiltModules.BindsModule.class,
          VideosNotifViewModel_HiltModules.BindsModule.class,
          VideosViewModelV2_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory asks for a ViewModelComponentBuilder, which ViewModelCBuilderModule
    // maps to this builder. It passes the view model's SavedStateHandle and builds a fresh
    // ViewModelC, then reads the provider map from it. A new component is made each time the
    // factory creates a Hilt view model.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, a child of ActivityRetainedC via ActivityCBuilderModule. It is the
   * parent of both FragmentC and ViewC because it installs their builder modules.
   * HiltWrapper_ActivityModule supplies the activity objects, and
   * HiltWrapper_DefaultViewModelFactories_ActivityModule feeds the default view-model factory.
   * RestrictionAdBindModule is the only app module at this level, so its bindings reach this
   * activity's fragments and views but not view models or services. MainActivity_GeneratedInjector
   * is the sole activity injector anywhere in this tree.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          RestrictionAdBindModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager gets this builder through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint and passes the activity in before building. The retained
    // component must therefore be created first, and a recreated activity gets a new ActivityC
    // under the same retained parent.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that survives one activity's configuration changes. It is a child of SingletonC via
   * ActivityRetainedCBuilderModule and the parent of ActivityC and ViewModelC. Each KeyModule adds
   * a view model's key to the set HiltViewModelFactory checks to decide whether a class is built
   * through ViewModelC. Every KeyModule here has a matching BindsModule in ViewModelC, and the two
   * lists must stay paired for the factory to find a view model. Two sign-up entries use full
   * package names because their simple names clash with the reset-password modules imported above.
   * The last two wrapper modules supply SavedStateHandle support and the retained lifecycle.
   */
  @Subcomponent(
      modules = {
          AccountDeletedViewModel_HiltModules.KeyModule.class,
          AuthBottomSheetViewModel_HiltModules.KeyModule.class,
          AuthorProfileViewModel_HiltModules.KeyModule.class,
          BablagoApp_HiltComponents.ActivityCBuilderModule.class,
          BablagoApp_HiltComponents.ViewModelCBuilderModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ChatsListViewModel_HiltModules.KeyModule.class,
          ChooseBirthYearViewModel_HiltModules.KeyModule.class,
          CollectionPageViewModel_HiltModules.KeyModule.class,
          CollectionViewModel_HiltModules.KeyModule.class,
          CommentViewModel_HiltModules.KeyModule.class,
          ConfirmEmailViewModel_HiltModules.KeyModule.class,
          com.elriro.auth.ui.screens.sign_up.code.ConfirmEmailViewModel_HiltModules.KeyModule.class,
          CreateNewPasswordViewModel_HiltModules.KeyModule.class,
          CreatePasswordViewModel_HiltModules.KeyModule.class,
          CreateUsernameViewModel_HiltModules.KeyModule.class,
          CurrentScreenViewModel_HiltModules.KeyModule.class,
          DebugInfoDescViewModel_HiltModules.KeyModule.class,
          DebugInfoListViewModel_HiltModules.KeyModule.class,
          DiscoveryFeedViewModel_HiltModules.KeyModule.class,
          DownloadVideoViewModel_HiltModules.KeyModule.class,
          EditVideoViewModel_HiltModules.KeyModule.class,
          EnterEmailViewModel_HiltModules.KeyModule.class,
          com.elriro.auth.ui.screens.sign_up.email.EnterEmailViewModel_HiltModules.KeyModule.class,
          ErrorHandlerViewModel_HiltModules.KeyModule.class,
          FilterViewModel_HiltModules.KeyModule.class,
          FollowersViewModel_HiltModules.KeyModule.class,
          FollowingVideoScreenViewModel_HiltModules.KeyModule.class,
          FollowingVideosViewModel_HiltModules.KeyModule.class,
          FollowingViewModel_HiltModules.KeyModule.class,
          HashTagPageViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LiveFeedViewModel_HiltModules.KeyModule.class,
          MainScreenViewModelV2_HiltModules.KeyModule.class,
          MainScreenViewModel_HiltModules.KeyModule.class,
          NotificationListViewModel_HiltModules.KeyModule.class,
          PaywallViewModel_HiltModules.KeyModule.class,
          PreloaderViewModel_HiltModules.KeyModule.class,
          RecommendationVideosViewModel_HiltModules.KeyModule.class,
          ReferrerSwitchViewModel_HiltModules.KeyModule.class,
          RestrictionViewModel_HiltModules.KeyModule.class,
          SearchActionViewModel_HiltModules.KeyModule.class,
          SearchAutoCompleteViewModel_HiltModules.KeyModule.class,
          SearchDescViewModel_HiltModules.KeyModule.class,
          SearchHashTagViewModel_HiltModules.KeyModule.class,
          ShareVideoViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          UploadVideoViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          UserStreamViewModel_HiltModules.KeyModule.class,
          VideoCategoriesViewModel_HiltModules.KeyModule.class,
          VideoDataProviderViewModel_HiltModules.KeyModule.class,
          VideoDeepLinkViewModel_HiltModules.KeyModule.class,
          VideoUserViewModel_HiltModules.KeyModule.class,
          VideosAuthorViewModel_HiltModules.KeyModule.class,
          VideosLikeViewModel_HiltModules.KeyModule.class,
          VideosNotifViewModel_HiltModules.KeyModule.class,
          VideosViewModelV2_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedComponentManager obtains this builder through SingletonC's
    // ActivityRetainedComponentBuilderEntryPoint. It then reaches the retained lifecycle of the
    // built component through ActivityRetainedLifecycleEntryPoint, which ActivityRetainedC
    // implements. ActivityRetainedCBuilderModule maps the Hilt builder type to this interface.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component, a child of SingletonC via ServiceCBuilderModule, injecting the two
   * services whose _GeneratedInjector interfaces are listed. Its only modules are
   * MentionCommentModule and MentionCommentBindRepository, which are also installed in ViewModelC.
   * The two components sit on separate branches, and neither is an ancestor of the other. Each
   * therefore gets its own copy of those bindings without a duplicate-binding conflict. A service
   * sees none of the activity, fragment or view-model bindings, only its own and SingletonC's.
   */
  @Subcomponent(
      modules = {
          MentionCommentBindRepository.class,
          MentionCommentModule.class
      }
  )
  public abstract static class ServiceC implements BatchService_GeneratedInjector,
      VotTakMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    // ServiceComponentManager gets this builder through SingletonC's
    // ServiceComponentBuilderEntryPoint and passes the service instance in before building.
    // ServiceCBuilderModule binds ServiceComponentBuilder to it.
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AdConfigApiModule.class,
          AdConfigBindModule.class,
          AdRepositoryModuleBind.class,
          AdUseCaseModuleBind.class,
          AdVotTakBindsModule.class,
          AdVotTakModule.class,
          AdsShownCounterModule.class,
          ApiModule.class,
          AppConfigModule.class,
          AppLaunchCountModule.class,
          ApplicationContextModule.class,
          AuthInteractorModule.class,
          AuthModule.class,
          AuthRepositoryModule.class,
          AuthorProfileBindModule.class,
          AuthorProfileModule.class,
          BablagoApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          BablagoApp_HiltComponents.ServiceCBuilderModule.class,
          BatchModule.class,
          ClientSettingsModule.class,
          ConsentModule.class,
          ContentMappingBindModule.class,
          CoroutineDispatcherModule.class,
          CreateDeviceBindModule.class,
          CreateDeviceModule.class,
          DebugInfoDatabaseModule.class,
          DebugInfoModule.class,
          DictionaryBindModule.class,
          DictionaryModule.class,
          DiscoveryFeedApiModule.class,
          DiscoveryFeedRepositoryModule.class,
          FTUEBindModule.class,
          FirebaseAnalyticsModule.class,
          FollowingBindModule.class,
          FollowingModule.class,
          HiltWrapper_BillingModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InterstitialBindModule.class,
          MessengerModule.class,
          MessengerRepositoryModule.class,
          MutexModule.class,
          NetConnectionModule.class,
          NotificationEventModule.class,
          NotificationImageModule.class,
          NotificationModule.class,
          NotificationsRequestEventModule.class,
          OAuthModule.class,
          OAuthRepositoryModule.class,
          OkHttpClientModule.class,
          OutputFileBindModule.class,
          PaywallBindModule.class,
          PaywallEventModule.class,
          PaywallModule.class,
          PostVideoModuleBind.class,
          PostVideoWorker_HiltModule.class,
          ProfilingBindModule.class,
          PushCatalogModule.class,
          PushCatalogRepositoryModule.class,
          PushCatalogWorker_HiltModule.class,
          PushIdBindModule.class,
          PushTokenEventModule.class,
          ReferrerBindModule.class,
          ReloginBindModule.class,
          ReloginModule.class,
          RemoteConfigModule.class,
          RestrictionModule.class,
          RetrofitModule.class,
          ServerApiModule.class,
          ShareVideoModule.class,
          ShareVideoModuleRep.class,
          SharedPreferencesModule.class,
          StreamingApiModule.class,
          StreamingBindModule.class,
          StreamingRepositoryModule.class,
          UploadVideoBindModule.class,
          UploadVideoEventModule.class,
          UploadVideoModule.class,
          UriParserModule.class,
          UserProfileBindModule.class,
          UserProfileModule.class,
          UserSettingsModule.class,
          VideoApiBindModule.class,
          VideoApiModule.class,
          VideoScreenRepositoryBindModule.class,
          YandexMetricaModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GlideEntryPoint,
      UserSettingEntryPoint,
      BablagoApp_GeneratedInjector,
      InterPageAdEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The subcomponents attribute declares ViewWithFragmentC a child of whatever component installs
   * this module, which is FragmentC. Installing it in a different component would move the
   * subcomponent to a different place in the tree.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases Hilt's generic ViewWithFragmentComponentBuilder to Dagger's implementation of
     * ViewWithFragmentC.Builder. A request for the generic type then yields a builder for this
     * exact subcomponent; without the alias that request would have no binding.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, the only component that installs this module. FragmentC
   * therefore inherits ActivityC's bindings, including RestrictionAdBindModule and the activity
   * itself.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentBuilderEntryPoint on ActivityC return a FragmentComponentBuilder that
     * is really FragmentC.Builder. FragmentComponentManager relies on this when a fragment
     * requests injection.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, placing activity-context views beside FragmentC rather than
   * under it. Their fragment-only navigator bindings are therefore not shared.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder so ViewComponentBuilderEntryPoint on ActivityC
     * can hand ViewComponentManager a working builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ViewModelC its child. View models therefore live
   * beneath the retained component, not beneath an individual ActivityC, and survive activity
   * recreation without holding activity-scoped objects.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelComponentBuilder to ViewModelC.Builder, the builder HiltViewModelFactory
     * requests each time it constructs a Hilt view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC so each ActivityC is built under the retained component. The
   * retained component must exist before any activity component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder for ActivityComponentManager, which
     * reaches it through ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only in SingletonC, so ActivityRetainedC is a direct child of the root and inherits
   * every singleton binding.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets ActivityRetainedComponentBuilderEntryPoint on SingletonC return
     * ActivityRetainedC.Builder under Hilt's generic ActivityRetainedComponentBuilder type.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in SingletonC, so ServiceC hangs directly off the root and stays outside the
   * activity branch and its bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder. ServiceComponentManager then receives this
     * exact builder through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
