/*
 * Converts a number of dp to whole pixels through dpToPx, as in 16.dp.
 */
package app.util.android

val Number.dp: Int
    get() = dpToPx(this)
