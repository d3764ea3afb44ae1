/*
 * Holds one page of image and video results together with its paging object, and passes both
 * through a Parcel. The list is always written and read before Page. The Parcel constructor,
 * readFromParcel and writeToParcel must keep that order, because each value's position in the
 * Parcel is its only identity.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AiImageVideoListResponse implements Parcelable {

    /**
     * 分页对象
     */
    public Pages Page;

    /**
     * 资源列表
     */
    public List<ImageVideoInfo> ImageVideoList;

    public AiImageVideoListResponse() {
    }

    /**
     * Restores the list through ImageVideoInfo.CREATOR and then Page through the Pages class
     * loader, matching writeToParcel. A null list written with writeTypedList reads back as null.
     */
    public AiImageVideoListResponse(Parcel in) {
        ImageVideoList = in.createTypedArrayList(ImageVideoInfo.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AiImageVideoListResponse> CREATOR = new Creator<AiImageVideoListResponse>() {
        @Override
        public AiImageVideoListResponse createFromParcel(Parcel in) {
            return new AiImageVideoListResponse(in);
        }

        @Override
        public AiImageVideoListResponse[] newArray(int size) {
            return new AiImageVideoListResponse[size];
        }
    };

    /**
     * Refills an existing instance with the same two reads, in the same order, as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        ImageVideoList = in.createTypedArrayList(ImageVideoInfo.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first, and the Page is written as a Parcelable with the same flags so it
        // can be restored through its own CREATOR.
        dest.writeTypedList(ImageVideoList);
        dest.writeParcelable(Page, flags);
    }
}
