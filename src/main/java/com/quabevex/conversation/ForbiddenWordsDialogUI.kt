/*
 * Shows a dialog with a supplied message and a live countdown to the deadline held in time, in
 * epoch seconds. The countdown text is refreshed on each timer tick, and the dialog closes itself
 * once the deadline passes.
 */
package com.quabevex.conversation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.android.DateUtil
import com.quabevex.utils.CountDownLifeCycleTimer
import com.daltavia.core.uikit.containers.BaseDialogFragment
import msg.msg_api.databinding.UiForbiddenWordsDialogBinding

class ForbiddenWordsDialogUI : BaseDialogFragment(){
    var binding : UiForbiddenWordsDialogBinding? = null

    /**
     * Deadline in epoch seconds, because duration compares it with currentTimeMillis divided by
     * 1000.
     */
    var time : Long? = null
    var content : String ?= null

    val timer = CountDownLifeCycleTimer()

    /**
     * Seconds left until the deadline. For example, time 1000 at now 940 gives 60. A null time
     * counts as 0, so the result is negative.
     */
    private val duration : Long get() {
        val curTime = System.currentTimeMillis() / 1000
        val time = this.time ?: 0L
        return time.minus(curTime)
    }


    private fun initView(){
        binding?.btPositive?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.tvContent?.text = content

        setCountDown()

        // On every tick, a deadline that has passed cancels the timer and dismisses the dialog.
        // The text is still refreshed once on that last tick.
        timer.subscribe(viewLifecycleOwner){
            if (duration <= 0L){
                timer.cancelTimer()
                dismissAllowingStateLoss()
            }
            setCountDown()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCountDown(){
        val duration = this.duration
        // Any fractional seconds are already dropped, and toInt narrows the Long for the
        // formatter.
        val time = DateUtil.formatDuration(duration.toInt())
        binding?.tvTime?.text = "距离解禁还有：$time"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UiForbiddenWordsDialogBinding.inflate(inflater)

        initView()
        return binding?.root
    }
}
