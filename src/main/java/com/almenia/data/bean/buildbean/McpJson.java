/*
 * Groups three lists, app intros, app tools and external tools, for passing through a Parcel. Each
 * list is written by writeTypedList and rebuilt by createTypedArrayList. AppTools and
 * ExternalTools both use AppToolBean.CREATOR, so only their position in the Parcel tells them
 * apart.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.resp.AppIntroBean;
import com.almenia.data.bean.resp.AppToolBean;

import java.util.List;

public class McpJson implements Parcelable {
    public List<AppIntroBean> AppIntros;
    public List<AppToolBean> AppTools;
    public List<AppToolBean> ExternalTools;

    public McpJson(){

    }

    /**
     * The read order must match writeToParcel exactly; reordering AppTools and ExternalTools would
     * swap their contents without any error.
     */
    public McpJson(Parcel in) {
        AppIntros = in.createTypedArrayList(AppIntroBean.CREATOR);
        AppTools = in.createTypedArrayList(AppToolBean.CREATOR);
        ExternalTools = in.createTypedArrayList(AppToolBean.CREATOR);
    }

    public static final Creator<McpJson> CREATOR = new Creator<McpJson>() {
        @Override
        public McpJson createFromParcel(Parcel in) {
            return new McpJson(in);
        }

        @Override
        public McpJson[] newArray(int size) {
            return new McpJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeTypedList(AppIntros);
        dest.writeTypedList(AppTools);
        dest.writeTypedList(ExternalTools);
    }
}
