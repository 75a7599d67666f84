package com.obdavex.live.api.ui.live

import com.obdavex.member.common.adapter.SimpleFragmentAdapter

/**
 * An image click listener that ignores every click, including null values.
 */
object NoOpStringListener : SimpleFragmentAdapter.OnImageClickListener {
    override fun onImageClick(value: String?) {
    }
}
