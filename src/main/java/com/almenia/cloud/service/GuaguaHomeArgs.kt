package com.almenia.cloud.service

/**
 * 云提服聚合首页启动参数。
 *
 * 该对象只表达当前运行应用的主账号身份和入口上下文，不复制账号对象。
 */
data class GuaguaHomeArgs(
    /** 当前运行应用的主账号 ID。 */
    val masterUserId: Long,
    /** 聚合首页入口来源，默认使用 `unified_home` 标识统一首页入口。 */
    val entrySource: String = ENTRY_UNIFIED_HOME,
    /** 优先使用的背景资源；0 表示未指定。 */
    val defaultBackgroundResId: Int = 0
) {
    /**
     * Default entrySource is ENTRY_UNIFIED_HOME; these are the only entry values defined here.
     */
    companion object {
        /** 旧入口标识。 */
        const val ENTRY_LEGACY_ACTIVITY = "legacy_activity"

        /** 统一云提服首页入口标识。 */
        const val ENTRY_UNIFIED_HOME = "unified_home"
    }
}
