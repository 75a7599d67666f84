/*
 * Checks KvStore's primary and persistent stores across a restart, done by calling
 * StorageManager2.init again on the Robolectric application with a fresh StorageConfig.
 */
package storage.kv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.StorageManager2
import storage.config.StorageConfig

@RunWith(RobolectricTestRunner::class)
class KvStoreTest {

    private fun restartStore() = StorageManager2.init(RuntimeEnvironment.getApplication(), StorageConfig())

    @Test
    fun aValueSurvivesARestartOfTheStore() {
        KvStore.getPrimaryStore().putString("greeting", "hello")
        KvStore.getPersistentStore().putBoolean("privacy_dialog_showed", true)

        restartStore()

        assertEquals("hello", KvStore.getPrimaryStore().getString("greeting"))
        assertEquals(true, KvStore.getPersistentStore().getBoolean("privacy_dialog_showed", false))
    }

    @Test
    fun puttingNullRemovesTheKeyAndTheTwoStoresAreApart() {
        KvStore.getPrimaryStore().putString("token", "t1")
        // Putting null after "t1" must leave no value behind, even once the store has been
        // re-initialised below.
        KvStore.getPrimaryStore().putString("token", null)

        restartStore()

        assertNull(KvStore.getPrimaryStore().getString("token"))
        KvStore.getPrimaryStore().putBoolean("flag", true)
        // A key written to the primary store must not show up in the persistent one.
        assertFalse(KvStore.getPersistentStore().getBoolean("flag", false))
    }
}
