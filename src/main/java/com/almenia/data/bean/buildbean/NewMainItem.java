package com.almenia.data.bean.buildbean;

/**
 * A tab of the main screen: its title and the icons shown when selected and not selected.
 */
public class NewMainItem {

    public String name;
    public int checkRes;
    public int uncheckRes;
}
