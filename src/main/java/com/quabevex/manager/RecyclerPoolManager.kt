package com.quabevex.manager

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.msg.MsgManager

object RecyclerPoolManager : RecyclerView.ViewCacheExtension() {
    // 用于存储不同类型视图的池
    private val viewPool = SparseArray<MutableList<View>>()

    /**
     * Returns the first pooled view of this type and removes it from the pool; null lets RecyclerView use
     * its own pool or create a view.
     */
    override fun getViewForPositionAndType(recycler: RecyclerView.Recycler, position: Int, type: Int): View? {
        // 从池中获取视图
        val views = viewPool[type]
        val firstOrNull = views?.removeFirstOrNull()
        MsgManager.logger.i("mydata", "position:${position},firstOrNull:${firstOrNull}")
        return firstOrNull
    }

    fun recycleView(type: Int, view: View) {
        // 回收视图
        val views = viewPool[type] ?: mutableListOf<View>().apply {
            viewPool.put(type, this)
        }
        views.add(view)
    }
}
