/*
 * Wraps a CommandInfo payload together with an int CommandType on top of the base user request.
 * After the base fields, both are parcelled, with the nested command stored as a Parcelable.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class CommandChannelReqInfo extends BaseUserReqInfo {

    public CommandChannelReqInfo(){

    }

    /* 命令类型，决定按哪种方式匹配设备 */
    public int CommandType;
    public CommandInfo Command;



    public CommandChannelReqInfo(Parcel in) {
        super(in);
        CommandType = in.readInt();
        // Passes CommandInfo's class loader so the nested object can be recreated from the class
        // name that writeParcelable records. A Command written as null comes back as null.
        Command = in.readParcelable(CommandInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommandChannelReqInfo> CREATOR = new Parcelable.Creator<CommandChannelReqInfo>() {
        @Override
        public CommandChannelReqInfo createFromParcel(Parcel in) {
            return new CommandChannelReqInfo(in);
        }

        @Override
        public CommandChannelReqInfo[] newArray(int size) {
            return new CommandChannelReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        CommandType = in.readInt();
        Command = in.readParcelable(CommandInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(CommandType);
        // The flags are passed through so the nested CommandInfo is written under the same write
        // context.
        dest.writeParcelable(Command, flags);
    }
}
