/*
 * Wraps a command reply: a string payload, the command type, a success flag, a string stt, a
 * request id and a version. writeToParcel sends them as string, int, byte, string, int, int, and
 * the Parcel constructor and readFromParcel read them back in the same order.
 */
package com.base.cmd.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdWrapRespInfo implements Parcelable {
    public String data;
    public int cmdType;
    /**
     * Defaults to true, so a no-arg instance reports success until changed.
     */
    public boolean isSuccess = true;
    public String stt;
    public int reqid;
    public int version;//cmd的版本号

    /**
     * Leaves version at 0; use the six-argument form to send a nonzero version.
     */
    public CmdWrapRespInfo(String data, int cmdType, boolean isSuccess, String stt, int reqid) {
        this.data = data;
        this.cmdType = cmdType;
        this.isSuccess = isSuccess;
        this.stt = stt;
        this.reqid = reqid;
    }

    public CmdWrapRespInfo(String data, int cmdType, boolean isSuccess, String stt, int reqid, int version) {
        this.data = data;
        this.cmdType = cmdType;
        this.isSuccess = isSuccess;
        this.stt = stt;
        this.reqid = reqid;
        this.version = version;
    }

    public CmdWrapRespInfo() {
    }

    public CmdWrapRespInfo(Parcel in) {
        data = in.readString();
        cmdType = in.readInt();
        isSuccess = in.readByte() != 0;
        stt = in.readString();
        reqid = in.readInt();
        version = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites this instance; its order must match writeToParcel, which is declared below it.
     */
    public void readFromParcel(Parcel in) {
        data = in.readString();
        cmdType = in.readInt();
        isSuccess = in.readByte() != 0;
        stt = in.readString();
        reqid = in.readInt();
        version = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
        dest.writeInt(cmdType);
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeString(stt);
        dest.writeInt(reqid);
        // version is written last, so readers get it only after reqid.
        dest.writeInt(version);
    }

    public static final Creator<CmdWrapRespInfo> CREATOR = new Creator<CmdWrapRespInfo>() {
        /**
         * 描述：从Parcel中的序列化数据重建一个实例。
         * @param in - 读取数据成员的Parcel.
         * @return 重建后的新实例.
         */
        @Override
        public CmdWrapRespInfo createFromParcel(Parcel in) {
            return new CmdWrapRespInfo(in);
        }

        /**
         * 描述：创建parcelable类型的数组
         * @param size 数组的大小
         */
        @Override
        public CmdWrapRespInfo[] newArray(int size) {
            return new CmdWrapRespInfo[size];
        }
    };
}
