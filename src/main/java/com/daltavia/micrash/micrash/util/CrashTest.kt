/*
 * Declares a JNI method whose native library must be loaded before any call.
 */
package com.daltavia.micrash.micrash.util

class CrashTest {
    external fun testNativeCrash(): String
}
