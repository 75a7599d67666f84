/*
 * Reports storage on the data partition, not RAM, under the MEMORY_DATA keys. Each figure is a
 * StatFs block count times the block size, in bytes.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import org.json.JSONObject

/**
 * 内存相关相关信息收集
 * （属于基础数据收集行列）
 * 1、内部存储总大小、可用大小
 * */
internal class MemoryCollector : ICollector {

    /**
     * 获取可用空间大小
     * @return Long Byte
     * */
    private fun getAvailableInternalMemorySize(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize: Long
        val availableBlocks: Long
        // The Long getters exist from API 18; older devices use the int getters, widened to Long
        // before multiplying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.blockSizeLong
            // Available blocks count only space usable by apps, which can be less than the free
            // blocks.
            availableBlocks = stat.availableBlocksLong
        } else {
            blockSize = stat.blockSize.toLong()
            availableBlocks = stat.availableBlocks.toLong()
        }
        // Multiplying in Long avoids int overflow: 10,000,000 blocks of 4096 bytes gives
        // 40,960,000,000, far beyond the int range.
        return availableBlocks * blockSize
    }

    /**
     * 获取总空间大小
     * @return Long Byte
     * */
    private fun getTotalInternalMemorySize(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize: Long
        val totalBlocks: Long
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.blockSizeLong
            totalBlocks = stat.blockCountLong
        } else {
            blockSize = stat.blockSize.toLong()
            totalBlocks = stat.blockCount.toLong()
        }
        return totalBlocks * blockSize
    }

    override fun collect(context: Context, collectData: JSONObject) {
        collectData.put(ICollector.MEMORY_DATA.TOTAL_MEM_SIZE, getTotalInternalMemorySize())
        collectData.put(ICollector.MEMORY_DATA.AVAILABLE_MEM_SIZE, getAvailableInternalMemorySize())
    }

}
