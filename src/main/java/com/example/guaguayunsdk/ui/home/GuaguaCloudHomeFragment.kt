/*
 * Shows the signed-in or guest user's cloud devices as a paged banner with a page indicator, a
 * per-model background, and dialogs for preview, rename, details and restart. The ViewModel's
 * state LiveData drives renderState, which chooses loading, empty, fallback or content rendering
 * and decides whether the current page is kept. Each page change posts the selected device's model
 * ID over EventBus. Periodic refresh runs only while the parent-reported visibility flag is true
 * and the fragment is resumed; any refresh request that arrives otherwise is folded into one
 * pending flag, which onResume or setPageVisible(true) consumes. onViewCreated binds views,
 * observes state and starts the ViewModel with the argument user ID, and onDestroyView unregisters
 * from EventBus and releases every view, dialog and screenshot connection.
 */
package com.example.guaguayunsdk.ui.home

import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.evtedex.utils.SharedPreUtil
import com.evtedex.utils.StringUtil
import com.evtedex.utils.datastore.AppDataStore
import com.evtedex.utils.log.MLog
import com.example.guaguayunsdk.adpter.DeviceActionListener
import com.example.guaguayunsdk.cloud.GuaguaCloudHomeState
import com.example.guaguayunsdk.cloud.GuaguaCloudHomeViewModel
import com.example.guaguayunsdk.cloud.DeviceCache
import com.example.guaguayunsdk.ui.yunphone.GGYunPhoneInfoActivity
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity
import com.guaguayun.sdk.R
import com.lib.base.widget.DevicePreviewDialog
import com.lib.base.widget.IndicatorRvAdapter
import com.lib.base.widget.dialog.ChangeNameDialog
import com.lib.base.widget.dialog.LoadingDialogManager
import com.almenia.cloud.service.GuaguaHomeArgs
import com.almenia.data.bean.Event
import com.almenia.data.bean.base.ChannelNameCofig
import com.almenia.data.bean.resp.AdInfo
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice
import com.almenia.data.bean.resp.QuickToolsBean
import com.almenia.data.bean.req.WebViewReqInfo
import com.almenia.data.model.UserManager
import com.almenia.data.router.AppServices
import com.almenia.data.router.LoginProvider
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.evtedex.commcon.config.AppPageUrlConfig
import app.dialog.DeviceDetailDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.screenshot.ScreenshotLoader
import app.screenshot.SocketConnector

/**
 * 瓜瓜云首页独立 Fragment。
 *
 * 订阅 ViewModel 状态并渲染瓜瓜云设备轮播；通过父页面可见性与 RESUMED 状态控制定时刷新。
 */
class GuaguaCloudHomeFragment : Fragment(R.layout.fragment_guagua_cloud_home), DeviceActionListener {

    /** 瓜瓜云设备轮播页 Adapter。 */
    private var adapter: GuaguaCloudDevicePageAdapter? = null

    /** 首页整体背景。 */
    private var backgroundView: ImageView? = null

    /** 瓜瓜云设备轮播。 */
    private var banner: Banner<GuaguaCloudDevicePage, GuaguaCloudDevicePageAdapter>? = null

    /** 真实瓜瓜云设备内容区域。 */
    private var contentView: View? = null

    /** 瓜瓜云设备详情弹窗。 */
    private var deviceDetailDialog: DeviceDetailDialog? = null

    /** 修改瓜瓜云设备名称弹窗。 */
    private var editNameDialog: ChangeNameDialog? = null

    /** 多设备页码指示器使用的 Adapter。 */
    private val indicatorAdapter = IndicatorRvAdapter()

    /** 多设备页码指示器。 */
    private var indicatorView: RecyclerView? = null

    /** 最近一次渲染出的状态。 */
    private var lastRenderedState: GuaguaCloudHomeState? = null

    /** 当前已加载数据对应的用户 ID。 */
    private var loadedMasterUserId: Long = 0L

    /** 当前数据是否以已登录身份加载。 */
    private var loadedWithAuthenticatedIdentity = false

    /** 当前正在预览的瓜瓜设备 ID。 */
    private var previewDeviceId: Long? = null

    /** 设备预览弹窗。使用单个弹窗复用预览状态。 */
    private var previewDialog: DevicePreviewDialog? = null

    /** 页面不可见期间收到的刷新请求，待重新可见时补偿执行。 */
    private var refreshPendingWhenVisible = false

    /** 主页面是否可见。用于在父 Fragment 隐藏时暂停本组件不必要的定时刷新。 */
    private var parentPageVisible = true

    /** 上次渲染列表时应用的排序方向，小于 0 表示尚未渲染。 */
    private var lastAppliedSortDirection = -1

    /** 上次渲染列表时应用的排序方式。 */
    private var lastAppliedSortType = -1

    /** 最近一次渲染的瓜瓜设备列表。 */
    private var lastRenderedDevices: List<GuaGuaUserMobileDevice> = emptyList()

    /** 加载进度弹窗是否已显示。 */
    private var loadingProgressShown = false

    /**
     * Scoped to this fragment's ViewModelStore, so it needs an attached fragment on first access.
     * It is first touched in onViewCreated, and setPageVisible checks isAdded before using it.
     */
    private val viewModel: GuaguaCloudHomeViewModel by lazy {
        ViewModelProvider(this)[GuaguaCloudHomeViewModel::class.java]
    }

    /** 排序设置在页面暂停期间发生变化时重新应用排序。 */
    private fun applySortIfChanged() {
        // A negative direction means showDevicePages has not recorded a sort yet, so there is
        // nothing to compare. The first real render reads the current settings itself.
        if (lastAppliedSortDirection < 0) {
            return
        }
        // Re-sorting happens only if either setting differs from what the last render recorded.
        // For example, direction 0 changed to 1 with the type unchanged still triggers it.
        if (DeviceCache.getSortDirection() == lastAppliedSortDirection &&
            DeviceCache.getSortType() == lastAppliedSortType
        ) {
            return
        }
        viewModel.reapplySort()
    }

    /** 返回已登录且持有有效 JWT 的用户 ID，游客态返回 null。 */
    private fun authenticatedMasterUserId(): Long? {
        val userManager = UserManager.getInstance()
        val userId = userManager.getUserId()
        // All three checks must pass. A logged-in user with ID 0 or a blank JWT is treated as a
        // guest and yields null.
        return if (userManager.isLogin() && userId > 0L && !userManager.getJWTToken().isBlank()) {
            userId
        } else {
            null
        }
    }

    /** 绑定首页所需视图并装配 Adapter 动作。 */
    private fun bindViews(root: View) {
        backgroundView = root.findViewById(R.id.guagua_home_background)
        contentView = root.findViewById(R.id.guagua_home_content)
        // Vertical LinearLayoutManager with nested scrolling off. The touch listener returns true,
        // so it consumes every event and the list never scrolls by hand.
        val indicatorView = root.findViewById<RecyclerView>(R.id.guagua_home_indicator).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = indicatorAdapter
            isNestedScrollingEnabled = false
            // 页码只作为位置提示使用，拦截所有触摸事件。
            setOnTouchListener { _, _ -> true }
        }
        this.indicatorView = indicatorView
        val banner =
            root.findViewById<Banner<GuaguaCloudDevicePage, GuaguaCloudDevicePageAdapter>>(
                R.id.guagua_home_devices
            )
        this.banner = banner
        // Starts with an empty list; devices arrive later through setDevices. The default
        // background comes from the arguments, and Bundle.getInt gives 0 if the key is absent.
        val pageAdapter = GuaguaCloudDevicePageAdapter(
            ArrayList(),
            requireArguments().getInt(ARG_DEFAULT_BACKGROUND_RES_ID),
            ::onHomeToolClick,
            ::previewDevice,
            ::renewDevice,
            ::refreshHome,
            ::openBuyPage,
            ::openAd
        )
        this.adapter = pageAdapter
        pageAdapter.setListener(this)
        // setPageVisible may have run before the view existed, when adapter was still null.
        // Passing the stored flag here carries that earlier value into the new adapter.
        pageAdapter.setParentPageVisible(parentPageVisible)
        // The banner's lifecycle observer is tied to the view lifecycle, not the fragment's, so it
        // follows view destruction and recreation.
        banner.setAdapter(pageAdapter).addBannerLifecycleObserver(viewLifecycleOwner)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            // Keeps the adapter's selection, the indicator and the published model ID all on the
            // same page index.
            override fun onPageSelected(position: Int) {
                pageAdapter.setSelectedPosition(position)
                updatePageIndicator(position)
                publishCurrentModelId(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /** 页面重新可见时执行之前被合并的刷新。 */
    private fun consumePendingRefresh(reason: String) {
        // A refresh runs only if one was merged while the page was hidden or paused.
        if (!refreshPendingWhenVisible) {
            return
        }
        // The flag is cleared before refreshNow, so any number of merged requests produce exactly
        // one refresh.
        refreshPendingWhenVisible = false
        MLog.d(PERF_TAG, "瓜瓜首页执行补偿刷新：reason=$reason")
        viewModel.refreshNow()
    }

    /** 设备详情弹窗的操作回调。 */
    private fun createDeviceDetailCallback(): app.dialog.DeviceActionListener {
        // Bridges the detail dialog's listener onto this fragment's own handlers. Note that buy
        // routes to renewDevice.
        return object : app.dialog.DeviceActionListener {
            override fun buy(info: GuaGuaUserMobileDevice) {
                this@GuaguaCloudHomeFragment.renewDevice(info)
            }

            override fun edit(info: GuaGuaUserMobileDevice, positon: Int) {
                this@GuaguaCloudHomeFragment.edit(info, positon)
            }

            override fun interYun(info: GuaGuaUserMobileDevice) {
                this@GuaguaCloudHomeFragment.interYun(info)
            }

            override fun restart(info: GuaGuaUserMobileDevice) {
                // The root view is captured so that the delayed and async callbacks below can
                // confirm the same view is still attached. If the view was destroyed or recreated
                // meanwhile, `view !== rootView` drops the callback.
                val rootView = this@GuaguaCloudHomeFragment.view ?: return
                val device = info.MobileDeviceInfo
                val deviceId = device.MobileDeviceID
                // Uses the token of the second DeviceToken entry. It falls back to an empty string
                // when the list is null or has fewer than two entries.
                val accessToken = device.DeviceToken?.getOrNull(1)?.AccessToken ?: ""
                // 先在本地标记为重启态，立即刷新卡片展示。
                device.JobState = JOB_STATE_RESTARTING
                DeviceCache.getInstance().registerDefaultLocalJob(deviceId)
                // The card updates at once from the locally changed JobState, before any server
                // response arrives.
                adapter?.notifyDeviceChanged(deviceId)
                MLog.d(TAG, "点击重启，瓜瓜云机立即进入重启态：deviceId=$deviceId")
                SocketConnector.getInstance()
                    .connect2(deviceId, device.LocalIP, device.WebRTCPort, accessToken) {
                        // View.post moves the success toast onto the main thread whatever thread
                        // connect2 calls back on.
                        rootView.post {
                            if (isAdded && this@GuaguaCloudHomeFragment.view === rootView) {
                                ToastUtils.showShort("重启成功，请稍后查看")
                                MLog.d(TAG, "瓜瓜云机重启指令成功：deviceId=$deviceId")
                            }
                        }
                    }
                // Runs 5000 ms after the tap, whether or not the restart command has answered yet.
                // It re-fetches only this device and redraws its card on success.
                rootView.postDelayed({
                    if (isAdded && this@GuaguaCloudHomeFragment.view === rootView) {
                        viewModel.refreshDevice(deviceId) { success ->
                            if (isAdded && this@GuaguaCloudHomeFragment.view === rootView) {
                                if (success) {
                                    adapter?.notifyDeviceChanged(deviceId)
                                }
                                MLog.d(
                                    TAG,
                                    "重启五秒后刷新当前瓜瓜设备：deviceId=$deviceId, success=$success"
                                )
                            }
                        }
                    }
                }, RESTART_REFRESH_DELAY_MILLIS)
            }
        }
    }

    /** 处理页面状态，渲染空态或设备列表。 */
    private fun renderState(state: GuaguaCloudHomeState) {
        when (state) {
            is GuaguaCloudHomeState.Idle,
            is GuaguaCloudHomeState.Loading -> {
                // 首次加载没有可展示数据时才出现整页等待。
                if (lastRenderedState == null) {
                    showLoadingProgress()
                }
                lastRenderedState = state
                return
            }

            is GuaguaCloudHomeState.Empty -> {
                dismissLoadingProgress()
                showDevicePages(emptyList(), keepPosition = false, fromCache = false)
            }
            is GuaguaCloudHomeState.Content -> {
                dismissLoadingProgress()
                // previous is null when the last state was not Content; in that case only the
                // incoming silent flag can keep the page.
                val previous = lastRenderedState as? GuaguaCloudHomeState.Content
                // The current page is kept when the incoming Content is silent, or when the previous
                // Content came from cache or was silent. A normal fresh load returns to page 0.
                val preserveScroll = state.silent == true || previous?.fromCache == true || previous?.silent == true
                showDevicePages(
                    state.devices,
                    keepPosition = preserveScroll,
                    fromCache = state.fromCache
                )
            }
            is GuaguaCloudHomeState.Failed -> {
                dismissLoadingProgress()
                showFallbackEmptyPage(state.message)
            }
            is GuaguaCloudHomeState.Conflict -> {
                dismissLoadingProgress()
                showFallbackEmptyPage(state.message)
            }
            is GuaguaCloudHomeState.Disabled -> {
                dismissLoadingProgress()
                showDevicePages(emptyList(), keepPosition = false, fromCache = false)
                // Empty pages render even while hidden, but the disabled-account toast appears
                // only when the fragment is visible.
                if (isVisible) {
                    ToastUtils.showShort(R.string.guagua_account_disabled_message)
                }
            }
            is GuaguaCloudHomeState.VerificationRequired -> {
                dismissLoadingProgress()
                showFallbackEmptyPage(state.message)
            }
        }
        // Recorded after rendering so the next Content can compare its cache and silent flags
        // against this one.
        lastRenderedState = state
        MLog.d(TAG, "渲染瓜瓜首页状态：state=${state.javaClass.simpleName}")
    }

    /** 页面可见时立即刷新，否则记下待可见时补偿刷新。 */
    private fun requestRefreshWhenVisible(reason: String) {
        // Both the parent visibility flag and the RESUMED state must hold; otherwise the request
        // becomes the pending flag.
        if (parentPageVisible && isResumed) {
            MLog.d(PERF_TAG, "瓜瓜首页开始刷新：reason=$reason")
            viewModel.refreshNow()
            return
        }
        // A boolean rather than a counter, so several requests while hidden collapse into one
        // later refresh.
        refreshPendingWhenVisible = true
        MLog.d(
            PERF_TAG,
            "瓜瓜首页刷新已合并：reason=$reason, pageVisible=$parentPageVisible, resumed=$isResumed"
        )
    }

    /** 展示真实设备列表，并按需保持当前页码。 */
    private fun showDevicePages(
        devices: List<GuaGuaUserMobileDevice>,
        keepPosition: Boolean,
        fromCache: Boolean
    ) {
        val startedAt = SystemClock.elapsedRealtime()
        // Needs all four bound views. Before bindViews or after onDestroyView, rendering returns
        // without doing anything and lastRenderedDevices keeps its old value.
        val content = contentView ?: return
        val background = backgroundView ?: return
        val pageAdapter = adapter ?: return
        val pageBanner = banner ?: return
        content.isVisible = true
        lastRenderedDevices = devices
        // 非缓存数据、页面可见且有设备时，通知新手引导设备已就绪。
        if (!fromCache && parentPageVisible && devices.isNotEmpty() &&
            !AppDataStore.getBoolean("sp_new_guide_shown_1", false)
        ) {
            EventBus.getDefault().post(Event.NewGuideDevicesReady())
        }
        // Hidden on every render, including empty lists. After this, publishModelBackground skips
        // image loading and only posts the model ID, since no shown code makes the view visible
        // again.
        background.isVisible = false
        pageAdapter.setDevices(devices)
        // 记录排序状态供恢复可见时比对使用。
        lastAppliedSortDirection = DeviceCache.getSortDirection()
        lastAppliedSortType = DeviceCache.getSortType()
        indicatorAdapter.setCount(pageAdapter.getRealCount())
        if (keepPosition) {
            // Clamps to the last real page when the list shrank. For example, currentItem 4 with 3
            // devices moves to 2 without animation.
            val position = pageBanner.currentItem.coerceAtMost(pageAdapter.getRealCount() - 1)
            if (position != pageBanner.currentItem) {
                pageBanner.setCurrentItem(position, false)
            }
            pageAdapter.setSelectedPosition(position)
            updatePageIndicator(position)
            publishCurrentModelId(position)
            MLog.d(
                PERF_TAG,
                "瓜瓜首页静默渲染完成：total=${SystemClock.elapsedRealtime() - startedAt}ms, " +
                    "deviceCount=${devices.size}, position=$position, pageVisible=$parentPageVisible"
            )
            return
        }
        // A full render always jumps to page 0 without animation, then syncs selection, indicator
        // and model ID to that page.
        pageBanner.setCurrentItem(0, false)
        pageAdapter.setSelectedPosition(0)
        updatePageIndicator(0)
        publishCurrentModelId(0)
        MLog.d(
            PERF_TAG,
            "瓜瓜首页全量渲染完成：total=${SystemClock.elapsedRealtime() - startedAt}ms, " +
                "deviceCount=${devices.size}, pageCount=${pageAdapter.getRealCount()}, " +
                "pageVisible=$parentPageVisible"
        )
    }

    /**
     * 以空列表兜底展示并提示错误信息。
     */
    private fun showFallbackEmptyPage(message: String) {
        showDevicePages(emptyList(), keepPosition = false, fromCache = false)
        ToastUtils.showShort(message)
    }

    /** 显示加载进度弹窗。 */
    private fun showLoadingProgress() {
        // Called both for the first load and for each preview request; the flag lets
        // dismissLoadingProgress pair with it.
        LoadingDialogManager.getInstance().showLoading(requireContext())
        loadingProgressShown = true
    }

    /** 隐藏加载进度弹窗。 */
    private fun dismissLoadingProgress() {
        // Dismisses only a dialog this fragment showed, so repeated dismiss calls from later
        // states are no-ops.
        if (!loadingProgressShown) {
            return
        }
        LoadingDialogManager.getInstance().dismissLoading()
        loadingProgressShown = false
    }

    /** 处理首页快捷工具：2 切换群控模式，3 刷新首页，其余仅记录日志。 */
    private fun onHomeToolClick(toolsBean: QuickToolsBean) {
        when (toolsBean.ToolType) {
            2 -> {
                // Stores 1 under the mode key before posting ShowMode(1), so any reader of the
                // preference sees the new mode.
                SharedPreUtil.put(requireContext(), "sp_guagua_model", 1)
                EventBus.getDefault().post(Event.ShowMode(1))
                MLog.d(TAG, "点击瓜瓜首页群控模式：已请求切换专业群控")
            }

            3 -> {
                MLog.d(TAG, "点击瓜瓜首页刷新")
                // Unlike refreshHome, this tool does not send guests to login first.
                viewModel.retry()
            }

            else -> MLog.d(TAG, "忽略未支持的瓜瓜快捷工具：toolType=${toolsBean.ToolType}")
        }
    }

    /** 按广告跳转类型打开外部链接或内置网页。 */
    private fun openAd(info: AdInfo) {
        // A blank URL returns before the click log at the end.
        if (StringUtil.isBlank(info.JumpUrl)) {
            MLog.e(TAG, "瓜瓜广告缺少跳转地址：adId=${info.AdID}")
            return
        }
        when (info.JumpType) {
            1 -> {
                // ACTION_VIEW throws when no app can handle the URI; the catch turns that into a
                // toast.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.JumpUrl)))
                } catch (e: Exception) {
                    ToastUtils.showShort("链接异常")
                    MLog.e(TAG, "打开瓜瓜外部广告链接失败：url=${info.JumpUrl}")
                    e.printStackTrace()
                }
            }

            2 -> GuaGuaWebViewActivity.toActivity(requireContext(), info.JumpUrl, info.JumpTitle)

            else -> MLog.d(TAG, "忽略未支持的瓜瓜广告跳转：jumpType=${info.JumpType}")
        }
        // Logged for every non-blank URL, including unsupported jump types.
        MLog.d(TAG, "点击瓜瓜广告：adId=${info.AdID}, jumpType=${info.JumpType}")
    }

    /** 打开新增手机购买页，游客先跳转登录。 */
    private fun openBuyPage() {
        // Guests are sent to login and the buy page is not opened.
        if (openLoginForGuest()) {
            return
        }
        val buyUrl = AppPageUrlConfig.getInstance().getAppOpenPageUrl(8003L)
        openWebPage(buyUrl, "新增手机", null)
    }

    /** 游客态时跳转登录并返回 true；已登录返回 false。 */
    private fun openLoginForGuest(): Boolean {
        val userManager = UserManager.getInstance()
        // A guest here means not logged in or a blank JWT; unlike authenticatedMasterUserId, the
        // user ID is not checked.
        if (userManager.isLogin() && !userManager.getJWTToken().isBlank()) {
            return false
        }
        val provider: LoginProvider? = AppServices.findLogin()
        if (provider == null) {
            MLog.e(TAG, "游客态跳转登录失败：登录服务未注册")
            // Still returns true, so the caller stops even though no login screen opened.
            return true
        }
        provider.toLogin(requireContext())
        MLog.d(TAG, "游客态瓜瓜操作跳转登录")
        return true
    }

    /**
     * 打开内置网页，并在链接后追加业务参数。
     *
     * @param url 目标网页地址。
     * @param title 展示在 WebView 标题栏的页面标题。
     * @param guaguainfo 续费时用于携带设备订单号和机型 ID。
     */
    private fun openWebPage(
        url: String,
        title: String,
        guaguainfo: GuaGuaUserMobileDevice?
    ) {
        val webViewReqInfo = WebViewReqInfo()
        webViewReqInfo.ChannelName = ChannelNameCofig.GGyunChange
        // Device order and model IDs are attached only for the renewal title. renewDevice passes
        // that title, while openBuyPage passes a null device.
        if (title == "手机续费") {
            guaguainfo?.let {
                webViewReqInfo.ModelID = it.ModelID
                webViewReqInfo.DeviceOrderID = it.DeviceOrderID
            }
        }
        // Tells mapJsonForWeb whether the URL already has a query string before appending the
        // request's parameters.
        val webUrl = url + webViewReqInfo.mapJsonForWeb(url.contains("?"))
        GuaGuaWebViewActivity.toActivity(requireContext(), webUrl, title)
    }

    /** 请求设备预览截图；切换设备时先停止上一台设备的预览。 */
    private fun previewDevice(info: GuaGuaUserMobileDevice) {
        val device = info.MobileDeviceInfo
        val deviceId = device.MobileDeviceID
        val accessToken = device.DeviceToken?.getOrNull(1)?.AccessToken ?: ""
        // Switching to a different device stops polling and closes the previous device's
        // connection. Re-previewing the same device keeps them.
        previewDeviceId?.takeIf { it != deviceId }?.let { previousId ->
            ScreenshotLoader.getInstance().stopPolling(previousId)
            ScreenshotLoader.getInstance().closeDeviceConnection(previousId)
        }
        previewDeviceId = deviceId
        MLog.d(TAG, "请求瓜瓜设备预览截图：deviceId=$deviceId")
        // Dismissed in both callback branches below. A callback carrying another device's ID
        // returns before that dismissal.
        showLoadingProgress()
        ScreenshotLoader.getInstance()
            .connect(deviceId, device.LocalIP, device.WebRTCPort, accessToken) { bitmap, callbackDeviceId ->
                if (callbackDeviceId != deviceId) {
                    return@connect
                }
                if (bitmap == null) {
                    // Clears the preview ID only if no newer preview has replaced it.
                    if (previewDeviceId == deviceId) {
                        previewDeviceId = null
                    }
                    dismissLoadingProgress()
                    MLog.e(TAG, "瓜瓜设备预览截图为空：deviceId=$deviceId")
                    ToastUtils.showShort(R.string.guagua_home_preview_failed)
                    return@connect
                }
                dismissLoadingProgress()
                showPreviewDialog(info, bitmap)
            }
    }

    /** 根据轮播位置发布当前设备机型，无设备时发布默认机型。 */
    private fun publishCurrentModelId(position: Int) {
        // Indexes the current Content list by banner position. A non-Content state or an
        // out-of-range position falls back to the default model.
        val device = (viewModel.state.value as? GuaguaCloudHomeState.Content)
            ?.devices
            ?.getOrNull(position)
        if (device == null) {
            publishDefaultModelId()
            return
        }
        publishModelBackground(device.ModelID)
        MLog.d(TAG, "发布瓜瓜当前机型：position=$position, modelId=${device.ModelID}")
    }

    /** 登录身份变化时重新加载首页数据。 */
    private fun refreshAccountIfNeeded() {
        // Signed-in as 42, then logged out, gives start(0). A later login as 57 gives start(57). A
        // guest who was never loaded as authenticated, or the same user again, gives no restart.
        val masterUserId = authenticatedMasterUserId()
        if (masterUserId == null) {
            if (!loadedWithAuthenticatedIdentity) {
                return
            }
            loadedMasterUserId = 0L
            loadedWithAuthenticatedIdentity = false
            viewModel.start(0L)
            MLog.d(TAG, "瓜瓜首页切换为游客态")
            return
        }
        if (loadedWithAuthenticatedIdentity && loadedMasterUserId == masterUserId) {
            return
        }
        loadedMasterUserId = masterUserId
        loadedWithAuthenticatedIdentity = true
        viewModel.start(masterUserId)
        MLog.d(TAG, "瓜瓜首页同步当前登录用户：userId=$masterUserId")
    }

    /** 刷新首页，游客先跳转登录。 */
    private fun refreshHome() {
        if (openLoginForGuest()) {
            return
        }
        viewModel.retry()
    }

    /** 打开设备续费页。 */
    private fun renewDevice(info: GuaGuaUserMobileDevice) {
        val renewUrl = AppPageUrlConfig.getInstance().getAppOpenPageUrl(8004L)
        openWebPage(renewUrl, "手机续费", info)
    }

    /** 发布默认机型 ID。 */
    private fun publishDefaultModelId() {
        publishModelBackground(DEFAULT_MODEL_ID)
        MLog.d(TAG, "发布瓜瓜默认机型：modelId=$DEFAULT_MODEL_ID")
    }

    /**
     * 更新首页机型背景，并通过事件总线同步当前机型 ID。
     */
    private fun publishModelBackground(modelId: Long) {
        // 0 when the argument is absent, which selects the no-fallback branches below.
        val defaultResId = requireArguments().getInt(ARG_DEFAULT_BACKGROUND_RES_ID)
        // The default model always gets an empty URL, so it uses the bundled resource rather than
        // a remote image.
        val backgroundUrl = if (modelId == DEFAULT_MODEL_ID) "" else AppPageUrlConfig.getInstance().getModelBackgroundUrl(modelId)
        val background = backgroundView
        // 背景不可见时不加载图片。
        if (background?.isVisible == true) {
            if (StringUtil.isBlank(backgroundUrl)) {
                // Clears any in-flight Glide request first, so a late remote image cannot
                // overwrite the resource set next.
                Glide.with(background).clear(background)
                if (defaultResId != 0) {
                    background.setImageResource(defaultResId)
                    MLog.d(TAG, "瓜瓜首页使用默认背景：modelId=$modelId")
                } else {
                    background.setImageDrawable(null)
                    MLog.e(TAG, "瓜瓜首页缺少默认背景资源：modelId=$modelId")
                }
            } else if (defaultResId != 0) {
                Glide.with(background)
                    .load(backgroundUrl)
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .into(background)
                MLog.d(TAG, "瓜瓜首页加载机型背景：modelId=$modelId")
            } else {
                Glide.with(background)
                    .load(backgroundUrl)
                    .into(background)
                MLog.e(TAG, "瓜瓜首页远程背景缺少兜底资源：modelId=$modelId")
            }
        }
        // 无论背景是否可见，都同步当前机型 ID。
        EventBus.getDefault().post(Event.CurrentModelID(modelId))
        MLog.d(
            TAG,
            "同步瓜瓜当前背景：modelId=$modelId, hasUrl=${!StringUtil.isBlank(backgroundUrl)}, resId=$defaultResId"
        )
    }

    /** 从轮播中获取可见设备位置并更新背景。 */
    private fun publishVisibleModelId() {
        // Falls back to page 0 when the banner is not bound.
        val position = banner?.currentItem ?: 0
        if (viewModel.state.value is GuaguaCloudHomeState.Content) {
            publishCurrentModelId(position)
        } else {
            publishDefaultModelId()
        }
        MLog.d(TAG, "瓜瓜首页恢复可见机型：position=$position")
    }

    /** 展示设备预览弹窗；弹窗已显示时只更新截图。 */
    private fun showPreviewDialog(info: GuaGuaUserMobileDevice, bitmap: Bitmap) {
        val rootView = view ?: return
        // Posted so the dialog is created on the main thread from the screenshot callback. It is
        // skipped if the fragment detached or its view was replaced meanwhile.
        rootView.post {
            if (!isAdded || view !== rootView) {
                return@post
            }
            val currentDialog = previewDialog
            // An open dialog only swaps the bitmap and restarts polling for this device; no second
            // dialog is created.
            if (currentDialog != null && currentDialog.isShowing) {
                currentDialog.updatePreview(bitmap)
                startPeriodicPreviewRefresh(info)
                return@post
            }
            val device = info.MobileDeviceInfo
            // The restarting job state overrides health. Otherwise running and fault each get
            // their own drawable, and every other health value gets the same grey drawable as
            // restarting.
            val statusBackgroundRes = if (device.JobState == JOB_STATE_RESTARTING) {
                R.drawable.bg_s_9aa4b1_c11
            } else {
                when (device.HealthState) {
                    HEALTH_STATE_RUNNING -> R.drawable.bg_s_1bff12_c2_5
                    HEALTH_STATE_FAULT -> R.drawable.bg_s_ff0000_c11
                    else -> R.drawable.bg_s_9aa4b1_c11
                }
            }
            val dialog = DevicePreviewDialog(
                requireContext(),
                info.MobileDeviceInfo.MobileName ?: "",
                statusBackgroundRes,
                bitmap,
                { previewDevice(info) },
                { interYun(info) }
            )
            dialog.show()
            previewDialog = dialog
            // On dismiss, polling and the connection for this device are shut down and the tracked
            // preview ID is cleared if it still matches.
            dialog.setOnDismissListener {
                ScreenshotLoader.getInstance().stopPolling(info.MobileDeviceInfo.MobileDeviceID)
                ScreenshotLoader.getInstance().closeDeviceConnection(info.MobileDeviceInfo.MobileDeviceID)
                if (previewDeviceId == info.MobileDeviceInfo.MobileDeviceID) {
                    previewDeviceId = null
                }
                // Identity check, so dismissing an older dialog cannot null out a newer one.
                if (previewDialog === dialog) {
                    previewDialog = null
                }
            }
            startPeriodicPreviewRefresh(info)
            MLog.d(TAG, "展示瓜瓜设备预览弹窗：deviceId=${info.MobileDeviceInfo.MobileDeviceID}")
        }
    }

    /** 启动预览截图定时刷新，并停止其他设备的定时刷新。 */
    private fun startPeriodicPreviewRefresh(info: GuaGuaUserMobileDevice) {
        val device = info.MobileDeviceInfo
        val deviceId = device.MobileDeviceID
        // Stops only the other device's polling; its connection is left as is here.
        previewDeviceId?.takeIf { it != deviceId }?.let { previousId ->
            ScreenshotLoader.getInstance().stopPolling(previousId)
        }
        val accessToken = device.DeviceToken?.getOrNull(1)?.AccessToken ?: ""
        ScreenshotLoader.getInstance().startPolling(
            deviceId,
            device.LocalIP,
            device.WebRTCPort,
            accessToken,
            PREVIEW_REFRESH_INTERVAL_MILLIS
        ) { bitmap, callbackDeviceId ->
            if (callbackDeviceId != deviceId) {
                return@startPolling
            }
            // Polling results are dropped once the dialog is gone or hidden.
            val dialog = previewDialog ?: return@startPolling
            if (!dialog.isShowing) {
                return@startPolling
            }
            // Recycled bitmaps are skipped because they cannot be drawn.
            if (bitmap != null && !bitmap.isRecycled) {
                dialog.updatePreview(bitmap)
                MLog.d(TAG, "定时刷新瓜瓜设备预览截图：deviceId=$deviceId")
            }
        }
    }

    /** 更新页码指示器并滚动到对应位置。 */
    private fun updatePageIndicator(position: Int) {
        indicatorAdapter.setSelectedPosition(position)
        // The selected position is always stored, but scrolling happens only for an index inside
        // the indicator's count.
        if (position >= 0 && position < indicatorAdapter.itemCount) {
            indicatorView?.scrollToPosition(position)
        }
    }

    override fun edit(info: GuaGuaUserMobileDevice, positon: Int) {
        val dialog = ChangeNameDialog(
            requireContext(),
            info.MobileDeviceInfo?.MobileName ?: "",
            getString(R.string.change_name)
        )
        dialog.setOnNameConfirmListener { name ->
            if (name.isBlank()) {
                ToastUtils.showShort("请输入修改名称")
                return@setOnNameConfirmListener
            }
            viewModel.renameDevice(info, positon, name) { success ->
                if (success) {
                    // Redraws only the renamed device's card, found by its device ID.
                    adapter?.notifyDeviceChanged(info.MobileDeviceInfo.MobileDeviceID)
                }
                ToastUtils.showShort(if (success) "修改成功" else "修改失败")
            }
        }
        // Kept so onDestroyView can dismiss it.
        editNameDialog = dialog
        dialog.show()
    }

    fun hasRealDeviceForGuide(): Boolean {
        // Reflects the last completed showDevicePages call; any empty render sets it back to
        // false.
        return lastRenderedDevices.isNotEmpty()
    }

    override fun interYun(info: GuaGuaUserMobileDevice) {
        val device = info.MobileDeviceInfo
        // Entry needs a device that is not restarting and has the running health state. The phone
        // activity opens only if connectPhone reports success.
        if (device.JobState != JOB_STATE_RESTARTING && device.HealthState == HEALTH_STATE_RUNNING) {
            viewModel.connectPhone(info) { success, _ ->
                if (success) {
                    GGYunPhoneInfoActivity.start(requireContext(), info)
                }
            }
            return
        }
        MLog.d(
            TAG,
            "拦截非运行中云机进入：jobState=${info.MobileDeviceInfo.JobState}, healthState=${info.MobileDeviceInfo.HealthState}"
        )
        // Blocked devices get one of two messages: the fault message for the fault state,
        // otherwise the "operating" message.
        if (info.MobileDeviceInfo.HealthState == HEALTH_STATE_FAULT) {
            ToastUtils.showShort(R.string.guagua_home_fault_contact_service)
        } else {
            ToastUtils.showShort(R.string.guagua_home_device_operating)
        }
    }

    override fun moreClick(info: GuaGuaUserMobileDevice, positon: Int) {
        // A new dialog is built on each tap and replaces the tracked reference.
        val dialog = DeviceDetailDialog(requireContext())
        dialog.setDeviceInfo(info, positon)
        dialog.setListener(createDeviceDetailCallback())
        deviceDetailDialog = dialog
        dialog.show()
    }

    override fun onDestroyView() {
        // Unregistered first, so the MAIN-thread subscribers cannot fire against views that are
        // about to be nulled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Stops the ViewModel's timer and page actions before the adapter and banner are released.
        viewModel.stopPeriodicRefresh()
        viewModel.clearPageActions()
        dismissLoadingProgress()
        adapter?.setListener(null)
        adapter?.release()
        banner?.destroy()
        indicatorView?.adapter = null
        backgroundView?.let { Glide.with(it).clear(it) }
        // Tears down any preview connection, since the dismiss listener clears previewDeviceId
        // only for the dialog that matches it.
        previewDeviceId?.let { ScreenshotLoader.getInstance().closeDeviceConnection(it) }
        previewDeviceId?.let { ScreenshotLoader.getInstance().stopPolling(it) }
        previewDeviceId = null
        deviceDetailDialog?.dismiss()
        editNameDialog?.dismiss()
        previewDialog?.dismiss()
        deviceDetailDialog = null
        editNameDialog = null
        previewDialog = null
        backgroundView = null
        contentView = null
        indicatorView = null
        banner = null
        adapter = null
        MLog.d(PERF_TAG, "瓜瓜首页 View 资源已释放")
        // super is called last, after every view reference has been dropped.
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceFixRestart(event: Event.DeviceFixRestart) {
        // Events with a non-positive device ID are ignored.
        if (event.deviceId <= 0L) {
            return
        }
        requestRefreshWhenVisible("云机修复 deviceId=${event.deviceId}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuaguaLocalDeviceStateExpired(event: Event.GuaguaLocalDeviceStateExpired) {
        if (event.deviceId <= 0L) {
            return
        }
        requestRefreshWhenVisible("本地状态到期 deviceId=${event.deviceId}")
    }

    override fun onPause() {
        super.onPause()
        // A null background means no view exists, so the timer is left alone.
        if (backgroundView != null) {
            viewModel.stopPeriodicRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGuaGuaDevice(event: Event.RefreshGuaGuaDevice) {
        requestRefreshWhenVisible("外部刷新事件")
    }

    override fun onResume() {
        super.onResume()
        // Skips all resume work when the view is not bound.
        if (backgroundView == null) {
            return
        }
        // Order matters: the timer starts, then one merged refresh runs, then an identity change
        // may restart the ViewModel, then the background and sort catch up.
        if (parentPageVisible) {
            viewModel.startPeriodicRefresh()
            consumePendingRefresh("Fragment 恢复可见")
        } else {
            viewModel.stopPeriodicRefresh()
        }
        refreshAccountIfNeeded()
        publishVisibleModelId()
        applySortIfChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        bindViews(view)
        viewModel.state.observe(viewLifecycleOwner) { renderState(it) }
        // Bundle.getLong gives 0 when the argument is absent.
        val masterUserId = requireArguments().getLong(ARG_MASTER_USER_ID)
        loadedMasterUserId = masterUserId
        // True only when the argument matches the current authenticated user. For example,
        // argument 42 while signed in as 57 gives false, so the next onResume restarts with 57.
        loadedWithAuthenticatedIdentity = authenticatedMasterUserId() == masterUserId
        // Publishes the default model before any data loads, while the background is still
        // visible.
        publishDefaultModelId()
        viewModel.start(masterUserId)
        MLog.d(TAG, "创建瓜瓜独立首页：userId=$masterUserId")
    }

    /** 由父页面同步可见状态，可见且已恢复时开启定时刷新。 */
    fun setPageVisible(pageVisible: Boolean) {
        val startedAt = SystemClock.elapsedRealtime()
        parentPageVisible = pageVisible
        // Before the view exists adapter is null; bindViews applies the stored flag later.
        adapter?.setParentPageVisible(pageVisible)
        // Returns before touching viewModel, which cannot be resolved on a detached fragment.
        if (!isAdded) {
            MLog.d(PERF_TAG, "瓜瓜首页尚未附加，仅记录可见状态：pageVisible=$pageVisible")
            return
        }
        // Hiding always stops the timer. Showing starts it only when resumed; otherwise onResume
        // starts it later.
        if (pageVisible && isResumed) {
            viewModel.startPeriodicRefresh()
            consumePendingRefresh("主页面恢复可见")
        } else {
            viewModel.stopPeriodicRefresh()
        }
        MLog.d(
            PERF_TAG,
            "更新瓜瓜首页可见状态：pageVisible=$pageVisible, resumed=$isResumed, " +
                "pendingRefresh=$refreshPendingWhenVisible, 耗时=${SystemClock.elapsedRealtime() - startedAt}ms"
        )
    }

    /**
     * Argument keys, state codes compared against device fields, and the timing intervals in
     * milliseconds: preview polling every 10 s and the restart follow-up after 5 s.
     */
    companion object {
        private const val ARG_DEFAULT_BACKGROUND_RES_ID = "default_background_res_id"
        private const val ARG_ENTRY_SOURCE = "entry_source"
        private const val ARG_MASTER_USER_ID = "master_user_id"
        private const val DEFAULT_MODEL_ID = 0L
        private const val HEALTH_STATE_FAULT = 5
        private const val HEALTH_STATE_RUNNING = 1
        private const val JOB_STATE_RESTARTING = 3
        private const val PERF_TAG = "GuaguaHomePerf"
        private const val PREVIEW_REFRESH_INTERVAL_MILLIS = 10000L
        private const val RESTART_REFRESH_DELAY_MILLIS = 5000L
        private const val TAG = "GuaguaCloudHome"

        /**
         * Fills the argument keys that onViewCreated and bindViews read through requireArguments,
         * which throws if arguments were never set.
         */
        fun newInstance(args: GuaguaHomeArgs): GuaguaCloudHomeFragment {
            val fragment = GuaguaCloudHomeFragment()
            fragment.arguments = bundleOf(
                ARG_MASTER_USER_ID to args.masterUserId,
                ARG_ENTRY_SOURCE to args.entrySource,
                ARG_DEFAULT_BACKGROUND_RES_ID to args.defaultBackgroundResId
            )
            return fragment
        }
    }
}
