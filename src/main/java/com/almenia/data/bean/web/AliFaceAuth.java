package com.almenia.data.bean.web;

/**
 * Face verification asked for by a web page (aliFaceAuth).
 */
public class AliFaceAuth {

    public String certifyId;
}
