/*
 * Binds a list of ModulePermission entries to rows that show each entry's hint icon, name and
 * short description. Tapping a row opens ModulePermissionPageActivity for that entry. The list
 * must be supplied through setSystemPermissionList before the RecyclerView first calls
 * getItemCount, because the property is lateinit. Each call replaces the whole list.
 */
package com.daltavia.core.permission.moduleSetting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.permission.R
import app.permission.module.ModulePermission

/**
 *    SystemPermissionAdapter.kt
 *    系统模块权限适配器
 */
class SystemPermissionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Readable from outside, but replaced only through setSystemPermissionList, which also
     * notifies the view.
     */
    lateinit var systemPermissionList: List<ModulePermission>
        private set

    /**
     * 设置权限数据
     */
    fun setSystemPermissionList(list: List<ModulePermission>) {
        systemPermissionList = list
        // Full refresh with no diffing: every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_module_system_permission, parent, false)
        // The anonymous holder caches no child views, so onBindViewHolder looks them up with
        // findViewById on every bind.
        return object : RecyclerView.ViewHolder(inflate) {}
    }

    override fun getItemCount() = systemPermissionList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder.itemView) {
            findViewById<ImageView>(R.id.ivPermissionListIcon).setImageDrawable(ContextCompat.getDrawable(
                context,
                systemPermissionList[position].hint.systemIcon
            ))
            findViewById<TextView>(R.id.tvPermissionName).text = systemPermissionList[position].hint.systemName
            findViewById<TextView>(R.id.tvPermissionDescription).text = systemPermissionList[position].hint.systemDescriptionShort
            // The listener captures the position at bind time. A new list always comes with
            // notifyDataSetChanged, which rebinds the rows, so the index refers to the current
            // list.
            setOnClickListener {
                navigateToPermission(context, this@SystemPermissionAdapter.systemPermissionList[position])
            }
        }

    }

    /**
     * 可跳转
     */
    private fun navigateToPermission(context: Context, permission: ModulePermission) {
        // The row's context is cast to AppCompatActivity, so the RecyclerView must be inflated
        // with an activity context; any other context makes this throw ClassCastException.
        context.startActivity(ModulePermissionPageActivity.newInstance(context as AppCompatActivity, permission))
    }


}
