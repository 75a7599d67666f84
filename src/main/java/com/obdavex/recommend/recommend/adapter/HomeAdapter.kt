/*
 * Shows a recommendation list whose rows can be a top match banner, a personalized-recommend
 * switch, or user cards. The host fills `items` through updateItems, turns the switch row on with
 * updateShowFooter, and sets the presenter and callbacks; getItemCount, getItemViewType and
 * onBindViewHolder all apply the same offsets to map positions to items. Card clicks open a
 * profile or call onAvatarClick. Pick clicks lead to sayHi, to a one-time tip dialog, or straight
 * to sendPick, depending on the viewer's sex and a stored per-member flag. The banner plays an
 * SVGA animation built from up to ten avatars, which are also cached in LiveCommonState.messages.
 */
package com.obdavex.recommend.recommend.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.image.load.ImageLoader
import app.member.MemberManager
import app.member2.MemberCommonRouter
import app.router.Router
import app.uikit.DimenUtil
import common.ui.DialogHelper
import com.obdavex.recommend.R
import com.obdavex.recommend.databinding.RecommendLayoutItemHomeBannerBinding
import com.obdavex.recommend.databinding.RecommendLayoutItemHomeBinding
import com.obdavex.recommend.databinding.RecommendLayoutItemRecommendSwitchBinding
import com.obdavex.recommend.recommend.ui.AlbumBean
import com.obdavex.recommend.recommend.ui.RecommendUIBean
import com.obdavex.recommend.recommend.view.PickOneTipDialog
import com.obdavex.recommend.recommend.view.SpanItemDecorator
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import feature.config.ConfigManager
import live.common.state.LiveCommonState
import recommend.feature.RecommendFeature
import recommend.home.RecommendPresenter
import recommend.moment.MomentTracker
import storage.kv.KvStore

/**
 * When onAvatarClick is supplied, tapping a card calls it instead of opening that user's profile.
 */
class HomeAdapter(
    val onAvatarClick: (() -> Unit)? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setPresenter is called, and every presenter call before that does nothing.
     */
    private var presenter: RecommendPresenter? = null
    /**
     * Taken from the first parent in onCreateViewHolder. While it is null, showPickOneTipUI shows
     * no dialog.
     */
    private var context: Context? = null
    /**
     * The signed-in viewer. Its sex picks the pick-button label and the click action, and a null
     * member counts as sex 0, which means male.
     */
    var member: Member? = null
    var bannerClick: ((banner: Any?) -> Unit)? = null
    var sayHiClick: ((pickView: Any?) -> Unit)? = null
    private var normalViewType: Int = 0
    private var normalNameColor = Color.parseColor("#3B374E")
    private var vipNameColor = Color.parseColor("#FF6B78")

    // 显示“匹配”模式 banner
    private var showMatchBanner = false

    companion object {
        /**
         * Ten animation slot keys. showHeaders pairs them one-to-one with avatars, so at most ten
         * avatars can be shown.
         */
        private val imageKeys: ArrayList<String> =
            arrayListOf(
                "img_24",
                "img_25",
                "img_26",
                "img_27",
                "img_28",
                "img_36",
                "img_62",
                "img_63",
                "img_64",
                "img_65"
            )

        fun getImageKeys(): ArrayList<String> {
            return imageKeys
        }
    }

    init {
        if (DimenUtil.getScreenWidth(DialogHelper.getContext()) < DimenUtil.dp2px(188f)) {
            DimenUtil.getScreenWidth(DialogHelper.getContext()).minus(DimenUtil.dp2px(60f)).div(3)
        }
        // 根据配置决定是否显示匹配 banner
        val matchRecommendVideoBanner =
            ConfigManager.getModuleConfig().get()?.setting_home_banner?.show_recommend_match_video
                ?: 0
        // A missing config or setting becomes 0, which leaves the banner off. Only the value 1
        // turns it on.
        showMatchBanner = matchRecommendVideoBanner == 1
    }

    class HomeViewHolder(val binding: RecommendLayoutItemHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set the first time the album ViewStub is inflated. Later binds of this holder reuse it,
         * because the stub is gone from the view tree by then.
         */
        var albumView: View? = null
    }

    class SwitchViewHolder(val binding: RecommendLayoutItemRecommendSwitchBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HomeViewBannerHolder(val binding: RecommendLayoutItemHomeBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * 构建顶部用户头像列表
         * @param list 缓存头像不足时，根据此 list 构造头像
         */
        private fun buildAvatars(list: List<RecommendUIBean>): ArrayList<String> {
            // Uses the shared avatar cache only when it already holds at least 10 entries. In that
            // case the returned list is the same object as LiveCommonState.messages, not a copy.
            var isCache = false
            val mutableList: ArrayList<String>
            if (LiveCommonState.messages.isNotEmpty() && LiveCommonState.messages.size >= 10) {
                isCache = true
                mutableList = LiveCommonState.messages
            } else {
                // Falls back to the given beans. For example, 7 beans and a cache of 3 returns the
                // 7 bean avatars and leaves the cache unchanged.
                mutableList = ArrayList(list.size)
                list.forEach {
                    mutableList.add(it.avatar_url)
                }
            }
            // Only a fresh list of 10 or more replaces the cache. Since callers pass at most 10
            // beans, that means exactly 10 beans.
            if (mutableList.isNotEmpty() && mutableList.size >= 10 && !isCache) {
                LiveCommonState.messages.clear()
                LiveCommonState.messages.addAll(mutableList)
            }

            return mutableList
        }

        /**
         * 显示顶部用户头像
         */
        fun showHeaders(beans: List<RecommendUIBean>) {
            RecommendFeature.feature.run {
                d("HomeAdapter", "showHeaders :: beans.size = ${beans.size}")
            }
            val avatars = this.buildAvatars(beans)
            if (avatars.isNullOrEmpty()) {
                RecommendFeature.feature.d("HomeAdapter", "HomeViewBannerHolder::avatars is null or empty.")
            } else {
                // Trims the keys to the avatar count, so 7 avatars fill the first seven slots. The
                // key list has 10 entries, so more avatars than that still get only 10 keys.
                val keys = HomeAdapter.getImageKeys().take(avatars.size)
                // Posted to the view's queue, so the effect starts after any pending layout
                // instead of during binding.
                binding.svgaImage.post {
                    binding.svgaImage.visibility = View.VISIBLE
                    binding.svgaImage.setmLoops(-1)
                    binding.svgaImage.showEffectTo("live_home_match_avatars.svga", keys.toTypedArray(), avatars.toTypedArray(), true, object : UiKitSVGAImageView.EffectCallback {
                        override fun onError() {
                        }

                        override fun onComplete(svgaImage: UiKitSVGAImageView) {
                        }
                    })
                    RecommendFeature.feature.d("HomeAdapter", "HomeViewBannerHolder::showEffect:: keys = $keys, avatars = $avatars")
                }
            }
        }
    }

    /**
     * One shared instance for every banner bind. It sends the click to the host and, while the
     * switch row is shown, also turns on personalized recommendation.
     */
    private val bannerClickListener = object: NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            bannerClick?.invoke(null)
            if (showFooter==true) presenter?.setPersonalizedRecommend("personalized_recommend", 1)
        }
    }

    /**
     * Null counts as false everywhere. Only updateShowFooter can set it, and it controls whether
     * the switch row takes one position.
     */
    var showFooter: Boolean? = null
        private set
    /**
     * User cards in display order. Positions in the list are offset from these indexes by the
     * banner and switch rows.
     */
    val items = mutableListOf<RecommendUIBean>()


    // 顶部 Banner 与推荐开关的类型
    private val bannerViewType = 1
    /**
     * normalViewType is 0, so the three view types stay distinct.
     */
    private val switchViewType = 2

    fun updateShowFooter(show: Boolean) {
        showFooter = show
        // A full refresh is needed, because adding or removing the switch row shifts the position
        // of every card.
        notifyDataSetChanged() // 刷新列表
    }

    fun setPresenter(presenter: RecommendPresenter) {
        this.presenter = presenter
    }

    fun setItem(bean: RecommendUIBean, holder: HomeViewHolder) {
        // 显示属性绑定
        holder.binding.run {
            // 昵称
            nameText.text = bean.nickname
            // Both branches set the color and the VIP badge, so a recycled view never keeps the
            // previous user's styling.
            if (bean.isVip) {
                nameText.setTextColor(vipNameColor)
                vipImage.visibility = View.VISIBLE
            } else {
                nameText.setTextColor(normalNameColor)
                vipImage.visibility = View.GONE
            }
            // 是否守护，
            if (bean.isGuard == true) {
                guardImage.visibility = View.VISIBLE
            } else {
                guardImage.visibility = View.GONE
            }
            // 性别
            bindSexStyle(holder, bean)
            // 年龄
            ageText.text = (bean.age ?: 0).toString()
            // 资料信息
            infoText.text = bean.info
            // 活跃时间
            activeInfoText.text = bean.activeInfo
            // 触达用户按钮，女用户戳一戳，男用户搭讪
            bindPickButton(holder)
            // 在线
            if (bean.online == 1) {
                onlineStatusText.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the space reserved, so the layout does not
                // shift with online status.
                onlineStatusText.visibility = View.INVISIBLE
            }
            // 头像
            ImageLoader.loadUrlInto(headImage, bean.avatar_url, 0, true)
            // 认证
            realAvatarImage.visibility = if (bean.isAuth) View.VISIBLE else View.GONE
            // 相册
            bindAlbums(bean.albums, bean, holder)
        }
        // 点击事件绑定
        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (onAvatarClick == null) {
                    openProfile(bean)
                } else {
                    onAvatarClick.invoke()
                }
            }
        })
        holder.binding.pickLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The action depends on the viewer's sex, not the target's. Male viewers say hi
                // and other viewers poke, and sayHiClick fires in both cases.
                if (isMale(member?.sex ?: 0)) {
                    sayHi(bean)
                } else {
                    onPickClick(bean)
                }
                sayHiClick?.invoke(null)
            }
        })
    }

    // 性别样式
    private fun bindSexStyle(holder: HomeViewHolder, bean: RecommendUIBean) {
        // Here sex 0 is male and any other value gets the female style.
        val male = isMale(bean.sex)
        if (male) {
            // 男用户
            holder.binding.infoAgeLayout.setBackgroundResource(R.drawable.recommend_shape_sex_male)
            holder.binding.sexImage.setImageResource(R.drawable.recommend_icon_sex_male)
        } else {
            // 女用户
            holder.binding.infoAgeLayout.setBackgroundResource(R.drawable.recommend_shape_sex_female)
            holder.binding.sexImage.setImageResource(R.drawable.recommend_icon_sex_female)
        }
    }

    private fun showPickOneTipUI(bean: RecommendUIBean) {
        // No dialog appears while context is null. Both button listeners are attached after
        // show(), once the dialog's views exist.
        val dialog = context?.let { PickOneTipDialog(it) }
        dialog?.show()
        dialog?.findViewById<RelativeLayout>(R.id.layoutSayHello)?.setOnClickListener {
            // Choosing to try it from the tip sends the poke, closes the dialog and records a
            // popup-click analytics event.
            sendPick(bean)
            dialog.dismiss()

            val trackEvent = TrackEvent("common_popup_click")
            trackEvent.put("\$title", "moment_page")
            trackEvent.put("common_popup_position", "center")
            trackEvent.put("common_popup_type", "poke_hint_pop")
            trackEvent.put("common_popup_button_content", "try")
            Analytics.findService(SensorsTracker::class.java)?.track(trackEvent)
        }
        dialog?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            dialog.dismiss()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(
        data: MutableList<RecommendUIBean>,
        page: Int
    ) {
        // Page 1 starts the list over. Later pages append to it.
        if (page == 1) {
            items.clear()
        }
        // 去重
        data.removeAll {
            items.find { i -> i.id == it.id }?.let { true } ?: false
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        var count = items.size
        // Example: with the banner and switch shown and 5 items, the count is 7.
        if (showMatchBanner) count++
        return if (showFooter==true) count+1 else count
    }

    override fun getItemViewType(position: Int): Int {
        // With both extra rows, position 0 is the banner and position 1 is the switch. With only
        // the switch, the switch is at position 0. Every other position is a card.
        return if (position == 0 && showMatchBanner) {
            bannerViewType
        } else if (position == 0 && showFooter==true){
            switchViewType
        } else if (position == 1 && showMatchBanner && showFooter==true){
            switchViewType
        } else {
            normalViewType
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindAlbums(list: List<AlbumBean>?, item: RecommendUIBean, holder: HomeViewHolder) {
        // Albums show only with 3 or more photos. With fewer, the album view is hidden if it was
        // inflated before, and otherwise the stub stays uninflated.
        if ((list?.size ?: 0) >= 3) {
            val stub = holder.itemView.findViewById<ViewStub>(R.id.layoutAlbum)
            if (stub is ViewStub) {
                holder.albumView = stub.inflate()
            }
            holder.albumView?.visibility = View.VISIBLE
            (holder.albumView as? RecyclerView)?.let {
                // The inner adapter and layout manager are built once per album view. The
                // PhotoStrategy keeps the item that was bound at that first time.
                if (it.adapter == null) {
                    // 创建
                    it.adapter = UiKitBaseStrategyAdapter().apply {
                        addItemStrategy(PhotoStrategy(item))
                    }

                    // A 3-column grid with scrolling off in both directions, so the photos sit as
                    // a fixed block inside the card.
                    it.layoutManager = object : GridLayoutManager(context, 3) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }

                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                    }
                    it.addItemDecoration(SpanItemDecorator())
                    it.setHasFixedSize(true)
                }
            }
            (holder.albumView?.let {
                (it as? RecyclerView)?.adapter?.let { adapter ->
                    (adapter as? UiKitBaseStrategyAdapter)?.dataList
                }
            })?.let {
                // The adapter's data is replaced in place on every bind, so a recycled card shows
                // only the current user's photos.
                it.clear()
                list?.let { l -> it.addAll(l) }
            }
            ((holder.albumView as? RecyclerView)?.adapter)?.notifyDataSetChanged()
        } else {
            holder.albumView?.visibility = View.GONE
        }
    }

    /**
     * position is not used, and every switch row does the same thing: turn personalized
     * recommendation on.
     */
    private fun bindSwitch(holder: SwitchViewHolder, position: Int) {
        holder.binding.switchOnText.setOnClickListener {
            presenter?.setPersonalizedRecommend("personalized_recommend", 1)
        }
    }

    /**
     * 绑定“搭讪”按钮
     */
    private fun bindPickButton(holder: HomeViewHolder) {
        // When member is null the label and icon are not set, and keep whatever the layout or an
        // earlier bind left there.
        member?.let {
            if (isMale(it.sex)) {
                // 男性的“搭讪文案”
                holder.binding.pickText.text = "搭讪"
                holder.binding.pickImage.setImageResource(R.drawable.recommend_male_pick)
            } else {
                // 女性的“戳一戳”文案
                holder.binding.pickText.text = "戳一戳"
                holder.binding.pickImage.setImageResource(R.drawable.recommend_female_pick)
            }
        }
    }

    private fun onPickClick(bean: RecommendUIBean) {
        // The key includes the current member's id, so each account on the device sees the tip
        // once.
        val key = "female_pick_first_${MemberManager.getMemberStore().getCurrentMember().id}"
        val open = KvStore.getPrimaryStore().getBoolean(key, true)
        if (open) {
            showPickOneTipUI(bean)
            // The flag is cleared as soon as the tip is shown, whether or not the user then sends
            // the poke.
            KvStore.getPrimaryStore().putBoolean(key, false)
        } else {
            sendPick(bean)
        }
    }

    /**
     * 触达用户动作
     */
    private fun sendPick(bean: RecommendUIBean) {
        presenter?.pokeUser(bean)
        // Tracked with 1 here, while sayHi tracks with 0.
        MomentTracker.trackClick(bean, 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SwitchViewHolder) {
            bindSwitch(holder, position)
        } else if (holder is HomeViewBannerHolder) {
            // 绑定“banner”点击事件
            holder.binding.bannerImage.setOnClickListener(bannerClickListener)
            // 绑定 holder 的 attach 监听
            bindBannerAttach(holder)
            // Both views are forced visible on every bind. The SVGA view is made visible again
            // inside showHeaders' post.
            holder.binding.startMatchButton.visibility = View.VISIBLE
            holder.binding.svgaImage.visibility = View.VISIBLE

            // 对原始数据进行复制，然后取新数列中的前10个数据，避免数组越界
            val beans = ArrayList<RecommendUIBean>(items)
            val avatarBeans = beans.take(10)
            holder.showHeaders(avatarBeans)
            holder.binding.bannerImage.setImageResource(R.drawable.recommend_home_banner_bg)
        } else if (holder is HomeViewHolder) {
            // Removes the extra rows from the position. Example: with the banner and switch both
            // shown, position 2 maps to items[0].
            var index = position
            // 减去顶部 banner 与开关所占的位置
            if (showMatchBanner && showFooter == true) {
                index--
                index--
            } else if (showMatchBanner && showFooter != true) {
                index--
            } else if (!showMatchBanner && showFooter == true){
                index--
            }
            // Guards against positions that do not map to an item, for example when
            // getItemViewType and the offsets disagree for a stale holder.
            if (index in 0 until items.size) {
                setItem(items[index], holder)
                MomentTracker.trackExpose(items[index])
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Captures the context from the first parent, because the tip dialog and album grid need
        // it outside of binding.
        initContext(parent)
        return if (viewType == bannerViewType) {
            // 创建时需要区分一下是否为banner
            HomeViewBannerHolder(
                RecommendLayoutItemHomeBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else if (viewType == switchViewType) {
            SwitchViewHolder(
                RecommendLayoutItemRecommendSwitchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            HomeViewHolder(
                RecommendLayoutItemHomeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    private fun bindBannerAttach(holder: HomeViewBannerHolder) {
        // 移除之前添加的监听器
        if (holder.itemView.tag != null) {
            holder.itemView.removeOnAttachStateChangeListener(holder.itemView.tag as View.OnAttachStateChangeListener)
        }
        // 添加 holder 显示与隐藏状态监听
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // 显示用户头像
                val top10 = items.take(10)
                holder.showHeaders(top10)
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        }
        // 添加 holder 的 attach 监听
        holder.itemView.addOnAttachStateChangeListener(listener)
        // 缓存监听器用于后续访问
        holder.itemView.tag = listener
    }

    private fun initContext(parent: ViewGroup) {
        if (context == null) {
            context = parent.context
        }
    }

    /**
     * 打开用户信息详情
     */
    private fun openProfile(bean: RecommendUIBean) {
        // Used only when onAvatarClick is null.
        MemberCommonRouter.jumpToMemberDetail(bean.id)
    }

    /**
     * 打招呼
     */
    private fun sayHi(bean: RecommendUIBean) {
        // 更新场景值
        val route = Router.createRoute("/pay/sensors_scene/update")
        // The chat scene is posted through the router before the pick, then the recommendation
        // list is refreshed.
        route.addParameter("scene", "chat")
        route.addParameter("event", "moment_say_hi")
        route.build()
        presenter?.pickUser(bean)
        presenter?.refreshRecommend()

        MomentTracker.trackClick(bean, 0)
    }

    private fun isMale(sex: Int): Boolean {
        // Sex code 0 means male. Every other value, including unknown ones, is treated as female.
        return sex == 0
    }
}
