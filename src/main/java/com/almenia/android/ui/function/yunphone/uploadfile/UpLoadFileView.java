/*
 * Shows one file upload as a row with its name, icon, speed, percent and progress bar, kept
 * current by a callback registered with ObsManager under the file's MD5 and a caller-supplied
 * hashcode. toBindData fills the views from an UpLoadRealmBean and registers the callback.
 * Attaching to a window registers it again and detaching removes it with the same pair. Progress
 * updates are moved onto the UI thread. The cancel control either removes a failed item or cancels
 * the running upload, and posts a removeSendItem event in both cases.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.ObsManager;
import com.renmedor.obs.task.callback.ObsCallBack;
import com.lib.base.widget.roundprogress.RoundCornerProgressBar;
import com.qiniu.android.http.ResponseInfo;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;


public class UpLoadFileView extends FrameLayout {

    private Context context;
    private ImageView ivCover;
    private TextView tvName;
    private TextView tvSpeed;
    private TextView tvSpeedSynStatus;
    private TextView tvPercent;
    private RoundCornerProgressBar progressBar;
    private TextView tvCancel;
    private View view;

    private UpLoadRealmBean mInfo;
    /**
     * Static, so a single value is shared by every row; onProgress compares the current time
     * against it.
     */
    private static long lastClickTime=0;
    /**
     * Together with fileMD5, this is the key under which obsCallBack is registered and removed;
     * toBindData sets it.
     */
    private int hashcode=0;

    private Handler handler = new Handler();

    /**
     * Registered under this row's key, so its updates go to this row's views and to mInfo.
     */
    private ObsCallBack obsCallBack = new ObsCallBack() {
        @Override
        public void start(String key) {
        }

        @Override
        public void error(String key, ResponseInfo responseInfo) {
            // Marking the bean failed makes a later tap on the cancel control take the
            // reset-and-remove branch instead of cancelling the upload.
            mInfo.isFail=true;
            tvSpeed.setText(context.getResources().getString(R.string.send_interruption));
            tvCancel.setText(context.getResources().getString(R.string.cancel));
        }

        @Override
        public void sucess(String key) {

        }

        @Override
        public void onProgress(String key, String speedStr, double percent, int synchroSuccessNum, int synchroStorageTotalNum) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An update at exactly 100 is ignored here, so the completed state is never
                    // drawn by this callback.
                    if(percent==100){
                        return;
                    }
                    if(progressBar!=null){
                        // Updates below the bar's current value are dropped, so late or
                        // out-of-order reports cannot move the bar backward.
                        if(progressBar.getProgress()>percent){
                            return;
                        }
                    }
                    // Skips the update when the gap since lastClickTime is between 0 and 1000 ms
                    // exclusive.
                    long clickTime=System.currentTimeMillis() - lastClickTime;
                    if(0<clickTime && clickTime<1000){
                        return;
                    }
                    if(tvPercent!=null){
                        // When the formatted value starts with a dot, a zero is put in front, so
                        // ".5" is shown as "0.5%".
                        if(StringUtil.getDoublePointTwo(percent).startsWith(".")){
                            tvPercent.setText("0"+StringUtil.getDoublePointTwo(percent)+"%");
                        }else{
                            tvPercent.setText(StringUtil.getDoublePointTwo(percent)+"%");
                        }
                    }
                    if(tvSpeed!=null){
                        // A positive storage total means the data-center sync phase: the speed is
                        // hidden and a count is shown instead, e.g. 2 and 5 give "(2/5)".
                        if(synchroStorageTotalNum>0){//同步
                            tvSpeed.setVisibility(GONE);
                            tvSpeedSynStatus.setText("正在同步机房（"+synchroSuccessNum+"/"+synchroStorageTotalNum+"）");
                        }else{
                            tvSpeed.setVisibility(VISIBLE);
                            tvSpeed.setText(StringUtil.isBlank(speedStr)?"0MB/S":speedStr);
                            tvSpeedSynStatus.setText("正在上传至中心节点…");
                        }
                    }
                    if(progressBar!=null){
                        progressBar.setProgress((float)percent);
                    }

                }
            });

        }
    };

    public UpLoadFileView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public UpLoadFileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UpLoadFileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.upload_file_view,this);
        ivCover = view.findViewById(R.id.iv_upload_file_view_cover);
        tvName = view.findViewById(R.id.tv_upload_file_view_name);
        tvSpeed = view.findViewById(R.id.tv_upload_file_view_speed);
        tvSpeedSynStatus = view.findViewById(R.id.tv_upload_file_view_speed_syn_status);
        tvPercent = view.findViewById(R.id.tv_upload_file_view_percent);
        progressBar = view.findViewById(R.id.progressbar_upload_file_view_percent);

        tvCancel = view.findViewById(R.id.tv_upload_file_view_cancel);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a failed item, the row's displays are reset and it is removed with the last
                // flag true. Otherwise the live upload for this MD5 is cancelled and the item is
                // removed with that flag false. Both branches read mInfo, so toBindData must have
                // run first.
                if(mInfo.isFail){
                    tvSpeed.setText("0MB/S");
                    tvPercent.setText( "0" + "%");
                    progressBar.setProgress(0);
                    tvCancel.setText(context.getResources().getString(R.string.cancel));
                    EventBus.getDefault().post(new Event.removeSendItem(mInfo,false,true));
                }else{
                    ObsManager.getInstance().cancelUpload(mInfo.fileMD5);
                    EventBus.getDefault().post(new Event.removeSendItem(mInfo,false,false));
                }
            }
        });
    }
    //截取第二次点
    private String trimFileNameAfterSecondDot(String fileName) {
        // Null is passed through. A name with fewer than two dots is returned unchanged, e.g.
        // "a.apk". Otherwise it is cut before the second dot, e.g. "a.b.c.apk" becomes "a.b".
        if (fileName == null) {
            return null;
        }

        int firstDotIndex = fileName.indexOf('.');
        if (firstDotIndex < 0) {
            // 没有点号，直接返回原文件名
            return fileName;
        }

        int secondDotIndex = fileName.indexOf('.', firstDotIndex + 1);
        if (secondDotIndex < 0) {
            // 没有第二个点号，直接返回原文件名
            return fileName;
        }

        // 截取第二个点号之前的部分
        return fileName.substring(0, secondDotIndex);
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens only after binding, since the key comes from mInfo; an unbound view
        // attaches without a listener.
        if (mInfo != null) {
            ObsManager.getInstance().setUpMapListener(mInfo.fileMD5,hashcode,obsCallBack);
        }
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is removed using the same fileMD5 and hashcode pair registered in
        // toBindData.
        File file = new File(mInfo.filePath);
        if (file.exists()) {
            MLog.d("wyc","移除下载view监听" +mInfo.fileMD5);
        }
        // Removal always runs, whether or not the file still exists; the exists check only
        // controls the log line.
        ObsManager.getInstance().removeUpMapListener(mInfo.fileMD5,hashcode);
    }

    public void toBindData(UpLoadRealmBean info,int hashcode) {
        if (info==null){
            return;
        }
        MLog.d("wyc","progress==>"+info.progress);
        this.mInfo=info;
        this.hashcode=hashcode;
        MLog.d("wyc","toBindData添加下载view监听" +mInfo.fileMD5);
        tvName.setText(trimFileNameAfterSecondDot(mInfo.fileName));
        if(info.isFail){
            tvSpeed.setText(context.getResources().getString(R.string.send_interruption));
            tvCancel.setText(context.getResources().getString(R.string.cancel));
        }else{
            tvSpeed.setText(StringUtil.isBlank(mInfo.speedStr)?"0MB/S":mInfo.speedStr);
            tvCancel.setText(context.getResources().getString(R.string.cancel));
        }
        // The bar is zeroed first, then the percent text and the bar are set from the bean's
        // stored progress, so a recycled row does not keep the previous file's value.
        progressBar.setProgress(0);
        if (progressBar.getProgress() == 0) {
            tvPercent.setText(mInfo.progress + "%");
            progressBar.setProgress(mInfo.progress);
        }
        // Registered again on each bind, so a row reused for another file follows the new MD5 and
        // hashcode.
        ObsManager.getInstance().setUpMapListener(mInfo.fileMD5,hashcode,obsCallBack);
        //首先获取图标
        if(!StringUtil.isEmpty(info.fileName)){
            // Names ending in ".apk" get the app placeholder; all other names, empty ones
            // included, get the generic file icon.
            if(info.fileName.endsWith(".apk")){
                ivCover.setImageResource(R.drawable.icon_default_app_logo);
            }else{
                ivCover.setImageResource(R.drawable.icon_file_common);
            }
        }else{
            ivCover.setImageResource(R.drawable.icon_file_common);
        }
        // A non-blank base64 logo replaces the placeholder chosen above with the decoded bitmap.
        if (!StringUtil.isBlank(info.logoBase64)){
            byte[] iconBytes = Base64.decode(info.logoBase64, Base64.DEFAULT);
            Bitmap iconBitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
            ivCover.setImageBitmap(iconBitmap);
        }

    }
}
