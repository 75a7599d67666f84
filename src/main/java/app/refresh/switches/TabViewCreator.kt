/*
 * Inflates one tab item per position for SmartTabLayout, sets its title from titles, and adjusts
 * its layout by tabMode. "scale" adds an end margin, while "spread" adds start and end margins and
 * sizes each tab to a third of the screen width. Other modes leave the inflated layout unchanged.
 */
package app.refresh.switches

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import app.util.android.dpToPx
import app.util.android.screenWidth
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.databinding.UikitItemTabBinding

/**
 * Creates tab views for a SmartTabLayout, laid out according to the tab mode.
 */
class TabViewCreator(
    private val context: Context,
    private val titles: List<String>,
    private val tabMode: String,
    private val margin: Int
) : SmartTabLayout.TabProvider {

    override fun createTabView(container: ViewGroup, id: Int, adapter: PagerAdapter): View {
        val binding = UikitItemTabBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        val itemView = binding.root
        if ("scale" == tabMode) {
            applyScaleMargin(itemView, margin)
        } else if ("spread" == tabMode) {
            applySpreadWidth(itemView, margin)
        }
        // id is the tab position, so titles must hold at least as many entries as the adapter has
        // pages.
        binding.tvTabText.text = titles[id]
        return itemView
    }

    private fun applyScaleMargin(itemView: View?, margin: Int) {
        if (margin == 0) return
        if (itemView == null) return
        val root = itemView.findViewById<RelativeLayout>(R.id.root) ?: return
        val layoutParams = itemView.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = margin.dpToPx()
        root.layoutParams = layoutParams
    }

    private fun applySpreadWidth(itemView: View?, margin: Int) {
        if (margin != 0 && itemView != null) {
            val root = itemView.findViewById<RelativeLayout>(R.id.root)
            if (root != null) {
                val layoutParams = itemView.layoutParams
                val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                marginParams?.marginStart = margin.toFloat().dpToPx()
                marginParams?.marginEnd = margin.toFloat().dpToPx()
                root.layoutParams = layoutParams
            }
        }

        val displayMetrics = context.resources.displayMetrics
        var widthPixels = displayMetrics.widthPixels
        if (widthPixels == 0) {
            widthPixels = screenWidth
        }

        // Width is applied whatever the margin is, e.g. 1080 px gives 360 px per tab; when both
        // width sources report 0 the inflated width stays.
        if (widthPixels != 0 && itemView != null) {
            itemView.layoutParams?.width = widthPixels / 3
        }
    }
}
