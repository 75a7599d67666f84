/*
 * Shows a full-screen reward dialog for an intimacy level. show() copies the level and integral
 * values from a MsgContent into a new fragment before it is displayed. The first onCreateView
 * binds those values, starts a vibration and a sound, and wires a tap-to-flip animation between
 * the front and back red-packet views. The SoundPool and Vibrator taken during that setup are
 * released in onDestroy.
 */
package com.quabevex.conversation

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.media.SoundPool
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.navigation.NavigationManager
import com.garsavo.msg.bean.MsgContent
import msg.msg_api.R
import msg.msg_api.databinding.MsgDialogFriendShipRedPaketBinding

class FriendsRedPackedDialog : DialogFragment() {

    companion object {
        /**
         * A null content shows nothing at all. A level of 3 becomes "LV.3". Any exception from
         * showDialog is swallowed, so the dialog is simply not shown.
         */
        fun show(content : MsgContent?){
            content?.let {
                val dialog = FriendsRedPackedDialog()
                val level = "LV." + content.level
                val integral = content.msg_integral
                val rewards = content.reward_integral

                dialog.setData(level, integral, rewards)

                try {
                    NavigationManager.showDialog(dialog)
                } catch (e : Exception){

                }

            }
        }
    }

    private var binding : MsgDialogFriendShipRedPaketBinding?=null

    private var soundId = 0
    private var soundPool : SoundPool ?= null
    private var vibrator : Vibrator ?= null


    private var level : String?= null
    private var integral : String ?= null
    private var rewards : String ?= null


    @SuppressLint("ResourceType")
   private fun initView(){
        binding?.levelText?.text = "恭喜亲密度达到$level"
        binding?.integralFront?.text = integral + "积分"
        binding?.integralBack?.text = rewards.toString()

       playEffect()

        binding?.redPacketFront?.setOnClickListener {

            // The flip starts only while the front view has alpha above 0. A missing binding
            // counts as alpha 0, so a tap then does nothing.
            if ((binding?.redPacketFront?.alpha ?: 0F) > 0){
                // Scaling camera distance by screen density keeps the 3D rotation from looking
                // distorted. For example, density 3 gives 18000.
                val scale = resources.displayMetrics.density * 6000
                binding?.redPacketFront?.cameraDistance = scale
                binding?.redPacketBack?.cameraDistance = scale

                val redFrontAnim = (AnimatorInflater.loadAnimator(requireContext(), R.anim.red_front_anim) as? AnimatorSet)
                val redBackAnim = (AnimatorInflater.loadAnimator(requireContext(), R.anim.red_back_anim) as? AnimatorSet)

                redFrontAnim?.setTarget(binding?.redPacketFront)
                redBackAnim?.setTarget(binding?.redPacketBack)

                redFrontAnim?.start()
                redBackAnim?.start()
            }

        }

        binding?.closeWrapper?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun playEffect(){

        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // The pattern waits 0 ms, vibrates 500 ms, pauses 300 ms, then vibrates 500 ms. The -1
        // means the pattern does not repeat.
        vibrator?.vibrate(longArrayOf(0, 500, 300, 500), -1)


        soundPool = SoundPool.Builder().setMaxStreams(10).build()
        // Loading is asynchronous, so playback waits for the load-complete callback below. The id
        // falls back to 0 if the pool is null.
        soundId = soundPool?.load(requireContext(), R.raw.red_sound, 1) ?: 0

        soundPool?.setOnLoadCompleteListener(object : SoundPool.OnLoadCompleteListener{
            override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
                soundPool?.play(soundId, (1F), (1F), 0, 0, 1F)
            }

        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A retained binding is reused, so initView, together with its vibration and sound, runs
        // only on the first view creation of this instance.
        if (binding == null){
            binding = MsgDialogFriendShipRedPaketBinding.inflate(inflater, container, false)

            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sound and vibration are created once with the binding rather than on every view
        // creation, so they are freed here instead of in onDestroyView.
        soundPool?.release()
        soundPool = null

        vibrator?.cancel()
        vibrator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Activity窗口的状态栏切换为浅色模式（深色图标）
        activity?.window?.decorView?.apply {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }


    /**
     * This must be called before the view is created, because initView reads these fields only
     * once.
     */
    fun setData(
        level : String?,
        integral : String?,
        rewards : String?
    ){
        this.level = level
        this.integral = integral
        this.rewards = rewards
    }

}
