/*
 * Shows gift panels in a sidebar, with at most four on screen at once, and folds repeated sends of
 * an equal gift into the panel already shown. showEffect looks for a panel whose tag equals the
 * bean from setData. A new bean is inflated, added at the top of roseWrapper and slid in; when
 * four are already shown, it is parked in the paired wait lists instead. After the slide-in, the
 * count pops with a scale animation, and each later hit queued on the bean's cacheQueue replays
 * that animation with the running total. When the chain ends, a delayed runnable removes the panel
 * and its combo effect, lowers the shown count and slides in the head of the wait lists.
 */
package com.obdavex.business.gift.effect.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import app.image.load.ImageLoader
import app.util.parse.isNullish
import app.gift.member.GiftMemberRepository
import app.gift.common.GiftConstants.logger
import gift.number.image.GiftNumberToImageUtils
import com.obdavex.business.gift.common.bean.EffectGiftSameBean
import com.obdavex.business.gift.effect.R
import com.obdavex.business.gift.effect.databinding.GiftRoseEffectBinding
import com.obdavex.business.gift.effect.databinding.GiftViewMsgSidebarBinding
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.uikit.view.effect.EffectView
import com.daltavia.core.uikit.view.effect.IEffectView

/**
 * Each panel keeps its bean in the view tag, and the per-panel state (hasStarted, numberAnimEnd,
 * isRemove, runnable, svgaImageView, cacheQueue) lives on that bean rather than in this view.
 */
class GiftEffectRoseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GiftBaseEffect(context, attrs, defStyleAttr) {

    private val TAG = GiftEffectRoseView::class.java.simpleName

    /**
     * Cap on the panels counted by currShowRoseCount; a fifth new bean goes to the wait lists
     * until a removal runnable lowers the count.
     */
    private val MAX_SHOW_COUNTS = 4

    private val binding: GiftRoseEffectBinding

    /**
     * Used to look up sender and receiver names and avatars when the message itself lacks them.
     */
    private var mRepository: GiftMemberRepository = GiftMemberRepository

    /**
     * Bean handed over by setData; showEffect does nothing while it is null, which is also the
     * result of passing a non-EffectGiftSameBean.
     */
    private var mGiftData: EffectGiftSameBean? = null

    /**
     * Raised in startSlideInEffect and lowered only by the removal runnable in showWaitRose, so it
     * counts panels slid in but not yet removed, including ones taken from the wait lists.
     */
    private var currShowRoseCount = 0

    private var flashListener: FlashEffectListener? = null

    /**
     * 等待队列，用以存放超过显示限制之外的消息.
     */
    private var waitRoseMsgs: MutableList<EffectGiftSameBean> = ArrayList()

    /**
     * 等待队列，用以存放超过显示限制之外的View.
     */
    private var waitRoseView: MutableList<View> = ArrayList()

    init {
        // Inflates the layout and attaches it to this view; its roseWrapper holds both the panels
        // and the combo effect views.
        binding = GiftRoseEffectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 外部对显示动画的控制.
     */
    interface FlashEffectListener {
        /**
         * Gets the combo EffectView just before it is added to roseWrapper; onFlashDismiss gets
         * the same view just before it is removed.
         */
        fun onFlashShow(view: IEffectView?)

        fun onFlashDismiss(view: IEffectView?)
    }


    /**
     * 给View 增加数量.
     */
    private fun addImageNumber(number: Int, view: View?) {
        // The tag must be the bean put there by inflateRoseView. Example: price 20000 is above
        // 18888, so the digits are yellow, while a missing price counts as 0 and gives white. Old
        // digit images are removed first, so the count is replaced rather than appended.
        val  data: EffectGiftSameBean = view?.tag as EffectGiftSameBean
        //根据数字生成图片，价格高于 18888 使用黄色数字.
        val images: ArrayList<ImageView>?= GiftNumberToImageUtils.createNumberImages(
                number,
                context,
                if ((data.gift?.price ?: 0) <= 18888) GiftNumberToImageUtils.ImageType.WHITE else GiftNumberToImageUtils.ImageType.YELLOW,
                16)
        if (images != null) {
            if (images.size > 0) {
                val binding =  getRoseBinding(view)
               binding?.layoutRoseCounts?.let {
                it.removeAllViews()
                 for (i in images.indices) {
                     it.addView(images[i])
                 }
               }
            }
        }
    }
    /**
     * 添加到等待消息队列.
     */
    private fun addToWaitMsg(data: EffectGiftSameBean) {
        // The two wait lists stay index-aligned: each new entry adds one bean and the panel
        // inflated for it, and showWaitRose removes index 0 from both together.
        if (waitRoseMsgs.size==0) {
            waitRoseMsgs.add(data)
            val view = inflateRoseView(context, data)
            waitRoseView.add(view)
        } else {
            var find = false
            for (i in 0 until waitRoseView.size) {
                // Matching uses the bean's equals against the queued panel tags. A match adds the
                // incoming count onto the queued bean, so queued 3 plus incoming 2 later slides in
                // showing 5.
                val newData = waitRoseView[i].tag as EffectGiftSameBean
                //存在相同的礼物，更新数据
                if (newData == data) {
                    find = true
                    val msgBeanOfNewGift = data.gift
                    if (msgBeanOfNewGift != null) {
                        val msgBeanOfOldGift = newData.gift
                        msgBeanOfOldGift?.count = msgBeanOfOldGift!!.count + msgBeanOfNewGift.count
                    }
                    break
                }
            }
            if (!find) {
                waitRoseMsgs.add(data)
                val view = inflateRoseView(context, data)
                waitRoseView.add(view)
            }
        }
    }

    /**
     * 获取用户的信息，并更新到View 上.
     */
    private fun fetchUserInfo(context: Context, data: EffectGiftSameBean?, view: View?) {
        if (view == null) {
            return
        }
         val binding =  getRoseBinding(view)
        if (binding != null) {
            //发送人信息 先取消息中携带的
            if (isNullish(data?.member?.nickname) || isNullish(data?.member?.avatar)) { //取不到昵称或头像，再另外获取.
                //获取发送用户的用户昵称和头像
                data?.member?.id?.let{
                    // The callback fills the panel later; nothing is shown when there is no member
                    // id or the fetch does not succeed.
                    mRepository.fetchMember(it){ successed, member ->
                        if (successed) {
                            binding.txtNick.setText(member?.nickname)
                            ImageLoader.loadUrlInto(binding.imgAvatar,member?.avatar, R.drawable.gift_img_avatar_bg,true)
                        }
                    }
                }
            } else {
                binding.txtNick.setText(data?.member?.nickname)
                ImageLoader.loadUrlInto(binding.imgAvatar,data?.member?.avatar_url, R.drawable.gift_img_avatar_bg,true)
            }
            //接收人信息 先取消息中携带的
            if (isNullish(data?.target?.nickname)) {
                //获取接收用户的用户昵称
                data?.target?.id?.let{
                    // The success flag is not checked here; any non-blank nickname in the result
                    // is enough to fill the receiver line.
                    mRepository.fetchMember(it){success, member ->
                      member?.nickname?.let {
                          val nickname = if (isNullish(it)) null else it
                          if (nickname != null) {
                              binding.txtToNick.setText(context.getString(R.string.gift_live_sidebar_text_content, nickname))
                          }
                      }
                  }
                }
            } else {
                binding.txtToNick.setText(context.getString(R.string.gift_live_sidebar_text_content, data?.target?.nickname))
            }
            //礼物图标
            ImageLoader.loadUrlInto(binding.imgGift,data?.gift?.icon_url,R.drawable.gift_img_reward_roses_icon)
            //数字的显示
            binding.layoutRoseCounts.visibility = View.VISIBLE
            // A count of 0 or none leaves the digit area visible but empty and the text label
            // untouched.
            if ((data?.gift?.count?:0) > 0) {
                data?.gift?.count?.let{
                    addImageNumber(it, view)
                }
                binding.txtRoseCount.text = "X${data?.gift?.count}"
            }
        }
    }
    /**
     * 查询是否存在此类的view
     */
    private fun findViewByGift(data: EffectGiftSameBean): View? {
        // roseWrapper also holds combo EffectViews whose tag is not a bean; the safe cast yields
        // null for them, so they never match. The first panel with an equal bean is returned.
        val viewGroup: ViewGroup = binding.roseWrapper
        var view: View
        var viewData: EffectGiftSameBean?
        for (i in viewGroup.children){
            view = i
            viewData = view.tag as? EffectGiftSameBean
            if (viewData == data) {
                return view
            }
        }
        return null
    }

    /**
     *  获取View 绑定.
     */
    private fun  getRoseBinding(view: View): GiftViewMsgSidebarBinding?{
        // Binds afresh on each call, so the view must be a root inflated from the sidebar layout.
        return GiftViewMsgSidebarBinding .bind(view)
    }

    /**
     * Panels are inflated without a parent; callers either add them to roseWrapper or keep them in
     * the wait list. The tag set here is what every later lookup casts back.
     */
    private fun inflateRoseView(context: Context, data: EffectGiftSameBean): View {
        val binding = GiftViewMsgSidebarBinding.inflate(LayoutInflater.from(context))
        setBackground(data, binding)
        binding.root.tag = data
        return binding.root
    }

    /**
     * 按礼物价格设置View 的背景
     */
    private fun setBackground(data: EffectGiftSameBean, binding: GiftViewMsgSidebarBinding) {
        // A missing price counts as 0, and anything below 100 keeps the layout's own background.
        // Example: price 1500 falls in 500 to 1999 and gets the third-tier shape.
        val rosePrice = data.gift?.price ?:0
        if (100 <= rosePrice && 499 >= rosePrice) {
            binding.layoutRose?.setBackgroundResource(R.drawable.gift_shape_rose_effect2)
        } else if (500 <= rosePrice && 1999 >= rosePrice) {
            binding.layoutRose?.setBackgroundResource(R.drawable.gift_shape_rose_effect3)
        } else if (2000 <= rosePrice && 4999 >= rosePrice) {
            binding.layoutRose?.setBackgroundResource(R.drawable.gift_shape_rose_effect4)
        } else if (5000 <= rosePrice && 8999 >= rosePrice) {
            binding.layoutRose?.setBackgroundResource(R.drawable.gift_shape_rose_effect5)
        } else if (9000 <= rosePrice && Int.MAX_VALUE >= rosePrice) {
            binding.layoutRose?.setBackgroundResource(R.drawable.gift_shape_rose_effect6)
        }
    }

    private fun showEffectOrAddQueue(data: EffectGiftSameBean) {
        logger.i(TAG, "showEffectOrAddQueue:: data =$data")
        // Only new panels pass this cap; sends that merge into a panel already shown are handled
        // in showEffect instead.
        if (currShowRoseCount < MAX_SHOW_COUNTS) {
            val view = inflateRoseView(context, data)
            binding.roseWrapper.addView(view, 0)
            startSlideInEffect(context, data, view)
        } else {
            addToWaitMsg(data)
        }
    }
    /**
     * 显示连击动画.
     */
    private fun showRepeatSendFlashEffect(data: EffectGiftSameBean, addCount: Int) {
        //单价不低于 999 视为高价值礼物
        if ((data?.gift?.price?:0) >= 999) {
             //连击次数达到5 显示连击动画
            if (addCount >= 5) {
                //有动画名称且还未创建动画View时，创建并播放动画.
                if (!isNullish(data.svgaName)
                        && data.svgaImageView == null) {
                    // Example: price 999 with a number of five or more plays the combo, while
                    // price 998 never does. The view is stored on the bean, so each bean gets at
                    // most one, and it stays until showWaitRose's runnable removes it.
                    data.svgaImageView = EffectView(context)
                    data.svgaImageView?.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    data.svgaImageView?.mLoopCount = 1000
                    flashListener?.onFlashShow(data.svgaImageView)
                    // Added last with full-size params, so it sits above the panels in
                    // roseWrapper.
                    binding.roseWrapper.addView(data.svgaImageView)
                    data.svgaImageView?.showEffect(data.svgaName!!)
                }
            }
        }
    }
   /**
   * 显示礼物玫瑰数字.
   */
    private fun showRoseNumber(data: EffectGiftSameBean, view: View?, isBigEffect: Boolean): Int {
        // The increment comes from the head of the hit queue when there is one, else from the
        // gift's own count. A ten-rose entry counts as 10 whatever its count.
        var addCount = if (data.cacheQueue.size > 0) data.cacheQueue[0]?.count ?:0 else data.gift?.count ?:0
        //十朵玫瑰的情况
        if (data.cacheQueue.size > 0) {
            if (data.cacheQueue[0]?.isTenRose ==true) {
                addCount = 10
            }
        } else
        //十朵玫瑰的情况
            if (data.gift?.isTenRose ==true) {
                addCount = 10
            }
        if (view != null) {
            val binding = getRoseBinding(view)
            if (binding != null) {
                if (isBigEffect) {
                    // For a repeat, the shown text is parsed back and added: showing X3 with a
                    // queued hit of 2 gives X5. This relies on the text still being "X" followed
                    // by a number, as this method and fetchUserInfo write it.
                    val curNum: Int = binding.txtRoseCount.text.toString().replace("X", "").toInt()
                    addCount += curNum
                    binding.txtRoseCount.text = "X$addCount"
                } else {
                    binding.txtRoseCount.text = "X$addCount"
                }
            }
        }
        logger.i(TAG, "showRoseNumber :: addCount = $addCount")
        //添加图片数字.
        addImageNumber(addCount, view)
        // Cleared here and set again only when RoseCountAnimationListener sees a scale animation
        // end; while it is false, showEffect only queues hits and does not start a new count
        // animation.
        data.numberAnimEnd = false
       return addCount
    }

    /**
     * 显示礼物玫瑰特效.
     */
    private fun showSvgaEffect(holder: View, rose: EffectGiftSameBean?) {

        // Below price 500 the panel keeps its tier background and gets no asset effect; at 500 and
        // above the tier background is cleared to transparent before the asset plays.
        val price = rose?.gift?.price?:0
        if (price < 500) {
            return
        }
        val binding = getRoseBinding(holder)
        if (binding != null) {
            binding.svgaEffect.mLoopCount = 1000
            binding.layoutRose.setBackgroundColor(Color.TRANSPARENT)
            val effect = rose?.effect
            effect?.let {
                val svgaName = effect.svgaName
                val name = if (isNullish(svgaName)) null else svgaName
                if (name != null) {
                    binding.svgaEffect.showEffectWithAsset(name, effect.dynamicImageKeyList, effect.dynamicImageUrlList, setupTypes = effect.dynamicSetups)
                }
            }

        }
    }

    /**
     * 延时移除当前View，并显示等待队列中的下一个
     */
    private fun showWaitRose(context: Context, rosePanelLayout: View, rose: EffectGiftSameBean?) {

        val data = rosePanelLayout.tag as EffectGiftSameBean
        val runnable = Runnable {
                // Marks the bean so that a later equal send starts a fresh panel instead of
                // merging into this removed one.
                data.isRemove = true
                //清除连击
                if (data.svgaImageView != null) {
                    if (flashListener != null) {
                        flashListener?.onFlashDismiss(data.svgaImageView)
                    }
                    binding.roseWrapper.removeView(data.svgaImageView)
                }
                binding.roseWrapper.removeView(rosePanelLayout)
                currShowRoseCount--
                //显示等待队列中的数据.
                if (currShowRoseCount < MAX_SHOW_COUNTS && waitRoseMsgs.size > 0) {
                    // The freed slot is refilled from the heads of both wait lists, which are
                    // removed together to keep them aligned.
                    binding.roseWrapper.addView(waitRoseView[0], 0)
                    startSlideInEffect(context, waitRoseMsgs[0], waitRoseView[0])
                    waitRoseMsgs.removeAt(0)
                    waitRoseView.removeAt(0)
                }
        }
        // The first runnable is kept on the bean and reused, so startCountAnimation's
        // removeCallbacks on data.runnable can cancel whichever removal is pending when a new hit
        // arrives.
        if (data.runnable == null) {
            data.runnable = runnable
        }
        data.runnable?.let {
            // The removal waits for the bean's duration, or 4500 ms when it has none.
            handler.postDelayed(it, rose?.duration ?: 4500L)
        }
    }

    /**
     * 开始数字弹出动画.
     */
    private fun startCountAnimation(context: Context, view: View, repeat: Boolean) {
        // A repeat that arrives before the first count animation has started is dropped, because
        // the end of the slide-in starts that animation with the merged total anyway.
        val data = view.tag as EffectGiftSameBean
        //如果是 在数字上连续的连击
        if (repeat) {
            //当前次数的动画，还未开始.
            if (!data.hasStarted) {
                return
            }
        }
        data.hasStarted = true
        val giftScaleAnimation  = AnimationUtils.loadAnimation(context, R.anim.gift_live_gift_count_big_small_hold)
        //连续数字演示.
        if (repeat) {
            // Cancels the pending removal so the panel stays up while the new hits animate; the
            // listener schedules removal again when the chain ends.
            data.runnable?.let {
                handler.removeCallbacks(it)
            }
        }
         if ((data.gift?.count?:0) > 0) {
            val binding =  getRoseBinding(view)
            // The combo check uses the merged total on the bean, while the number on screen comes
            // from showRoseNumber.
            showRepeatSendFlashEffect(data, data.gift?.count?:0)
             //数字展示
             binding?.layoutRoseCounts?.visibility =(View.VISIBLE)
             //数字动画.
             showRoseNumber(data, view, repeat)
            giftScaleAnimation.setAnimationListener(RoseCountAnimationListener(data, view, context, binding))
             //启动动画.
             getRoseBinding(view)?.layoutRoseCounts?.startAnimation(giftScaleAnimation)
        } else {
            // With no count to show, removal is scheduled right away.
            handler.post { showWaitRose(context, view, data) }
        }
    }

    /**
     *
     *   '送出'左进动画.
     */
    private fun startSlideInEffect(context: Context, data: EffectGiftSameBean?, view: View?) {
        // Names are filled before the slide so the panel shows them while entering; the tag bean,
        // not the data argument, picks the animation.
        fetchUserInfo(context, data, view)
        if (view == null) {
            return
        }
        val rose = view.tag as EffectGiftSameBean
        val gift = rose.gift
        // Price 500 and above uses the second slide animation, the same threshold showSvgaEffect
        // uses.
        val animId = if ((gift?.price?:0) >= 500) R.anim.gift_live_rose_effect_left_in_mini2 else R.anim.gift_live_rose_effect_left_in_mini
        val slide = AnimationUtils.loadAnimation(context, animId)
        slide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // The count animation starts here as a first run (repeat false), which also marks the
            // bean as started so later sends queue hits.
            override fun onAnimationEnd(animation: Animation) {
                //礼物是否累加.
                startCountAnimation(context, view, false)
                //如果是加载svga 则进入此逻辑
                showSvgaEffect(view, rose)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // The shown count goes up when the slide-in is started and goes down in showWaitRose's
        // runnable.
        currShowRoseCount++
        view.startAnimation(slide)
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * One instance serves a panel's whole chain of scale animations, since it passes itself to
     * each next animation, so headShown carries over between rounds.
     */
    inner class RoseCountAnimationListener(private val data: EffectGiftSameBean, private val view: View, private val context: Context, private val binding: GiftViewMsgSidebarBinding?) : Animation.AnimationListener {
        // Whether the running number animation shows the head of the hit queue.
        private var headShown = data.cacheQueue.size > 0

        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            //如果连击队列还有数据 移除头部
            if (headShown && data.cacheQueue.size > 0) {
                data.cacheQueue.removeAt(0)
            }
            data.numberAnimEnd = true
            // Each remaining hit plays one more round with the running total; an empty queue ends
            // the chain and schedules removal.
            if (data.cacheQueue.size > 0) {
                //累加数字
                val addCount = showRoseNumber(data, view, true)
                headShown = true
                logger.i(TAG, "showRoseNumber :: 显示数字   $addCount")
                //连击动画
                showRepeatSendFlashEffect(data, addCount)
                val giftScaleAnimation  = AnimationUtils.loadAnimation(context, R.anim.gift_live_gift_count_big_small_hold)
                giftScaleAnimation.setAnimationListener(this)
                binding?.layoutRoseCounts?.startAnimation(giftScaleAnimation)
            } else {
                handler.post {
                    //消失礼物图标，并检查等待队列是否可以正常执行显示.
                    showWaitRose(context, view, data)
                }
            }

        }

        override fun onAnimationRepeat(animation: Animation) {}
    }


    override fun <T : GiftSend?> setData(data: T?) {
        // Any other GiftSend type leaves null here, so the following showEffect does nothing.
        mGiftData = data as? EffectGiftSameBean
    }

    fun setFlashEffectLsitener(listener: FlashEffectListener) {
        flashListener = listener
    }

    override fun showEffect() {
        logger.i(TAG, "showEffect:: (mGiftData == null) == ${mGiftData == null}")
        if (mGiftData == null) {
            return
        }
        super.showEffect()
        mGiftData?.let{
            // Only panels on screen are searched; an equal bean still waiting reaches addToWaitMsg
            // through showEffectOrAddQueue and is merged there.
            val view = findViewByGift(it)
            logger.i(TAG, "showEffect:: find oldRoseView")
            if (view != null) {
                val oldGift = view.tag as EffectGiftSameBean
                logger.i(TAG, "showEffect:: oldGift=$oldGift")
                //若保存在信息列表中view的数据被移除，则拉起新的动画
                if (oldGift.isRemove) {
                    showEffectOrAddQueue(it)
                } else {
                    // The new count is added into the shown bean: shown 3 and new 2 leave 5 in
                    // gift.count.
                    oldGift.gift?.let {gift ->
                        val oldCount = gift.count
                        val newCount = it.gift?.count ?:0
                        gift.count = oldCount + newCount
                    }
                    // Before its first number shows, the panel shows the merged count itself.
                    if (oldGift.hasStarted) {
                        it.gift?.let {
                            oldGift.cacheQueue.add(it)
                        }
                    }
                    //判断数字上一击是否已经播放完
                    if (oldGift.numberAnimEnd) {
                        // If a round is still running, RoseCountAnimationListener picks up the
                        // queued hit when that round ends.
                        startCountAnimation(context, view, true)
                    }
                }
            } else {
                showEffectOrAddQueue(it)
            }
        }

    }

    /**
     * Only delegates to the base; panels, wait lists and pending removals are left untouched here.
     */
    override fun stopEffect() {
        super.stopEffect()
    }

}
