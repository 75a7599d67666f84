/*
 * Holds one shared integer constant, DEFAULT_VALUE, fixed at zero.
 */
package app.config.defaults;

public class DefaultConstants {

    public static final int DEFAULT_VALUE = 0;
}
