/*
 * Builds the application's dependency container and runs start-up work. The constructor's
 * dependency block reads the stored Environment once. The main API, targeted help API, user
 * settings, analytics and metrics each come in a real and a mock form, and the real form is bound
 * only when the environment's API is Environment.Api.Real. Bindings are mostly singletons built on
 * first request, so the order of the bind calls does not matter, but anything that resolves Server
 * needs a real environment. onCreate then pulls the account and metric managers from the
 * container, initialises third-party SDKs, clears temporary files and drops an account that has no
 * info.
 */
package ru.melrero

import android.app.Application
import android.content.Context
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.vk.id.VKID
import com.yandex.mapkit.MapKitFactory
import common.library.android.BasicApplication
import common.library.android.image.internalization.ImageInternalizer
import common.library.android.image.internalization.JpegImageInternalizer
import common.library.android.intent.bundler.Bundler
import common.library.android.logging.addAndroid
import common.library.android.message.MessageDisplay
import common.library.android.message.ToastMessageDisplay
import common.library.core.logging.LoggerFactory
import common.library.core.logging.di.logger
import common.library.core.network.NetworkMonitor
import common.library.core.percent.absolutePercent
import java.time.Duration
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.network.AndroidNetworkConnectivityProvider
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import ru.melrero.api.DobroApi
import ru.melrero.api.Server
import ru.melrero.api.account.AccessManager
import ru.melrero.api.account.AccessManagerImpl
import ru.melrero.api.account.AccountManager
import ru.melrero.api.account.AndroidAccountManager
import ru.melrero.api.account.RetryAccountAuthorizationHandler
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.analytics.FirebaseAnalyticManager
import ru.melrero.api.analytics.MockAnalyticManager
import ru.melrero.api.di.ApiSerializationProviderTag
import ru.melrero.api.di.AuthorizationHandler
import ru.melrero.api.di.dbModule
import ru.melrero.api.di.mockMainApiModule
import ru.melrero.api.di.mockTargetedHelpApiModule
import ru.melrero.api.di.realFeatureApiModule
import ru.melrero.api.di.realMainApiModule
import ru.melrero.api.di.realTargetedHelpApiModule
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.error_handler.ErrorHandlerImpl
import ru.melrero.api.knowledge_base.KnowledgeBaseRepository
import ru.melrero.api.knowledge_base.KnowledgeBaseRepositoryImpl
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.metric.MockMetricManager
import ru.melrero.api.metric.YandexMetricManager
import ru.melrero.api.notifications.NotificationsManager
import ru.melrero.api.repository.AuthRepositoryImpl
import ru.melrero.api.repository.PostsRepository
import ru.melrero.api.repository.ProfileRepository
import ru.melrero.api.request_handler.ApiRequestHandler
import ru.melrero.api.settings.Environment
import ru.melrero.api.settings.Settings
import ru.melrero.api.settings.SharedPreferencesSettings
import ru.melrero.api.settings.UserMockSettings
import ru.melrero.api.settings.UserSettings
import ru.melrero.api.settings.UserSharedPreferencesSettings
import ru.melrero.core.data.bindAppParamsBundler
import ru.melrero.core.download.FileDownloader
import ru.melrero.core.download.FileDownloaderImpl
import ru.melrero.core.format.ContextDisplayFormat
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.format.FormatContext
import ru.melrero.core.notifications.OneSignalNotificationsManager
import ru.melrero.domain.repository.AuthRepository
import ru.melrero.main.task_report.TaskReportFragment
import ru.melrero.main.vacancy_request.VacancyRequestFragment

/**
 * The base class receives the application id, a logging configuration, the debug flag and the
 * dependency block, which gets the Application and registers bindings on the Kodein builder.
 */
class App : BasicApplication(
    applicationId = "ru.melrero",
    logging = { loggingBuilderDefaults ->
        if (instance<Environment>().isLoggable()) {
            // Android log output is added only when the stored environment reports isLoggable;
            // that Environment is resolved from the container, where the dependency block binds
            // it.
            loggingBuilderDefaults.addAndroid()
        } else {
            // Otherwise the default builder is returned unchanged, so no Android log sink is
            // attached.
            loggingBuilderDefaults
        }
    },
    isDebugBuild = BuildConfig.DEBUG,
    dependency = { application ->
        val applicationContext = application.applicationContext

        val sharedPreferencesSettings = SharedPreferencesSettings(
            preferences = applicationContext.getSharedPreferences(
                "settings",
                Context.MODE_PRIVATE
            ),
            defaultEnvironment = Environment.production
        )

        val environment = sharedPreferencesSettings.environment.getOrDefault()
        bind<Environment>() with instance(environment)

        // Region Server

        if (environment.api is Environment.Api.Real) {
            // The Server binding exists only for the real API, so anything that resolves Server needs
            // a real environment.
            bind<Server>() with singleton { environment.api.server }
        }

        // EndRegion

        // Region Account

        bind<RetryAccountAuthorizationHandler>() with singleton {
            // A singleton, so every AuthorizationHandler lookup, which delegates here, gets this
            // same retry handler; it takes the AccountManager singleton and the environment's
            // daDataApiId.
            RetryAccountAuthorizationHandler(
                accountManager = instance(),
                daDataApiId = environment.daDataApiId,
            )
        }
        bind<AuthorizationHandler>() with provider { instance<RetryAccountAuthorizationHandler>() }

        // EndRegion

        // Region Database

        import(dbModule)

        // EndRegion

        // Region Api

        val userAgent =
            "Dobro/1.25 (ru.melrero; build:107; Android ${Build.VERSION.RELEASE})"

        val mainApiModule = if (environment.api is Environment.Api.Real) {
            // Server and AuthorizationHandler are passed as lambdas, so they are looked up only
            // when the module asks for them; in this branch Server is bound, so the lookup
            // succeeds.
            realMainApiModule(
                authorizationProvider = { instance<AuthorizationHandler>() },
                serverProvider = { instance<Server>() },
                loggerProvider = { instance<LoggerFactory>().createScope("main-api").createLogger("real") },
                userAgent = userAgent,
                serviceToken = environment.serviceToken,
                isDebugBuild = false,
                applicationContext = application,
            )
        } else {
            // The mock module takes only a logger, named "mock" under the same "main-api" scope as
            // the real one.
            mockMainApiModule(
                loggerProvider = { instance<LoggerFactory>().createScope("main-api").createLogger("mock") },
            )
        }
        import(mainApiModule)

        val featureApiModule = realFeatureApiModule(
            // Feature flags come from the flags host all servers share, in a mock environment too,
            // which binds no Server.
            serverProvider = { (environment.api as? Environment.Api.Real)?.server ?: Server.Production },
            loggerProvider = { instance<LoggerFactory>().createScope("feature-api").createLogger("real") },
            featureFlagsToken = environment.featureFlagsToken,
            isDebugBuild = false,
            applicationContext = application,
        )
        import(featureApiModule)

        val targetedHelpsApiModule = if (environment.api is Environment.Api.Real) {
            // Same real/mock split as the main API, under its own "targeted_help-api" logger
            // scope.
            realTargetedHelpApiModule(
                authorizationProvider = { instance<AuthorizationHandler>() },
                serverProvider = { instance<Server>() },
                loggerProvider = { instance<LoggerFactory>().createScope("targeted_help-api").createLogger("real") },
                userAgent = userAgent,
                serviceToken = environment.serviceToken,
                isDebugBuild = false,
                applicationContext = applicationContext,
            )
        } else {
            mockTargetedHelpApiModule(
                loggerProvider = {
                    instance<LoggerFactory>().createScope("targeted_help-api")
                        .createLogger("mock")
                },
            )
        }
        import(targetedHelpsApiModule)

        // EndRegion

        // Region Auth

        import(Kodein.Module(name = "auth", init = AuthModule(applicationContext)))

        // EndRegion

        bindAppParamsBundler()

        bind<MessageDisplay>() with singleton { ToastMessageDisplay(applicationContext) }

        bind<FileDownloader>() with singleton {
            // The downloader's AuthorizationHandler resolves to the shared
            // RetryAccountAuthorizationHandler.
            FileDownloaderImpl(
                context = applicationContext,
                authorizationHandler = instance<AuthorizationHandler>(),
            )
        }


        bind<ErrorHandler>() with singleton {
            // The first argument is resolved from the container by its parameter type; the logger
            // is tagged "ErrorHandler".
            ErrorHandlerImpl(
                instance(),
                logger("ErrorHandler")
            )
        }

        bind<Settings>() with singleton {
            // Returns the object already used to read the environment, so Settings and that
            // start-up read share one instance and one preferences file.
            sharedPreferencesSettings
        }

        bind<Settings.EnvironmentSettings>() with singleton {
            // Derived from Settings, so environment writes go to the store read at start-up; the
            // bindings above were chosen from the value read then, so a new value does not change
            // them within this process.
            instance<Settings>().environment
        }

        if (environment.api is Environment.Api.Real) {
            bind<UserSettings>() with singleton {
                // Uses the same "settings" preferences file as SharedPreferencesSettings; the real
                // form also needs the API serialization provider, resolved by its tag.
                UserSharedPreferencesSettings(
                    preferences = applicationContext.getSharedPreferences(
                        "settings",
                        Context.MODE_PRIVATE
                    ),
                    serializationProvider = instance(ApiSerializationProviderTag),
                )
            }
        } else {
            bind<UserSettings>() with singleton {
                // The mock form takes only the preferences file and no serialization provider.
                UserMockSettings(
                    preferences = applicationContext
                        .getSharedPreferences("settings", Context.MODE_PRIVATE),
                )
            }
        }

        bind<AccountManager>() with singleton {
            // Resolves notifications, metrics, user settings and the replica client, all bound
            // further down; since singletons are built on first request, declaring them later is
            // fine.
            AndroidAccountManager(
                native = instance<android.accounts.AccountManager>(),
                notificationsManager = instance<NotificationsManager>(),
                metricManager = instance<MetricManager>(),
                bundler = instance<Bundler>(),
                logger = logger<AccountManager>(),
                userSettings = instance<UserSettings>(),
                replicaClient = instance<ReplicaClient>(),
            )
        }

        bind<ReplicaClient>() with singleton {
            // One client, shared by AccountManager and KnowledgeBaseRepository, watching
            // connectivity through the container's Application.
            ReplicaClient(
                replicaNetworkConnectivityProvider = AndroidNetworkConnectivityProvider(
                    instance<Application>(),
                ),
            )
        }
        bind<ApiRequestHandler>() with singleton {
            // One handler shared by the auth, posts and profile repositories below.
            ApiRequestHandler(
                serializationProvider = instance(ApiSerializationProviderTag),
            )
        }
        bind<AuthRepository>() with singleton {
            AuthRepositoryImpl(
                instance<DobroApi>(),
                instance<ApiRequestHandler>(),
            )
        }
        bind<ru.melrero.domain.repository.PostsRepository>() with singleton {
            // Bound under the domain interface name, which differs from the imported class
            // PostsRepository that implements it here.
            PostsRepository(
                instance<DobroApi>(),
                instance<ApiRequestHandler>(),
            )
        }
        bind<ru.melrero.domain.repository.ProfileRepository>() with singleton {
            ProfileRepository(
                instance<DobroApi>(),
                instance<ApiRequestHandler>(),
            )
        }
        bind<KnowledgeBaseRepository>() with singleton {
            // Unlike the repositories above, this one takes the replica client instead of the
            // request handler.
            KnowledgeBaseRepositoryImpl(
                instance<DobroApi>(),
                instance<ReplicaClient>(),
            )
        }

        bind<NotificationsManager>() with singleton {
            // Bound in both environments; the OneSignal SDK itself is initialised in onCreate only
            // when a notifications client id exists.
            OneSignalNotificationsManager(
                context = application,
                bundler = instance<Bundler>(),
            )
        }

        bind<DisplayFormat>() with provider {
            // A provider, not a singleton: every lookup builds a new ContextDisplayFormat with a
            // fresh FormatContext.
            ContextDisplayFormat(FormatContext())
        }

        if (environment.api is Environment.Api.Real) {
            bind<AnalyticManager>() with singleton {
                // Firebase analytics is obtained through the container's Context binding.
                FirebaseAnalyticManager(
                    firebaseAnalytics = FirebaseAnalytics.getInstance(instance()),
                    serializationProvider = instance(ApiSerializationProviderTag),
                )
            }
        } else {
            bind<AnalyticManager>() with singleton {
                // In mock environments analytic events are only logged.
                MockAnalyticManager(
                    logger = logger<MockAnalyticManager>(),
                )
            }
        }



        bind<ImageInternalizer>() with singleton {
            // The internalizer is given 90.absolutePercent.
            JpegImageInternalizer(applicationContext, 90.absolutePercent)
        }

        if (environment.api is Environment.Api.Real) {
            bind<MetricManager>() with singleton {
                // Real metrics need the Application itself and the API serialization provider.
                YandexMetricManager(
                    application = application,
                    serializationProvider = instance(ApiSerializationProviderTag),
                    logger = logger<YandexMetricManager>(),
                )
            }
        } else {
            bind<MetricManager>() with singleton {
                // Mock metrics only log.
                MockMetricManager(
                    logger = logger<MockMetricManager>(),
                )
            }
        }

        bind<NetworkMonitor>() with singleton {
            NetworkMonitor(instance<Context>())
        }

        bind<AccessManager>() with singleton {
            // Needs the container's Context and a logger named after the implementation class.
            AccessManagerImpl(instance<Context>(), logger<AccessManagerImpl>())
        }
    },
) {
    // Kodein property delegates resolve lazily on first read, which here happens inside onCreate.
    private val accountManager: AccountManager by instance()
    private val metricManager: MetricManager by instance()
    private val environment: Environment by instance()

    override fun onCreate() {
        super.onCreate()

        val context: Context = this

        VKID.init(context)
        // This first read builds AndroidAccountManager and, through it, the notifications, metric,
        // user settings and replica singletons, so the metricManager read below returns the
        // MetricManager already built.
        accountManager.enforceConsistency()

        // Temporary files of the task report and vacancy request screens are deleted on every
        // process start.
        TaskReportFragment.tempFiles.deleteAll(context)
        VacancyRequestFragment.tempFiles.deleteAll(context)

        MapKitFactory.setApiKey(getString(R.string.mapkit_apikey))

        metricManager.activate()

        // Region Notifications
        environment.notificationsClientId?.let {
            // With no notifications client id, OneSignal is not initialised here and its log level
            // is left untouched.
            OneSignal.initWithContext(context, it.key)
            // SDK logging follows the same isLoggable flag that decides the app's own Android
            // logging.
            OneSignal.Debug.logLevel =
                if (environment.isLoggable()) LogLevel.VERBOSE
                else LogLevel.NONE
        }
        // EndRegion

        // Region Account Manager

        if (accountManager.info == null) {
            // An account without info is removed, after enforceConsistency has already run.
            accountManager.removeAccount()
        }

        // EndRegion
    }

    //Region Constants

    companion object {

        /**
         * Lifetime for temporary files: one day, i.e. 24 hours as a Duration.
         */
        val tempFilesTimeToLive: Duration = Duration.ofDays(1)

        // Pagination

        const val defaultPageSize = 30

        // Visual

        //Common
        const val minRegAge = 8

        //Profile
        const val majorityAge = 14

        /**
         * Upper limit on images attached to one task report.
         */
        const val maxTaskReportImagesCount = 10

        //Authorization
        const val authorizationExpandedSocialsSpanCount = 2
        /**
         * Number of social sign-in entries shown before expansion; once expanded they are laid out
         * two per row, per the span count above.
         */
        const val nonExpandedSocialsCount = 3

        //Posts
        const val descriptionNonExpandedLineCount = 6

        //Developer
        const val clicksForEnvironmentSwitcher = 10

    }

    // EndRegion
}
