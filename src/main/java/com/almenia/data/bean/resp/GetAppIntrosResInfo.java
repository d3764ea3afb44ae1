/*
 * Bundles three lists for parceling: app intro entries, app tools and external tools. AppTools and
 * ExternalTools share the AppToolBean type, so only their position in the Parcel tells them apart.
 * The constructor and writeToParcel both handle AppIntros first, then AppTools, then
 * ExternalTools.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class GetAppIntrosResInfo implements Parcelable {
    public List<AppIntroBean> AppIntros;

    public List<AppToolBean> AppTools;

    /**
     * AppIntros : [{"Content":"长时间静音,可延迟30分钟后发送。","ImageUrl":"String"}]
     * AppTools : [{"ToolType":"String","Itirl":"String","ToolItems":[{"Uri":"String","route":"String","ToolName":"String","ToolLogo":"String","State":"String","MoreItems":String}]}]
     */

    public GetAppIntrosResInfo() {

    }

    public GetAppIntrosResInfo(Parcel in) {
        AppIntros = in.createTypedArrayList(AppIntroBean.CREATOR);
        AppTools = in.createTypedArrayList(AppToolBean.CREATOR);
        // Read third because it is written third; swapping this with the AppTools read would
        // exchange the two lists without any error, since both use AppToolBean.CREATOR.
        ExternalTools = in.createTypedArrayList(AppToolBean.CREATOR);
    }

    public static final Creator<GetAppIntrosResInfo> CREATOR = new Creator<GetAppIntrosResInfo>() {
        @Override
        public GetAppIntrosResInfo createFromParcel(Parcel in) {
            return new GetAppIntrosResInfo(in);
        }

        @Override
        public GetAppIntrosResInfo[] newArray(int size) {
            return new GetAppIntrosResInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeTypedList(AppIntros);
        parcel.writeTypedList(AppTools);
        parcel.writeTypedList(ExternalTools);

    }

    public List<AppToolBean> ExternalTools;
}
