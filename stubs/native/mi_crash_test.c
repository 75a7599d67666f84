/* Stand-in for libmi_crash_test.so, the native part of the MiCrash crash engine that
 * app.crash.CrashManager loads when first touched (a device library, not served). Empty: it
 * exports nothing, since the app calls no native method of it; the engine's Java side is the
 * stand-in com.daltavia.micrash.micrash.handler.NativeCrashHandler. */
