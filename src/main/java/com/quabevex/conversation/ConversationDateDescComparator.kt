/*
 * Sorts conversation UI beans newest first by comparing b's dateTime with a's; any other item type
 * fails the cast.
 */
package com.quabevex.conversation

import com.quabevex.conversation.viewmodel.FriendsShipTabViewModel

internal class ConversationDateDescComparator<T> : Comparator<T> {
	override fun compare(a: T, b: T): Int = compareValues(
		(b as FriendsShipTabViewModel.ConversationUIBean).dateTime,
		(a as FriendsShipTabViewModel.ConversationUIBean).dateTime
	)
}
