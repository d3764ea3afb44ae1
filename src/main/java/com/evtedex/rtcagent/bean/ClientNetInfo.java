package com.evtedex.rtcagent.bean;

import android.text.TextUtils;

public class ClientNetInfo {
    public String query;
    public String isp;
    public String country;
    public String regionName;
    public String city;
    //1,移动，2,电信，3，联通
    public int ispType = 0;
    // 经纬度：纬度
    public double lat;
    // 经纬度：经度
    public double lon;

    /**
     * An empty isp leaves ispType unchanged. Matching is case-insensitive; anything not Unicom or
     * China Mobile becomes type 2, and isp is replaced by the Chinese name.
     */
    public void parseIsp() {
        if (TextUtils.isEmpty(isp)) {
            return;
        }
        if (isp.toUpperCase().contains("UNICOM".toUpperCase())) {
            ispType = 3;
            isp = "中国联通";
        } else if (isp.toUpperCase().contains("China Mobile".toUpperCase())) {
            ispType = 1;
            isp = "中国移动";
        } else {
            ispType = 2;
            isp = "中国电信";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("parseIsp: ");
        builder.append(isp);
        builder.append("   ispType:");
        builder.append(ispType);
    }

    /**
     * ispStr must not be null. Only ispType changes here, not isp; any other text maps to 1.
     */
    public void parseIsp(String ispStr) {
        if (ispStr.contains("电信")) {
            ispType = 2;
        } else if (ispStr.contains("联通")) {
            ispType = 3;
        } else {
            ispType = 1;
        }
    }

    /**
     * Any code other than 2 or 3, including 0, maps to mobile (1).
     */
    public void parseIsp(int ispCode) {
        if (ispCode == 2) {
            isp = "中国电信";
            ispType = 2;
        } else if (ispCode==3){
            isp = "中国联通";
            ispType = 3;
        }else {
            isp = "中国移动";
            ispType = 1;
        }
    }




    public static ClientNetInfo createDefault() {
        ClientNetInfo info = new ClientNetInfo();
        info.isp = "中国电信";
        info.ispType = 2;
        return info;
    }

    /**
     * Joins the non-empty parts with "-". With city empty, country "A" and region "B" give "A-B-".
     */
    public String getAddress() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(country)) {
            builder.append(country);
            builder.append("-");
        }
        if (!TextUtils.isEmpty(regionName)) {
            builder.append(regionName);
            builder.append("-");
        }
        if (!TextUtils.isEmpty(city)) {
            builder.append(city);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return "ClientNetInfo{" +
                "query='" + query + '\'' +
                ", isp='" + isp + '\'' +
                ", country='" + country + '\'' +
                ", regionName='" + regionName + '\'' +
                ", city='" + city + '\'' +
                '}';
    }

    public boolean hasISP() {
        return !TextUtils.isEmpty(isp);
    }
}
