/*
 * Checks router conditions: a failed check throws AssertionError once RouterCore reports it is
 * initialized, and otherwise only logs the message as an error.
 */
package app.router.assertion

import app.router.RouterCore
import app.router.getLogger

private const val TAG: String = "Router-Assertion"

fun assertEquals(a: Any?, b: Any?, onFail: () -> String) {
    if (a != b) {
        // onFail runs only on a mismatch, so the message is built lazily.
        val error = "assertion error, ${onFail()}"
        if (RouterCore.isInitialized())
            throw AssertionError(error)
        else
            getLogger().e(TAG, error)
    }
}

fun assertNotNull(a: Any?, message: String) = assertEquals(true, a != null) { "variable should not be null, $message" }

fun assertNotEmpty(a: String?, message: String) = assertEquals(true, !a.isNullOrBlank()) { "string is empty, $message" }
