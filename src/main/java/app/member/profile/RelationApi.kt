package app.member.profile

import app.network.api.call.UnifiedCall
import com.obdavex.member.data.BlackListBean
import com.obdavex.member.data.PayFeeSwitchResult
import o.z.f_2
import o.z.o_2
import o.z.t

/**
 * blockMember receives "block" or "cancel" from followMember. updatePayFeeSwitch receives 0 when
 * its caller passes null.
 */
interface RelationApi {

    @f_2("v1/relations/blocks")
    fun getBlackList(@t("page") page: Int): UnifiedCall<BlackListBean>?

    @o_2("v1/relations/block")
    fun blockMember(@t("member_id") memberId: String, @t("action") action: String): UnifiedCall<String>?

    @f_2("/msg/v1/pay_fee_switch")
    fun getPayFeeSwitch(): UnifiedCall<PayFeeSwitchResult>?

    @o_2("/msg/v1/pay_fee_switch")
    fun updatePayFeeSwitch(@t("status") status: Int): UnifiedCall<PayFeeSwitchResult>?
}
