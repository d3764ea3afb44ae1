/*
 * Runs the AI shopping screen, where the user picks one image that is then handed to the
 * presenter, and implements the contract View so the presenter can call back into it. Tapping the
 * add button reads a per-user first-use flag. The first time, it shows the intro dialog, whose
 * start callback stores the flag and calls toInitOk; after that, it calls toInitOk directly.
 * toaddPic opens the picker: the system photo picker (request 913) on Android 13 and above, or the
 * EasyPhotos album (request 911) after a permission check on older versions. onActivityResult
 * sends both results to addPic, compressing only the album result first.
 */
package com.almenia.android.ui.function.ai.buy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.evtedex.commcon.util.MyRxPermission;
import com.evtedex.commcon.util.RxPermissionsListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.SharedPreUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import imageengine.ImageEngineFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.huantansheng.easyphotos.EasyPhotos;
import com.evtedex.utils.StringUtil;

public class AiBuyNewActivity extends LocalMVPActivity<AiBuyNewContract.Presenter, AiBuyNewContract.View> implements
        AiBuyNewContract.View, View.OnClickListener {


    /**
     * These view fields are bound in initView; initListener dereferences them, so it depends on
     * initView having run first.
     */
    private ImageView ivBack;
    private TextView tvRecord;
    private ImageView ivIntro;
    private TextView tvContent;
    private ImageView ivDefaultAdd;

    /**
     * Returns a new AiBuyNewPresenter on every call, so callers get no shared instance from this
     * method.
     */
    @Override
    public AiBuyNewContract.Presenter getPresenter() {
        return new AiBuyNewPresenter();
    }

    /**
     * The extras become the intent's extras; initData forwards them to the presenter, and
     * showClickDlg later reads "userMobileDevice" from them.
     */
    public static void toActivity(Context context,Bundle bundle){
        Intent intent = new Intent(context,AiBuyNewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void toSelectPic() {
        // Android 13 (TIRAMISU) and above use the system photo picker, which needs no runtime
        // permission here, and its result arrives under request code 913.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intentToPickPic = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intentToPickPic.setType("image/*");
            startActivityForResult(Intent.createChooser(intentToPickPic, "选择图片文件"), 913);
        } else {
            // Older versions need WRITE_EXTERNAL_STORAGE and CAMERA, and the album opens only from
            // success(); its result arrives under request code 911.
            MyRxPermission.checkPermissionRequest(AiBuyNewActivity.this, new RxPermissionsListener() {
                @Override
                public void refuse() {
                    // Both denial messages are joined with "&" into one toast.
                    Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission) + "&" + getResources().getString(R.string.unable_to_camera_permission));
                }

                @Override
                public void success() {
                    // setCount(1) limits the selection to one photo, which matches
                    // onActivityResult reading only index 0.
                    EasyPhotos.createAlbum(AiBuyNewActivity.this, true, true, ImageEngineFactory.getInstance())
                            .setFileProviderAuthority(LocalApplication.getInstance().getPackageName() + ".common.fileProvider")//FileProvider 授权
                            .setCount(1)            //选择的照片数量
                            .start(911);          //结果回调code值，在onActivityResult()中获得选择的照片路径
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        }
    }

    /**
     * Compresses the chosen photo with Luban into the app's files directory. ignoreBy(1024) sets
     * Luban's size threshold in KB. The filter admits only non-empty paths that do not end in
     * ".gif", compared case-insensitively so "A.GIF" is excluded too.
     */
    private void zipImage(Photo photos) {
        Luban.with(AiBuyNewActivity.this).load(photos.path)
                .ignoreBy(1024)
                .setTargetDir(Utils.getApp().getFilesDir().getPath())
                .filter(path -> {
                    if (!StringUtil.isEmpty(path) && !path.toLowerCase().endsWith(".gif")) {
                        return true;
                    }
                    return false;
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        //本地路径改为压缩后的文件
                        photos.path = file.getPath();
                        mPresenter.addPic(photos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the photo is never passed to addPic; dismissWait is a no-op
                        // in this class.
                        dismissWait();
                    }
                }).launch();
    }

    /**
     * Both wait hooks are empty, so the contract's progress calls show nothing on this screen.
     */
    @Override
    public void dismissWait() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_buy_new;
    }
    @Override
    public AiBuyNewContract.View getMvpView() {
        return this;
    }
    @Override
    public void initData() {
         // getExtras() can be null when the activity is started without extras; the presenter
         // receives it as is.
         mPresenter.initData(getIntent().getExtras());
    }
    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        ivIntro.setOnClickListener(this);
        ivDefaultAdd.setOnClickListener(this);
    }
    @Override
    public void initOk(UserMobileDevice userMobileDevice) {
        //查询是否还有在执行的任务
        mPresenter.apiGetAiLog(true);
        //统计上传点击事件
        mPresenter.collectData("shopping_upload");
    }
    @Override
    public void initView() {

        // A dark status-bar font is set before the views are bound, and the content text comes
        // from a shared constant.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        ivBack = (ImageView) findViewById(R.id.iv_activity_ai_buy_back);
        tvRecord = (TextView) findViewById(R.id.tv_activity_ai_record);
        ivIntro = (ImageView) findViewById(R.id.iv_activity_ai_intro);
        tvContent = (TextView) findViewById(R.id.tv_activity_ai_buy_content);
        ivDefaultAdd = (ImageView) findViewById(R.id.iv_activity_ai_buy_add);


        tvContent.setText(CommonConstant.AIBuyContent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 911 && resultCode == RESULT_OK) {
            // EasyPhotos returns its selection under this key, and only the first entry is used,
            // since setCount(1) allows a single photo.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            //压缩图片
            if (resultPhotos != null && resultPhotos.size() > 0) {
                zipImage(resultPhotos.get(0));
            }
        } else {
            if (requestCode == 913 && resultCode == RESULT_OK) {
                if (data != null) {
                    // Only the first ClipData item is read. Each nested check stops silently when
                    // its level is missing, so no Photo is built.
                    if (data.getClipData() != null) {
                        if (data.getClipData().getItemCount() > 0) {
                            if (data.getClipData().getItemAt(0) != null) {
                                if (data.getClipData().getItemAt(0).getUri() != null) {
                                    // When the URI cannot be turned into a File, uri2File yields
                                    // null and the selection is dropped.
                                    File file = UriUtils.uri2File(data.getClipData().getItemAt(0).getUri());
                                    if (file != null) {
                                        // Only the name, path and size (file.length()) are taken
                                        // from the file, and the remaining numeric fields are
                                        // zero.
                                        Photo photos = new Photo(file.getName(),null,file.getPath(),
                                                0,0,0,0,file.length(),0,"");
                                        mPresenter.addPic(photos);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_ai_buy_back:
                finish();
                break;
            case R.id.tv_activity_ai_record:
                // false distinguishes a manual request for the record list from the startup check
                // made in initOk.
                mPresenter.apiGetAiLog(false);
                break;
            case R.id.iv_activity_ai_intro:
                toShowIntro(false);
                mPresenter.collectData("shopping_help");
                break;
            case R.id.iv_activity_ai_buy_add:


                // The key has the user id appended, so each account has its own flag. A value of 0
                // is treated as "intro not yet shown", and the intro's ClickStart writes 1.
                int firstAiBuy = SharedPreUtil.getInt(BaseApplication.context(), "sp_is_first_start_ai_buy" + UserManager.getInstance().getUserId());
                if (firstAiBuy == 0) {
                    toShowIntro(true);
                } else {
                    mPresenter.toInitOk();
                }

                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showClickDlg(int type,final long TaskID, List<Long> RetryDeviceIDs) {
        if (type == 1){
            AiInitOkDialog dlg = new AiInitOkDialog(this, "提示", "您有正在查询的任务，搜索新商品会中断之前的查询任务，是否重新搜索？", true, type,
                    new IntroDlgListener() {
                        @Override
                        public void ClickStart() {
                            // Nothing happens if the launch extras or their "userMobileDevice"
                            // entry are null.
                            if (getIntent().getExtras() != null){
                                UserMobileDevice userMobileDevice = getIntent().getExtras().getParcelable("userMobileDevice");
                                if (userMobileDevice != null){
                                    toRecordActivity(userMobileDevice);
                                }
                            }
                        }

                        @Override
                        public void ClickCancel() {
                            mPresenter.toCancelAi(TaskID);
                        }
                    });


            dlg.show();
        }else if (type == 4 || type ==5){
            AiInitOkDialog dlg = new AiInitOkDialog(this, "提示", "查询失败，请重新尝试或咨询客服", false, 4,RetryDeviceIDs,
                    new IntroDlgListener() {
                        @Override
                        public void ClickStart() {
                            UserMobileDevice userMobileDevice = mPresenter.getUserMobileDevice();
                            if (userMobileDevice != null){
                                YunPhoneInfoActivity.toActivity(AiBuyNewActivity.this,userMobileDevice.MobileDeviceInfo, userMobileDevice.DeviceOrderID, userMobileDevice);
                            }
                        }

                        @Override
                        public void ClickCancel() {
                            mPresenter.toSaveErrorTaskID(TaskID);
                        }
                    });
            dlg.show();
        }

    }

    @Override
    public void showWait() {

    }

    @Override
    public void toRecordActivity(UserMobileDevice userMobileDevice) {
        Bundle bundle = new Bundle();
        // Uses the same "userMobileDevice" key that showClickDlg reads back from the intent
        // extras.
        bundle.putParcelable("userMobileDevice",userMobileDevice);
        AiBuyRecordActivity.toActivity(AiBuyNewActivity.this, bundle);
    }

    /**
     * 显示使用说明弹窗
     */
    public void toShowIntro(final boolean isStart) {
        // isStart only configures the dialog. The same ClickStart runs either way: it stores 1
        // under the per-user key and continues through toInitOk, so opening the intro from the
        // help icon also marks it as seen. ClickCancel does nothing.
        IntroDialog dlg = new IntroDialog(AiBuyNewActivity.this, AiBuyNewActivity.this.getString(R.string.use_intro),
                CommonConstant.AIBuyDescContent, isStart
                , new IntroDlgListener() {
            @Override
            public void ClickStart() {
                SharedPreUtil.put(BaseApplication.context(), "sp_is_first_start_ai_buy" + UserManager.getInstance().getUserId(), 1);
                mPresenter.toInitOk();
            }

            @Override
            public void ClickCancel() {

            }
        });
        dlg.show();
    }

    @Override
    public void toaddPic() {
        // The presenter reaches the image picker through this View method.
        toSelectPic();
    }
}
