/*
 * Fetches the detail rows of one detection and turns them into adapter rows for the risk-detail
 * screen. init shows a wait indicator and requests the list. Each returned row is grouped by its
 * DetectionType into detailMaps. Rows are then built in a fixed order: one software summary (type
 * 1), the sensitive-permission rows (type 2), then types 6, 3 and 4. Types 5, 9, 10 and 11 do not
 * become rows and only feed the summary's counts and flags. Both success and failure dismiss the
 * wait indicator.
 */
package com.almenia.android.ui.function.risk;

import com.blankj.utilcode.util.GsonUtils;
import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.resp.DetectionDetailInfo;
import com.almenia.data.bean.resp.DetectionDetailResponse;
import com.almenia.data.bean.resp.SoftwareDetection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

class AppRiskDetailListActivityPresenter extends AppRiskDetailListActivityContract.Presenter {

    /**
     * Rows grouped by DetectionType, in server order within each group. It must be filled before
     * any rows are built, because both the summary and addMultiItemWithType read from it.
     */
    private Map<Integer, List<DetectionDetailInfo>> detailMaps = new HashMap<>();

    /**
     * Appends every row of the given type, puts the title only on the first row and numbers the
     * rows from 1. For example, two type-3 rows give "域名:" on row 1 and indexes 1 and 2. A type
     * with no rows adds nothing, so its section header does not appear.
     */
    private void addMultiItemWithType(List<AppRiskDetailListRvApdater.MultiItem> multiItems, int type, String title) {
        List<DetectionDetailInfo> detectionDetailInfos = detailMaps.get(type);
        if (detectionDetailInfos != null) {
            for (int i = 0; i < detectionDetailInfos.size(); i++) {
                DetectionDetailInfo info = detectionDetailInfos.get(i);
                if (i == 0) {
                    info.head = title;
                }
                info.index = i + 1;
                multiItems.add(new AppRiskDetailListRvApdater.MultiItem(info, type));
            }
        }
    }

    @Override
    public void init(long detectionID, int detectionType) {

        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().ApkDetectionDetailList(detectionID, 0), new Consumer<DetectionDetailResponse>() {
            @Override
            public void accept(DetectionDetailResponse detectionDetailResponse) throws Exception {
                mView.dismissWait();
                List<DetectionDetailInfo> mDetailList = detectionDetailResponse.DetectionDetailList;
                // A null list ends here without calling showRiskDetailList, so the screen keeps
                // its current rows.
                if (mDetailList != null) {
                    for (DetectionDetailInfo detectionDetailInfo : mDetailList) {
                        // Looks up the group for this row's type and creates it the first time the
                        // type appears. The put stores the new group in the map.
                        List<DetectionDetailInfo> detectionDetailInfos = detailMaps.get(detectionDetailInfo.DetectionType);
                        if (detectionDetailInfos == null) {
                            detectionDetailInfos = new ArrayList<>();
                        }
                        detectionDetailInfos.add(detectionDetailInfo);
                        detailMaps.put(detectionDetailInfo.DetectionType, detectionDetailInfos);
                    }

                    List<AppRiskDetailListRvApdater.MultiItem> multiItems = new ArrayList<>();
                    //====解析我们的数据
                    List<DetectionDetailInfo> softDetections = detailMaps.get(1); //软件检测
                    // The summary row is added only when exactly one type-1 row exists and its
                    // result parses. With zero or several rows, or an empty result, it is skipped.
                    if (softDetections != null && softDetections.size() == 1) {
                        DetectionDetailInfo detectionDetailInfo = softDetections.get(0);
                        SoftwareDetection softwareDetection = GsonUtils.fromJson(detectionDetailInfo.DetectionResult, SoftwareDetection.class);
                        if (softwareDetection != null) {
                            // The flags are true when types 10 and 11 have at least one row. The
                            // ad and sensitive-word counts are the row counts of types 9 and 5, or
                            // 0 when the type is absent. For example, four type-9 rows set SoftAd
                            // to 4.
                            softwareDetection.hasTrojan = (detailMaps.get(10) != null && detailMaps.get(10).size() > 0); //Map 10为特洛伊木马  11漏洞
                            softwareDetection.hasBug = (detailMaps.get(11) != null && detailMaps.get(11).size() > 0); //Map 10为特洛伊木马  11漏洞
                            softwareDetection.SoftAd = (detailMaps.get(9) != null) ? detailMaps.get(9).size() : 0;
                            softwareDetection.Sensitive = (detailMaps.get(5) != null) ? detailMaps.get(5).size() : 0;
                            // The summary row carries the parsed SoftwareDetection, not a
                            // DetectionDetailInfo, and the adapter's type-1 binder casts it back.
                            multiItems.add(new AppRiskDetailListRvApdater.MultiItem(softwareDetection, 1));
                        }
                    }
                    List<DetectionDetailInfo> authoritys = detailMaps.get(2);  //敏感权限声明检测
                    if (authoritys != null) {
                        // Works like addMultiItemWithType, but the header includes the count:
                        // three type-2 rows give the first row the header with 3, and indexes 1 to
                        // 3.
                        for (int i = 0; i < authoritys.size(); i++) {
                            DetectionDetailInfo info = authoritys.get(i);
                            if (i == 0) {
                                info.head = "敏感权限声明检测（" + authoritys.size() + "个）";
                            }
                            info.index = i + 1;
                            multiItems.add(new AppRiskDetailListRvApdater.MultiItem(info, 2));
                        }
                    }
                    //==== 通用数据
                    addMultiItemWithType(multiItems, 6, "疑似调用:");
                    addMultiItemWithType(multiItems, 3, "域名:");
                    addMultiItemWithType(multiItems, 4, "IP:");

                    mView.showRiskDetailList(multiItems);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the list is left as it was, and only the wait indicator is removed.
                mView.dismissWait();
            }
        });
    }
}
