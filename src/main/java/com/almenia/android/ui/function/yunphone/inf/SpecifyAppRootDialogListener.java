/*
 * Callback that receives the package names with their checked and unchecked lists, plus a
 * no-argument dismiss.
 */
package com.almenia.android.ui.function.yunphone.inf;

import java.util.List;

/**
 * desc : 指定APP提权
 */
public interface SpecifyAppRootDialogListener {

    void selectApp(List<String> packages, List<String> checkList, List<String> uncheckList);

    void dismiss();
}
