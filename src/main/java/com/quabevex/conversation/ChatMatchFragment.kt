/*
 * Shows a looping match animation while a match request runs, then leaves the screen once a
 * conversation id arrives. onCreateView inflates the binding once, creates the MatchRequester with
 * this fragment as its listener, fills the animation and schedules the request on mHandler after a
 * 3-second delay. The requester reports back through matchResult, which stores conversationId.
 * jumpConversation runs both there and in onResume, so the exit happens on whichever comes last
 * while the fragment is alive and visible. onDestroy stops the effect and clears pending handler
 * messages.
 */
package com.quabevex.conversation

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.conversation.MatchRequester
import app.conversation.callback.MatchResultListener
import app.navigation.NavigationManager
import app.router.Router
import app.util.android.isFragmentAlive
import app.util.parse.isNullish
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import app.member.MemberManager
import msg.msg_api.R
import msg.msg_api.databinding.FragmentMessageMatchBinding

class ChatMatchFragment : BaseFragment(), MatchResultListener {
    /**
     * Kept across view recreation; a non-null value shows that setup has already run.
     */
    private var binding: FragmentMessageMatchBinding? = null
    private var mMatchPresenter: MatchRequester? = null
    private val mHandler: Handler = Handler()
    /**
     * Null until matchResult delivers an id; jumpConversation does nothing while it is null.
     */
    private var conversationId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Ensures the presenter, the animation and the delayed request are created only on the
        // first call, even if the view is requested again.
        if (binding == null) {
            binding = FragmentMessageMatchBinding.inflate(inflater, container, false)
            mMatchPresenter = MatchRequester(this)
            initView()
            getNetData()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.svgaImage?.stopEffect()
        // Removes the pending delayed request so it cannot fire after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Catches a result that arrived while the fragment was not resumed or not visible.
        jumpConversation()
    }

    private fun getNetData() {
        // The request starts 3000 ms after the view is created.
        mHandler.postDelayed({ getMatchData() }, 3000L)
    }

    private fun getMatchData() {
        mMatchPresenter?.requestMatch()
    }

    private fun initView() {
        binding?.titleBar?.setMiddleTitle("心动匹配")?.setLeftImg(0)?.leftImg?.setOnClickListener {
            NavigationManager.popBackStack()
        }
        binding?.titleBar?.setBarBackgroundColor(R.color.color_theme_yellow)
        binding?.titleBar?.setBottomDivideWithVisibility(View.GONE)
        initSVGAView()
    }

    private fun initSVGAView() {
        // The nine keys pair by index with svgaUrls and svgaTags when passed to showEffectTo.
        val svgaKeys = arrayOf("U1", "U2", "U3", "U4", "U5", "U6", "U7", "U8", "U9")
        val member = MemberManager.getMemberStore().getMember()
        val svgaUrls = arrayOf("", "", "", "", "", "", "", "", "")
        // Every slot starts as a drawable; only slot 8 is switched to an image below.
        val svgaTags = IntArray(9)
        for (i in svgaTags.indices) {
            svgaTags[i] = UiKitSVGAImageView.drawableType
        }
        // Sex 0 selects chat_match_1 to 23 and any other value selects chat_match_24 to 46. Each
        // pool has 23 entries, matching the 0..22 range used by sortData.
        val list = if (member?.sex!! == 0) {
            arrayOf(
                R.drawable.chat_match_1.toString(),
                R.drawable.chat_match_2.toString(),
                R.drawable.chat_match_3.toString(),
                R.drawable.chat_match_4.toString(),
                R.drawable.chat_match_5.toString(),
                R.drawable.chat_match_6.toString(),
                R.drawable.chat_match_7.toString(),
                R.drawable.chat_match_8.toString(),
                R.drawable.chat_match_9.toString(),
                R.drawable.chat_match_10.toString(),
                R.drawable.chat_match_11.toString(),
                R.drawable.chat_match_12.toString(),
                R.drawable.chat_match_13.toString(),
                R.drawable.chat_match_14.toString(),
                R.drawable.chat_match_15.toString(),
                R.drawable.chat_match_16.toString(),
                R.drawable.chat_match_17.toString(),
                R.drawable.chat_match_18.toString(),
                R.drawable.chat_match_19.toString(),
                R.drawable.chat_match_20.toString(),
                R.drawable.chat_match_21.toString(),
                R.drawable.chat_match_22.toString(),
                R.drawable.chat_match_23.toString(),
            )
        } else {
            arrayOf(
                R.drawable.chat_match_24.toString(),
                R.drawable.chat_match_25.toString(),
                R.drawable.chat_match_26.toString(),
                R.drawable.chat_match_27.toString(),
                R.drawable.chat_match_28.toString(),
                R.drawable.chat_match_29.toString(),
                R.drawable.chat_match_30.toString(),
                R.drawable.chat_match_31.toString(),
                R.drawable.chat_match_32.toString(),
                R.drawable.chat_match_33.toString(),
                R.drawable.chat_match_34.toString(),
                R.drawable.chat_match_35.toString(),
                R.drawable.chat_match_36.toString(),
                R.drawable.chat_match_37.toString(),
                R.drawable.chat_match_38.toString(),
                R.drawable.chat_match_39.toString(),
                R.drawable.chat_match_40.toString(),
                R.drawable.chat_match_41.toString(),
                R.drawable.chat_match_42.toString(),
                R.drawable.chat_match_43.toString(),
                R.drawable.chat_match_44.toString(),
                R.drawable.chat_match_45.toString(),
                R.drawable.chat_match_46.toString(),
            )
        }
        // Fills all nine slots with distinct entries from the pool.
        sortData(svgaUrls, list)
        val url = member?.avatar ?: ""
        // Slot 8 is replaced by the member's avatar URL, or by an empty string when there is none.
        // Its tag marks it as an image to load rather than a drawable id.
        svgaUrls[8] = url
        svgaTags[8] = UiKitSVGAImageView.imageType

        binding?.svgaImage?.setmLoops(0)
        binding?.svgaImage?.showEffectTo(
            "message_match.svga",
            svgaKeys,
            svgaUrls,
            true,
            svgaTags,
            null
        )
    }

    /**
     * Draws random indices from 0 to 22 and stores each entry not already present into the next
     * free slot, so duplicates are skipped and redrawn. For example, picks 5, 5, 12 fill slots 0
     * and 1 with entries 5 and 12. The loop ends once isNullish no longer flags slot 8, so
     * allResources must hold at least nine distinct entries.
     */
    private fun sortData(resources: Array<String>, allResources: Array<String>) {
        var index = 0
        while (true) {
            val num = (0..22).random()
            if (!resources.contains(allResources[num])) {
                resources[index] = allResources[num]
                index++
            }
            if (isNullish(resources[8])) {
                continue
            }
            break
        }
    }

    override fun matchResult(conversationId: String?) {
        this.conversationId = conversationId
        jumpConversation()
    }

    private fun jumpConversation() {
        // All three must hold: an id from matchResult, a live fragment and a visible one.
        // Otherwise the jump waits for the next onResume.
        if (conversationId != null && isFragmentAlive(this) && userVisibleHint) {
            // The route carries the conversation id and a sync flag. After building it, the
            // fragment pops itself off the back stack.
            val route = Router.createRoute("/msg/conversation_detail")
            route.addParameter("conversation_id", conversationId)
            route.addParameter("conversation_sync", true)
            route.build()
            NavigationManager.popBackStack()
        }
    }
}
