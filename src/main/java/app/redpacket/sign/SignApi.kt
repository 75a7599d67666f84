package app.redpacket.sign

import com.obdavex.feature.webview.api.bean.Sign
import com.daltavia.core.common.api.ResponseBaseBean
import o.b
import o.z.o_2

interface SignApi {

    /**
     * 签到
     */
    @o_2("v1/tasks/sign")
    fun fetchSign(): b<ResponseBaseBean<Sign>>
}
