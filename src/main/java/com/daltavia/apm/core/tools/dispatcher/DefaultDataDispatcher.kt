/*
 * Receives monitoring records from any thread, buffers them in a bounded queue, and handles them
 * one at a time on a single dedicated thread once start() has run. For each record type, process
 * checks that type's enableUpload flag in the SDK config. Most types are handed to the storage
 * manager to be saved, while block and startup records are converted and uploaded at once, and are
 * saved only when the upload reports failure. dispatchData only enqueues, so records pile up
 * unprocessed until start() is called. A second start() queues a loop that never runs, because the
 * first loop never returns.
 */
package com.daltavia.apm.core.tools.dispatcher

import apm.sdk.ApmLogger
import apm.sdk.ApmSdk
import app.upload.UploadListener
import com.daltavia.apm.core.tools.base.interfaces.IDataDispatcher
import com.daltavia.apm.core.tools.dispatcher.storage.IStorageManager
import com.daltavia.apm.core.tools.dispatcher.storage.constant.DataType
import com.daltavia.apm.core.tools.monitor.base.BaseData
import com.daltavia.apm.core.tools.monitor.jobs.activity.inflate.InflateData
import com.daltavia.apm.core.tools.monitor.jobs.activity.render.RenderData
import com.daltavia.apm.core.tools.monitor.jobs.activity.startup2.StartupData2
import com.daltavia.apm.core.tools.monitor.jobs.block.BlockData
import com.daltavia.apm.core.tools.monitor.jobs.db.DBData
import com.daltavia.apm.core.tools.monitor.jobs.event.EventData
import com.daltavia.apm.core.tools.monitor.jobs.fps.FpsData
import com.daltavia.apm.core.tools.monitor.jobs.function.FunctionData
import com.daltavia.apm.core.tools.monitor.jobs.okhttp.OkHttpData3
import com.daltavia.apm.core.tools.monitor.jobs.useraction.ActionData
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * 默认数据调度器
 * 1、接收一切数据，并根据当前配置及数据类型决定数据的响应（存入数据库、即时上传 ...）
 * 2、数据的处理均在单线程中进行：
 *      ①、插入数据库：当前组件完成了数据的插入
 *      ②、即时上传：卡顿、启动数据立即进行上传操作，失败时存入数据库
 * */
internal class DefaultDataDispatcher : IDataDispatcher {

    private val TAG = this::class.java.simpleName

    /**
     * Capacity is 100 pending records; producers never wait for space, see dispatchData.
     */
    private val queue = LinkedBlockingQueue<BaseData>(100)
    /**
     * Every process call runs serially on this one thread, so records are handled in queue order;
     * upload callbacks may run on whatever thread the uploader uses.
     */
    private val singleExecutor = Executors.newSingleThreadExecutor { run ->
        Thread(run, "ApmDispatcher")
    }

    /**
     * Read on every access, so when the SDK has no storage manager each ?. call below does nothing
     * and the record is dropped.
     */
    private val mStorageManager: IStorageManager?
        get() = ApmSdk.instance.storageManager

    /**
     * 处理调度任务
     * */
    private fun process(data: BaseData) {
        // Guarded so the record's string form is only built when trace logging is on.
        if (ApmSdk.config.enableTraceLog) {
            ApmLogger.get().v(
                TAG,
                "process :: type = ${data.javaClass.simpleName}, props = $data"
            )
        }

        // There is no else branch: a BaseData subtype not listed here is taken from the queue and
        // ignored.
        when (data) {
            is OkHttpData3 -> {
                // With upload disabled for a type, the record is discarded rather than kept for
                // later.
                if (ApmSdk.config.collect.okHttpConfig.enableUpload) {
                    mStorageManager?.saveData(DataType.NETWORK, data)
                }
            }

            is FpsData -> {
                if (ApmSdk.config.collect.fpsConfig.enableUpload) {
                    mStorageManager?.saveData(DataType.FPS, data)
                }
            }

            is BlockData -> {
                if (ApmSdk.config.collect.blockConfig.enableUpload) {
                    // convert only builds the entity to upload; null means no storage manager or
                    // nothing to send, and then the record is dropped.
                    val localEntity = mStorageManager?.convert(DataType.ANR, data)
                    if (localEntity != null) {
                        // 即时上传
                        ApmSdk.uploader.uploadLocalData(listOf(localEntity), UploadListener { success, _ ->
                            if (!success) {
                                // The callback may fire after process has returned; on failure the
                                // original record is saved so it can be sent with stored data
                                // later.
                                ApmLogger.get().e(TAG, "process :: instantly upload block failed, store to database")
                                // 上传失败，存入数据库
                                mStorageManager?.saveData(DataType.ANR, data)
                            } else {
                                ApmLogger.get().i(TAG, "process :: instantly upload block success")
                            }
                        })
                    }
                }
            }

            is StartupData2 -> {
                if (ApmSdk.config.collect.startupConfig.enableUpload) {
                    // Same immediate-upload path as block records, with saving only as the failure
                    // fallback.
                    val localEntity = mStorageManager?.convert(DataType.STARTUP, data)
                    if (localEntity != null) {
                        // 即时上传
                        ApmSdk.uploader.uploadLocalData(listOf(localEntity), UploadListener { success, _ ->
                            if (!success) {
                                ApmLogger.get().e(TAG, "process :: instantly upload startup failed, store to database")
                                // 上传失败，存入数据库
                                mStorageManager?.saveData(DataType.STARTUP, data)
                            } else {
                                ApmLogger.get().i(TAG, "process :: instantly upload startup success")
                            }
                        })
                    }
                }
            }

            is RenderData -> {
                if (ApmSdk.config.collect.renderConfig.enableUpload) {
                    mStorageManager?.saveData(DataType.RENDER, data)
                }
            }

            is InflateData -> {
                if (ApmSdk.config.collect.inflateConfig.enableUpload) {
                    mStorageManager?.saveData(DataType.INFLATE, data)
                }
            }

            is FunctionData -> {
                if (ApmSdk.config.collect.functionConfig.enableUpload) {
                    mStorageManager?.saveData(DataType.FUNCTION, data)
                }
            }

            is ActionData -> {
                if (ApmSdk.config.collect.actionConfig.enableUpload) {
                    mStorageManager?.saveData(DataType.ACTION, data)
                }
            }

            is DBData -> {
                if (ApmSdk.config.collect.dbConfig.enableUpload) {
                    mStorageManager?.saveData(DataType.DATABASE, data)
                }
            }

            is EventData -> {
                if (ApmSdk.config.collect.eventConfig.enableUpload) {
                    mStorageManager?.saveData(DataType.EVENT, data)
                }
            }
        }
    }

    override fun dispatchData(data: BaseData) {
        try {
            // offer never blocks: with 100 records pending it returns false and the new record is
            // discarded without reaching the catch block.
            queue.offer(data)
        } catch (e: Exception) {
            ApmLogger.get().e(TAG, "dispatchData :: failed to insert, the queue is full or something else happen")
            e.printStackTrace()
        }
    }

    override fun start() {
        singleExecutor.execute {
            while (true) {
                // take blocks the dispatcher thread until a record arrives; the loop has no exit,
                // so the thread lives for the process.
                val data = queue.take()
                // Catching per record keeps one bad record from ending the loop; an Error still
                // ends it and stops all further processing.
                try {
                    process(data)
                } catch (e: Exception) {
                    ApmLogger.get().e(TAG, "dispatchData :: failed to process data")
                    e.printStackTrace()
                }
            }
        }
    }

}
