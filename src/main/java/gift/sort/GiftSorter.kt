/*
 * Reorders a flat gift list into pages of eight by interleaving each page's first half with its
 * second half. A null or empty input gives an empty LinkedList. Otherwise the output stays in
 * whole pages, because missing slots on the last page are padded with new empty Gift objects.
 */
package gift.sort

import app.log2.Log2
import com.daltavia.core.common.bean.gift.Gift
import java.util.LinkedList

object GiftSorter {

    fun sortGiftList(list: List<Gift?>?): LinkedList<Gift> {
        val result = LinkedList<Gift>()
        if (list == null || list.isEmpty()) return result

        // This is the ceiling of size / 8: a list of 10 gives 1 + 1 = 2 pages, and a list of 16
        // gives exactly 2.
        val pageCount = if (list.size % 8 == 0) list.size / 8 else (list.size / 8) + 1
        Log2.debug("Utils", "sortGiftList :: pageCount = $pageCount")
        // Example with 10 gifts: the second page has offset 8, so only entries 8 and 9 exist. That
        // page yields 8, empty, 9 and then five more empty gifts.
        for (i in 0 until pageCount) {
            val offset = i * 8

            // Each page of 8 is taken in the order 0,4,1,5,2,6,3,7; slots past the end are filled with empty gifts,
            // null entries inside the list are skipped
            if (offset < list.size) {
                val g1 = list[offset]
                // A null entry adds nothing and no placeholder, so its page yields fewer than
                // eight items.
                if (g1 != null) result.add(g1)
            } else result.add(Gift())

            if (offset + 4 < list.size) {
                val g5 = list[offset + 4]
                if (g5 != null) result.add(g5)
            } else result.add(Gift())

            if (offset + 1 < list.size) {
                val g2 = list[offset + 1]
                if (g2 != null) result.add(g2)
            } else result.add(Gift())

            if (offset + 5 < list.size) {
                val g6 = list[offset + 5]
                if (g6 != null) result.add(g6)
            } else result.add(Gift())

            if (offset + 2 < list.size) {
                val g3 = list[offset + 2]
                if (g3 != null) result.add(g3)
            } else result.add(Gift())

            if (offset + 6 < list.size) {
                val g7 = list[offset + 6]
                if (g7 != null) result.add(g7)
            } else result.add(Gift())

            if (offset + 3 < list.size) {
                val g4 = list[offset + 3]
                if (g4 != null) result.add(g4)
            } else result.add(Gift())

            if (offset + 7 < list.size) {
                val g8 = list[offset + 7]
                if (g8 != null) result.add(g8)
            } else result.add(Gift())
        }
        // The length is 8 × pageCount minus the number of null entries.
        return result
    }
}
