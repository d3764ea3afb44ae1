package com.tencent.qcloud.tuikit.tuichat.presenter;

/**
 * Stand-in for Tencent TUIKit's C2CChatPresenter (not served): the app only holds a field of this
 * type.
 */
public class C2CChatPresenter {
}
