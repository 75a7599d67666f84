/*
 * Holds one PlayerController built from DialogHelper's context; it is created on first getClient
 * or initClient, and after releaseClient the next getClient builds a new one.
 */
package app.im.handler

import android.annotation.SuppressLint
import app.msg.player.PlayerController
import common.ui.DialogHelper

object ImClientHolder {
    @SuppressLint("StaticFieldLeak")
    private var client: PlayerController? = null

    fun getClient(): PlayerController {
        initClient()
        return client!!
    }

    fun initClient() {
        if (this.client == null) {
            this.client = PlayerController(DialogHelper.getContext())
        }
    }

    fun releaseClient() {
        client?.release()
        client = null
    }
}
