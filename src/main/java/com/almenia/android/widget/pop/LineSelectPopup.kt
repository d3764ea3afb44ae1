/*
 * Popup that lists four line strategies, marks the one saved for the current user and applies the
 * one the user taps. onCreate builds the adapter before filling the entries from a per-user
 * preference. A tap writes the chosen type back, hands it to RtcAgentManager and the
 * ReconnectDialogListener, then closes the popup.
 */
package com.almenia.android.widget.pop

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evtedex.rtcagent.RtcAgentManager
import com.evtedex.utils.SharedPreUtil
import com.lib.base.application.BaseApplication
import com.lib.base.widget.MaxHeightRecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.almenia.android.R
import com.almenia.android.ui.function.yunphone.ChangeLinePopRvAdapter
import com.almenia.android.ui.function.yunphone.inf.ReconnectDialogListener
import com.almenia.data.bean.buildbean.ChangeLineBean
import com.almenia.data.model.UserManager

class LineSelectPopup(mContext: Context,
                      val listener: ReconnectDialogListener
):AttachPopupView(mContext) {

    private var mAdapterOp: ChangeLinePopRvAdapter? = null
    private var recyclerViewOp: MaxHeightRecyclerView? = null
    private val listOp: MutableList<ChangeLineBean> = ArrayList()

    private fun initData() {
        val beanAuto = ChangeLineBean()
        // The key ends in the user id, so each user keeps a separate choice, and with nothing
        // stored the default 0 marks the type 0 entry. Example: a stored 2 sets isOpen only on the
        // type 2 entry, while a value outside 0–3 marks no entry.
        val currentStrategyOp = SharedPreUtil.getInt(
            BaseApplication.context(),
            "sp_last_connect_line_op" + UserManager.getInstance().userId,
            0
        )
        beanAuto.mType = 0
        beanAuto.isOpen = currentStrategyOp == 0
        beanAuto.name = "自动"
        listOp.add(beanAuto)
        val bean1Op = ChangeLineBean()
        bean1Op.mType = 1
        bean1Op.isOpen = currentStrategyOp == 1
        bean1Op.name = "移动"
        listOp.add(bean1Op)
        val bean2Op = ChangeLineBean()
        bean2Op.mType = 2
        bean2Op.isOpen = currentStrategyOp == 2
        bean2Op.name = "电信"
        listOp.add(bean2Op)
        val bean3Op = ChangeLineBean()
        bean3Op.mType = 3
        bean3Op.isOpen = currentStrategyOp == 3
        bean3Op.name = "联通"
        listOp.add(bean3Op)
        // This does nothing while the adapter is null, which is why onCreate runs initView first.
        mAdapterOp?.setList(listOp)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_line_select
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    fun initView() {
        mAdapterOp = ChangeLinePopRvAdapter()
        recyclerViewOp=findViewById(R.id.rv_change_line_op)
        recyclerViewOp?.adapter = mAdapterOp
        // On a tap the type is saved under the same key initData reads, then the strategy is set,
        // then the listener is told, then the popup is dismissed. A null item does nothing.
        mAdapterOp?.setOnItemClickListener { _, _, position ->
            val bean = mAdapterOp?.getItem(position) as ChangeLineBean?
            if (bean != null) {
                SharedPreUtil.put(
                    BaseApplication.context(),
                    "sp_last_connect_line_op" + UserManager.getInstance().userId, bean.mType
                )
                RtcAgentManager.getInstance()
                    .setCurrentStrategy(bean.mType)
                //切换线路
                listener.changeline(bean.mType)
                dismiss()
            }
        }
    }


}
