/*
 * Sets up FileDownloader at app start with URL connections that time out after 15 seconds, then
 * queues a gift resource list download on the shared service. One GiftResFetcher is built and
 * handed to one downloader, and giftResService returns that same instance.
 */
package app.network.init

import android.app.Application
import app.gift.download.GiftResFetcher
import app.gift.download2.GiftResDownloader as GiftResService
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object HttpInitializer {

    private val repository = GiftResFetcher()


    private val service = GiftResDownloader(repository)

    fun giftResService(): GiftResService = service

    fun init(application: Application) {
        FileDownloader.setupOnApplicationOnCreate(application)
                .connectionCreator(FileDownloadUrlConnection.Creator(FileDownloadUrlConnection.Configuration().apply {
                    // Timeouts are in milliseconds, so 1000 * 15 gives 15000 ms, which is 15
                    // seconds for both connecting and reading.
                    connectTimeout(1000 * 15)
                    readTimeout(1000 * 15)
                }))
                .commit()

        // 10 秒后下载礼物资源列表
        Observable.just("").delay(10, TimeUnit.SECONDS).subscribe { service.downloadGiftResList() }
    }
}
