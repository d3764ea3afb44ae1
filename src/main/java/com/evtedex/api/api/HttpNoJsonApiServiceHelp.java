/*
 * Configures the HttpApiService helper so responses come back as raw strings through
 * HttpNoJsonConverterFactory, and so no extra headers are added.
 */
package com.evtedex.api.api;

import retrofit2.Converter;

import com.evtedex.api.converter.HttpNoJsonConverterFactory;
import com.evtedex.net.http.BaseDynamicApiServiceHelp;

import java.util.HashMap;
import java.util.Map;

public class HttpNoJsonApiServiceHelp extends BaseDynamicApiServiceHelp<HttpApiService> {
    @Override
    public Converter.Factory createConverterFactory() {
        return HttpNoJsonConverterFactory.create();
    }

    @Override
    public Map<String, String> getHeaderMap() {
        // A new empty map is returned on every call.
        return new HashMap<String, String>();
    }


}
