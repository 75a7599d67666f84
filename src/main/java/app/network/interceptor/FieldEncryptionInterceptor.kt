/*
 * Encrypts configured fields, in both a form body and the URL query, for requests whose encoded
 * path is in the supportApi list. Each configured field gets a companion field named with an
 * _encrypted suffix, whose value comes from CryptoUtil in MEMBER mode. enablePlainTextField
 * decides whether the plain field is kept beside it. Config is read from Sdk.config on every
 * access, so a change there applies to the next request. A body that is not a form passes through
 * untouched, but the query is still processed.
 */
package app.network.interceptor

import android.os.SystemClock
import app.core.LoggerHolder
import app.core.Sdk
import app.net.config.FieldEncryptionConfig
import app.util.android.CryptoUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class FieldEncryptionInterceptor : Interceptor {

    private val tag: String = FieldEncryptionInterceptor::class.java.simpleName

    private inline val config: FieldEncryptionConfig
        get() = Sdk.config.featureConfig.fieldEncryption

    /**
     * A null result from CryptoUtil becomes an empty string, so the encrypted field is still sent,
     * just with no value.
     */
    private fun encryptValue(value: String?): String {
        return CryptoUtil.encrypt(value, CryptoUtil.CryptoMode.MEMBER) ?: ""
    }

    private fun encryptRequest(request: Request): Request {
        // process the body, if body is of FormBody
        val encBody = request.body.let { body ->
            if (body is FormBody) {
                // The form is rebuilt from scratch in the original field order, and an encrypted
                // field takes the plain field's position. When the plain field is kept, it follows
                // right after. For example, phone=1 with phone configured becomes
                // phone_encrypted=<cipher>&phone=1, or just phone_encrypted=<cipher> when plain
                // text is disabled.
                val encBodyBuilder = FormBody.Builder()
                body.toFieldList().forEach { (key, value) ->
                    if (config.fields.contains(key)) {
                        val encKey = "${key}_encrypted"
                        // Each occurrence of a repeated field encrypts its own value.
                        val encValue = encryptValue(value)
                        encBodyBuilder.addFormField(encKey, encValue)
                        LoggerHolder.logger.verbose(
                            tag,
                            "intercept :: body : add ${encKey} = ${encValue}"
                        )
                        if (config.enablePlainTextField) {
                            LoggerHolder.logger.verbose(
                                tag,
                                "intercept :: body : add(enc) ${key} = ${value}"
                            )
                            encBodyBuilder.add(key, value)
                        } else {
                            LoggerHolder.logger.verbose(
                                tag,
                                "intercept :: body : remove plain text field ${encKey} = ${encValue}"
                            )
                        }
                    } else {
                        LoggerHolder.logger.verbose(
                            tag,
                            "intercept :: body : add ${key} = ${value}"
                        )
                        // value(i) returns the decoded value and add encodes it again, so fields
                        // that are not touched keep their meaning on the wire.
                        encBodyBuilder.add(key, value)
                    }
                }
                encBodyBuilder.build()
            } else {
                // process the body by yourself

                LoggerHolder.logger.debug(tag, "intercept :: skipped none form body")
                body
            }
        }

        // process the url, which is always OK
        val encUrl = request.url.let { url ->
            url.newBuilder().apply {
                // Every value of a repeated field is encrypted. addQueryParameter appends at the end,
                // and removeAllQueryParameters drops every repeat of the plain field.
                config.fields.forEach { field ->
                    url.queryParameterValues(field).filterNotNull().forEach { value ->
                        val encKey = "${field}_encrypted"
                        val encValue = encryptValue(value)
                        LoggerHolder.logger.verbose(
                            tag,
                            "intercept :: query : add ${encKey} = ${encValue}"
                        )
                        addQueryParameter(encKey, encValue)

                        // remove the plain text field
                        if (!config.enablePlainTextField) {
                            // The values come from the original url, not from the builder, so
                            // removing the plain field here does not cut the loop short. For
                            // a=1&a=2 with a configured and plain text disabled, the result holds
                            // a_encrypted twice and no a.
                            removeAllQueryParameters(field)

                            LoggerHolder.logger.verbose(
                                tag,
                                "intercept :: query : remove plain text field ${encKey} = ${encValue}"
                            )
                        }
                    }
                }
            }.build()
        }
        // A null body, as with GET, leaves the builder's method and body as they were. Otherwise
        // the method is set again with the rebuilt or original body.
        return request.newBuilder().let { builder ->
            // set the body if not null
            encBody?.let {
                builder.method(request.method, encBody)
            }
            // update the url
            builder.url(encUrl).build()
        }
    }

    private fun FormBody.findFormValue(fieldName: String): String? {
        (0 until size).forEach { i ->
            if (name(i) == fieldName) {
                return value(i)
            }
        }
        return null
    }

    /**
     * The loop runs over indexes 0 until size, so an empty form gives an empty list and the
     * rebuilt body is an empty form.
     */
    private fun FormBody.toFieldList(): List<Pair<String, String>> {
        return (0 until size).map { i ->
            name(i) to (value(i) ?: "")
        }
    }

    private fun FormBody.Builder.addFormField(name: String, value: String) {
        add(name, value)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = SystemClock.elapsedRealtime()
        var request = chain.request()

        // The match is exact against the encoded path, so a path with percent-escapes must appear
        // escaped in supportApi. Requests that are not listed proceed unchanged.
        if (config.supportApi.contains(request.url.encodedPath)) {
            request = encryptRequest(request)
            if (Sdk.config.debuggable) LoggerHolder.logger.verbose(
                tag,
                "intercept :: inspect : url = ${request.url.encodedPath}, uid = ${
                    request.headers(
                        "noncestr"
                    ).let {
                        it
                    }
                }, cost = ${SystemClock.elapsedRealtime() - startTime}"
            )
            return chain.proceed(request)
        }


        return chain.proceed(request)
    }
}
