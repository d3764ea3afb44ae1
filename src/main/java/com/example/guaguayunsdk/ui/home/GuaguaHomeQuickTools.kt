/*
 * Supplies the quick tools the home page shows by default and maps a tool type number to its icon
 * drawable. defaultTools builds its beans through createTool. iconRes accepts any tool type,
 * including types that are not among the defaults.
 */
package com.example.guaguayunsdk.ui.home

import androidx.annotation.DrawableRes
import com.guaguayun.sdk.R
import com.almenia.data.bean.resp.QuickToolsBean

/**
 * 瓜瓜首页快捷功能入口定义。
 */
object GuaguaHomeQuickTools {
    const val TYPE_REFRESH = 3
    const val TYPE_GROUP_MODE = 2

    /**
     * 瓜瓜首页默认的快捷功能。
     */
    fun defaultTools(): List<QuickToolsBean> {
        // Refresh comes before group mode, and the Sort values 1 and 2 follow the same order.
        return listOf(
            createTool(type = TYPE_REFRESH, sort = 1),
            createTool(type = TYPE_GROUP_MODE, sort = 2)
        )
    }

    /**
     * 获取快捷功能对应的图标资源。
     */
    @DrawableRes
    fun iconRes(toolType: Int): Int {
        // A type with no branch, such as 12 or any value outside 1 to 15, yields 0, which is not a
        // valid drawable id.
        return when (toolType) {
            1 -> R.drawable.bg_function_file_upload
            2 -> R.drawable.bg_function_model
            3 -> R.drawable.bg_function_refresh
            4 -> R.drawable.bg_function_install_test
            5 -> R.drawable.bg_function_lock_screen
            6 -> R.drawable.bg_function_msg_syn
            7 -> R.drawable.bg_function_change_devices
            8 -> R.drawable.icon_two_system_default
            9 -> R.drawable.bg_function_privacy_setting
            10 -> R.drawable.bg_function_ai
            11 -> R.drawable.bg_function_moni
            13 -> R.drawable.bg_function_intelligent_body
            14 -> R.drawable.bg_function_set_environment
            15 -> R.drawable.bg_function_clone
            else -> 0
        }
    }

    /**
     * 创建瓜瓜首页内部使用的功能入口模型。
     */
    private fun createTool(
        type: Int,
        sort: Int
    ): QuickToolsBean {
        // Only ToolType and Sort are set; every other field keeps the default from
        // QuickToolsBean's constructor.
        return QuickToolsBean().apply {
            this.ToolType = type
            this.Sort = sort
        }
    }
}
