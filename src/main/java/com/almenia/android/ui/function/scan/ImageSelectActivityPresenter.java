/*
 * Keeps the photo list for the image-select screen and decodes a code from a chosen photo.
 * toGetImageList must run first, since it stores the DeviceOrderID that both decode paths read.
 * decodeFileNew decodes with the HMS scan kit on the calling thread, while decodeFile decodes with
 * QRCodeUtil on an IO thread and reports on the main thread. On success with a nonzero
 * DeviceOrderID, either path posts a CmdSendEvent carrying the text before telling the view.
 */
package com.almenia.android.ui.function.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.resp.CmdScanRespInfo;
import com.evtedex.camera.scan.bean.CameraImageBean;
import com.evtedex.camera.scan.util.QRCodeUtil;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.ml.scan.HmsScanFrame;
import com.huawei.hms.ml.scan.HmsScanFrameOptions;
import com.almenia.android.LocalApplication;
import com.almenia.data.bean.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

public class ImageSelectActivityPresenter extends ImageSelectActivityContract.Presenter {
    /**
     * 是否是本地图片
     */
    private boolean isLocal = true;
    /**
     * 图片列表
     */
    private List<CameraImageBean> list = new ArrayList<>();
    private boolean isSys = false;
    private Handler handler = new Handler();

    /**
     * Zero means no device order; this is set only by toGetImageList.
     */
    private long DeviceOrderID;

    @Override
    public void decodeFile(CameraImageBean cameraImageBean) {
        try {
            // The scan runs on an IO scheduler and its result is delivered on the main thread, so
            // the view callbacks run on the UI thread.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    String s = QRCodeUtil.scanningImage2(cameraImageBean.getName());
                    emitter.onNext(s);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String s) {
                            if (s != null) {
                                if (DeviceOrderID != 0) {
                                    // The result is wrapped as a CmdScanRespInfo with type 7,
                                    // serialized to JSON and sent as command 140002. It is
                                    // authorized with the access token stored for this
                                    // DeviceOrderID, or with an empty string when none is stored.
                                    CmdScanRespInfo cmdScanRespInfo = new CmdScanRespInfo();
                                    cmdScanRespInfo.type = 7;
                                    cmdScanRespInfo.data = s;
                                    Event.post(new Event.CmdSendEvent(
                                            CmdWrapModel.createCmdWrapReqInfoForStr(140002,
                                                    JsonUtil.toJson(cmdScanRespInfo),
                                                    TokensManager.getInstance().getTokenObject(DeviceOrderID) != null ?
                                                            TokensManager.getInstance().getTokenObject(DeviceOrderID).AccessToken : "")));
                                }

                                mView.qrCodeScanSuccess(s);
                            } else {
                                mView.qeCodeScanError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure inside the scan, including an exception from QRCodeUtil,
                            // ends as a scan error.
                            mView.qeCodeScanError();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void decodeFileNew(CameraImageBean cameraImageBean, Context context) {
        Bitmap bitmap = null;
        // The authority string must match a FileProvider declared by the app. getUriForFile throws
        // IllegalArgumentException when the path lies outside that provider's configured roots,
        // and the exception escapes this method uncaught.
        Uri uri = FileProvider.getUriForFile(context,"com.almenia.android.common.fileProvider", new File(cameraImageBean.getName()));
        try {
            bitmap = MediaStore.Images.Media.getBitmap(LocalApplication.getInstance()
                    .getContentResolver(), uri);
            // 设置HmsScan解析配置参数
            HmsScanFrameOptions options = new HmsScanFrameOptions.Creator()
                    .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE | HmsScanBase.PDF417_SCAN_TYPE)
                    .setPhotoMode(true)
                    .setParseResult(true)
                    .setMultiMode(false)
                    .create();
            // 解析Bitmap格式的图片返回结果
            HmsScanFrame frame = new HmsScanFrame(bitmap);
            // The options limit decoding to QR and PDF417 in photo mode with a single result, so
            // only hmsScans[0] is used.
            HmsScan[] hmsScans  = ScanUtil.decode(context, frame, options).getHmsScans();
            // Success needs a non-null, non-empty array whose first entry has non-blank display
            // text. For example, a single scan whose text is only whitespace still counts as an
            // error.
            if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !StringUtil.isBlank(hmsScans[0].getShowResult())) {
                MLog.d("图片识别结果",hmsScans[0].getShowResult());
                // Builds the same command as decodeFile: type 7 wrapped in command 140002, with
                // the order's token or an empty one.
                if (DeviceOrderID != 0) {
                    CmdScanRespInfo cmdScanRespInfo = new CmdScanRespInfo();
                    cmdScanRespInfo.type = 7;
                    cmdScanRespInfo.data = hmsScans[0].getShowResult();
                    Event.post(new Event.CmdSendEvent(
                            CmdWrapModel.createCmdWrapReqInfoForStr(140002,
                                    JsonUtil.toJson(cmdScanRespInfo),
                                    TokensManager.getInstance().getTokenObject(DeviceOrderID) != null ?
                                            TokensManager.getInstance().getTokenObject(DeviceOrderID).AccessToken : "")));
                }
                // The view is told in both cases and decides from its own DeviceOrderID whether to
                // broadcast the result or show it as a toast.
                mView.qrCodeScanSuccess(hmsScans[0].getShowResult());
            } else {
                mView.qeCodeScanError();
            }
        } catch (IOException e) {
            // When the bitmap cannot be read, the log records it and the view gets the scan
            // error.
            e.printStackTrace();
            mView.qeCodeScanError();
        }

    }


    @Override
    public void toGetImageList(boolean isLocal, List<CameraImageBean> list,long DeviceOrderID) {
        this.isLocal = isLocal;
        // DeviceOrderID is replaced on each call.
        this.DeviceOrderID = DeviceOrderID;
        // Items are appended rather than replaced, so a second call with the same photos lists
        // each one twice. The view receives this presenter's own list object.
        this.list.addAll(list);
        mView.setImageList(this.list);
    }
}
