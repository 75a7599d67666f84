/*
 * Event holding a pre-login result, posted sticky when JVerifyManager pre-logs in without a
 * waiting caller.
 */
package app.login.result

import app.common.event.EventBaseModel
import com.obdavex.feature.login.jverify.bean.JVerifyResultBean

class LoginSuccessEvent(val jVerifyResultBean: JVerifyResultBean?) : EventBaseModel()
