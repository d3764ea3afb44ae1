/*
 * Builds the common header carried by cloud requests and turns a request object into signed
 * parameters. The no-argument constructor copies the static ReqCfg values plus device build data,
 * so a request built before ReqCfg.init runs carries mostly null or 0 values. getRecursion walks
 * the object's fields by reflection, from the concrete subclass up to just below Object, and feeds
 * getProperty and mapNoSign. mapJson and the two mapJsonForWeb methods instead serialize the whole
 * object with JsonUtil and sign that JSON with a new random value, timestamp and request UUID on
 * each call.
 */
package com.almenia.data.bean.base;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.SignUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * 基础请求云数据
 */
public class BaseReqInfo {
    //硬件信息
    public String IMEI; //设备IMEI
    public int DeviceType;  //设备类型
    public int RequestSource;   //请求来源


    //服务器信息
    public int Version; //版本值Int
    public String VersionName; //版本号值（字符串）
    public String ChannelName; //渠道名称
    public String DeviceID;

    public String DeviceCode; //设备标识号
    public String Brand; //手机制造商和 品牌
    public String BrandModel; //设备的品牌和型号
    public String SystemVersion; //Android系统版本号
    public String UniqueDeviceID;
    /**
     * 包类型
     */
    public String PackageType;

    public String CountryCode;
    public String Province;
    public String City;
    public String IP;
    public long ServerStamps;


    /**
     * Copies ReqCfg at construction time, so later reassignments of ReqCfg fields do not reach an
     * existing request.
     */
    public BaseReqInfo() {
        // Overwritten below by ReqCfg.RequestSource, which stays 0 until ReqCfg.init sets it to 2.
        RequestSource = 2;
        DeviceType = 1;
        IMEI = ReqCfg.IMEI; //设备IMEI
        Version = ReqCfg.Version; //版本值Int
        VersionName = ReqCfg.VersionName; //版本号值（字符串）
        ChannelName = ReqCfg.ChannelName; //渠道名称
        DeviceCode = ReqCfg.DeviceCode; //设备标识号
        DeviceID = ReqCfg.DeviceID;
        PackageType = ReqCfg.PackageType;
        RequestSource = ReqCfg.RequestSource;
        CountryCode = ReqCfg.CountryCode;
        Province = ReqCfg.Province;
        City = ReqCfg.City;
        // This is the time of the last ReqCfg.init call, not of this request.
        ServerStamps = ReqCfg.ServerStamps;


        Brand = DeviceUtils.getManufacturer(); //手机制造商和 品牌
        BrandModel = DeviceUtils.getModel(); //设备的品牌和型号
        SystemVersion = DeviceUtils.getSDKVersionName();//安卓系统版本号
        UniqueDeviceID = ReqCfg.UniqueDeviceID;
        // 未缓存IP时，仅在用户同意隐私政策后才获取
        if (!StringUtil.isBlank(ReqCfg.IP)) {
            IP = ReqCfg.IP;
        } else {
            // With no cached IP and no stored consent flag, IP stays null; getIPAddress(true) asks
            // for an IPv4 address.
            if (SharedPreUtil.getBoolean(Utils.getApp(), "sp_is_agree_policy", false))
                IP = NetworkUtils.getIPAddress(true);
        }
    }


    /**
     * Copies nothing from ReqCfg or the device; every field other than these two keeps its Java
     * default of null or 0.
     */
    public BaseReqInfo(boolean isc) {
        DeviceType = 1;
        RequestSource = 2;
    }

    /**
     * 递归获得key 和 value
     */
    private List<ClassInfo> getRecursion(Class cls, List<ClassInfo> list) throws Exception {

        // Holds only this class's own fields; superclass fields are added by the recursive call
        // below, after these.
        Field[] declaredFields = cls.getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);// 设置些属性是可以访问的
            // 判断是不是静态属性
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // 判断是不是list
            if (field.getType().equals(List.class)) {
                continue;
            }
            ClassInfo classInfo = new ClassInfo();
            // Keys are lower-cased, e.g. UserID becomes userid, which is the form used for sorting
            // and as mapNoSign keys.
            classInfo.key = field.getName().toLowerCase();
            classInfo.value = String.valueOf(field.get(this));
            // Any field whose name lower-cases to sign is left out, after its value has already
            // been read.
            if (classInfo.key.equals("sign")) {
                continue;
            }
            list.add(classInfo);
        }
        if (cls.getSuperclass() != null && cls.getSuperclass() != Object.class) {
            getRecursion(cls.getSuperclass(), list);
        } else {
            return list;
        }
        return list;
    }

    /**
     * Joins the field values with no separator in ascending order of their lower-cased names; with
     * only Brand "X" and City "Y", the result is "XY".
     */
    public String getProperty() throws Exception {
        //1.获得属性List,其中包括public，proctete，private
        Class cls_stu = this.getClass();
        StringBuffer sb = new StringBuffer();
        List<ClassInfo> list = new ArrayList();
        list = getRecursion(cls_stu, list);
        if (list.size() > 0) {
            Collections.sort(list, new SortComparator());
        }
        for (ClassInfo classInfo : list) {
            sb.append(String.valueOf(classInfo.value));
        }
        return sb.toString();
    }

    // 获得key
    public static class ClassInfo {
        public String key;
        public String value;
    }

    /**
     * 通过实体类的属性 进行排序
     */
    public static class SortComparator implements Comparator {
        public int compare(Object arg0, Object arg1) {
            ClassInfo cp0 = (ClassInfo) arg0;
            ClassInfo cp1 = (ClassInfo) arg1;
            return cp0.key.compareTo(cp1.key);
        }
    }

    /**
     * Returns the signed parameters as a map with keys r, data, TimeStamp, RequestID and sign,
     * case as written.
     */
    public Map<String, String> mapJson() {
        Map<String, String> map = new HashMap<>();
        try {
//      r=随机数一个(0-6)
//      2.data=json(objReqParam) 参数json
//      3.sign=sign(json, 时间戳，随机数) 返回SIGN值
//      4.TimeStamp=时间戳:毫秒级

            Random rand = new Random();
            // r is 0 to 6 inclusive and is both sent and fed into the signature.
            int i = rand.nextInt(7);//0到7不含7
            String time = String.valueOf(System.currentTimeMillis());
            String uuid = UUID.randomUUID().toString();
            String json = JsonUtil.toJson(this);
            String sign = SignUtil.sign(json, uuid, time, i);

            map.put("r", i + "");
            map.put("data", json);
            map.put("TimeStamp", time);
            map.put("RequestID", uuid);
            map.put("sign", sign);

            MLog.d("r= " + i + "\n" +
                    "     TimeStamp=  " + time + "\n" +
                    "        requestID=  " + uuid + "\n" +
                    "      sign=  " + sign);
        } catch (Exception e) {
            // A failure in toJson or sign happens before any put, so the caller gets an empty map;
            // a logging failure leaves the map full.
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Returns the same signed values as a query string; isone true starts it with &, false with ?,
     * e.g. ?r=3&data=....
     */
    public String mapJsonForWeb(boolean isone) {
        Map<String, String> map = new HashMap<>();
        try {

            List<ClassInfo> list = new ArrayList();
            StringBuffer sb = new StringBuffer();
            Class cls_stu = this.getClass();
            list = getRecursion(cls_stu, list);
            if (list.size() > 0) {
                Collections.sort(list, new SortComparator());
            }
            for (ClassInfo classInfo : list) {
                sb.append(String.valueOf(classInfo.key));
            }
            Random rand = new Random();
            int i = rand.nextInt(7);//0到7不含7
            String time = String.valueOf(System.currentTimeMillis());
            String uuid = UUID.randomUUID().toString();
            String json = JsonUtil.toJson(this);
            String sign = SignUtil.sign(json, uuid, time, i);
            String prefix = "";
            if (isone) {
                prefix = "&";
            } else {
                prefix = "?";
            }
            // Only data is URL-encoded as UTF-8; sign, TimeStamp and RequestID are appended as
            // they are.
            return prefix + "r=" + i + "&data=" + URLEncoder.encode(json, "utf-8") + "&sign=" + sign + "&TimeStamp=" + time + "&RequestID=" + uuid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same as mapJsonForWeb with SalesID, LabelID and RoomID appended after RequestID; these three
     * are not part of the signed JSON, and deviceId is sent as RoomID.
     */
    public String mapJsonForWebSales(boolean isone, long saleId, long labelId, int deviceId) {
        Map<String, String> map = new HashMap<>();
        try {

            List<ClassInfo> list = new ArrayList();
            StringBuffer sb = new StringBuffer();
            Class cls_stu = this.getClass();
            list = getRecursion(cls_stu, list);
            if (list.size() > 0) {
                Collections.sort(list, new SortComparator());
            }
            for (ClassInfo classInfo : list) {
                sb.append(String.valueOf(classInfo.key));
            }
            Random rand = new Random();
            int i = rand.nextInt(7);//0到7不含7
            String time = String.valueOf(System.currentTimeMillis());
            String uuid = UUID.randomUUID().toString();
            String json = JsonUtil.toJson(this);
            String sign = SignUtil.sign(json, uuid, time, i);
            String prefix = "";
            if (isone) {
                prefix = "&";
            } else {
                prefix = "?";
            }
            return prefix + "r=" + i + "&data=" + URLEncoder.encode(json, "utf-8") + "&sign=" + sign + "&TimeStamp=" + time + "&RequestID=" + uuid + "&SalesID=" + saleId + "&LabelID=" + labelId + "&RoomID=" + deviceId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps each lower-cased field name to its String value with no signature; when two fields
     * share a lower-cased name, the superclass one wins because it is put last.
     */
    public Map<String, String> mapNoSign() {
        Map<String, String> map = new HashMap<>();
        try {
            List<ClassInfo> list = new ArrayList();
            Class cls_stu = this.getClass();
            list = getRecursion(cls_stu, list);
            for (ClassInfo classInfo : list) {
                map.put(classInfo.key, classInfo.value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
