/*
 * Registers Koin factory bindings for identity verification: the face SDK wrapper, the Retrofit
 * service, the repository and the flow. Each is built fresh on every lookup. Resolving the flow
 * pulls in the repository and verifier, which in turn resolve the API and a Logger bound
 * elsewhere.
 */
package app.auth.ali.di

import feature.auth.ali.AliAuthContract
import feature.auth.ali.AliAuthFlow
import app.auth.ali.repository.AuthApi
import app.auth.ali.repository.AuthRepository
import app.auth.ali.repository.AuthRepositoryImpl
import app.auth.ali.sdk.AliAuthVerifier
import app.auth.ali.sdk.AliAuthVerifierImpl
import app.network.api.ApiClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val aliAuthModule =
    module {
        factory<AliAuthVerifier> {
            AliAuthVerifierImpl(
                context = androidContext(),
                logger = get(),
            )
        }

        factory<AuthApi> {
            // This is a factory, so each injection calls createDefaultService again rather than
            // sharing one instance.
            ApiClient.createDefaultService(AuthApi::class.java)
        }

        factory<AuthRepository> {
            AuthRepositoryImpl(
                context = androidContext(),
                authApi = get(),
                logger = get(),
            )
        }

        factory<AliAuthContract> {
            AliAuthFlow(
                repository = get(),
                aliAuth = get(),
                logger = get(),
            )
        }
    }
