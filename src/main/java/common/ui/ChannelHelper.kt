/*
 * Resolves the distribution channel through the Walle reader, falling back to a default name, and
 * caches it for later reads.
 */
package common.ui

import com.meituan.android.walle.WalleChannelReader
import app.core.common.LoggerProvider

object ChannelHelper {

    private const val TAG = "b"

    private const val DEFAULT_CHANNEL = "market_guanwang"
    private var channel: String? = null

    val mChannel: String
        get() {
            // A null or blank cache triggers the lookup; the reader needs DialogHelper's context,
            // which throws before initialisation.
            if (channel.isNullOrBlank()) {
                channel = WalleChannelReader.getChannel(DialogHelper.getContext()).let {
                    it?.takeIf { !it.isNullOrBlank() } ?: DEFAULT_CHANNEL
                }.also { channel = it }
                LoggerProvider.getLogger().i(TAG, "getChannel :: channel = " + channel)
            }
            return channel.orEmpty()
        }
}
