/*
 * Holds chat configuration for the encrypted chat feature: descriptive texts, an enable flag, a
 * script type, a rotating image list with its interval, shared scripts and message retention
 * seconds. The Parcel constructor and writeToParcel exchange values in one shared order. The
 * boolean travels as a byte, the string list goes through writeStringList, and the scripts go
 * through AIScript.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 *  获取聊天配置信息
 */
public class GetAIEncryChatConfigReqInfoResInfo implements Parcelable {

    /**
     * {"FunctionInfo":"string","UseDesc":"string","IsAIEncryChat":true,"ScriptType":1,"RotatingImgList":["string"],"AppRotatingSecond":60,"AIScriptList":[{"ScriptID":1,"ScriptName":"string","ScriptContent":"string","CreateTime":0}],"MsgExpireSecond":60}
     */


    public String FunctionInfo;//功能说明

    public String UseDesc;//使用说明

    public boolean IsAIEncryChat;//是否开启加密聊天

    public int ScriptType;//脚本类型：1-话术工具典型话术

    public List<String> RotatingImgList;//顶部图片集合

    public int AppRotatingSecond;//轮播图时长（秒）

    public List<AIScript> AIScriptList;//加密聊天 所有的用户 都共享

    public int MsgExpireSecond;//消息在会话中保留的时长（秒）

    public List<Integer> MsgExpireSecondList;//消息在会话中保留的时长（秒）（数组）

    public GetAIEncryChatConfigReqInfoResInfo() {

    }

    public GetAIEncryChatConfigReqInfoResInfo(Parcel in) {
        FunctionInfo = in.readString();
        UseDesc = in.readString();
        // A nonzero byte means true, matching the 1 or 0 written by writeToParcel.
        IsAIEncryChat = in.readByte() != 0;
        ScriptType = in.readInt();
        // createStringArrayList pairs with writeStringList in writeToParcel; a null list is
        // written as null and read back as null.
        RotatingImgList = in.createStringArrayList();
        AppRotatingSecond = in.readInt();
        // Script entries are rebuilt through AIScript.CREATOR, so this line depends on AIScript
        // reading its fields in the order it writes them.
        AIScriptList = in.createTypedArrayList(AIScript.CREATOR);
        MsgExpireSecond = in.readInt();
    }

    public static final Creator<GetAIEncryChatConfigReqInfoResInfo> CREATOR = new Creator<GetAIEncryChatConfigReqInfoResInfo>() {
        @Override
        public GetAIEncryChatConfigReqInfoResInfo createFromParcel(Parcel in) {
            return new GetAIEncryChatConfigReqInfoResInfo(in);
        }

        @Override
        public GetAIEncryChatConfigReqInfoResInfo[] newArray(int size) {
            return new GetAIEncryChatConfigReqInfoResInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FunctionInfo);
        dest.writeString(UseDesc);
        dest.writeByte((byte) (IsAIEncryChat ? 1 : 0));
        dest.writeInt(ScriptType);
        dest.writeStringList(RotatingImgList);
        dest.writeInt(AppRotatingSecond);
        dest.writeTypedList(AIScriptList);
        dest.writeInt(MsgExpireSecond);
    }
}
