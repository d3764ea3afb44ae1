/*
 * Lets external code return a search hit for a target and query.
 */
package com.netease.yunxin.kit.chatkit.listener

import com.netease.nimlib.sdk.search.model.RecordHitInfo

/**
 * 外部搜索逻辑传递回调过来
 */
fun interface ISearcher {
  fun search(target: String, query: String): RecordHitInfo?
}
