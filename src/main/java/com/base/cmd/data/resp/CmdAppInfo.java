/*
 * Describes one installed app for passing across a Parcel. fromAppInfo copies the basic identity
 * fields from a utilcode AppUtils.AppInfo, and callers fill the other public fields. writeToParcel
 * emits the fields in a fixed order, ending with the string map (a count, then key/value pairs)
 * and then the nested permission object. The Parcel constructor and readFromParcel read back in
 * exactly that order. isChanage is neither written nor read, so it keeps its default after a
 * parcel round trip.
 */
package com.base.cmd.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.cmd.data.req.CmdAppPermissionInfo;
import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmdAppInfo implements Parcelable {
    public boolean isSystem;
    public String packageName;
    public String name;
    public String packagePath;
    public String versionName;
    public int versionCode;

     public int saveMode;
     public String frontPath;
     public List<String> savePaths;
     public String gameAccount;

     public String icon;
     public long size;
     public boolean isRoot;
     public String activityName;
     public Map<String, String> stringExtras;
     public String exxtras;
     public CmdAppPermissionInfo appPermissionInfo;

    public boolean isChanage;

    public CmdAppInfo() {
     }
    /**
     * Copies only the six identity fields. The save, icon, size, root, activity and permission
     * fields keep Java defaults (null, 0, false), and both extras fields are set to null, which
     * writeToParcel encodes as a zero pair count.
     */
    public static CmdAppInfo fromAppInfo(AppUtils.AppInfo appInfo) {
        CmdAppInfo cmdAppInfo = new CmdAppInfo();
        cmdAppInfo.packageName = appInfo.getPackageName();
        cmdAppInfo.name = appInfo.getName();
        cmdAppInfo.packagePath = appInfo.getPackagePath();
        cmdAppInfo.versionName = appInfo.getVersionName();
        cmdAppInfo.versionCode = appInfo.getVersionCode();
        cmdAppInfo.isSystem = appInfo.isSystem();
        cmdAppInfo.exxtras = null;
        cmdAppInfo.stringExtras = null;
        return cmdAppInfo;
    }

    /**
     * Must mirror writeToParcel field for field; reading any value out of order shifts every value
     * after it.
     */
    public CmdAppInfo(Parcel in) {
        packageName = in.readString();
        name = in.readString();
        packagePath = in.readString();
        versionName = in.readString();
        versionCode = in.readInt();
        isSystem = in.readByte() != 0;
        saveMode = in.readInt();
        frontPath = in.readString();
        // createStringArrayList pairs with writeStringList, so a null list written there comes
        // back as null rather than empty.
        savePaths = in.createStringArrayList();
        gameAccount = in.readString();
        icon = in.readString();
        size = in.readLong();
        isRoot = in.readByte() != 0;
        activityName = in.readString();
        exxtras = in.readString();
        //writeToParcel写入的顺序需要和这个方法读出来的顺序一致
        int size = in.readInt();
        // The local size read just above shadows the long size field and is the pair count here;
        // for example, 2 means four strings follow, key then value twice. A null map on the
        // writing side arrives as an empty HashMap, never null.
        stringExtras = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            stringExtras.put(key, value);
        }
        // The class loader of CmdAppPermissionInfo is passed so the nested Parcelable can be
        // resolved; a null written by writeParcelable reads back as null.
        appPermissionInfo = in.readParcelable(CmdAppPermissionInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(name);
        dest.writeString(packagePath);
        dest.writeString(versionName);
        dest.writeInt(versionCode);
        dest.writeByte((byte) (isSystem ? 1 : 0));

        dest.writeInt(saveMode);
        dest.writeString(frontPath);
        dest.writeStringList(savePaths);
        dest.writeString(gameAccount);
        dest.writeString(icon);
        dest.writeLong(size);
        dest.writeByte((byte) (isRoot ? 1 : 0));
        dest.writeString(activityName);
        dest.writeString(exxtras);
        // Map 逐项写入：先写数量，再写每个键值对
        dest.writeInt(stringExtras == null ? 0 : stringExtras.size());
        // Entries are written only when the map exists; the count written just above is already 0
        // for null, so readers skip their loop.
        if (stringExtras != null) {
            for (Map.Entry<String, String> entry : stringExtras.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        // The nested object is written last, so both readers must also read it last.
        dest.writeParcelable(appPermissionInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CmdAppInfo> CREATOR = new Creator<CmdAppInfo>() {
        @Override
        public CmdAppInfo createFromParcel(Parcel in) {
            return new CmdAppInfo(in);
        }

        @Override
        public CmdAppInfo[] newArray(int size) {
            return new CmdAppInfo[size];
        }
    };

    /**
     * Uses the same sequence as the Parcel constructor but refills this instance in place; keep
     * both readers and writeToParcel in step.
     */
    public void readFromParcel(Parcel in) {
        packageName = in.readString();
        name = in.readString();
        packagePath = in.readString();
        versionName = in.readString();
        versionCode = in.readInt();
        isSystem = in.readByte() != 0;
        saveMode = in.readInt();
        frontPath = in.readString();
        savePaths = in.createStringArrayList();
        gameAccount = in.readString();
        icon = in.readString();
        size = in.readLong();
        isRoot = in.readByte() != 0;
        activityName = in.readString();
        exxtras = in.readString();
        //writeToParcel写入的顺序需要和这个方法读出来的顺序一致
        int size = in.readInt();
        // As in the constructor, the local count shadows the size field, and a null map from the
        // writer comes back as an empty map.
        stringExtras = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            stringExtras.put(key, value);
        }
        appPermissionInfo = in.readParcelable(CmdAppPermissionInfo.class.getClassLoader());
    }
}
