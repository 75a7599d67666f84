/*
 * Declares one public static final int constant, DEFAULT_VALUE, equal to zero.
 */
package app.config;

public class AppConstants {
    public static final int DEFAULT_VALUE = 0;
}
