/*
 * Sorts transcoding users by ascending zOrder by subtracting their zOrder values.
 */
package com.daltavia.core.rtc.engine.zego

import io.agora.rtc.live.LiveTranscoding
import java.util.Comparator

object ZOrderComparator : Comparator<LiveTranscoding.TranscodingUser> {
    override fun compare(
        o1: LiveTranscoding.TranscodingUser,
        o2: LiveTranscoding.TranscodingUser
    ): Int = o1.zOrder - o2.zOrder
}
