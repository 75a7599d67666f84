/*
 * Shared show listener that does nothing when a dialog appears.
 */
package com.quabevex.conversation

import android.content.DialogInterface

val EmptyShowListener = DialogInterface.OnShowListener {}
