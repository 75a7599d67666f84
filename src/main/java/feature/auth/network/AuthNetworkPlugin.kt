package feature.auth.network

import android.app.Activity
import app.analytics.Analytics
import app.analytics.sensors.UserPlugin
import app.log2.Logger
import auth.presenter.AuthPresenter
import auth.presenter.AuthPresenterImpl
import auth.presenter.AuthView
import auth.repository.Repository
import auth.repository.RepositoryImpl
import feature.auth.entry.AuthEntry
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the auth screens get injected: the auth logger, the analytics service, the repository and,
 * for each screen, a presenter made with its activity and view.
 */
object AuthNetworkPlugin {
    val plugin: Module = module {
        single<Logger> { AuthEntry.logger }
        factory<UserPlugin> { Analytics.sensorsService }
        factory<Repository> { RepositoryImpl() }
        factory<AuthPresenter> { (activity: Activity, view: AuthView) ->
            AuthPresenterImpl(activity, view, get(), get(), get(), get())
        }
    }
}
