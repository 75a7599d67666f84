/*
 * Koin module for phone binding. The view model gets its repository and Logger from the container.
 * Because the repository is a factory, each request builds a new AuthPhoneRepositoryImpl with the
 * shared Logger.
 */
package app.auth.phone.di

import app.auth.phone.repository.AuthPhoneRepository
import app.auth.phone.repository.AuthPhoneRepositoryImpl
import app.log2.Logger
import com.obdavex.feature.auth.phone.bind.AuthPhoneViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val authPhoneModule: Module = module {
    // ViewModel
    viewModel {
        AuthPhoneViewModel(
            get<AuthPhoneRepository>(),
            get<Logger>()
        )
    }

    // Repository
    factory<AuthPhoneRepository> {
        AuthPhoneRepositoryImpl(get<Logger>())
    }
}
