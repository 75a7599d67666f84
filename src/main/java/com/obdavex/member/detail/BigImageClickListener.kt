/*
 * Opens the big-image route with the clicked image URL, skipping null or empty URLs so the viewer
 * never receives a blank address.
 */
package com.obdavex.member.detail

import android.text.TextUtils
import app.router.Router
import com.obdavex.member.common.adapter.SimpleFragmentAdapter

object BigImageClickListener : SimpleFragmentAdapter.OnImageClickListener {

    override fun onImageClick(imgUrl: String?) {
        //查看大图
        if (!TextUtils.isEmpty(imgUrl)) {
            Router.navigateWithParams("/member/bigimg", "img_url" to imgUrl)
        }
    }
}
