/*
 * Builds a row of equal-width text tabs from a label list and tracks one selected index. The
 * selection is shown through each child's selected state, which the tab background and text color
 * state lists style. setTabs rebuilds every tab and resets the selection to the first tab, or to
 * none for an empty list. setSelectedIndex moves the selection without firing the callback. A tab
 * click goes through setSelectedIndex and then always invokes the callback, even when the tapped
 * tab was already selected.
 */
package com.lib.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.lib.base.R

/**
 * 通用均分 Tab 布局。
 *
 * 固定铺满容器宽度，等宽分配，不滚动。
 */
class SelectableTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private companion object {
        private const val TAG = "SelectableTabLayout"

        /**
         * No child has this index, so updateSelection clears every tab when the list is empty.
         */
        private const val NO_SELECTION = -1
        private const val TAB_GAP_DP = 2
        private const val TAB_TEXT_SIZE_SP = 13f
    }

    private var onTabSelected: ((Int) -> Unit)? = null
    private var selectedIndex: Int = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTabs(labels: List<String>, onTabSelected: (Int) -> Unit = {}) {
        removeAllViews()
        this.onTabSelected = onTabSelected
        // Reset so an old index cannot outlive the tabs it pointed at.
        selectedIndex = if (labels.isEmpty()) NO_SELECTION else 0
        labels.forEachIndexed { index, label ->
            addView(createTab(label, index))
        }
        updateSelection()
    }

    fun setSelectedIndex(index: Int) {
        // Ignores out-of-range and unchanged indices; with 3 tabs, index 3 or -1 does nothing.
        if (index !in 0 until childCount || index == selectedIndex) return
        selectedIndex = index
        updateSelection()
    }

    private fun createTab(label: String, index: Int): TextView {
        return TextView(context).apply {
            // Zero width with weight 1 shares the row equally; each tab after the first also gets
            // a start gap.
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            if (index > 0) params.marginStart = dp(TAB_GAP_DP)
            layoutParams = params
            gravity = Gravity.CENTER
            text = label
            textSize = TAB_TEXT_SIZE_SP
            background = AppCompatResources.getDrawable(context, R.drawable.selectable_tab_background)
            setTextColor(AppCompatResources.getColorStateList(context, R.color.selectable_tab_text))
            setOnClickListener {
                setSelectedIndex(index)
                onTabSelected?.invoke(index)
            }
        }
    }

    private fun dp(value: Int): Int {
        // Truncates the result; at density 2.625, 2dp gives 5.25, stored as 5px.
        return (value * resources.displayMetrics.density).toInt()
    }

    private fun updateSelection() {
        for (index in 0 until childCount) {
            getChildAt(index).isSelected = index == selectedIndex
        }
    }
}
