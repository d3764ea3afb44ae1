/*
 * Describes one advertisement from the server: id, location and type codes, media and jump links,
 * display flags, ordering, play count, a JSON string of extra data and a batch code. It is
 * Parcelable so an ad can be handed to another screen. The Parcel constructor, readFromParcel and
 * writeToParcel all walk the same fifteen fields in the same order: a long first, then ints,
 * strings and two flag bytes as declared.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

//广告
public class AdInfo implements Parcelable {
    /**
     * AdID : 1001
     * AdLocation : 1
     * AdType : 1
     * PlayTime : 0
     * JumpUrl :
     * JumpType : 0
     * JumpTitle : 我是标题与分享的特色标题有区别
     * IsSkip : true
     * IsLoginShow : false
     * Sort : 1
     * Frequency : 2
     * ExtendData : {"A":"a","B":"b"}
     * BatchCode :
     */

    public long AdID;//广告ID
    public int AdLocation;//广告位置  127験证码登录 128注册页
    public int AdType;//1图片广告 2视频广告
    public String AdUrl;//广告地址 AdType 1-图片就是缩略图 >1-视频就是视频封面图
    public int PlayTime;//播放时长 只有视频广告才存在数据
    public String JumpUrl;//跳转地址 资源地址 网址地址都可能存在
    public int JumpType;//在跳转的类型 1-APP广告 2-浏览器广告 3-小程序 4-公众号 5微信联系我 6-微信视频广告不跳转
    public String JumpTitle;//跳转标题
    public String BigAdUrl;//大 广告
    public boolean IsSkip;//是否显示跳过按钮 true-显示 false-不显示
    public boolean IsLoginShow;//是否登录后不显示 true-显示 false不显示
    public int Sort;//排序
    public int Frequency;//播放次数
    public String ExtendData; //根据JumpType不同，存储不同的信息，都是json，可能你需要做一些特殊处理
    /**
     * MiniAppId : YOUR_MINI_APP_ID
     * OfficialAccountId : YOUR_OFFICIAL_ACCOUNT_ID
     * ShareTitle : 群多加打打打的打的
     * ShareContent : 该客户的开动了
     * BigImgPath : 还是佛教大锅饭
     */

    public String BatchCode;//广告页面的批次编码

    public AdInfo() {
    }

    /**
     * Reads fifteen values in the order writeToParcel writes them; because ints, longs, strings
     * and bytes take different space in the parcel, any mismatch in order or type corrupts every
     * field after it.
     */
    public AdInfo(Parcel in) {
        AdID = in.readLong();
        AdLocation = in.readInt();
        AdType = in.readInt();
        AdUrl = in.readString();
        PlayTime = in.readInt();
        JumpUrl = in.readString();
        JumpType = in.readInt();
        JumpTitle = in.readString();
        BigAdUrl = in.readString();
        // IsSkip and IsLoginShow are read as single bytes, any nonzero value meaning true,
        // matching the 1 or 0 bytes written below.
        IsSkip = in.readByte() != 0;
        IsLoginShow = in.readByte() != 0;
        Sort = in.readInt();
        Frequency = in.readInt();
        ExtendData = in.readString();
        BatchCode = in.readString();
    }

    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel in) {
            return new AdInfo(in);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same sequence as the constructor, but fills this existing instance, so a reference already
     * held to it sees the new values.
     */
    public void readFromParcel(Parcel in) {
        AdID = in.readLong();
        AdLocation = in.readInt();
        AdType = in.readInt();
        AdUrl = in.readString();
        PlayTime = in.readInt();
        JumpUrl = in.readString();
        JumpType = in.readInt();
        JumpTitle = in.readString();
        BigAdUrl = in.readString();
        IsSkip = in.readByte() != 0;
        IsLoginShow = in.readByte() != 0;
        Sort = in.readInt();
        Frequency = in.readInt();
        ExtendData = in.readString();
        BatchCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(AdID);
        dest.writeInt(AdLocation);
        dest.writeInt(AdType);
        dest.writeString(AdUrl);
        dest.writeInt(PlayTime);
        dest.writeString(JumpUrl);
        dest.writeInt(JumpType);
        dest.writeString(JumpTitle);
        dest.writeString(BigAdUrl);
        dest.writeByte((byte) (IsSkip ? 1 : 0));
        dest.writeByte((byte) (IsLoginShow ? 1 : 0));
        dest.writeInt(Sort);
        dest.writeInt(Frequency);
        dest.writeString(ExtendData);
        // BatchCode is written last, so a new field has to be added at the same position in all
        // three methods to keep them in step.
        dest.writeString(BatchCode);
    }
}
