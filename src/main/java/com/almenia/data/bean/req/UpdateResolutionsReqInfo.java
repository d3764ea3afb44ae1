/*
 * Adds a list of per-device resolution entries to the base request fields.
 */
package com.almenia.data.bean.req;

import com.almenia.data.bean.base.BaseReqInfo;

import java.util.List;

public class UpdateResolutionsReqInfo extends BaseReqInfo {

    public List<UpdateResolutionInfo> DeviceResolutions;
}
