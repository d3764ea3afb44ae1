package com.almenia.android.ui.function.toolsbox.inf;

/**
 * 弹出弹窗监听
 */
public interface OrderOrRenewDialogListener {

    /**
     * 去购买
     */
    void toBuy();

    /**
     * 去续费
     */
    void toRenew();

    /**
     * 去升级
     */
    void toUpdate();
}
