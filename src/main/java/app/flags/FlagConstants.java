/*
 * Declares one public static final int, DEFAULT_VALUE, set to zero, in the flags package.
 */
package app.flags;

public class FlagConstants {
    public static final int DEFAULT_VALUE = 0;
}
