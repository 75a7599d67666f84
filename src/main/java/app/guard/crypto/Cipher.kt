/*
 * Declares a string encode and decode pair for subclasses to implement.
 */
package app.guard.crypto

abstract class Cipher {
    abstract fun decode(output: String): String
    abstract fun encode(input: String): String
}
