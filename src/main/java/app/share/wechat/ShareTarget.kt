/*
 * Maps any share target to the WeChat service type, since the target passed in is never examined.
 */
package app.share.wechat

import app.share.model.ShareServiceType

internal interface ShareTarget {
    object ShareTargetFactory {

        fun resolveTarget(target: ShareTarget): ShareServiceType {
            return ShareServiceType.WECHAT
        }
    }
}
