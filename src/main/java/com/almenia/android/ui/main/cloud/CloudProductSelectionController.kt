/*
 * Keeps which cloud phone product is selected for the signed-in master account and publishes it as
 * LiveData. The three constructor functions supply the current account id and read and write the
 * saved product; the no-argument constructor takes all three from UserManager and ignores the id
 * passed to read and write. initialize must succeed before select accepts anything: it restores
 * the saved product into an initialized state. select checks that the state, the caller and the
 * current account all match before it saves and publishes a new product.
 */
package com.almenia.android.ui.main.cloud

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evtedex.utils.log.MLog
import com.almenia.cloud.service.CloudProduct
import com.almenia.data.model.UserManager

/**
 * 云手机产品选择控制器（ViewModel 版）
 *
 * 职责：
 *   1. 按主账号 ID 恢复上次选择的产品。
 *   2. 在当前账号下保持并切换产品选择，不包含任何 UI 副作用。
 *   3. 通过 [state] 对外提供 [CloudProductSelectionState]。
 *
 * @see CloudProductSwitchPolicy — 切换确认的纯策略判定
 */
class CloudProductSelectionController(
    private val currentMasterUserId: () -> Long,
    private val readLastProduct: (Long) -> CloudProduct,
    private val writeLastProduct: (Long, CloudProduct) -> Unit
) : ViewModel() {

    constructor() : this(
        currentMasterUserId = { UserManager.getInstance().userId },
        readLastProduct = { _ -> UserManager.getInstance().lastCloudProduct },
        writeLastProduct = { _, product -> UserManager.getInstance().lastCloudProduct = product }
    )

    private companion object {
        private const val TAG = "CloudProductSelection"
        private val UNINITIALIZED_STATE = CloudProductSelectionState(
            masterUserId = 0L,
            currentProduct = CloudProduct.TAOXIN,
            initialized = false
        )
    }

    /**
     * Starts uninitialized with id 0; the value is nullable to the type system, hence the fallback
     * to UNINITIALIZED_STATE wherever it is read. Writes go through setValue, which must run on
     * the main thread.
     */
    private val _state = MutableLiveData<CloudProductSelectionState>(UNINITIALIZED_STATE)

    /** 当前的产品选择状态。*/
    val state: LiveData<CloudProductSelectionState> = _state

    /**
     * 为指定账号初始化产品选择，把上次选择恢复到状态内。
     *
     * 若状态已是传入 [masterUserId] 的初始化状态，则直接返回，不再更新 [state]。
     * 传入的账号无效或与当前账号不一致时，重置为未初始化状态。
     *
     * @param masterUserId 主账号 ID；传入 0 时重置为未初始化状态。
     */
    @MainThread
    fun initialize(masterUserId: Long) {
        val current = currentMasterUserId()
        // A mismatch also discards any earlier initialized state, so select is refused until
        // initialize succeeds again.
        if (masterUserId <= 0L || current != masterUserId) {
            _state.value = UNINITIALIZED_STATE
            MLog.e(TAG, "云手机产品选择初始化被重置：requested=$masterUserId, actual=$current")
            return
        }

        val currentState = _state.value ?: UNINITIALIZED_STATE
        // Example: if the state is already initialized for 42, initialize(42) does nothing. If the
        // state belongs to 42 but the current account is now 7, initialize(7) reads 7's saved
        // product and replaces the state.
        if (currentState.initialized && currentState.masterUserId == masterUserId) return

        val savedProduct = readLastProduct(masterUserId)
        _state.value = CloudProductSelectionState(
            masterUserId = masterUserId,
            currentProduct = savedProduct,
            initialized = true
        )
        MLog.d(TAG, "恢复云手机产品选择：userId=$masterUserId, product=$savedProduct")
    }

    /**
     * 切换当前产品，保存为该账号的上次选择并更新状态。
     *
     * 状态未初始化、账号无效或与状态/当前账号不一致时拒绝切换。
     *
     * @param masterUserId 调用方的主账号 ID。
     * @param product 目标云手机产品。
     * @return 选择已生效（或无需变化）时为 `true`，被拒绝时为 `false`。
     */
    @MainThread
    fun select(masterUserId: Long, product: CloudProduct): Boolean {
        val currentState = _state.value ?: UNINITIALIZED_STATE
        val current = currentMasterUserId()
        if (!currentState.initialized ||
            masterUserId <= 0L ||
            currentState.masterUserId != masterUserId ||
            current != masterUserId
        ) {
            MLog.e(
                TAG,
                "拒绝过期的云手机产品选择：requested=$masterUserId, " +
                    "stateUser=${currentState.masterUserId}, actual=$current"
            )
            return false
        }
        // The same product returns true without writing or emitting a new value.
        if (currentState.currentProduct == product) return true

        writeLastProduct(masterUserId, product)
        _state.value = currentState.copy(currentProduct = product)
        MLog.d(TAG, "切换云手机产品：userId=$masterUserId, product=$product")
        return true
    }
}
