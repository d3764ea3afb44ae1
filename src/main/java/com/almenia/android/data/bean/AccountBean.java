package com.almenia.android.data.bean;

/**
 * One row of the account list: its name and whether it is selected.
 */
public class AccountBean {
    public String name;
    public boolean isSelect;
}
