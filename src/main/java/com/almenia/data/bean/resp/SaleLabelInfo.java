/*
 * Sale label with typed extension entries, Parcelable for passing between Android components.
 * getSaleWithExtendType picks out the content strings of one ExtendType, the three public getters
 * ask it for types 1, 2 and 6, and getSaleLabelExtend parses the type-6 strings as JSON and
 * formats them as text. salesPackagesInfo and labelInfos are never parcelled and are only set from
 * outside this class.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.GsonUtils;
import com.evtedex.utils.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class SaleLabelInfo implements Parcelable {

    public SaleLabelInfo(){

    }

    public long  ID;
    public String  LabelName;

    public int  ShowOrder;

    public String  IconPath;

    public List<SaleLabelInfoExtend> SalePackageLabelExtends;

    /**
     * Reads in exactly the order writeToParcel writes; swapping any pair on one side misaligns
     * every later field.
     */
    public SaleLabelInfo(Parcel in) {
        ID = in.readLong();
        LabelName = in.readString();
        ShowOrder = in.readInt();
        IconPath = in.readString();
        SalePackageLabelExtends = in.createTypedArrayList(SaleLabelInfoExtend.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(LabelName);
        dest.writeInt(ShowOrder);
        dest.writeString(IconPath);
        dest.writeTypedList(SalePackageLabelExtends);
    }

    public static final Creator<SaleLabelInfo> CREATOR = new Creator<SaleLabelInfo>() {
        @Override
        public SaleLabelInfo createFromParcel(Parcel in) {
            return new SaleLabelInfo(in);
        }

        @Override
        public SaleLabelInfo[] newArray(int size) {
            return new SaleLabelInfo[size];
        }
    };

    @Override
    public String toString() {
        return "SaleLabelInfo{" +
                "ID=" + ID +
                ", LabelName='" + LabelName + '\'' +
                ", ShowOrder=" + ShowOrder +
                ", IconPath='" + IconPath + '\'' +
                ", SaleLabelInfoExtend=" + SalePackageLabelExtends +
                '}';
    }

    /**
     * Returns the ExtendContent of each extension whose ExtendType equals extendType, in list
     * order: extensions of types 1, 6, 1 queried with 1 give the first and third contents. No
     * match gives an empty list; a null extension list throws NullPointerException.
     */
    private List<String> getSaleWithExtendType(int extendType){
        List<String> result = new ArrayList<>();
        for (SaleLabelInfoExtend saleLabelInfoExtend : SalePackageLabelExtends) {
            if(extendType == saleLabelInfoExtend.ExtendType){
                result.add(saleLabelInfoExtend.ExtendContent);
            }
        }
        return result;
    }

    //获取SaleLabel
    public List<String> getSaleLabels(){
         return getSaleWithExtendType(1);
    }
    //获取SaleLabelInfo
    public List<String> getSaleLabelInfos(){
        return getSaleWithExtendType(2);
    }

    //获取SaleLabelExtend
    public List<String> getSaleLabelExtends(){
        return getSaleWithExtendType(6);
    }


    //获取租卖套餐
    public SalesPackagesInfo salesPackagesInfo;

    //获取样例标签
    public List<LocalLabelInfo> labelInfos ;

    /**
     * Each type-6 string is parsed as a JSON list of LabelExtend, and each element appends Title,
     * a full-width colon, newline, Content, newline, so one element with Title A and Content x
     * gives "A：\nx\n". A string that fails to parse is logged and skipped; no type-6 entries give
     * an empty string.
     */
    public String getSaleLabelExtend(){
        StringBuilder sb = new StringBuilder();
        List<String> labelExtend= getSaleLabelExtends();
        for (String s:labelExtend){
            try {
                MLog.d("labelExtend s:"+s);
                List<LabelExtend> extends1 = GsonUtils.fromJson(s, GsonUtils.getListType(LabelExtend.class));
                for (LabelExtend labelExtend1 : extends1) {
                    sb.append(labelExtend1.Title);
                    sb.append("：");
                    sb.append("\n");
                    sb.append(labelExtend1.Content);
                    sb.append("\n");
                }
            } catch (Exception e) {
                MLog.error("SaleLabelInfo",e);
            }
        }

       return sb.toString();
    }


    /**
     * @return 是否创建成功
     */
    public boolean isSuccess(){
        // Neither constructor sets salesPackagesInfo, so this stays false until a caller assigns
        // it.
        return salesPackagesInfo!=null;
    }


    public static class LocalLabelInfo{
        public int labelNameRes;
        public int labelRes;

        public LocalLabelInfo(int labelNameRes,int labelRes){
            this.labelNameRes = labelNameRes;
            this.labelRes = labelRes;
        }
    }
}
