/*
 * Loads the model background for the current cloud product into an ImageView. It looks up the
 * product's registered CloudBackgroundProvider in ServiceRegistry and asks it for the model's
 * image URL and fallback resource. Glide then loads whichever one applies and falls back to the
 * resource on error.
 */
@file:JvmName("CloudBackgroundLoader")

package com.almenia.android.router

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evtedex.utils.StringUtil
import com.evtedex.utils.log.MLog
import com.almenia.android.R
import com.almenia.cloud.service.CloudBackgroundProvider
import com.almenia.cloud.service.ServiceRegistry
import com.almenia.data.model.UserManager

/*
 * 将“把 product 绑定到对应的云手机背景 Provider 并加载 resId/URL”的样板收敛到一处：
 * 各列表只需调用 [loadCurrentModelBackground] 即可。
 */

/** 背景是否取自云手机主背景容器。 */
const val USE_MAIN_CONTAINER_BACKGROUND = false

/**
 * 加载当前登录云手机产品对应机型的背景到 [this]：
 * - 用 Glide 加载；URL 为空时使用 Provider 返回的 fallbackResId，加载失败同样回退到它；
 * - Provider 未注册时回退默认占位 icon_default_t。
 */
fun ImageView.loadCurrentModelBackground(modelId: Long) {
    val product = UserManager.getInstance().lastCloudProduct
    // The lookup is keyed by both product and provider type, so a null result means no background
    // provider is registered for this particular product.
    val provider = ServiceRegistry.getInstance().find(product!!, CloudBackgroundProvider::class.java)
    if (provider == null) {
        MLog.e("CloudBackgroundLoader", "云手机背景 Provider 未注册：product=$product, modelId=$modelId")
        setImageResource(R.drawable.icon_default_t)
        return
    }
    val background = provider.getModelBackground(modelId)
    val fallbackResId = background.fallbackResId
    val imageUrl = background.imageUrl
    // A blank URL (empty or whitespace only) makes Glide load the fallback resource id itself, so
    // both cases share one request and the same error fallback.
    val model: Any = if (StringUtil.isBlank(imageUrl)) fallbackResId else imageUrl
    Glide.with(this)
        .load(model)
        .error(fallbackResId)
        .into(this)
    MLog.d("CloudBackgroundLoader", "路由云手机背景：product=$product, modelId=$modelId, hasUrl=${!StringUtil.isBlank(imageUrl)}")
}
