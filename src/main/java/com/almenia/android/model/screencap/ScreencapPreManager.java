/*
 * Keeps one cached screenshot per order id. register stores an entry keyed by that id with a JPEG
 * path and agent info, and hands any existing file to the caller's callback. At most once per five
 * seconds unless forced, it then opens a command client that asks the agent for a capture. The
 * shared client callback closes that connection on any reply, error or disconnect, passes code
 * 100016 replies to the entry's callback and writes the decoded image to disk. init must run first
 * to create the map and the timer, whose ticks re-register entries that still have a callback and
 * no open connection.
 */
package com.almenia.android.model.screencap;

import android.graphics.Bitmap;

import com.base.cmd.connect.client.CmdClinetSimpleMoreCallBack;
import com.base.cmd.connect.client.CmdClinetSimpleMoreModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdScreenCapInfo;
import com.blankj.utilcode.util.FileUtils;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.evtedex.utils.time.TimingTaskUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.cfg.FileCfg;

import java.util.HashMap;
import java.util.Map;

import com.lib.base.stack.ActivityStack;

/**
 * 所有连接手机 请求截图管理
 */

public class ScreencapPreManager {
    /**
     * Created lazily by getInstance; volatile so the double-checked locking there publishes a
     * fully built object.
     */
    private static volatile ScreencapPreManager manager;
    private TimingTaskUtil mTimingTaskUtil;
    /**
     * Entries keyed by order id; null until init, and each method here checks that and returns a
     * default or does nothing.
     */
    private Map<String, ScreencapInfo> mMaps;

    /**
     * Timer tick handler; init starts the timer and onDestory ends it.
     */
    private TimingTaskUtil.TimingCallback mTimingCallback = new TimingTaskUtil.TimingCallback() {
        @Override
        public void intervalAction() {
            //内存刷新有快照的
            refreshAll();
        }
    };
    //每次截图后刷新几秒再进行刷新截图
    private static final long IMAGE_REFRESH_TIME = 5 * 1000;

    //获取快照
    public String getImage(String orderId) {
        // Returns "" both for an unknown order and for a blank path; register sets the path before
        // any file exists, so a returned path may not point to a file yet.
        if (mMaps != null) {
            ScreencapInfo screencapInfo = mMaps.get(orderId);
            if (screencapInfo != null && !StringUtil.isBlank(screencapInfo.imageFilePath)) {
                return screencapInfo.imageFilePath;
            }
        }
        return "";
    }

    /**
     * Width and height stay 0 until setImageCache has decoded an image for the entry.
     */
    public int getImageWidth(String orderId) {
        if (mMaps != null) {
            ScreencapInfo screencapInfo = mMaps.get(orderId);
            if (screencapInfo != null) {
                return screencapInfo.width;
            }
        }
        return 0;
    }

    public int getImageHeight(String orderId) {
        if (mMaps != null) {
            ScreencapInfo screencapInfo = mMaps.get(orderId);
            if (screencapInfo != null) {
                return screencapInfo.height;
            }
        }
        return 0;
    }

    /**
     * The outer check keeps later calls lock-free; the check inside the lock stops two threads
     * from both creating an instance.
     */
    public static ScreencapPreManager getInstance() {
        if (manager == null) {
            synchronized (ScreencapPreManager.class) {
                if (manager == null) {
                    manager = new ScreencapPreManager();
                }
            }
        }
        return manager;
    }

    //获取截图
    private ScreencapInfo getScreencapInfo(String orderId) {
        if (mMaps != null) {
            return mMaps.get(orderId);
        }
        return null;
    }

    //设置截图
    public void setImageCache(ScreencapInfo screencapInfo, String base64, boolean force) {
        // Nothing is written unless base64 is non-null and force is true; the response handler
        // always passes true.
        if (screencapInfo == null) {
            return;
        }
        if (base64 != null && force) {
            //删除旧的图片
            FileUtils.delete(screencapInfo.imageFilePath);
            // The decoded size is stored for getImageWidth and getImageHeight, then the bitmap is
            // saved to the same path the old file had.
            Bitmap bitmap = BitmapUtil.base64ToPicture(base64);
            screencapInfo.height = bitmap.getHeight();
            screencapInfo.width = bitmap.getWidth();
            //缓存起来
            BitmapUtil.saveBitmap2file(bitmap, screencapInfo.imageFilePath);
            // Only the file is kept, so the bitmap is recycled once it is saved.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    //设置截图的二者 是否要请求
    private void setScreencapInfo(String orderId, AgentInfo agentInfo, ScreencapInfo screencapInfo, ScreenCapCallBack callBack, boolean force) {
        // A new callback replaces the previous one, so only the latest registrant gets later
        // images for this order.
        screencapInfo.mCallBack = callBack;
        ScreenCapCallBack currentCallBack = screencapInfo.mCallBack;
        // A cached file is handed over at once unless force is set; the request below may still
        // follow.
        if (FileUtils.isFileExists(screencapInfo.imageFilePath) && !force) {
            if (currentCallBack != null) {
                currentCallBack.imageFile(screencapInfo.imageFilePath);
            }
        }
        long currentTime = System.currentTimeMillis();
        // Throttle example: capTime 10000 and now 14000 gives 4000, not over 5000, so no request
        // unless forced; at 15001 it passes. capTime is set here, before sending, so the window
        // starts with the request.
        if (currentTime - screencapInfo.capTime > IMAGE_REFRESH_TIME || force) {
            screencapInfo.capTime = currentTime;
            // One connection per order: while a model exists a request is in flight, and the
            // reply, error and disconnect handlers null it.
            if (screencapInfo.mClinetModel == null) {
                screencapInfo.mClinetModel = new CmdClinetSimpleMoreModel();
                //请求截图
                MLog.d("去截图订单id" + orderId);
                // orderId must parse as a long for the token lookup; when no token is found an
                // empty access token is sent.
                screencapInfo.mClinetModel.req(orderId, agentInfo.getMsgUrl(), agentInfo.getLocalMsgUrl(), agentInfo.isProxy()
                        , createScreencap(TokensManager.getInstance().getTokenObject(Long.parseLong(orderId)) != null ? TokensManager.getInstance().getTokenObject(Long.parseLong(orderId)).AccessToken : ""), mClinetCallBack);
            }
        }
    }

    private CmdClinetSimpleMoreCallBack mClinetCallBack = new CmdClinetSimpleMoreCallBack() {
        @Override
        public void response(String tag, String content, int code) {
            // The connection is closed before handling so the next register or timer tick can open
            // a new one.
            unregister1(tag);
            MLog.d("去截图回来" + tag);
            switch (code) {
                // 100016 is the same command code createScreencap sends.
                case 100016://获取截图
                    ScreencapInfo screencapInfo = getScreencapInfo(tag);
                    if (screencapInfo != null) {
                        screencapInfo.capTime = System.currentTimeMillis();
                        ScreenCapCallBack callBack = screencapInfo.mCallBack;
                        if (callBack != null) {
                            // The raw reply goes to the callback first; the image is only cached
                            // to disk when a callback is registered for the order.
                            callBack.image(content);
                            setImageCache(screencapInfo, content, true);
                        }
                    }
                    break;
                default:

                    break;
            }
        }

        @Override
        public void disconnectForServer(String s) {
            // Errors and disconnects only close the connection; capTime keeps its send time, so a
            // retry still waits for the five-second window.
            unregister1(s);
        }

        @Override
        public void error(String tag, String errMsg) {
            unregister1(tag);
        }

        @Override
        public void success(String s) {

        }

        @Override
        public void close(String s) {

        }
    };

    /**
     * Asks for a 146 by 259 dp image converted to pixels for the current display, compressed, with
     * fixed Definition and Resolution values, wrapped with command 100016 and the order's access
     * token.
     */
    private String createScreencap(String accessToken) {
        int width = ScreenUtil.dip2px(BaseApplication.context(), 146);
        int height = ScreenUtil.dip2px(BaseApplication.context(), 259);
        CmdScreenCapInfo info = new CmdScreenCapInfo();
        info.width = width;
        info.height = height;
        info.isZip = true;
        info.Definition = 0.5f;
        info.Resolution = 1;
        return CmdWrapModel.createCmdWrapReqInfoForStr(100016, JsonUtil.toJson(info), accessToken);
    }

    /**
     * Must run before register; it replaces the map with an empty one and starts the timer with
     * 6000 ms values.
     */
    public void init() {
        mMaps = new HashMap<>();
        mTimingTaskUtil = new TimingTaskUtil();
        mTimingTaskUtil.startTimingTask(6000, 6000, mTimingCallback);
    }

    /**
     * mMaps stays non-null but empty afterwards, so register still sends requests, but no timer
     * refreshes them.
     */
    public void onDestory() {
        if (mMaps != null) {
            clear();
        }
        if (mTimingTaskUtil != null) {
            mTimingTaskUtil.endTimingTask();
            mTimingTaskUtil = null;
        }
    }

    //内存刷新有图片缓存的 刷新截图
    private void refreshAll() {
        //云手机界面不在判断刷新首页的
        try {
            // Refreshes are skipped while the top activity is YunPhoneInfoActivity, compared by
            // simple class name.
            if (ActivityStack.getInstance().currentActivity() != null) {
                //判断是否在云手机界面
                if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(YunPhoneInfoActivity.class.getSimpleName())) {
                    return;
                }
            }

            if (mMaps != null) {
                // register calls mMaps.put only for a key already present, which replaces the
                // value without a structural change, so this loop does not throw
                // ConcurrentModificationException.
                for (Map.Entry<String, ScreencapInfo> entry : mMaps.entrySet()) {
                    if (entry != null) {
                        ScreencapInfo value = entry.getValue();
                        // Entries with a callback and no open connection are re-registered without
                        // force, so the five-second throttle still applies; unregister clears the
                        // callback, which takes an entry out of these refreshes.
                        if (value != null) {
                            //如果有快照并且证明已经注册了就 刷新截图
                            if (value.mCallBack != null && value.mClinetModel == null) {
                                //注册刷新下截图
                                register(entry.getKey(), value.url, value.mCallBack);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric order id in the token lookup, is printed and
            // ends this tick.
            e.printStackTrace();
        }
    }

    /**
     * Drops callbacks and closes connections before emptying the map; image files on disk are left
     * in place.
     */
    public void clear() {
        if (this.mMaps != null) {
            for (Map.Entry<String, ScreencapInfo> entry : mMaps.entrySet()) {
                if (entry != null) {
                    ScreencapInfo value = entry.getValue();
                    if (value != null) {
                        value.mCallBack = null;
                        if (value.mClinetModel != null) {
                            value.mClinetModel.onDestory();
                            value.mClinetModel = null;
                        }
                    }
                }
            }

            mMaps.clear();
        }
    }

    //注册 缓存图片 类似于服务端就缓存的图片
    public void register(String orderId, AgentInfo agentInfo, ScreenCapCallBack callBack) {
        register(orderId, agentInfo, callBack, false);
    }

    /**
     * An existing entry is reused, keeping its capTime and size.
     */
    public void register(String orderId, AgentInfo url, ScreenCapCallBack callBack, boolean isForceSetImage) {
        if (mMaps == null) {
            return;
        }
        ScreencapInfo screencapInfo = mMaps.get(orderId);
        if (screencapInfo == null) {
            screencapInfo = new ScreencapInfo();

        }
        // The path is rebuilt on each call, e.g. order "42" maps to SCREENCAP_PATH + "42.jpg".
        screencapInfo.imageFilePath = FileCfg.SCREENCAP_PATH + orderId + ".jpg";
        // The agent info is kept so refreshAll can re-register the order without the caller.
        screencapInfo.url = url;
        mMaps.put(orderId, screencapInfo);
        //设置截屏位置
        setScreencapInfo(orderId, url, screencapInfo, callBack, isForceSetImage);
    }

    //取消注册 移除图片缓存
    public void unregister(String orderId) {
        // Keeps the entry and its file, so getImage still answers, but with the callback gone
        // refreshAll stops refreshing it.
        if (this.mMaps != null) {
            ScreencapInfo screencapInfo = this.mMaps.get(orderId);
            if (screencapInfo != null) {
                screencapInfo.mCallBack = null;
                if (screencapInfo.mClinetModel != null) {
                    screencapInfo.mClinetModel.onDestory();
                    screencapInfo.mClinetModel = null;
                }
            }
        }
    }

    //只移除 链接 但是还是保留图片缓存的
    public void unregister1(String orderId) {
        // Closes only the connection; the callback stays, so the next timer tick may request
        // again. The client callback calls this on every reply, error and disconnect.
        if (this.mMaps != null) {
            ScreencapInfo screencapInfo = this.mMaps.get(orderId);
            if (screencapInfo != null) {
                if (screencapInfo.mClinetModel != null) {
                    screencapInfo.mClinetModel.onDestory(); //只移除连接
                    screencapInfo.mClinetModel = null;
                }
            }
        }
    }

    public void removeId(String orderId) {
        if (mMaps != null) {
            ScreencapInfo screencapInfo = mMaps.get(orderId);

        }
    }
}
