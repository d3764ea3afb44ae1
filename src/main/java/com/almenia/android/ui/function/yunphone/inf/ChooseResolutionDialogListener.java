package com.almenia.android.ui.function.yunphone.inf;

import com.almenia.data.bean.resp.PhonereSolutionconfigs;

/**
 * Resolution dialog actions. The dialog does not dismiss itself on cancel; it passes whether the
 * page should finish with it.
 */
public interface ChooseResolutionDialogListener {
    void onClickDismiss(boolean isCancelFinish);

    void toChangeResolution(PhonereSolutionconfigs resolution);
}
