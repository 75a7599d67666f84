/*
 * Shared dismiss listener that does nothing when a dialog closes.
 */
package com.quabevex.conversation

import android.content.DialogInterface

val EmptyDismissListener = DialogInterface.OnDismissListener {}
