/*
 * Request naming a template by ID and by name, together with an int Op operation type, on top of
 * the base user request. It is parcelled as the base fields, then TemplateID, Op and TemplateName.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class CloneTemplateReqInfo extends BaseUserReqInfo implements Parcelable {

    /**
     * Empty constructor for callers that fill the public fields directly.
     */
    public CloneTemplateReqInfo(){

    }

    /**
     * 模板ID
     */
    public long TemplateID;

    /**
     * 操作类型
     */
    public int Op;

    /**
     * 模板名称
     */
    public String TemplateName;

    /**
     * The read sequence of long, int, string must track writeToParcel; a mismatch would shift
     * every later value.
     */
    public CloneTemplateReqInfo(Parcel in) {
        super(in);
        TemplateID = in.readLong();
        Op = in.readInt();
        TemplateName = in.readString();
    }

    public static final Creator<CloneTemplateReqInfo> CREATOR = new Creator<CloneTemplateReqInfo>() {
        @Override
        public CloneTemplateReqInfo createFromParcel(Parcel in) {
            return new CloneTemplateReqInfo(in);
        }

        @Override
        public CloneTemplateReqInfo[] newArray(int size) {
            return new CloneTemplateReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(TemplateID);
        dest.writeInt(Op);
        dest.writeString(TemplateName);
    }
}
