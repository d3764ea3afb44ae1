package com.almenia.android.ui.main.cloud

import android.content.Context
import com.almenia.android.ui.main.NewMainActivity
import com.almenia.cloud.service.CloudHomeNavigator
import com.almenia.cloud.service.CloudProduct
import com.almenia.data.bean.Event
import org.greenrobot.eventbus.EventBus

/**
 * Opens the app's home screen (NewMainActivity) and has its home tab show targetProduct. The
 * switch is posted as Event.CloudProductSwitched (1 = Taoxin, 2 = Guagua), which the home host
 * applies without the confirmation prompt.
 */
class TaoxinCloudHomeNavigator : CloudHomeNavigator {
    override fun openHome(context: Context, targetProduct: CloudProduct): Boolean {
        NewMainActivity.toActivity(context)
        EventBus.getDefault().post(
            Event.CloudProductSwitched(if (targetProduct == CloudProduct.TAOXIN) 1 else 2)
        )
        return true
    }
}
