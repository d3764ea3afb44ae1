/*
 * Hosts the cloud phone home screen and swaps one child fragment between the TAOXIN and GUAGUA
 * products, each in a normal or alternate mode. An activity-scoped CloudProductSelectionController
 * holds the selected product, and each state it emits goes through renderSelection, which
 * broadcasts CloudProductSelected and calls showProduct. Switch requests arrive as EventBus events
 * and pass through CloudProductSwitchPolicy and an optional confirmation dialog before reaching
 * submitProduct, which for GUAGUA first waits for GuaguaSwitchTicketGuard. showProduct keeps one
 * of four tagged children attached and primary and detaches the others, while mainPageVisible and
 * the primary child decide which page is told it is visible and when the new-user guide may
 * appear.
 */
package com.almenia.android.ui.main.cloud

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.base.statistics.StatisticsManager
import com.blankj.utilcode.util.ToastUtils
import com.evtedex.utils.SharedPreUtil
import com.evtedex.utils.datastore.AppDataStore
import com.evtedex.utils.log.MLog
import com.example.guaguayunsdk.ui.home.GuaguaCloudHomeFragment
import com.example.guaguayunsdk.ui.hyunphone.GGPreDevicesFragment
import com.lib.base.application.BaseApplication
import com.lib.base.widget.CloudProductSelected
import com.lib.base.widget.CloudProductSwitchRequest
import com.lib.base.widget.dialog.CloudProductSwitchDialog
import com.almenia.android.R
import com.almenia.android.ui.function.yunphone.NewGuideDialog
import com.almenia.android.ui.function.yunphone.NewMainFragment
import com.almenia.android.ui.function.yunphone.PreDevicesFragment
import com.almenia.cloud.service.CloudProduct
import com.almenia.cloud.service.GuaguaCloudProvider
import com.almenia.cloud.service.GuaguaHomeArgs
import com.almenia.cloud.service.ServiceRegistry
import com.almenia.data.bean.Event
import com.almenia.data.model.UserManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

/**
 * 云手机首页宿主。
 */
class CloudPhoneHomeHostFragment : Fragment(R.layout.fragment_cloud_phone_home_host) {

    /**
     * Built in onViewCreated. Provider and token are passed as lambdas, so they are looked up when
     * the guard invokes them, not when it is constructed.
     */
    private lateinit var guaguaTicketGuard: GuaguaSwitchTicketGuard

    /**
     * Taken from the activity's ViewModelProvider, so it outlives this fragment's view and is the
     * same instance any other caller using that activity's provider receives.
     */
    private lateinit var selectionController: CloudProductSelectionController
    /**
     * 0 (ANDROID_MODE_NORMAL) selects NewMainFragment; any other value selects PreDevicesFragment
     * and the professional tag.
     */
    private var androidMode = 0
    /**
     * 0 (GUAGUA_MODE_NORMAL) selects the provider's home fragment; any other value selects its
     * group-mode fragment.
     */
    private var guaguaMode = 0
    /**
     * Starts true, so a new host acts as visible until setMainPageVisible reports otherwise.
     */
    private var mainPageVisible = true
    private var newGuideDialog: NewGuideDialog? = null
    /**
     * Kept so a new confirmation replaces an open one and onDestroyView can dismiss it.
     */
    private var cloudProductSwitchDialog: CloudProductSwitchDialog? = null

    /**
     * Re-checks the guide conditions, because currentProductPageHasRealDevice may only become true
     * once devices have loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewGuideDevicesReady(event: Event.NewGuideDevicesReady) {
        maybeShowNewGuide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityViewModelProvider = ViewModelProvider(requireActivity())
        selectionController =
            activityViewModelProvider.get(CloudProductSelectionController::class.java)
        androidMode = SharedPreUtil.getInt(
            BaseApplication.context(),
            "sp_p_model",
            ANDROID_MODE_NORMAL
        )
        guaguaMode = SharedPreUtil.getInt(
            BaseApplication.context(),
            "sp_guagua_model",
            GUAGUA_MODE_NORMAL
        )
        guaguaTicketGuard = GuaguaSwitchTicketGuard(
            providerProvider = {
                ServiceRegistry.getInstance().find(CloudProduct.GUAGUA, GuaguaCloudProvider::class.java)
            },
            tokenProvider = { UserManager.getInstance().jwtToken },
            toastPresenter = { message -> ToastUtils.showShort(message) },
            emptyMessageRes = R.string.cloud_product_guagua_disabled_message,
            failureMessageRes = R.string.cloud_product_switch_guagua_failed
        )
        // Registration here, paired with unregistration in onDestroyView, limits event handling to
        // the view's lifetime, so subscribers such as onShowMode can read selectionController
        // without an init check.
        Event.register(this)

        // Bound to viewLifecycleOwner, so a recreated view receives the current state again and
        // rebuilds its child.
        selectionController.state.observe(viewLifecycleOwner) { state ->
            renderSelection(state)
        }
    }

    override fun onDestroyView() {
        // Unregistering first stops a late event from starting a child transaction on a view that
        // is being destroyed.
        Event.unregister(this)
        // Both dialogs belong to the activity and their callbacks reference this fragment, so they
        // are dismissed and cleared with the view.
        cloudProductSwitchDialog?.dismiss()
        cloudProductSwitchDialog = null
        newGuideDialog?.dismiss()
        newGuideDialog = null
        super.onDestroyView()
    }

    fun setMainPageVisible(pageVisible: Boolean) {
        mainPageVisible = pageVisible
        // Pushes the new visibility to every attached managed child; the guide is retried only
        // when the host becomes visible.
        updateManagedPageVisibility()
        if (pageVisible) {
            maybeShowNewGuide()
        }
        MLog.d(TAG, "云手机首页宿主可见状态：$pageVisible")
    }

    fun setAndroidMode(mode: Int) {
        androidMode = mode
        // May be called before onViewCreated has set up the controller
        val state = if (::selectionController.isInitialized) selectionController.state.value else null
        // Only rebuilds while TAOXIN is current: showProduct then resolves the tag for the new
        // mode, e.g. mode 1 gives TAG_ANDROID_PROFESSIONAL and a PreDevicesFragment, and detaches
        // the normal page. If GUAGUA is current, the field simply takes effect on the next switch
        // to TAOXIN.
        if (state?.initialized == true && state.currentProduct == CloudProduct.TAOXIN) {
            showProduct(CloudProduct.TAOXIN)
        }
        MLog.d(TAG, "更新 Android 首页模式：mode=$mode")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMode(event: Event.ShowMode) {
        val state = selectionController.state.value
        // Mode events are ignored unless GUAGUA is current. The accepted mode is also written to
        // preferences so the next onViewCreated restores it.
        if (state?.initialized != true || state.currentProduct != CloudProduct.GUAGUA) {
            return
        }
        guaguaMode = event.model
        SharedPreUtil.put(BaseApplication.context(), "sp_guagua_model", event.model)
        showProduct(CloudProduct.GUAGUA)
        MLog.d(TAG, "更新瓜瓜首页模式：model=${event.model}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudProductSwitchRequest(event: CloudProductSwitchRequest) {
        // Uses 0 for TAOXIN and 1 for GUAGUA, the same numbering renderSelection posts in
        // CloudProductSelected. Any other value is dropped.
        val target = when (event.targetProduct) {
            0 -> CloudProduct.TAOXIN
            1 -> CloudProduct.GUAGUA
            else -> return
        }
        // Statistics are recorded before the policy decision, so a switch later cancelled in the
        // dialog is still counted.
        collectProductSwitch(target)
        requestProduct(target)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudProductSwitched(event: Event.CloudProductSwitched) {
        val state = selectionController.state.value
        if (state?.initialized != true) return
        // This event uses a different numbering: env 1 is TAOXIN and env 2 is GUAGUA.
        val target = when (event.env) {
            1 -> CloudProduct.TAOXIN
            2 -> CloudProduct.GUAGUA
            else -> return
        }
        if (target == state.currentProduct) return
        // Skips CloudProductSwitchPolicy and the confirmation dialog, and never saves the
        // prompt-disabled flag.
        submitProduct(state.masterUserId, target, savePromptDisabled = false)
        MLog.d(TAG, "网页请求切换云手机产品：target=$target, env=${event.env}")
    }

    private fun collectProductSwitch(targetProduct: CloudProduct) {
        val state = selectionController.state.value
        // Counts only a real change on initialized state, so tapping the current product records
        // nothing.
        if (state?.initialized == true && state.currentProduct != targetProduct) {
            val contentStr = if (targetProduct == CloudProduct.TAOXIN) {
                "切换为桃心"
            } else {
                "切为瓜瓜"
            }
            StatisticsManager.getInstance().toCollectUserDataContent("phone_android&iOS", contentStr)
        }
    }

    private fun renderSelection(state: CloudProductSelectionState) {
        // Uninitialized state leaves the current child untouched and posts no selection event.
        if (!state.initialized) {
            MLog.e(TAG, "产品状态尚未按有效用户初始化，暂不切换首页内容")
            return
        }
        EventBus.getDefault().post(
            CloudProductSelected(if (state.currentProduct == CloudProduct.TAOXIN) 0 else 1)
        )
        showProduct(state.currentProduct)
    }

    private fun requestProduct(targetProduct: CloudProduct) {
        val state = selectionController.state.value
        if (state?.initialized != true) {
            MLog.e(TAG, "忽略未初始化状态下的产品切换：target=$targetProduct")
            return
        }
        // NO_CHANGE does nothing, SELECT_DIRECTLY submits at once, and REQUIRE_CONFIRMATION defers
        // the submit to the dialog's confirm callback.
        when (CloudProductSwitchPolicy.decide(
            currentProduct = state.currentProduct,
            targetProduct = targetProduct,
            switchPromptDisabled = UserManager.getInstance().isCloudSwitchPromptDisabled
        )) {
            CloudProductSwitchAction.NO_CHANGE -> Unit
            CloudProductSwitchAction.SELECT_DIRECTLY -> {
                submitProduct(state.masterUserId, targetProduct, savePromptDisabled = false)
            }
            CloudProductSwitchAction.REQUIRE_CONFIRMATION -> {
                showSwitchConfirmation(state.masterUserId, targetProduct)
            }
        }
    }

    private fun showSwitchConfirmation(masterUserId: Long, targetProduct: CloudProduct) {
        // GUAGUA uses the iOS confirmation title and TAOXIN the Android one.
        val contentRes = if (targetProduct == CloudProduct.GUAGUA) {
            R.string.cloud_product_switch_ios_confirm_title
        } else {
            R.string.cloud_product_switch_android_confirm_title
        }
        // Dismisses any open confirmation so two dialogs never stack.
        cloudProductSwitchDialog?.dismiss()
        val dialog = CloudProductSwitchDialog(requireActivity(), getString(contentRes))
        // remember is the dialog's checkbox value and becomes savePromptDisabled, so future
        // switches can skip the dialog.
        dialog.setOnConfirmListener { remember ->
            val accepted = submitProduct(masterUserId, targetProduct, savePromptDisabled = remember)
            MLog.d(TAG, "用户确认切换云手机产品：target=$targetProduct, accepted=$accepted")
        }
        cloudProductSwitchDialog = dialog
        dialog.show()
    }

    private fun submitProduct(
        masterUserId: Long,
        targetProduct: CloudProduct,
        savePromptDisabled: Boolean
    ): Boolean {
        // Returns whether the selection was accepted right now. For GUAGUA it always returns
        // false, because select runs later inside the ticket callback and only when ticketReady is
        // true; the prompt flag is saved only in that case.
        if (targetProduct == CloudProduct.GUAGUA) {
            MLog.d(TAG, "点击瓜瓜开始异步换票：userId=$masterUserId")
            guaguaTicketGuard.ensureTicket(masterUserId) { ticketReady ->
                if (ticketReady) {
                    selectionController.select(masterUserId, CloudProduct.GUAGUA)
                    if (savePromptDisabled) {
                        UserManager.getInstance().isCloudSwitchPromptDisabled = true
                    }
                }
            }
            return false
        }
        // TAOXIN is selected synchronously, and the prompt flag is saved only when select accepts
        // it.
        val accepted = selectionController.select(masterUserId, targetProduct)
        if (accepted && savePromptDisabled) {
            UserManager.getInstance().isCloudSwitchPromptDisabled = true
        }
        if (!accepted) {
            MLog.e(TAG, "产品切换提交被拒绝：userId=$masterUserId, target=$targetProduct")
        }
        return accepted
    }

    private fun showProduct(product: CloudProduct) {
        // Committing after state is saved would throw, so the call is dropped here, not queued.
        if (!isAdded || view == null || childFragmentManager.isStateSaved) {
            MLog.e(TAG, "页面状态暂不可提交子 Fragment 切换：product=$product")
            return
        }

        val targetTag = targetTag(product)
        val targetFragment =
            childFragmentManager.findFragmentByTag(targetTag) ?: createTargetFragment(product)
        // Target already attached, shown and primary: no transaction is needed, only its
        // visibility is refreshed.
        if (
            !targetFragment.isDetached &&
            targetFragment.isAdded &&
            !targetFragment.isHidden &&
            childFragmentManager.primaryNavigationFragment === targetFragment
        ) {
            setProductPageVisible(targetFragment, mainPageVisible)
            return
        }

        val transaction = childFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)

        // Detached fragments lose their views but stay registered in childFragmentManager, so
        // findFragmentByTag can reuse them later.
        detachManagedFragments(transaction, targetFragment)
        // Detached means attach; never added means add under its tag so later lookups find it;
        // already added but hidden means show.
        if (targetFragment.isDetached) {
            transaction.attach(targetFragment)
        } else {
            if (!targetFragment.isAdded) {
                transaction.add(R.id.cloud_product_content, targetFragment, targetTag)
            } else if (targetFragment.isHidden) {
                transaction.show(targetFragment)
            }
        }
        // Called before commit, so a newly created fragment receives the flag before it is
        // attached.
        setProductPageVisible(targetFragment, mainPageVisible)
        transaction.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
        transaction.setPrimaryNavigationFragment(targetFragment)
        // commit is asynchronous: until it runs, isAdded and primaryNavigationFragment still
        // report the previous child.
        transaction.commit()

        MLog.d(TAG, "展示云手机产品首页：product=$product, tag=$targetTag")
    }

    /**
     * Must choose the same mode branch as targetTag, so the class stored under each tag stays
     * consistent.
     */
    private fun createTargetFragment(product: CloudProduct): Fragment {
        return when (product) {
            CloudProduct.TAOXIN -> {
                if (androidMode == ANDROID_MODE_NORMAL) {
                    NewMainFragment()
                } else {
                    PreDevicesFragment()
                }
            }
            CloudProduct.GUAGUA -> {
                if (guaguaMode == GUAGUA_MODE_NORMAL) {
                    createGuaguaHomeFragment()
                } else {
                    createGuaguaGroupModeFragment()
                }
            }
        }
    }

    private fun createGuaguaHomeFragment(): Fragment {
        val state = selectionController.state.value
        // Falls back to user id 0 when the controller has no state yet.
        val userId = state?.masterUserId ?: 0L
        val provider = ServiceRegistry.getInstance().find(
            CloudProduct.GUAGUA,
            GuaguaCloudProvider::class.java
        )
        // Without a registered provider a placeholder is shown; setProductPageVisible and the
        // guide ignore that placeholder.
        if (provider == null) {
            MLog.e(TAG, "瓜瓜首页 Provider 未注册：userId=$userId")
            return GuaguaCloudPlaceholderFragment()
        }
        return provider.createHomeFragment(
            GuaguaHomeArgs(
                masterUserId = userId,
                defaultBackgroundResId = R.drawable.guagua_empty_background
            )
        )
    }

    private fun createGuaguaGroupModeFragment(): Fragment {
        val provider = ServiceRegistry.getInstance().find(
            CloudProduct.GUAGUA,
            GuaguaCloudProvider::class.java
        )
        if (provider == null) {
            MLog.e(TAG, "瓜瓜群控 Provider 未注册")
            return GuaguaCloudPlaceholderFragment()
        }
        val state = selectionController.state.value
        val userId = state?.masterUserId ?: 0L
        return provider.createGroupModeFragment(
            GuaguaHomeArgs(
                masterUserId = userId,
                defaultBackgroundResId = R.drawable.guagua_empty_background
            )
        )
    }

    private fun detachManagedFragments(transaction: FragmentTransaction, targetFragment: Fragment) {
        for (tag in MANAGED_TAGS) {
            val fragment = childFragmentManager.findFragmentByTag(tag) ?: continue
            // Skips the target and children that are already detached; each remaining child is
            // told it is invisible before it is detached.
            if (fragment === targetFragment || fragment.isDetached) continue
            setProductPageVisible(fragment, false)
            transaction.detach(fragment)
        }
    }

    private fun updateManagedPageVisibility() {
        val primaryFragment = childFragmentManager.primaryNavigationFragment
        for (tag in MANAGED_TAGS) {
            val fragment = childFragmentManager.findFragmentByTag(tag) ?: continue
            if (fragment.isDetached) continue
            // Example: with the host hidden, every child gets false; with it visible, only the
            // non-hidden primary child gets true.
            val visible = mainPageVisible && fragment === primaryFragment && !fragment.isHidden
            setProductPageVisible(fragment, visible)
        }
    }

    private fun setProductPageVisible(fragment: Fragment, visible: Boolean) {
        // Fragment types outside these four, such as the placeholder, are left alone.
        when (fragment) {
            is NewMainFragment -> fragment.setPageVisible(visible)
            is PreDevicesFragment -> fragment.setPageVisible(visible)
            is GuaguaCloudHomeFragment -> fragment.setPageVisible(visible)
            is GGPreDevicesFragment -> fragment.setPageVisible(visible)
        }
    }

    /**
     * Example: GUAGUA with guaguaMode 2 gives TAG_GUAGUA_PROFESSIONAL; with guaguaMode 0 it gives
     * TAG_GUAGUA_HOME.
     */
    private fun targetTag(product: CloudProduct): String {
        return when (product) {
            CloudProduct.TAOXIN -> {
                if (androidMode == ANDROID_MODE_NORMAL) {
                    TAG_ANDROID_NORMAL
                } else {
                    TAG_ANDROID_PROFESSIONAL
                }
            }
            CloudProduct.GUAGUA -> {
                if (guaguaMode == GUAGUA_MODE_NORMAL) {
                    TAG_GUAGUA_HOME
                } else {
                    TAG_GUAGUA_PROFESSIONAL
                }
            }
        }
    }

    private fun maybeShowNewGuide() {
        if (!isAdded || view == null) return
        val key = newGuideKey()
        // The stored flag is written only when the user chooses never to show the guide again, so
        // a plain close lets it appear on the next trigger.
        if (AppDataStore.getBoolean(key, false)) return
        if (newGuideDialog?.isShowing == true) return
        if (!mainPageVisible) {
            MLog.d(TAG, "新手引导暂不弹：宿主不在当前页")
            return
        }
        if (!currentProductPageHasRealDevice()) {
            MLog.d(TAG, "新手引导暂不弹：当前产品页无真实设备")
            return
        }
        // The guide anchors to the primary child's view; if that view does not exist yet, nothing
        // is shown.
        val fragment = childFragmentManager.primaryNavigationFragment ?: return
        val anchorView = fragment.view ?: return
        val dialog =
            NewGuideDialog(requireContext(), anchorView) { neverShowAgain ->
                if (neverShowAgain) {
                    onGuideDismissed()
                }
                // Clearing the reference on close lets the isShowing check above allow a later
                // guide.
                newGuideDialog = null
            }
        newGuideDialog = dialog
        dialog.show()
        MLog.d(TAG, "展示云机首页新手引导")
    }

    private fun newGuideKey(): String {
        return "sp_new_guide_shown_1"
    }

    private fun onGuideDismissed() {
        AppDataStore.put(newGuideKey(), true)
        MLog.d(
            TAG,
            "新手引导已点击关闭并记录已看过：version=1"
        )
    }

    private fun currentProductPageHasRealDevice(): Boolean {
        // Only NewMainFragment and GuaguaCloudHomeFragment can report devices, so the
        // alternate-mode pages never trigger the guide.
        val fragment = childFragmentManager.primaryNavigationFragment ?: return false
        return when (fragment) {
            is NewMainFragment -> fragment.hasRealDeviceForGuide()
            is GuaguaCloudHomeFragment -> fragment.hasRealDeviceForGuide()
            else -> false
        }
    }

    private companion object {
        const val TAG = "CloudPhoneHomeHost"
        const val TAG_ANDROID_NORMAL = "cloud_product_android_normal"
        const val TAG_ANDROID_PROFESSIONAL = "cloud_product_android_professional"
        const val TAG_GUAGUA_HOME = "cloud_product_guagua_home"
        const val TAG_GUAGUA_PROFESSIONAL = "cloud_product_guagua_professional"
        const val ANDROID_MODE_NORMAL = 0
        const val GUAGUA_MODE_NORMAL = 0
        const val GUIDE_ASSET_PATH = "lottie/new_guide.json"
        const val GUIDE_IMAGES_FOLDER = "lottie/images"
        const val GUIDE_WIDTH_DP = 360
        const val GUIDE_HEIGHT_DP = 772
        /**
         * Lists all four child tags; detachManagedFragments and updateManagedPageVisibility visit
         * only these, so any new child tag must be added here.
         */
        val MANAGED_TAGS = listOf(
            TAG_ANDROID_NORMAL,
            TAG_ANDROID_PROFESSIONAL,
            TAG_GUAGUA_HOME,
            TAG_GUAGUA_PROFESSIONAL
        )
    }
}
