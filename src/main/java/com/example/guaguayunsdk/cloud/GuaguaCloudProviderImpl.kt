/*
 * Runs the cloud-phone session for one master account and serves that product's pages, fragments,
 * ads and backgrounds to the host. bootstrap fetches system-init data, saves it, then exchanges
 * the master JWT for session user data. It reports the session as LOADING, then READY or FAILED,
 * to every callback that joined the run. The lock guards shared state: sessionState, a generation
 * counter, the joined callbacks and the running Rx chain. Each new, reset or rejected bootstrap
 * bumps generation, and isCurrent drops any late result from an older run or for a user who is no
 * longer logged in. ensureInitialized must run before the network or user calls; bootstrap, userId
 * and loadHomeAds call it on first use.
 */
package com.example.guaguayunsdk.cloud

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.base.statistics.StatisticsManager
import com.blankj.utilcode.util.ToastUtils
import com.evtedex.api.HttpError
import com.evtedex.api.HttpErrorException
import com.evtedex.api.api.HttpManager
import com.evtedex.commcon.manager.AppDataColletManager
import com.evtedex.utils.log.MLog
import com.example.guaguayunsdk.ui.home.GuaguaCloudHomeFragment
import com.example.guaguayunsdk.ui.hyunphone.GGPreDevicesFragment
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity
import com.guaguayun.sdk.R
import com.almenia.cloud.service.CloudBackground
import com.almenia.cloud.service.CloudBackgroundProvider
import com.almenia.cloud.service.CloudFeature
import com.almenia.cloud.service.CloudFeatureProvider
import com.almenia.cloud.service.CloudPage
import com.almenia.cloud.service.CloudPageProvider
import com.almenia.cloud.service.CloudPageRequest
import com.almenia.cloud.service.CloudProduct
import com.almenia.cloud.service.CloudUserProvider
import com.almenia.cloud.service.GuaguaBootstrapState
import com.almenia.cloud.service.GuaguaBootstrapStatus
import com.almenia.cloud.service.GuaguaCloudCallback
import com.almenia.cloud.service.GuaguaCloudProvider
import com.almenia.cloud.service.GuaguaCloudRequest
import com.almenia.cloud.service.GuaguaHomeArgs
import com.almenia.cloud.service.MasterIdentity
import com.almenia.data.bean.Event
import com.almenia.data.bean.base.ChannelNameCofig
import com.almenia.data.bean.resp.AdInfo
import com.almenia.data.bean.req.WebViewReqInfo
import com.almenia.data.model.GuaGuaUserManager
import com.almenia.data.model.UserManager
import com.almenia.data.router.cloud.CloudAdProvider

import app.dialog.ChangeLineDialog2

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicBoolean

import com.evtedex.commcon.config.AppPageUrlConfig
import com.evtedex.commcon.manager.UserSessionStore

import io.reactivex.schedulers.Schedulers

/**
 * One instance fills every provider role, so a page, ad or user query shares the session state set
 * up by bootstrap.
 */
class GuaguaCloudProviderImpl(context: Context) : GuaguaCloudProvider, CloudBackgroundProvider,
    CloudPageProvider, CloudFeatureProvider, CloudAdProvider, CloudUserProvider {

    /**
     * Only the application context is kept, so the Context passed in (possibly an Activity) is not
     * retained.
     */
    private val applicationContext = context.applicationContext
    /**
     * Guards generation, bootstrapCallbacks, activeDisposable and every write of sessionState.
     */
    private val lock = Any()
    /**
     * Callbacks joined to the current run; the linked set keeps join order and stores a repeated
     * callback only once.
     */
    private val bootstrapCallbacks = linkedSetOf<GuaguaCloudCallback<GuaguaBootstrapState>>()
    private var activeDisposable: Disposable? = null
    /**
     * Run counter: if run 3 is in flight and synchronizeAfterLogin bumps it to 4, run 3's results
     * fail isCurrent and are dropped.
     */
    private var generation = 0L
    /**
     * Set once ensureInitialized has run all the component init calls.
     */
    private var initialized = false

    /**
     * Volatile so a reader on any thread sees the latest state; writes happen only under lock.
     */
    @Volatile
    override var sessionState =
        GuaguaBootstrapState(GuaguaBootstrapStatus.IDLE, 0L)
        private set

    /**
     * Forces a fresh bootstrap even for the same user: resetting to IDLE makes the READY-reuse and
     * LOADING-join checks in bootstrap fail.
     */
    override fun synchronizeAfterLogin(
        identity: MasterIdentity,
        callback: GuaguaCloudCallback<GuaguaBootstrapState>,
    ): GuaguaCloudRequest {
        // Callbacks of the superseded run are cleared without being told, so after this only the
        // new callback hears results.
        synchronized(lock) {
            generation += 1L
            activeDisposable?.dispose()
            activeDisposable = null
            bootstrapCallbacks.clear()
            sessionState =GuaguaBootstrapState(GuaguaBootstrapStatus.IDLE, identity.masterUserId)
        }
        MLog.d(TAG, "登录成功后重置瓜瓜会话：userId=${identity.masterUserId}")
        return bootstrap(identity, callback)
    }

    override fun bootstrap(
        identity: MasterIdentity,
        callback: GuaguaCloudCallback<GuaguaBootstrapState>,
    ): GuaguaCloudRequest {
        // An unusable identity fails at once and supersedes any running request. The callback
        // receives FAILED synchronously, so there is nothing to cancel.
        if (identity.masterUserId <= 0 || identity.jwtToken.isBlank()) {
            synchronized(lock) {
                generation += 1L
                activeDisposable?.dispose()
                activeDisposable = null
                bootstrapCallbacks.clear()
                sessionState = GuaguaBootstrapState(
                   GuaguaBootstrapStatus.FAILED,
                    identity.masterUserId,
                    false,
                    message = "登录状态已失效",
                )
            }
            callback.onResult(sessionState)
            MLog.e(TAG, "瓜瓜 bootstrap 被拒绝：桃心身份无效，userId=${identity.masterUserId}")
            // No request is pending, so the returned handle's cancel does nothing.
            return EMPTY_REQUEST
        }

        synchronized(lock) {
            // 同一个瓜瓜账号已经初始化完成时只复用会话，避免重复拉取用户数据和广告数据。
            if (sessionState.status == GuaguaBootstrapStatus.READY &&
                sessionState.masterUserId == identity.masterUserId
            ) {
                callback.onResult(sessionState)
                MLog.d(TAG, "复用瓜瓜会话：userId=${identity.masterUserId}")
                return EMPTY_REQUEST
            }

            // A second caller for the same user joins the running request instead of starting
            // another. It sees LOADING at once and receives the final state with the others.
            if (sessionState.status == GuaguaBootstrapStatus.LOADING &&
                sessionState.masterUserId == identity.masterUserId
            ) {
                bootstrapCallbacks.add(callback)
                callback.onResult(sessionState)
                MLog.d(TAG, "加入进行中的瓜瓜 bootstrap：userId=${identity.masterUserId}")
                return callbackRequest(identity.masterUserId, callback)
            }

            // Reached from IDLE, FAILED, DISABLED, or a READY/LOADING session for another user.
            // The old chain is disposed and its callbacks are dropped unnotified.
            ensureInitialized()
            activeDisposable?.dispose()
            bootstrapCallbacks.clear()
            bootstrapCallbacks.add(callback)
            // Pre-increment, so requestGeneration equals the new generation that isCurrent
            // compares against.
            val requestGeneration = ++generation
            sessionState = GuaguaBootstrapState(
               GuaguaBootstrapStatus.LOADING,
                identity.masterUserId,
            )
            // The caller sees LOADING synchronously, before any network work is subscribed.
            callback.onResult(sessionState)
            MLog.d(TAG, "开始瓜瓜 bootstrap：userId=${identity.masterUserId}, generation=$requestGeneration")

            // subscribeOn moves both requests off the calling thread; observeOn delivers the
            // transfer response and errors on the main thread.
            activeDisposable = HttpManager.getInstance().getguaguaSysInit()
                .flatMap { sysInit ->
                    AppPageUrlConfig.getInstance().saveSysInitInfo(sysInit)
                    // 保存系统初始化信息后，用主账号 JWT 换取瓜瓜登录数据。
                    HttpManager.getInstance()
                        .toTransfer(identity.jwtToken, identity.masterUserId)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (!isCurrent(requestGeneration, identity.masterUserId)) return@subscribe
                    // A response without UserData is a failure with code 0, handled like any other
                    // failure.
                    val user = response?.UserData
                    if (user == null) {
                        publishFailure(
                            requestGeneration,
                            identity.masterUserId,
                            0,
                            "瓜瓜会话数据为空",
                        )
                        return@subscribe
                    }
                    // The user is stored before READY is published, so callbacks that read user
                    // data see it.
                    GuaGuaUserManager.getInstance().setUserInfo(user)
                    UserManager.getInstance().getUserInfo()?.let {
                        org.greenrobot.eventbus.EventBus.getDefault().post(Event.UpdateUserInfoEvent(it))
                    }
                    // 会话仓库任务完成后切回主线程发布 READY。
                    UserSessionStore.getInstance()
                        .addTask(0, user.UserID) {
                            // The store task may run off the main thread. It hops back and
                            // re-checks isCurrent, because another bootstrap or logout may have
                            // happened while the task waited.
                            AndroidSchedulers.mainThread().scheduleDirect {
                                if (!isCurrent(requestGeneration, identity.masterUserId)) return@scheduleDirect
                                val readyState = GuaguaBootstrapState(
                                    GuaguaBootstrapStatus.READY,
                                    identity.masterUserId,
                                )
                                // publishBootstrapResult checks isCurrent again, then fires READY
                                // to every joined callback.
                                publishBootstrapResult(requestGeneration, identity.masterUserId, readyState)
                                // A new registration records the first-connect key; any other
                                // login records the plain connect key.
                                val collectKey = if (user.IsNewRegister) {
                                    "guaguasdk_firstconnect"
                                } else {
                                    "guaguasdk_connect"
                                }
                                StatisticsManager.getInstance().toCollectUserData(collectKey)
                                MLog.d(TAG, "瓜瓜登录数据同步完成：userId=${identity.masterUserId}")
                            }
                        }
                    MLog.d(
                        TAG,
                        "瓜瓜用户信息同步完成，等待广告：userId=${identity.masterUserId}",
                    )
                }, { error ->
                    val apiError = (error as? HttpError)?.wrapper
                        ?: (error as? HttpErrorException)?.wrapper
                    // Code and message come from the wrapper of HttpError or HttpErrorException.
                    // Any other throwable yields code 0 and its own message.
                    publishFailure(
                        requestGeneration,
                        identity.masterUserId,
                        apiError?.Code ?: 0,
                        apiError?.Msg ?: error.message,
                    )
                })
            // Cancelling only detaches this callback; the network chain keeps running for the
            // others.
            return callbackRequest(identity.masterUserId, callback)
        }
    }

    override fun createHomeFragment(args: GuaguaHomeArgs): Fragment =
        GuaguaCloudHomeFragment.newInstance(args)

    /**
     * The args are not used; a new device fragment is returned each call.
     */
    override fun createGroupModeFragment(args: GuaguaHomeArgs): Fragment {
        return GGPreDevicesFragment()
    }

    /**
     * 瓜瓜“我的”页直接复用瓜瓜自己的广告源。
     * */
    override fun getMineAdList(): List<AdInfo> =
        UserSessionStore.getInstance().getAds(MINE_AD_LOCATION).orEmpty()

    /**
     * A non-positive modelId skips the URL lookup and uses an empty URL, so only the fallback
     * drawable applies.
     */
    override fun getModelBackground(modelId: Long): CloudBackground {
        return CloudBackground(
            if (modelId > 0) getModelBackgroundUrl(modelId) else "",
            R.drawable.guagua_empty_background,
        )
    }

    override fun getModelBackgroundUrl(modelId: Long): String =
        AppPageUrlConfig.getInstance().getModelIDBackIcon(modelId)

    /**
     * Only PRIVACY_APP_MASK_ONLY is on; every other feature reports false.
     */
    override fun isFeatureEnabled(feature: CloudFeature): Boolean {
        return feature == CloudFeature.PRIVACY_APP_MASK_ONLY
    }

    override val userId: Long
        get() {
            // Initialises components first, so the user manager can be read before any bootstrap.
            ensureInitialized()
            return GuaGuaUserManager.getInstance().getUserId()
        }

    /**
     * Waits on a session-store task and reports once that task runs; a masterUserId of -1 or 0 is
     * sent as 0.
     */
    override fun loadHomeAds(
        masterUserId: Long,
        callback: GuaguaCloudCallback<Unit>,
    ): GuaguaCloudRequest {
        ensureInitialized()
        // AtomicBoolean, because the store task and cancel may run on different threads.
        val active = AtomicBoolean(true)
        val effectiveUserId = if (masterUserId > 0) masterUserId else 0L
        UserSessionStore.getInstance().addTask(0, effectiveUserId) {
            if (active.get()) {
                callback.onResult(Unit)
            }
        }
        MLog.d(TAG, "开始加载瓜瓜首页广告：userId=$effectiveUserId")
        // Cancel only flips the flag; the queued task still runs but no longer calls back.
        return GuaguaCloudRequest {
            active.set(false)
            MLog.d(TAG, "忽略瓜瓜首页广告完成回调：userId=$effectiveUserId")
        }
    }

    /**
     * CHANGE_LINE and SHARE are handled first; each other page maps to a page code and title, then
     * to a configured URL.
     */
    override fun openPage(context: Context, request: CloudPageRequest): Boolean {
        if (request.page == CloudPage.CHANGE_LINE) {
            return openChangeLineDialog(context)
        }
        if (request.page == CloudPage.SHARE) {
            return openSharePage(context)
        }
        val (pageCode, title) = when (request.page) {
            CloudPage.RENEW -> PAGE_CODE_RENEW to "手机续费"
            CloudPage.REDEEM_CODE -> PAGE_CODE_REDEEM to "激活码"
            CloudPage.ORDERS -> PAGE_CODE_ORDERS to "购买记录"
            CloudPage.PURCHASE -> PAGE_CODE_PURCHASE to "新增手机"
            CloudPage.MESSAGES -> PAGE_CODE_MESSAGES to "站内信"
            // Never reached after the early returns; present so the when covers every page.
            CloudPage.SHARE -> error("有奖分享页已在前置分支处理")
            CloudPage.CHANGE_LINE -> error("切换线路弹窗已在前置分支处理")
        }
        val baseUrl = AppPageUrlConfig.getInstance().getPageUrl(pageCode)
        // A page without a configured URL is not opened, and false tells the caller.
        if (baseUrl.isBlank()) {
            MLog.e(TAG, "打开瓜瓜云手机页面失败：地址未配置，page=${request.page}, code=$pageCode")
            return false
        }
        // 续费页地址拼接设备 ID。
        val targetUrl = if (request.page == CloudPage.RENEW && request.deviceId > 0L) {
            "${baseUrl.trimEnd('/')}/${request.deviceId}"
        } else {
            baseUrl
        }
        // Channel parameters are appended; the flag tells mapJsonForWeb whether the URL already
        // has a query string.
        val webUrl = targetUrl + WebViewReqInfo().apply {
            ChannelName = ChannelNameCofig.GGyunChange
        }.mapJsonForWeb(targetUrl.contains("?"))
        GuaGuaWebViewActivity.toActivity(
            context,
            webUrl,
            title,
        )
        MLog.d(TAG, "打开瓜瓜云手机页面：page=${request.page}, code=$pageCode targetUrl:$webUrl")
        return true
    }

    override fun product(): CloudProduct =
        CloudProduct.GUAGUA

    /**
     * Cancel removes just this callback. After a result has been published the set is empty, so
     * removed logs false.
     */
    private fun callbackRequest(
        masterUserId: Long,
        callback: GuaguaCloudCallback<GuaguaBootstrapState>,
    ): GuaguaCloudRequest = GuaguaCloudRequest {
        val removed = synchronized(lock) { bootstrapCallbacks.remove(callback) }
        MLog.d(
            TAG,
            "取消瓜瓜 bootstrap 回调：userId=$masterUserId, removed=$removed",
        )
    }

    /**
     * Guarded only by the flag, so each component init runs once per provider instance.
     */
    private fun ensureInitialized() {
        if (initialized) return
        // 首个请求前初始化瓜瓜依赖的基础组件。
        HttpManager.getInstance().initguagua()
        AppPageUrlConfig.getInstance().init()
        GuaGuaUserManager.getInstance().init(applicationContext)
        UserSessionStore.getInstance().init()
        AppDataColletManager.getInstance().init()
        initialized = true
        MLog.d(TAG, "瓜瓜 Fragment 基础组件初始化完成")
    }

    /**
     * Both checks must pass. If the logged-in user id changed from 5 to 7 while run 4 was pending,
     * run 4 is stale even if generation is still 4.
     */
    private fun isCurrent(requestGeneration: Long, masterUserId: Long): Boolean {
        val actualUserId = UserManager.getInstance().getUserId()
        val current = requestGeneration == generation && actualUserId == masterUserId
        if (!current) {
            MLog.d(
                TAG,
                "丢弃过期瓜瓜 bootstrap：requested=$masterUserId, actual=$actualUserId, " +
                    "requestGeneration=$requestGeneration, currentGeneration=$generation",
            )
        }
        return current
    }

    /**
     * No line list means no dialog and false; the selection callback only logs the chosen area.
     */
    private fun openChangeLineDialog(context: Context): Boolean {
        // 线路列表由预制接口下发。
        val lineConfigs = AppPageUrlConfig.getInstance().getLineConfigs()
        if (lineConfigs.isNullOrEmpty()) {
            MLog.e(TAG, "打开瓜瓜切换线路弹窗失败：预制接口未下发线路")
            return false
        }
        ChangeLineDialog2(context) { exportArea ->
            MLog.d(TAG, "瓜瓜切换线路：ExportArea=$exportArea")
        }.show()
        return true
    }

    /**
     * Uses the first ad at the share location; a missing ad or blank JumpUrl returns false.
     */
    private fun openSharePage(context: Context): Boolean {
        // 有奖分享使用分享广告位中第一条广告的跳转数据。
        val shareAd = UserSessionStore.getInstance().getAds(SHARE_AD_LOCATION).orEmpty().firstOrNull()
        if (shareAd == null || shareAd.JumpUrl.isNullOrBlank()) {
            MLog.e(TAG, "打开瓜瓜有奖分享失败：广告位 $SHARE_AD_LOCATION 无有效跳转数据")
            return false
        }
        // JumpType 1 opens the URL outside the app; any other type opens it in the in-app web
        // view.
        if (shareAd.JumpType == 1) {
            try {
                // startActivity can throw when no app handles the URI, so the failure shows a
                // toast and returns false.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(shareAd.JumpUrl)))
            } catch (e: Exception) {
                ToastUtils.showShort("链接异常")
                MLog.e(TAG, "打开瓜瓜外部广告链接失败：url=${shareAd.JumpUrl}")
                e.printStackTrace()
                return false
            }
        } else {
            GuaGuaWebViewActivity.toActivity(context, shareAd.JumpUrl, shareAd.JumpTitle)
        }
        MLog.d(TAG, "打开瓜瓜有奖分享：AdID=${shareAd.AdID}, JumpType=${shareAd.JumpType}")
        return true
    }

    /**
     * State and callbacks change together under lock, and the callbacks run on a snapshot. A
     * callback that calls bootstrap or cancel therefore does not alter the list being iterated.
     */
    private fun publishBootstrapResult(
        requestGeneration: Long,
        masterUserId: Long,
        result: GuaguaBootstrapState,
    ) {
        if (!isCurrent(requestGeneration, masterUserId)) return
        val callbacks = synchronized(lock) {
            sessionState = result
            activeDisposable = null
            bootstrapCallbacks.toList().also { bootstrapCallbacks.clear() }
        }
        callbacks.forEach { it.onResult(result) }
        MLog.d(
            TAG,
            "发布瓜瓜 bootstrap 结果：userId=$masterUserId, callbackCount=${callbacks.size}",
        )
    }

    /**
     * The mapper turns code and message into a FAILED or DISABLED state. DISABLED also posts a
     * product-switch event before the callbacks fire.
     */
    private fun publishFailure(
        requestGeneration: Long,
        masterUserId: Long,
        errorCode: Int,
        message: String?,
    ) {
        if (!isCurrent(requestGeneration, masterUserId)) return
        val failure = GuaguaBootstrapFailureMapper.map(masterUserId, errorCode, message)
        if (failure.status == GuaguaBootstrapStatus.DISABLED) {
            org.greenrobot.eventbus.EventBus.getDefault().post(Event.CloudProductSwitched(CLOUD_PRODUCT_ENV_TAOXIN))
        }
        publishBootstrapResult(requestGeneration, masterUserId, failure)
        MLog.e(
            TAG,
            "瓜瓜 bootstrap 失败：userId=$masterUserId, code=$errorCode, status=${failure.status}, message=${failure.message}",
        )
    }

    /**
     * Page codes are keys for getPageUrl and ad locations are keys for getAds.
     */
    private companion object {
        private const val TAG = "GuaguaCloudProvider"
        private const val PAGE_CODE_ORDERS = 6001L
        private const val PAGE_CODE_MESSAGES = 6002L
        private const val PAGE_CODE_REDEEM = 6003L
        private const val PAGE_CODE_PURCHASE = 8003L
        private const val PAGE_CODE_RENEW = 8004L
        private const val MINE_AD_LOCATION = 1
        private const val SHARE_AD_LOCATION = 11
        private const val CLOUD_PRODUCT_ENV_TAOXIN = 1
        /**
         * Shared no-op handle for paths that start no work.
         */
        private val EMPTY_REQUEST = GuaguaCloudRequest {}
    }
}
