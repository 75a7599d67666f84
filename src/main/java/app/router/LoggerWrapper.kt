package app.router

import app.log2.Logger

/**
 * Adapts an app.log2 Logger to the app.logger.Logger interface; every call forwards unchanged.
 */
internal class LoggerWrapper(
    var impl: Logger,
): app.logger.Logger {
    override fun d(TAG: String, msg: String) {
        impl.d(TAG, msg)
    }
    override fun e(TAG: String, msg: String) {
        impl.e(TAG, msg)
    }
    override fun i(TAG: String, msg: String) {
        impl.i(TAG, msg)
    }
    override fun v(TAG: String, msg: String) {
        impl.v(TAG, msg)
    }
    override fun w(TAG: String, msg: String) {
        impl.w(TAG, msg)
    }
}
