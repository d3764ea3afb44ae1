/*
 * Keeps a second user record in a lazily created singleton, along with an in-memory route choice
 * and device list. The UserInfo is cached in memory and saved through SharedPreUtil under the key
 * guaguaUserInfo. init must supply the context before anything reads or writes storage. The token,
 * id, phone and name getters go through getUserInfo, which loads from storage while the cache is
 * null, and they return an empty string or 0 when no user is found.
 */
package com.almenia.data.model;

import android.content.Context;

import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;
import com.almenia.data.bean.resp.UserInfo;

import java.util.List;

public class GuaGuaUserManager {

    private static volatile GuaGuaUserManager manager;

    private Context mContext;

    //当前选择线路
    private int chooseLine = CHOOSE_SOUTH_EASE;
    /**
     * Values meant for chooseLine; setChooseLine stores any int it is given without checking it
     * against these.
     */
    public static final int CHOOSE_SOUTH_EASE = 1;
    public static final int CHOOSE_NORTH_EASE = 2;



    public static GuaGuaUserManager getInstance() {
        GuaGuaUserManager tempRef = manager;
        if (tempRef == null){
            synchronized (GuaGuaUserManager.class){
                tempRef = manager;
                if (tempRef == null){
                    tempRef = new GuaGuaUserManager();
                    manager = tempRef;
                }
            }
        }
        return tempRef;
    }

    public String getAccessToken(){
        UserInfo userInfo = getUserInfo();
        if (userInfo != null)
            return userInfo.AccessToken;
        return "";
    }

    public int getChooseLine() {
        return chooseLine;
    }

    /**
     * Reads the field rather than calling getUserInfo, so it returns empty until the cache has
     * been filled, even when storage holds a user.
     */
    public String getJWTToken(){
        return userInfo != null &&!StringUtil.isBlank(userInfo.JWTToken) ? userInfo.JWTToken : "";
    }

    public long getUserId(){
        UserInfo userInfo = getUserInfo();
        if (userInfo != null)
            return userInfo.UserID;
        return 0;
    }

    public UserInfo getUserInfo() {
        if (userInfo == null){
            // A null result leaves the cache null, so the next call reads storage again.
            userInfo = SharedPreUtil.jsonToClassT(mContext,"guaguaUserInfo",UserInfo.class);
        }
        return userInfo;
    }

    public String getUserMobiPhone(){
        UserInfo userInfo = getUserInfo();
        if (userInfo != null)
            return userInfo.MobilePhone;
        return "";
    }

    public List<GuaGuaUserMobileDevice> getUserMobileDeviceList() {
        return userMobileDeviceList;
    }

    public String getUserName(){
        UserInfo userInfo = getUserInfo();
        if (userInfo != null)
            return userInfo.NickName;
        return "";
    }

    public  void init(Context context){
        this.mContext=context;
    }

    public void setChooseLine(int chooseLine) {
        this.chooseLine = chooseLine;
    }

    private UserInfo userInfo;
    private List<GuaGuaUserMobileDevice> userMobileDeviceList;

    /**
     * A null argument clears only the memory copy; the stored user stays and getUserInfo reloads
     * it, whereas toClearSpUserInfo clears both.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null){
            SharedPreUtil.saveClass(mContext,"guaguaUserInfo",userInfo);
        }
    }

    public void setUserMobileDeviceList(List<GuaGuaUserMobileDevice> userMobileDeviceList) {
        this.userMobileDeviceList = userMobileDeviceList;
    }

    /**
     * 清除用户信息
     */
    public void toClearSpUserInfo(){
        this.userInfo = null;
        // When init has not run, only the in-memory copy is dropped.
        if (mContext != null){
            SharedPreUtil.saveClass(mContext,"guaguaUserInfo",null);
        }
    }
}
