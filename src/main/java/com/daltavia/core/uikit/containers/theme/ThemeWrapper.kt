/*
 * Keeps one fragment's system-bar settings in a ThemeConfig and applies them to the host
 * activity's window. attach must run first: it takes the root config as the shared state, holds
 * the fragment weakly and registers for lifecycle events, so that each ON_START replays the whole
 * config through loadState. Each setter records the requested value in state and then changes
 * window flags, bar colours or decor-view visibility bits. All of them run through withWindow,
 * which only logs when no window is reachable. Embedded hosts may still change the light status
 * and light navbar bits, but the window-wide operations only log a warning.
 */
package com.daltavia.core.uikit.containers.theme

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.uikit.UiKit
import app.module.core.uikit.containers.theme.ThemeConfig
import app.module.core.uikit.containers.theme.ThemeHandler
import java.lang.ref.WeakReference

/**
 * When embedded is true, the window-wide operations are skipped and ON_START does not restore the
 * config.
 */
class ThemeWrapper(private val embedded: Boolean) : ThemeHandler, LifecycleObserver {

    private val tag = ThemeWrapper::class.java.simpleName

    /**
     * Set by attach and used only in log messages; until then it prints as null.
     */
    private var fragmentName: String? = null
    /**
     * After attach this is the same object that was passed as rootTheme, so setter changes are
     * seen by anyone else holding that config.
     */
    override var state: ThemeConfig = ThemeConfig()
    /**
     * A weak reference, so the wrapper does not keep the fragment alive; it is empty before
     * attach, and then every operation ends in withWindow's error log.
     */
    private var fragmentRef: WeakReference<Fragment> = WeakReference(null)

    override fun attach(fragment: Fragment, rootTheme: ThemeConfig) {
        state = rootTheme
        fragmentName = fragment::class.java.simpleName
        UiKit.logger.v(tag, "$fragmentName.attach ::")
        fragmentRef = WeakReference(fragment)
        // A lifecycle registry brings a new observer up to the current state, so attaching an
        // already started fragment still delivers ON_START.
        fragment.lifecycle.addObserver(this)
    }

    /** Clears [bits] from [visibility] and reports whether anything changed. */
    private fun disableBits(visibility: Int, bits: Int): Pair<Int, String> {
        // Kotlin's infix and binds tighter than ==, so this tests whether all of bits are set; for
        // example 0x2010 with bits 0x10 gives 0x2000.
        return if (visibility and bits == bits) {
            val newVisibility = visibility xor bits
            newVisibility to "disabled"
        } else {
            // Callers pass a single flag, so any case where the flag is not set is left unchanged.
            visibility to "already disabled"
        }
    }

    /** Sets [bits] in [visibility] and reports whether anything changed. */
    private fun enableBits(visibility: Int, bits: Int): Pair<Int, String> {
        return if (visibility and bits == bits) {
            visibility to "already enabled"
        } else {
            // For example 0x2000 with bits 0x10 gives 0x2010.
            val newVisibility = visibility or bits
            newVisibility to "enabled"
        }
    }

    /** Runs [block] on the host activity's window, logging [op] when no window is available. */
    private fun withWindow(op: String, block: (Window) -> Unit) {
        // This is null once the fragment is collected or has no activity, for example after it is
        // detached.
        val window = fragmentRef.get()?.activity?.window
        if (window != null) {
            block(window)
        } else {
            UiKit.logger.e(tag, "$fragmentName.inWindow :: window not exist, op = $op")
        }
    }

    private fun loadState(theme: ThemeConfig) {
        withWindow("loadState") { window ->
            UiKit.logger.i(tag, "$fragmentName.loadState :: state = $theme")
            // Only a positive value replaces the decor visibility, so a config of 0 leaves the
            // window's current bits alone.
            if (theme.systemUiVisibility > 0) {
                window.decorView.systemUiVisibility = theme.systemUiVisibility
            }
            // Colours are applied before the translucent and layout flags, and immersive only
            // changes the fragment view's fitsSystemWindows.
            if (!embedded) {
                // A colour of -1, the config's default, means none was chosen, so the window keeps
                // its own.
                if (theme.navbarColor != -1) setNavbarColor(theme.navbarColor)
                setTranslucentNavbar(theme.translucentNavbar)
                if (theme.statusColor != -1) setStatusColor(theme.statusColor)
                setTranslucentStatus(theme.translucentStatus)
                setImmersive(theme.immersive)
                setLayoutNoLimit(theme.layoutNoLimit)
            }
            setLightNavbar(theme.lightNavbar)
            setLightStatus(theme.lightStatus)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (!embedded) {
            UiKit.logger.d(tag, "$fragmentName.onStart ::")
            // Replays the config each time the fragment starts again, undoing window changes made
            // while other screens were in front.
            restoreState()
        } else {
            UiKit.logger.v(tag, "$fragmentName.onStart :: embedded host no need restore")
        }
    }

    override fun restoreState() {
        UiKit.logger.d(tag, "$fragmentName.restoreDefault ::")
        // The setters write the same values back into state while it is replayed, so replaying
        // does not change the config.
        loadState(state)
    }

    override fun setImmersive(enable: Boolean) {
        withWindow("setImmersive") { window ->
            state.immersive = enable
            // The flag is saved before the embedded and view checks, so a later restoreState can
            // apply it once the view exists.
            if (!embedded) {
                val view = fragmentRef.get()?.view
                if (view != null) {
                    // Immersive content must not be fitted to the system windows
                    if (view.fitsSystemWindows == enable) {
                        UiKit.logger.v(tag, "$fragmentName.setImmersive :: enable = $enable")
                        // For example, enable = true on a view that fits system windows sets
                        // fitsSystemWindows to false, and calling it again does nothing.
                        view.fitsSystemWindows = !enable
                    } else {
                        UiKit.logger.v(tag, "$fragmentName.setImmersive :: enable = $enable : state no need change")
                    }
                } else {
                    UiKit.logger.e(tag, "$fragmentName.setImmersive :: enable = $enable : failed, view is null, save has been saved for load")
                }
            } else {
                UiKit.logger.w(tag, "$fragmentName.setImmersive :: enable = $enable, embedded host can't perform this operation")
            }
        }
    }

    override fun setLayoutNoLimit(enable: Boolean) {
        withWindow("setLayoutNoLimit") { window ->
            if (!embedded) {
                // Unlike immersive, nothing is saved for an embedded host.
                state.layoutNoLimit = enable
                UiKit.logger.v(tag, "$fragmentName.setLayoutNoLimit :: enable = $enable")
                // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen's decor areas.
                if (enable) window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                else window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } else {
                UiKit.logger.w(tag, "$fragmentName.setLayoutNoLimit :: enable = $enable, embedded host can't perform this operation")
            }
        }
    }

    override fun setLightNavbar(enable: Boolean) {
        withWindow("setLightNavbar") { window ->
            state.lightNavbar = enable
            // The light navigation bar flag exists only from API 26, but the requested value is
            // saved anyway for a later restore.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val decorView = window.decorView
                val result = if (enable) enableBits(decorView.systemUiVisibility, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                else disableBits(decorView.systemUiVisibility, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                // The visibility is written back even when it is unchanged, and the second value
                // of the pair is only used in the log.
                decorView.systemUiVisibility = result.first
                val status = result.second
                UiKit.logger.v(tag, "$fragmentName.setLightNavigation :: enable = $enable : result = $status")
            } else {
                UiKit.logger.w(tag, "$fragmentName.setLightNavigation :: enable = $enable, system not support, skipped")
            }
        }
    }

    override fun setLightStatus(enable: Boolean) {
        withWindow("setLightStatus") { window ->
            state.lightStatus = enable
            // The light status bar flag exists only from API 23; below that only state changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = window.decorView
                val result = if (enable) enableBits(decorView.systemUiVisibility, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                else disableBits(decorView.systemUiVisibility, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                decorView.systemUiVisibility = result.first
                val status = result.second
                // The log reads the decor visibility again after the write and prints it as eight
                // hex digits.
                UiKit.logger.v(tag, String.format("$fragmentName.setLightStatus :: enable = $enable, visibility = 0x%08x, result = $status", window.decorView.systemUiVisibility))
            } else {
                UiKit.logger.w(tag, "$fragmentName.setLightStatus :: enable = $enable, system not support, skipped")
            }
        }
    }

    override fun setNavbarColor(@ColorInt color: Int) {
        withWindow("setNavbarColor") { window ->
            if (!embedded) {
                state.navbarColor = color
                // The colour is saved before it is applied, so ON_START reapplies it unless it is
                // -1.
                window.navigationBarColor = color
                UiKit.logger.v(tag, String.format("$fragmentName.setNavbarColor :: color = 0x%08x", color))
            } else {
                UiKit.logger.w(tag, String.format("$fragmentName.setNavbarColor :: color = 0x%08x, embedded host can't perform this operation", color))
            }
        }
    }

    override fun setStatusColor(@ColorInt color: Int) {
        withWindow("setStatusColor") { window ->
            if (!embedded) {
                state.statusColor = color
                window.statusBarColor = color
                UiKit.logger.v(tag, String.format("$fragmentName.setStatusColor :: color = 0x%08x", color))
            } else {
                UiKit.logger.w(tag, String.format("$fragmentName.setStatusColor :: color = 0x%08x, embedded host can't perform this operation", color))
            }
        }
    }

    override fun setTranslucentNavbar(enable: Boolean) {
        withWindow("setTranslucentNavbar") { window ->
            if (!embedded) {
                state.translucentNavbar = enable
                UiKit.logger.v(tag, "$fragmentName.setTranslucentNavbar :: enable = $enable")
                // A translucent navigation flag lets content draw behind the navigation bar.
                if (enable) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                else window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            } else {
                UiKit.logger.w(tag, "$fragmentName.setTranslucentNavbar :: enable = $enable, embedded host can't perform this operation")
            }
        }
    }

    override fun setTranslucentStatus(enable: Boolean) {
        withWindow("setTranslucentStatus") { window ->
            if (!embedded) {
                state.translucentStatus = enable
                UiKit.logger.v(tag, "$fragmentName.setTranslucentStatus :: enable = $enable")
                // A translucent status flag lets content draw behind the status bar.
                if (enable) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                else window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            } else {
                UiKit.logger.w(tag, "$fragmentName.setTranslucentStatus :: enable = $enable, embedded host can't perform this operation")
            }
        }
    }
}
