package feature.container

import android.graphics.Color

/**
 * How a container activity opens a fragment: which activity (launch mode) and the window look.
 */
class ContainerOptions(
    private val launchMode: Int = ContainerLauncher.MODE_STANDARD,
    private val statusColor: Int = Color.WHITE,
    private val isImmersive: Boolean = false,
    private val isLightStatus: Boolean = false,
    private val windowColor: Int = Color.WHITE
) {
    fun launchMode(): Int = launchMode

    fun statusColor(): Int = statusColor

    fun isImmersive(): Boolean = isImmersive

    fun isLightStatus(): Boolean = isLightStatus

    fun windowColor(): Int = windowColor
}
