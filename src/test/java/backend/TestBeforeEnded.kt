package backend

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric plugin (META-INF/services), for every test class: before a test's environment is
 * built, the calls the app of the test before still has on their way are answered. Robolectric
 * then empties the main looper, and their callbacks with it; a callback posted later would run
 * while the new environment is built (Robolectric runs the main looper before the application is
 * there), in a process with no name yet (Application.getProcessName() is null), as the start's
 * activation report did. BackendTest.endProcess ends the rest of a process; this is for the test
 * classes that are no BackendTest.
 */
class TestBeforeEnded : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val end = System.nanoTime() + 5_000_000_000
        while (callRunning() && System.nanoTime() < end) Thread.sleep(10)
    }
}

/** Whether a call of the app is on its way: OkHttp names the thread of a running call after its URL, callback included. */
internal fun callRunning() = Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") }
