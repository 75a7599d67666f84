package app.feature.member.common.helper

import app.permission.helper.ListUtils

/**
 * The item at index, or null when the list is null or too short.
 */
fun <E> List<E>?.safeGet(index: Int): E? = ListUtils.safeGet(this, index)
