/*
 * Shows an unread count on the launcher icon through a channel chosen from the device brand.
 * setBadge and resetBadge route counts through applyBadge, which stores badgeCount and calls the
 * setter for that brand string. For the brands matched by isXiaomiBrand, the count is instead
 * attached to each outgoing Notification by setNotificationBadge. Each setter's Boolean result is
 * written to enabled, so one failure or an unlisted brand stops setBadge and setNotificationBadge
 * for the rest of the process.
 */
package app.im.handler

import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.msg.MsgManager
import app.util.parse.isNullish
import common.ui.DialogHelper
import java.util.Locale

object BadgeManager {
    var badgeCount = 0

    private var launcherClassName: String? = null

    val TAG = "b"
    /**
     * Only ever set from setter results; nothing here sets it back to true after a false.
     */
    private var enabled = true
    private var brand: String? = null
    /**
     * brand is never assigned in this object, so this returns Build.BRAND lowercased with the
     * default locale, which the lowercase literals below compare against.
     */
    fun getBrand() = if (brand.isNullish()) {
        Build.BRAND.lowercase(Locale.getDefault())
    } else {
        brand
    }

    /**
     * Reads the component of this app's launch intent and returns its class name, or null when
     * there is no package manager or no launch intent; the result is not stored, so each call
     * repeats the lookup.
     */
    fun getLauncherClassName(): String? {
        val context = DialogHelper.getContext()
        if (launcherClassName.isNullish()) {
            context.packageManager?.run {
                getLaunchIntentForPackage(context.packageName)?.component?.run { return className }
            }
            return null
        } else {
            return launcherClassName
        }
    }

    fun isXiaomiBrand(brandName: String?) = brandName == "xiaomi" || brandName == "redmi"

    /**
     * Zeroes the count and calls applyBadge directly, bypassing the enabled check, so a reset is
     * still sent after badges were disabled; for isXiaomiBrand brands applyBadge returns early and
     * only badgeCount is cleared.
     */
    @JvmStatic
    fun resetBadge() {
        badgeCount = 0
        applyBadge(0)
    }

    @JvmStatic
    fun setBadge(count: Int) {
        if (enabled) {
            val brand = getBrand()
            if (!isXiaomiBrand(brand)) {
                applyBadge(count)
            }
        }
    }

    /**
     * Pre-increments badgeCount, so with badgeCount 2 the notification carries 3 and badgeCount
     * becomes 3; a reflection failure then sets enabled to false.
     */
    @JvmStatic
    fun setNotificationBadge(notification: Notification) {
        if (enabled) {
            val brand = getBrand()
            if (isXiaomiBrand(brand)) {
                enabled = setXiaomiBadge(notification, ++badgeCount)
            }
        }
    }

    /**
     * Does not check enabled itself. badgeCount is stored before dispatch, so it keeps the
     * requested value even when the setter fails.
     */
    fun applyBadge(count: Int) {
        MsgManager.logger.info(TAG, "setBadgeNum :: num -> $count")
        val brand = getBrand()
        if (isXiaomiBrand(brand)) {
            //该机型需要在通知显示的时候设置未读消息，所以不在这里设置
            return
        }
        badgeCount = count
        when (brand) {
            "huawei", "honor" -> {
                enabled = setHuaweiBadge(count)
            }

            "samsung" -> {
                enabled = setSamsungBadge(count)
            }

            "vivo" -> {
                enabled = setVivoBadge(count)
            }

            "oppo" -> {
                // setOppoBadge returns false unconditionally, so the first count on this brand
                // disables badging.
                enabled = setOppoBadge(count)
            }

            "lenovo" -> {
                enabled = setLenovoBadge(count)
            }

            else -> {
                enabled = false
            }
        }
    }

    /*---------------各种手机系统设置角标数字方法开始---------------*/
    //华为手机角标
    fun setHuaweiBadge(count: Int): Boolean {
        // Sends package, launcher class and count to the launcher's content provider with
        // ContentResolver.call; any exception gives false, and the provider's reply is not
        // inspected.
        try {
            val context = DialogHelper.getContext()
            val bundle = Bundle().apply {
                putString("package", context.packageName)
                putString("class", getLauncherClassName())

                putInt("badgenumber", count)
            }
            context.contentResolver?.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge", null, bundle
            )
            return true
        } catch (e: Exception) {
            return false
        }
    }

    //OPPO手机角标
    fun setOppoBadge(count: Int): Boolean {
        return false
    }

    //VIVO手机角标
    fun setVivoBadge(count: Int): Boolean {
        MsgManager.logger.info(TAG, "setVivoBadgeNum :: num -> $count")
        try {
            val context = DialogHelper.getContext()
            // Success only means sendBroadcast did not throw; whether any receiver handled the
            // broadcast is not known here.
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM").apply {
                putExtra("packageName", context.packageName)
                putExtra("className", getLauncherClassName())
                putExtra("notificationNum", count)
            }
            context.sendBroadcast(intent)
            return true
        } catch (e: Exception) {
            MsgManager.logger.error(TAG, "setVivoBadgeNum :: e -> ${e.message}")
            e.printStackTrace()
            return false
        }
    }

    //小米手机角标
    fun setXiaomiBadge(notification: Notification, count: Int): Boolean {
        MsgManager.logger.info(TAG, "setXiaomiBadgeNum :: num -> $count")
        try {
            //反射获取到notification中的extraNotification对象
            val extraNotificationField = notification.javaClass.getDeclaredField("extraNotification")
            // getDeclaredField and getDeclaredMethod search only the exact runtime class and throw
            // when the member is missing, which the catch turns into false.
            val extraNotification = extraNotificationField.get(notification)
            val method = extraNotification.javaClass.getDeclaredMethod("setMessageCount", Int::class.java)
            method.invoke(extraNotification, count)
            return true
        } catch (e: Exception) {
            MsgManager.logger.error(TAG, "setXiaomiBadgeNum :: e -> ${e.message}")
            e.printStackTrace()
            return false
        }
    }

    //三星手机角标
    fun setSamsungBadge(count: Int): Boolean {
        return try {
            val context = DialogHelper.getContext()
            Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                putExtra("badge_count", count)
                putExtra("badge_count_package_name", context.packageName)
                putExtra("badge_count_class_name", getLauncherClassName())
                context.sendBroadcast(this)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    //联想手机角标
    fun setLenovoBadge(count: Int): Boolean {
        try {
            val context = DialogHelper.getContext()
            val arrayList = ArrayList<String>()
            val bundle = Bundle().apply {
                putStringArrayList("app_shortcut_custom_id", arrayList)
                putInt("app_badge_count", count)
            }
            val uri = Uri.parse("content://com.android.badge/badge")
            // Unlike the other setters, success requires the provider to return a non-null Bundle.
            return context.contentResolver.call(uri, "setAppBadgeCount", null, bundle) != null
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
    /*---------------各种手机系统设置角标数字方法结束---------------*/
}
