/*
 * Parses a raw string response as DomainInfo JSON; blank input returns null without calling the
 * parser.
 */
package com.evtedex.api;

import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.almenia.data.bean.resp.DomainInfo;

import io.reactivex.functions.Function;

public class HttpResultStr implements Function<String, DomainInfo> {
    @Override
    public DomainInfo apply(String baseResult) throws Exception {
        return StringUtil.isBlank(baseResult)? null : JsonUtil.parsData(baseResult,DomainInfo.class);
    }
}
