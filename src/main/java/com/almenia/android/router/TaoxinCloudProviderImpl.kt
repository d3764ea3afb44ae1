/*
 * Supplies one cloud product's user id, model backgrounds, feature switches, home popups, ads and
 * page navigation to the shared cloud layer. Home popups come from chained RxJava requests. The
 * sales package is fetched first, and home banner ads are only fetched when that package will not
 * pop today. The initial load also adds the newest message and an optional video ad. Each network
 * step logs its error and falls back to an empty list, so one failure never ends the chain. Pages
 * open as a dialog, an activity, or a web view whose URL comes from a stored page code.
 */
package com.almenia.android.router

import android.content.Context
import io.reactivex.Observable
import com.evtedex.api.api.HttpManager
import com.evtedex.utils.log.MLog
import com.almenia.ad.AdManager
import com.almenia.android.PreManager
import com.almenia.android.R
import com.almenia.android.ui.function.customerservice.TodayUtil
import com.almenia.android.ui.function.mime.ChangeLineDialog
import com.almenia.android.ui.function.mime.MsgActivity
import com.almenia.android.ui.web.WebViewActivity
import com.almenia.cloud.service.CloudBackground
import com.almenia.cloud.service.CloudBackgroundProvider
import com.almenia.cloud.service.CloudFeature
import com.almenia.cloud.service.CloudFeatureProvider
import com.almenia.cloud.service.CloudPage
import com.almenia.cloud.service.CloudPageProvider
import com.almenia.cloud.service.CloudPageRequest
import com.almenia.cloud.service.CloudProduct
import com.almenia.cloud.service.CloudUserProvider
import com.almenia.data.bean.req.WebViewReqInfo
import com.almenia.data.bean.resp.AdInfo
import com.almenia.data.bean.resp.GetActDiscountSalesPackageResp
import com.almenia.data.bean.resp.MsgInfo
import com.almenia.data.model.UserManager
import com.almenia.data.router.cloud.CloudAdProvider
import com.almenia.data.router.cloud.CloudHomePopupProvider
import com.almenia.data.router.cloud.HomePopupLoadRequest
import com.almenia.data.router.cloud.HomePopupLoadTrigger
import com.almenia.data.router.cloud.HomePopupPayload

class TaoxinCloudProviderImpl : CloudBackgroundProvider,
    CloudPageProvider, CloudFeatureProvider, CloudAdProvider, CloudHomePopupProvider,CloudUserProvider {

    /**
     * Page codes are keys for PreManager.getAppOpenPageUrl. Ad locations select the ad slot for
     * toGetAdvertise and AdManager.
     */
    private companion object {
        private const val TAG = "BluebayCloudProvider"
        private const val PAGE_CODE_PURCHASE = 1000L
        private const val PAGE_CODE_RENEW = 1001L
        private const val PAGE_CODE_ORDERS = 1003L
        private const val PAGE_CODE_REDEEM = 1005L

        private const val PAGE_CODE_SHARE = 3038L

        /**
         * Not positive, so getModelBackground skips the URL lookup and only picks the banner
         * fallback drawable.
         */
        private const val PURCHASE_PAGE_MODEL_ID = -1L

        private const val HOME_AD_LOCATION = 8
        private const val VIDEO_AD_LOCATION = 15
        private const val MINE_AD_LOCATION = 11

    }

    override fun product(): CloudProduct = CloudProduct.TAOXIN

    override val userId: Long
        get() {
            return UserManager.getInstance().userId
        }

    /**
     * Only positive ids read a stored URL; zero or negative give "". For example, modelId -1 gives
     * "" with bg_last_banner_view, while modelId 5 gives its stored URL with icon_default_t.
     */
    override fun getModelBackground(modelId: Long): CloudBackground {
        val fallback =
            if (modelId == PURCHASE_PAGE_MODEL_ID) R.drawable.bg_last_banner_view else R.drawable.icon_default_t
        val backgroundUrl = if (modelId > 0) {
            PreManager.getInstance().getTaoxinModelBackgroundUrl(modelId)
        } else {
            ""
        }
        return CloudBackground(backgroundUrl!!, fallback)
    }

    /**
     * The when has no else, so a new CloudFeature value will not compile until it is given a value
     * here.
     */
    override fun isFeatureEnabled(feature: CloudFeature): Boolean {
        return when (feature) {
            CloudFeature.MSG_RED_POINT,
            CloudFeature.AUTHORIZATION_CODE,
            CloudFeature.IMPORT_PATCH,
            CloudFeature.CHANGE_LINE,
            CloudFeature.CLOUD_DEVICE_SET,
            CloudFeature.PIP -> true

            CloudFeature.PRIVACY_APP_MASK_ONLY -> false
        }
    }

    /**
     * SALES_REFRESH reruns only the sales-package and banner step, and always sets message and
     * videoAd to null.
     */
    override fun loadHomePopups(request: HomePopupLoadRequest): Observable<HomePopupPayload> {
        return when (request.trigger) {
            HomePopupLoadTrigger.INITIAL -> loadInitialPopups(request)
            HomePopupLoadTrigger.SALES_REFRESH -> {
                loadPrimaryPopups(request.userId).map { primary ->
                    HomePopupPayload(
                        salesPackage = primary.salesPackage,
                        mainAds = primary.mainAds,
                        message = null,
                        videoAd = null
                    )
                }
            }
        }
    }

    /**
     * A null list from AdManager becomes an empty list.
     */
    override fun getMineAdList(): List<AdInfo> =
        AdManager.getInstance().getAdList(MINE_AD_LOCATION) ?: emptyList()

    /**
     * A null MsgData and any request error both become an empty list, so subscribers always
     * receive one list and never an error.
     */
    override fun loadPopupMessages(): Observable<List<MsgInfo>> {
        return HttpManager.getInstance().getMsgList(1, 1)
            .map { it.MsgData ?: emptyList() }
            .onErrorReturn { error ->
                MLog.e(TAG, "首页弹窗消息获取失败：原因=${error.message}")
                emptyList()
            }
    }

    /**
     * The steps run one after another: the primary data, then messages, then video ads. The
     * message with the highest ID is chosen, or null when there are none, and only the first video
     * ad is kept.
     */
    private fun loadInitialPopups(request: HomePopupLoadRequest): Observable<HomePopupPayload> {
        return loadPrimaryPopups(request.userId).flatMap { primary ->
            loadPopupMessages().flatMap { messages ->
                loadVideoAds(request).map { videoAds ->
                    HomePopupPayload(
                        salesPackage = primary.salesPackage,
                        mainAds = primary.mainAds,
                        message = messages.maxByOrNull { it.ID },
                        videoAd = videoAds.firstOrNull()
                    )
                }
            }
        }
    }

    private fun loadPrimaryPopups(userId: Long): Observable<PrimaryPopupData> {
        // The single response is wrapped in a list and kept only when SalesPackageID is positive.
        // An error yields an empty list, so firstOrNull gives null and banner ads are still
        // requested.
        return HttpManager.getInstance().GetActDiscountSalesPackage()
            .map { listOf(it).filter { item -> item.SalesPackageID > 0 } }
            .onErrorReturn { error ->
                MLog.e(TAG, "套餐数据获取失败，继续加载首页大广告：原因=${error.message}")
                emptyList()
            }
            .flatMap { salesPackages ->
                val salesPackage = salesPackages.firstOrNull()
                // A sales package that pops up this time replaces the home banner ads.
                if (isSalesPopupEligible(salesPackage, userId)) {
                    MLog.d(TAG, "套餐本次可弹，跳过首页大广告请求：packageId=${salesPackage?.SalesPackageID}")
                    Observable.just(PrimaryPopupData(salesPackage, emptyList()))
                } else {
                    loadMainAds(userId).map { mainAds ->
                        PrimaryPopupData(salesPackage, mainAds)
                    }
                }
            }
    }

    /**
     * Keeps only non-null entries whose AdLocation equals HOME_AD_LOCATION and drops ads for other
     * slots. A null AdList or an error gives an empty list.
     */
    private fun loadMainAds(userId: Long): Observable<List<AdInfo>> {
        return HttpManager.getInstance().toGetAdvertise(HOME_AD_LOCATION, userId)
            .map { response ->
                response.AdList?.filter { it != null && it.AdLocation == HOME_AD_LOCATION }
                    ?: emptyList<AdInfo>()
            }
            .onErrorReturn { error ->
                MLog.e(TAG, "首页大广告获取失败：原因=${error.message}")
                emptyList()
            }
    }

    private fun loadVideoAds(request: HomePopupLoadRequest): Observable<List<AdInfo>> {
        // When video ads are not wanted, no request is made and an empty list is emitted at once.
        // Unlike loadMainAds, returned ads are not filtered by location.
        if (!request.includeVideoAd) return Observable.just(emptyList())
        return HttpManager.getInstance().toGetAdvertise(VIDEO_AD_LOCATION, request.userId)
            .map { it.AdList ?: emptyList() }
            .onErrorReturn { error ->
                MLog.e(TAG, "首页视频广告获取失败：原因=${error.message}")
                emptyList()
            }
    }

    /**
     * True only for a package with a positive id and IsPopup equal to 1 whose per-user key is not
     * reported as shown today.
     */
    private fun isSalesPopupEligible(
        salesPackage: GetActDiscountSalesPackageResp?,
        userId: Long
    ): Boolean {
        if (salesPackage == null || salesPackage.SalesPackageID <= 0 || salesPackage.IsPopup != 1) {
            return false
        }
        // The key joins package and user ids, so package 12 for user 34 gives
        // sp_ad_today_is_show_12_34. Each user and package pair is tracked on its own.
        val showKey = "sp_ad_today_is_show_${salesPackage.SalesPackageID}_${userId}"
        // The TodayUtil answer is negated, so a true result from it blocks the popup.
        return !TodayUtil.getTodayIsShowAndSave(showKey, false)
    }

    /**
     * Change line, messages and share are handled first and return early. Every other page maps to
     * a page code whose stored URL opens in a web view. The method returns false only when that
     * URL is blank.
     */
    override fun openPage(context: Context, request: CloudPageRequest): Boolean {
        if(request.page==CloudPage.CHANGE_LINE){
            ChangeLineDialog(context).show()
            MLog.d(TAG, "打开蓝湾云手机页面：page=${request.page}")
            return true
        }
        if(request.page==CloudPage.MESSAGES){
            MsgActivity.toActivity(context)
            MLog.d(TAG, "打开蓝湾云手机页面：page=${request.page}")
            return true
        }
        if (request.page == CloudPage.SHARE) {
            return openSharePage(context)
        }
        // The error branches cannot be reached because of the early returns. They exist because a
        // when used as a value must cover every CloudPage.
        val pageCode = when (request.page) {
            CloudPage.RENEW -> PAGE_CODE_RENEW
            CloudPage.PURCHASE -> PAGE_CODE_PURCHASE
            CloudPage.ORDERS -> PAGE_CODE_ORDERS
            CloudPage.REDEEM_CODE -> PAGE_CODE_REDEEM
            CloudPage.MESSAGES -> error("消息页已在前置分支处理")
            CloudPage.SHARE -> error("有奖分享页已在前置分支处理")
            CloudPage.CHANGE_LINE -> error("切换线路弹窗已在前置分支处理")
        }
        // A blank stored URL is logged and reported as false, so the caller knows nothing was
        // opened.
        val url = PreManager.getInstance().getAppOpenPageUrl(pageCode)!!
        if (url.isBlank()) {
            MLog.e(TAG, "打开蓝湾云手机页面失败：地址未配置，page=${request.page}, code=$pageCode")
            return false
        }
        // mapJsonForWeb is told whether the URL already has a "?". The third argument is true only
        // for RENEW and PURCHASE.
        WebViewActivity.toActivity(
            context,
            url + WebViewReqInfo().mapJsonForWeb(url.contains("?")),
            request.page == CloudPage.RENEW || request.page == CloudPage.PURCHASE
        )
        MLog.d(TAG, "打开蓝湾云手机页面：page=${request.page}, code=$pageCode")
        return true
    }

    /**
     * Follows the same path as the general web branch, but uses the share page code and always
     * passes false as the third argument.
     */
    private fun openSharePage(context: Context): Boolean {
        val url = PreManager.getInstance().getAppOpenPageUrl(PAGE_CODE_SHARE)!!
        if (url.isBlank()) {
            MLog.e(TAG, "打开蓝湾云手机页面失败：地址未配置，page=SHARE, code=$PAGE_CODE_SHARE")
            return false
        }
        WebViewActivity.toActivity(
            context,
            url + WebViewReqInfo().mapJsonForWeb(url.contains("?")),
            false,
        )
        MLog.d(TAG, "打开蓝湾云手机页面：page=SHARE, code=$PAGE_CODE_SHARE")
        return true
    }

    /**
     * Holds the sales package, which is null when none is valid, and the banner ads, which are
     * empty when the package pops this time.
     */
    data class PrimaryPopupData(
        val salesPackage: GetActDiscountSalesPackageResp?,
        val mainAds: List<AdInfo>
    )
}
