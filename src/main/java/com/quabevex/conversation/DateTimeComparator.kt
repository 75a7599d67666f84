package com.quabevex.conversation

import com.quabevex.conversation.bean.MessageUIBean

// Orders messages by date time, newest first.
class DateTimeComparator<T : MessageUIBean> : Comparator<T> {
    /**
     * Arguments are swapped for descending order, so a null dateTime sorts last.
     */
    override fun compare(a: T, b: T): Int = compareValues(b.dateTime, a.dateTime)
}
