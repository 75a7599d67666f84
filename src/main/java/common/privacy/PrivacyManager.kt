/*
 * Keeps in the persistent key-value store whether the privacy dialog was shown; reads default to
 * false.
 */
package common.privacy

import storage.kv.KvStore

object PrivacyManager {

    fun isPrivacyDialogShown(): Boolean = KvStore.getPersistentStore().getBoolean("privacy_dialog_showed", false)

    fun setPrivacyDialogShown(flag: Boolean) {
        // Only true is written, so passing false leaves an earlier stored flag unchanged.
        if (flag)
            KvStore.getPersistentStore().putBoolean("privacy_dialog_showed", true)
    }

}
