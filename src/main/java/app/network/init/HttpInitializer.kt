package app.network.init

import android.app.Application
import app.gift.download.GiftResFetcher
import app.network.remote.gift.api.GiftResService
import f.m.a.r
import h.a.i_2
import java.util.concurrent.TimeUnit

object HttpInitializer {

    private val repository = GiftResFetcher()


    /**
     * Declared after repository, which it takes, because object properties initialize in
     * declaration order.
     */
    private val service = GiftResDownloader(repository)

    fun giftResService(): GiftResService = service

    fun init(application: Application) {
        r.h(application)
                .a(f.m.a.d0.c_2.b(f.m.a.d0.c_2.a().apply {
                    // Both values are 1000 * 15 = 15000.
                    d(1000 * 15)
                    e(1000 * 15)
                }))

        // 10 秒后下载礼物资源列表
        i_2.x("").j(10, TimeUnit.SECONDS).E { service.downloadGiftResList() }
    }
}
