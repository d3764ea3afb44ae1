/*
 * Keeps the signed-in user in a lazily created singleton. The UserInfo is cached in memory and
 * saved through SharedPreUtil under the key UserInfo. Around it sit upload quota checks, prompt
 * lists, a security flag, IM info and per-user cloud product preferences keyed by getUserId. init
 * must run first, since it sets the storage context and creates the preference store that the
 * cloud methods use. When no user is stored, the token and id getters fall back to
 * AppServices.requirePre(). Home games replies go through a request counter, so only the newest
 * request's reply is kept.
 */
package com.almenia.data.model;

import android.content.Context;

import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.resp.GetPromptsResponse;
import com.almenia.data.bean.resp.IMInfo;
import com.almenia.data.bean.resp.PromptBean;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.cloud.CloudProductPreferenceStore;

import java.util.ArrayList;

public class UserManager {

    private static volatile UserManager manager;

    private Context mContext;

    private GetPromptsResponse GetPromptsResponse;

    /**
     * Same double-checked locking as the other managers: a volatile field, a local copy and a
     * second check inside the lock.
     */
    public static UserManager getInstance() {
        UserManager tempRef = manager;
        if (tempRef == null){
            synchronized (UserManager.class){
                tempRef = manager;
                if (tempRef == null){
                    tempRef = new UserManager();
                    manager = tempRef;
                }
            }
        }
        return tempRef;
    }

    public boolean IsNewRegister() {
        return userInfo != null && userInfo.IsNewRegister;
    }

    public boolean IsSetPassword() {
        return userInfo != null && userInfo.IsSetPassword;
    }

    /**
     * Keyed by getUserId, which is 0 when neither this manager nor the fallback has a user, so
     * preferences then go under id 0.
     */
    public void clearCloudProductPreference() {
        cloudProductPreferenceStore.clear(getUserId());
    }

    /**
     * Gives used/total, e.g. 3 uploads of 10 gives 3/10; empty when there is no user or the total
     * is not positive.
     */
    public String getAbleUseCount(){
        UserInfo userInfo = (UserInfo) ParcelHelper.copy(getUserInfo());
        if (userInfo != null && userInfo.UploadTotalCount>0)
        {
            return userInfo.UploadFileCount + "/" + userInfo.UploadTotalCount;
        }
        return "";
    }

    /**
     * Picks the unit from the byte count: KB below 1,048,576, MB below 1,073,741,824, otherwise
     * GB. For example, 5,242,880 bytes / 1024 / 1024 = 5, so the text is the formatted 5 plus MB.
     * No user gives 0MB.
     */
    public String getAbleUseSize(){
        UserInfo userInfo = (UserInfo) ParcelHelper.copy(getUserInfo());

        double usefile = 0.0;
        String unit = "";
        if(userInfo!=null)
        {
            if(userInfo.UploadFileSize <1.048576e6)//小于1MB，则转化成KB
            {
                usefile = userInfo.UploadFileSize / 1024.0;
                unit = "KB";
            }
            else if(userInfo.UploadFileSize <1.073741824e9)//小于1GB,则转化成MB
            {
                usefile = userInfo.UploadFileSize / 1024.0 / 1024.0;
                unit = "MB";
            }
            else//其他转化成GB
            {
                usefile = userInfo.UploadFileSize / 1024.0 / 1024.0 / 1024.0;
                unit = "GB";
            }
            return StringUtil.getPercentString2Point(usefile) + unit;
        }
        return "0MB";
    }

    /**
     * Looks first at this manager's user, then at the user from AppServices.requirePre(), and
     * returns an empty string if neither exists; getUserId uses the same order.
     */
    public String getAccessToken(){
        UserInfo userInfo = getUserInfo();
        if (userInfo != null)
            return userInfo.AccessToken;
        UserInfo preinfo = AppServices.requirePre().getUserInfo();
        if (preinfo != null)
            return preinfo.AccessToken;
        return "";
    }

    /**
     * Copies the prompts of the first group whose Type matches and stops there, even when that
     * group's list is empty. The result is a new list, empty when no response was set.
     */
    public ArrayList<String> getGetPromptsType(int Type){
        ArrayList<String> getPromptsTypeList = new ArrayList<>();
        if (GetPromptsResponse != null && !GetPromptsResponse.AiPrompts.isEmpty()) {
            for (PromptBean typeGetPromptResulte : GetPromptsResponse.AiPrompts) {
                if (Type == typeGetPromptResulte.Type) {
                    if (!typeGetPromptResulte.Prompts.isEmpty()) {
                        getPromptsTypeList.addAll(typeGetPromptResulte.Prompts);
                    }
                    break;
                }
            }
        }
        return getPromptsTypeList;
    }

    /**
     * Reads the field directly, with no storage load and no AppServices fallback, so it is empty
     * until the cache has been filled.
     */
    public String getJWTToken(){
        return userInfo != null &&!StringUtil.isBlank(userInfo.JWTToken) ? userInfo.JWTToken : "";
    }

    public CloudProduct getLastCloudProduct() {
        return cloudProductPreferenceStore.getLastProduct(getUserId());
    }

    public long getUserId(){
        UserInfo userInfo = getUserInfo();
        if (userInfo != null)
            return userInfo.UserID;
        UserInfo preinfo = AppServices.requirePre().getUserInfo();
        if (preinfo != null)
            return preinfo.UserID;
        return 0;
    }



    /**
     * A null read leaves the cache null, so every call tries storage again until a user is saved.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null){
            userInfo = SharedPreUtil.jsonToClassT(mContext,"UserInfo",UserInfo.class);
        }
        return userInfo;
    }

    public boolean hasSafePower() {
        return hasSafePower;
    }

    public  void init(Context context){
        this.mContext=context;
        this.cloudProductPreferenceStore = new CloudProductPreferenceStore(context);
    }

    /**
     * 是否禁用提示
     */
    public boolean isCloudSwitchPromptDisabled() {
        return cloudProductPreferenceStore.isSwitchPromptDisabled(getUserId());
    }

    /**
     * Checks only this manager's user, not the AppServices fallback that the token and id getters
     * use.
     */
    public boolean isLogin() {
        return getUserInfo() != null;
    }

    /**
     * Over once the used count reaches the total; a total of 0 or less means no limit is checked.
     */
    public boolean isOverUseCount(){
        UserInfo userInfo = (UserInfo) ParcelHelper.copy(getUserInfo());
        if (userInfo != null && userInfo.UploadTotalCount>0)
        {
            return userInfo.UploadFileCount >= userInfo.UploadTotalCount;
        }
        return false;
    }

    public boolean isOverUseSize(){
        UserInfo userInfo = (UserInfo) ParcelHelper.copy(getUserInfo());
        if (userInfo != null && userInfo.UploadTotalSize>0)
        {
            // The total is in GB and the used size in bytes, so a total of 2 means 2 × 1024³ =
            // 2,147,483,648 bytes; a total of 0 or less never counts as over.
            return userInfo.UploadFileSize >= userInfo.UploadTotalSize * 1024.0 * 1024.0 * 1024.0;
        }
        return false;
    }

    public void setCloudSwitchPromptDisabled(boolean disabled) {
        cloudProductPreferenceStore.setSwitchPromptDisabled(getUserId(),disabled);
    }

    public void setGetPromptsResponse(GetPromptsResponse getPromptsResponse) {
        GetPromptsResponse = getPromptsResponse;
    }

    private UserInfo userInfo;

    //是否有安全等保
    private boolean hasSafePower = false;

    private IMInfo imInfo;

    private CloudProductPreferenceStore cloudProductPreferenceStore;

    public void setHasSafePower(boolean hasSafePower) {
        this.hasSafePower = hasSafePower;
    }

    public void setIMInfo(IMInfo imInfo) {
        this.imInfo = imInfo;
    }


    public void setLastCloudProduct(CloudProduct cloudProduct) {
        cloudProductPreferenceStore.setLastProduct(getUserId(),cloudProduct);
    }

    /**
     * A null argument clears only the memory copy; storage keeps the old user, and getUserInfo
     * reloads it.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null){
            SharedPreUtil.saveClass(mContext,"UserInfo",userInfo);
        }
    }

    /**
     * Clears the user, both CommonConstant flags and hasSafePower, then the GuaGua user as well;
     * cloud preferences, prompts, IM info and home games state are left as they are.
     */
    public  void toClearSpUserInfo(){
        this.userInfo = null;
        CommonConstant.isUpUserData=false;
        CommonConstant.IsRealNameAuth=false;
        SharedPreUtil.saveClass(mContext,"UserInfo",null);
        this.hasSafePower = false;
        GuaGuaUserManager.getInstance().toClearSpUserInfo();

    }
    /**
     * Does nothing when no user is cached in memory, since it does not load from storage first.
     */
    public  void toSetMobile(String phone){
        if (userInfo != null){
            userInfo.MobilePhone = phone;
            setUserInfo(userInfo);
        }
    }





    /** 末页套餐（HomeGames）的最新请求号与应答；只收下最新一次请求的应答。 */
    private long homeGamesRequestId;
    private com.almenia.data.bean.resp.HomeGamesRespInfo homeGamesResponse;

    /**
     * Each call issues a new id, which makes every earlier id stale.
     */
    public synchronized long beginHomeGamesRequest() {
        return ++homeGamesRequestId;
    }

    /**
     * Refuses a reply whose id is no longer the latest; e.g. after ids 1 and 2 are issued, a late
     * reply for 1 returns false and only 2's reply is stored. Being synchronized, the check and
     * the store cannot interleave with beginHomeGamesRequest.
     */
    public synchronized boolean setHomeGamesResponse(long requestId, com.almenia.data.bean.resp.HomeGamesRespInfo info) {
        if (requestId != homeGamesRequestId) {
            return false;
        }
        homeGamesResponse = info;
        return true;
    }

    public synchronized com.almenia.data.bean.resp.HomeGamesRespInfo getHomeGamesResponse() {
        return homeGamesResponse;
    }
}
