package com.almenia.data.bean.resp;

/**
 * One item of a type-6 label extend: a JSON list of titled paragraphs.
 */
public class LabelExtend {

    public String Title;
    public String Content;
}
