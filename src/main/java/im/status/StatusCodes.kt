/*
 * Copies the integer values of SDK StatusCode constants into top-level vals, so connection state
 * can be compared as plain Ints without referring to the enum.
 */
package im.status

import com.netease.nimlib.sdk.StatusCode

val unLoginStatus = StatusCode.UNLOGIN.value

val loggedInStatus = StatusCode.LOGINED.value

val loggingInStatus = StatusCode.LOGINING.value

val kickOutStatus = StatusCode.KICKOUT.value

val kickByOtherStatus = StatusCode.KICK_BY_OTHER_CLIENT.value

val netBrokenStatus = StatusCode.NET_BROKEN.value

val syncingStatus = StatusCode.SYNCING.value

val forbiddenStatus = StatusCode.FORBIDDEN.value

val verErrorStatus = StatusCode.VER_ERROR.value

val pwdErrorStatus = StatusCode.PWD_ERROR.value

val dataUpgradeStatus = StatusCode.DATA_UPGRADE.value
