package com.almenia.android.data.bean;

/**
 * One row of the language list: its name and whether it is the language in use.
 */
public class LanguageBean {
    public String name;
    public boolean isSelect;
}
