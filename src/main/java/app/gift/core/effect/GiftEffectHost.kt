package app.gift.core.effect

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.daltavia.core.common.bean.gift.GiftSend

internal interface GiftEffectHost {
    val fragment: Fragment

    /**
     * Either container may be null; GiftEffectPresenter then skips adding or removing views.
     */
    val effectContainer: FrameLayout?

    val roseEffectContainer: FrameLayout?

    fun <T : GiftSend> show(data: T?)
}
