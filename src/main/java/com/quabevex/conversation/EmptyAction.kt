/*
 * Shared no-op callback for places that require an action.
 */
package com.quabevex.conversation

val EmptyAction: () -> Unit = {}
