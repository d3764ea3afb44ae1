package com.huawei.hms.ml.scan;

/*
 * Stand-in for Huawei ScanKit's decode result (ScanKit is not served): the text read from a code.
 */
public class HmsScan {
    private final String showResult;

    public HmsScan(String showResult) {
        this.showResult = showResult;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getOriginalValue() {
        return showResult;
    }
}
