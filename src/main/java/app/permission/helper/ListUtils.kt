/*
 * Bounds-checked list access that returns null instead of throwing.
 */
package app.permission.helper

import app.member2.MemberCommonRouter

object ListUtils {

    @JvmStatic
    fun <E> safeGet(list: List<E>?, index: Int): E? {

        if (list.isNullOrEmpty()) {
            return null
        }

        if (index < 0) {
            return null
        }

        // Only an index at or past the end is logged. A stored null element looks the same as a
        // miss.
        if (index >= list.size) {
            // log normal error
            MemberCommonRouter.logger.e("", "safeGet::error::index = $index > size = ${list.size}")
            return null
        }

        return list[index]
    }
}
