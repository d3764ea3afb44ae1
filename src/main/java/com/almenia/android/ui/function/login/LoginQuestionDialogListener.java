/*
 * Callbacks for the two options the question dialog offers.
 */
package com.almenia.android.ui.function.login;

public interface LoginQuestionDialogListener {
    //停止云机
    void phoneStop();
    //忘记密码
    void forgetPsd();
}
