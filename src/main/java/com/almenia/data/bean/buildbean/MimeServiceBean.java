package com.almenia.data.bean.buildbean;

/**
 * An entry of the "me" menu: type selects the action and icon, name is the text shown.
 */
public class MimeServiceBean {

    public int type;
    public String name;
}
