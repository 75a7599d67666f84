/*
 * Holds two shared integer bounds: a small one of 2 and a large one of 6.
 */
package app.config.limits;

public class LimitConstants {

    public static final int SMALL_LIMIT = 2;
    public static final int LARGE_LIMIT = 6;
}
