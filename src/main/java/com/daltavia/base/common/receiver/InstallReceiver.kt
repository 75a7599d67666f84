/*
 * Receives broadcasts and only logs the intent, which may be null, under the tag InstallReceiver;
 * nothing else is done with it.
 */
package com.daltavia.base.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.log.LoggerHolder

class InstallReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val logger = LoggerHolder.logger
        logger.i("InstallReceiver", "onReceive :: intent = ${intent}")
    }
}
