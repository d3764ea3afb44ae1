/*
 * Popup that offers four voice-sharing modes, each a pair of flags for Trtc voice and cloud-phone
 * voice, and highlights the pair given at construction. A tap reports its pair through
 * ShareVoiceSelectListener and dismisses the popup. The popup's own flags never change, so the
 * caller must pass the current pair each time it builds the popup.
 */
package com.almenia.android.widget.pop

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.AttachPopupView
import com.almenia.android.R
import com.almenia.android.ui.function.yunphone.inf.ShareVoiceSelectListener

class ShareVoiceSelectPopup(
    mContext: Context,
    private val currentVoiceTrtc: Boolean,
    private val currentVoiceCloudPhone: Boolean,
    private val listener: ShareVoiceSelectListener
) : AttachPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_share_voice_select
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        refreshSelectState()
    }

    /**
     * The items are repainted on each show as well. Because the flags are fixed, the colors come
     * out the same every time.
     */
    override fun onShow() {
        super.onShow()
        refreshSelectState()
    }

    /**
     * Each view maps to a (Trtc, cloud phone) pair: both is true/true, talk is true/false, cloud
     * is false/true and mute is false/false. refreshSelectState must use the same pairs.
     */
    private fun initView() {
        findViewById<TextView>(R.id.tv_share_voice_both).setOnClickListener {
            listener.onVoiceModeSelect(true, true)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_share_voice_talk).setOnClickListener {
            listener.onVoiceModeSelect(true, false)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_share_voice_cloud).setOnClickListener {
            listener.onVoiceModeSelect(false, true)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_share_voice_mute).setOnClickListener {
            listener.onVoiceModeSelect(false, false)
            dismiss()
        }
    }

    /**
     * The four pairs cover every flag combination, so exactly one item that is present gets
     * selectedColor.
     */
    private fun refreshSelectState() {
        val defaultColor = ContextCompat.getColor(context, R.color.white)
        val selectedColor = ContextCompat.getColor(context, R.color.share_voice_text_selected)
        setItemSelectState(R.id.tv_share_voice_both, true, true, defaultColor, selectedColor)
        setItemSelectState(R.id.tv_share_voice_talk, true, false, defaultColor, selectedColor)
        setItemSelectState(R.id.tv_share_voice_cloud, false, true, defaultColor, selectedColor)
        setItemSelectState(R.id.tv_share_voice_mute, false, false, defaultColor, selectedColor)
    }

    private fun setItemSelectState(
        viewId: Int,
        voiceTrtc: Boolean,
        voiceCloudPhone: Boolean,
        defaultColor: Int,
        selectedColor: Int
    ) {
        // If the layout has no view with this id, the item is skipped instead of throwing.
        val textView = findViewById<TextView>(viewId) ?: return
        val selected = voiceTrtc == currentVoiceTrtc && voiceCloudPhone == currentVoiceCloudPhone
        textView.setTextColor(if (selected) selectedColor else defaultColor)
    }
}
