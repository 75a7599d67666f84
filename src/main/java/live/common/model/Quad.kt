/*
 * An immutable, serializable four-value tuple, printed as (first, second, third, fourth).
 */
package live.common.model

import java.io.Serializable

data class Quad<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
) : Serializable {

    override fun toString(): String = "($first, $second, $third, $fourth)"
}
