package app.navigation.ext

import androidx.fragment.app.DialogFragment
import app.navigation.Navigator

/**
 * Shows the dialog through this navigator, with its own fragment manager and the default mode.
 */
fun Navigator.show(dialog: DialogFragment) = showDialog(dialog)
