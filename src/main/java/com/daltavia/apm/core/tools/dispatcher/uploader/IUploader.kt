/*
 * Sends APM records to a log service: one method per record kind, uploadLocalData for stored
 * entities with a listener for the outcome, and uploadData for any string properties sent to a
 * named log store.
 */
package com.daltavia.apm.core.tools.dispatcher.uploader

import android.content.Context
import app.upload.ResultListener
import app.upload.UploadListener
import com.daltavia.apm.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.daltavia.apm.core.tools.monitor.jobs.activity.inflate.InflateData
import com.daltavia.apm.core.tools.monitor.jobs.activity.render.RenderData
import com.daltavia.apm.core.tools.monitor.jobs.activity.startup2.StartupData2
import com.daltavia.apm.core.tools.monitor.jobs.block.BlockData
import com.daltavia.apm.core.tools.monitor.jobs.db.DBData
import com.daltavia.apm.core.tools.monitor.jobs.event.EventData
import com.daltavia.apm.core.tools.monitor.jobs.fps.FpsData
import com.daltavia.apm.core.tools.monitor.jobs.function.FunctionData
import com.daltavia.apm.core.tools.monitor.jobs.okhttp.OkHttpData
import com.daltavia.apm.core.tools.monitor.jobs.okhttp.OkHttpData2
import com.daltavia.apm.core.tools.monitor.jobs.okhttp.OkHttpData3
import com.daltavia.apm.core.tools.monitor.jobs.useraction.ActionData

/**
 * Sends APM records, and any other log, to the log service.
 */
interface IUploader {
    fun initialize(context: Context)

    fun uploadActionData(datas: List<ActionData>, type: String)

    fun uploadBlockData(datas: List<BlockData>)

    fun uploadDBData(datas: List<DBData>)

    /**
     * project may be null; logStore names the target store, as DataType.logStore does for stored
     * records.
     */
    fun uploadData(
        project: String?,
        logStore: String,
        properties: Map<String, String>,
        commonData: Map<String, String>,
        resultListener: ResultListener?
    )

    fun uploadEventData(datas: List<EventData>)

    fun uploadFpsData(datas: List<FpsData>)

    fun uploadFunctionData(datas: List<FunctionData>)

    fun uploadInflateData(datas: List<InflateData>)

    /**
     * Takes rows as StorageManager.getData returns them; their properties are already JSON, so one
     * method serves every DataType.
     */
    fun uploadLocalData(data: List<LocalDataEntity>, uploadListener: UploadListener?)

    /**
     * Each of the three OkHttp record classes has its own method.
     */
    fun uploadOkHttpData(datas: List<OkHttpData>)

    fun uploadOkHttpData2(datas: List<OkHttpData2>)

    fun uploadOkHttpData3(datas: List<OkHttpData3>)

    fun uploadRenderData(datas: List<RenderData>)

    fun uploadStartupData2(datas: List<StartupData2>)
}
