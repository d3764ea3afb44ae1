/*
 * Callback interface with two no-argument actions, clickMenu and toCustomer, for an owner to
 * implement.
 */
package com.lib.base.widget;

public interface MenuActionListener {
    void clickMenu();
    void toCustomer();
}
