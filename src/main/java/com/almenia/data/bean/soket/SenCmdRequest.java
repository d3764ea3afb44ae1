package com.almenia.data.bean.soket;

/**
 * A command to the device: 5005, 5006 (state), 5008 (text), 5027 (quality), 5030 (ExportArea).
 */
public class SenCmdRequest extends BaseWebSoketRequest {

    public int state;
    public String text;
    public int quality;
    public int ExportArea;
}
