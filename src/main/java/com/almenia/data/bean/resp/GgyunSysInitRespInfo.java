/*
 * Parcels a system start-up response of seven fields: lists of ModelInfo, AppOpenPageUrlInfo,
 * SwitchConfig and LineConfigInfo, two int limits and a CWebRtc object. writeToParcel and the
 * Parcel constructor handle the fields in one fixed order, and CREATOR builds instances only
 * through that constructor.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GgyunSysInitRespInfo  implements Parcelable {
    public List<ModelInfo> ModelInfos;          // 集合--》云机信息
    public int BackupLimit;                     // 备份限制
    public List<AppOpenPageUrlInfo> AppOpenPageUrls;    // 集合--》应用开启页面URL
    public List<SwitchConfig> SwitchConfigs;    // 集合--》开关配置
    public int UploadFileSizeLimit;             // 上传文件大小限制
    public CWebRtc WebRtcs;
    public List<LineConfigInfo> ExportIP;      // 出口IP配置

    public GgyunSysInitRespInfo() {
    }

    /**
     * Reads fields strictly in writeToParcel's order; adding or moving a field on one side without
     * the other shifts every later read.
     */
    public GgyunSysInitRespInfo(Parcel in) {
        ModelInfos = in.createTypedArrayList(ModelInfo.CREATOR);
        BackupLimit = in.readInt();
        AppOpenPageUrls = in.createTypedArrayList(AppOpenPageUrlInfo.CREATOR);
        SwitchConfigs = in.createTypedArrayList(SwitchConfig.CREATOR);
        UploadFileSizeLimit = in.readInt();
        // The nested CWebRtc is read with its own class loader, and it comes back as null if null
        // was written.
        WebRtcs = in.readParcelable(CWebRtc.class.getClassLoader());
        ExportIP = in.createTypedArrayList(LineConfigInfo.CREATOR);
    }

    public static final Creator<GgyunSysInitRespInfo> CREATOR = new Creator<GgyunSysInitRespInfo>() {
        @Override
        public GgyunSysInitRespInfo createFromParcel(Parcel in) {
            return new GgyunSysInitRespInfo(in);
        }

        @Override
        public GgyunSysInitRespInfo[] newArray(int size) {
            return new GgyunSysInitRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Typed lists and ints are interleaved; for example BackupLimit sits between the first two
        // lists, so it must stay second on both sides.
        dest.writeTypedList(ModelInfos);
        dest.writeInt(BackupLimit);
        dest.writeTypedList(AppOpenPageUrls);
        dest.writeTypedList(SwitchConfigs);
        dest.writeInt(UploadFileSizeLimit);
        dest.writeParcelable(WebRtcs, flags);
        dest.writeTypedList(ExportIP);
    }
}
