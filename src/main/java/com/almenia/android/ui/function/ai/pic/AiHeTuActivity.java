/*
 * Runs a picture-compositing screen: the user picks a photo, the presenter uploads it and gets
 * back a processed image, the user trims that image in a crop view, then drags and scales it over
 * a background image and picks a vertical range between two drag lines. Picked photos arrive in
 * onActivityResult, where size, dimension and format checks run before they go to the presenter.
 * The presenter keeps the step number and calls back into the view methods here to switch tip
 * text, button and visible panels. setCropImage and setStatus can be called from a network
 * callback thread, so they post their work to the UI thread. The last step captures the composed
 * frame as a bitmap, cuts it to the chosen range, posts its file path on EventBus and closes the
 * screen.
 */
package com.almenia.android.ui.function.ai.pic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.evtedex.commcon.glide.ImageLoadManager;
import com.evtedex.commcon.util.MyRxPermission;
import com.evtedex.commcon.util.RxPermissionsListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.function.ai.pic.view.SingleTouchView;
import com.almenia.android.ui.function.ai.pic.view.VerticalDragView;
import com.almenia.data.bean.Event;
import com.theartofdev.edmodo.cropper.CropImageView;

import imageengine.ImageEngineFactory;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Implements the contract's view and is the click listener for the back arrow, the add-photo image
 * and the main button; the step state lives in the presenter, and this class only renders it.
 */
public class AiHeTuActivity extends LocalMVPActivity<AiHeTuContract.Presenter, AiHeTuContract.View> implements AiHeTuContract.View, View.OnClickListener {


    private ImageView ivBack;
    private TextView tvBack;
    public boolean isAddPic = false;
    private FrameLayout flHetu, flAddPic;
    /**
     * ivDitu shows the background image from setDiTu; ivAddPic shows the picked photo, first with
     * rounded corners and then blurred while the upload runs.
     */
    private ImageView ivDitu, ivAddPic;

    /**
     * Holds the resized cut-out during placement; its editing is switched off before the frame is
     * captured in setHeTu.
     */
    private SingleTouchView singleTouchView;

    private TextView tvTip, tvBtn;

    /**
     * Shows the bitmap returned by the presenter so the user can trim it; its cropped result is
     * what toCropImageBox places in the frame.
     */
    private CropImageView cropImageView;

    @Override
    public AiHeTuContract.Presenter getPresenter() {
        // Each call builds a new presenter instance.
        return new AiHeTuPresenter();
    }

    /**
     * Decodes only the header, so no pixel memory is allocated; the pair is width then height and
     * is used to reject images under 300px on either side.
     */
    public static int[] getImageDimensions(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 只取bounds
        BitmapFactory.decodeFile(imagePath, options);
        int width = options.outWidth;
        int height = options.outHeight;


        return new int[]{width, height};
    }

    /**
     * Returns an empty string when the query gives no cursor or no rows, because the resolver's
     * type is asked for only after a row is found. A blank result makes onActivityResult skip the
     * format check.
     */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType = "";
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            mimeType = context.getContentResolver().getType(uri);
        }
        if (cursor != null) {
            cursor.close();
        }

        return mimeType;
    }

    /**
     * Scales both axes by one factor so the result fits inside the target box and keeps the source
     * proportions. For a 400x800 source and a 1000x1000 target, the ratio 0.5 is below 1, so the
     * height factor 1.25 gives 500x1000; an 800x400 source takes the width factor 1.25 and becomes
     * 1000x500.
     */
    public static Bitmap resizeBitmap(Bitmap originalBitmap, int targetWidth, int targetHeight) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        float aspectRatio = (float) originalBitmap.getWidth() / originalBitmap.getHeight();
        float targetAspectRatio = (float) targetWidth / targetHeight;

        // 计算宽高缩放比例
        float scaledWidth = (float) targetWidth / originalBitmap.getWidth();
        float scaledHeight = (float) targetHeight / originalBitmap.getHeight();

        Matrix matrix = new Matrix();

        if (aspectRatio < targetAspectRatio) {
            // 原始图片宽高比小于目标宽高比，按照高度进行缩放
            matrix.postScale(scaledHeight, scaledHeight);
        } else {
            // 原始图片宽高比大于目标宽高比，按照宽度进行缩放
            matrix.postScale(scaledWidth, scaledWidth);
        }

        // 使用Matrix对象进行缩放
        return Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight,
                matrix, true);
    }


    /**
     * The bundle must carry aiCropPicUrl or the presenter ends the screen at once; the ditu and
     * hetuPhoto extras are optional.
     */
    public static void toActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AiHeTuActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void errorFinish() {
        // Called by the presenter when the URL extra is blank.
        Toaster.show("数据错误");
        finish();
    }

    /**
     * The ViewGroup must already be laid out, because Bitmap.createBitmap throws on a zero width
     * or height. Its background is set to transparent before drawing and is not restored, so areas
     * its children leave undrawn stay transparent in the ARGB_8888 bitmap.
     */
    public Bitmap getBitmapFromViewGroup(ViewGroup viewGroup) {
        Bitmap bitmap = Bitmap.createBitmap(viewGroup.getWidth(), viewGroup.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 设置背景为透明色
        viewGroup.setBackgroundColor(Color.TRANSPARENT);

        // 绘制View到Canvas上
        viewGroup.draw(canvas);

        return bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_hetu;
    }

    @Override
    public AiHeTuContract.View getMvpView() {
        return this;
    }

    /**
     * Reads the MediaStore DATA column for the uri; an empty result and any exception both give
     * null, which setHeTu passes on into the event.
     */
    public String getPathFromUri(Context context, Uri uri) {
        String filePath = null;
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }


    @Override
    public void initData() {
        // The presenter reads the URL, background and photo extras from this bundle.
        mPresenter.initData(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        // The back arrow, the add-photo image and the main button all go through onClick below.
        ivBack.setOnClickListener(this);
        ivAddPic.setOnClickListener(this);
        tvBtn.setOnClickListener(this);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ivBack = findViewById(R.id.iv_activity_ai_hetu_back);
        tvBack = findViewById(R.id.tv_activity_ai_hetu_huifu);
        flHetu = findViewById(R.id.fl_activity_ai_hetu_pic);
        ivDitu = findViewById(R.id.iv_activity_ai_hetu_pic_ditu);
        singleTouchView = findViewById(R.id.stv_ai_hetu_pic);
        ivAddPic = findViewById(R.id.iv_activity_ai_hetu_add_pic);
        flAddPic = findViewById(R.id.fl_activity_ai_hetu_add_pic);
        cropImageView = findViewById(R.id.civ_activity_ai_hetu);
        tvTip = findViewById(R.id.tv_activity_ai_hetu_tip);
        tvBtn = findViewById(R.id.tv_activity_ai_hetu_btn);
        topCut = findViewById(R.id.top_cut);
        bottomCut = findViewById(R.id.bottom_cut);
        // Each drag line gets a reference to the other; their top positions later set the crop
        // range in setHeTu.
        topCut.setBottomDragView(bottomCut);
        bottomCut.setTopDragView(topCut);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 911 is the request code the library album picker is started with on older systems; only
        // the first photo of its result list is used.
        if (requestCode == 911 && resultCode == RESULT_OK) {

            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null && resultPhotos.size() > 0) {
                Photo photo = resultPhotos.get(0);
                MLog.e("onActivityResult", "photo=>" + JsonUtil.toJson(photo));
                // A photo that fails the size or dimension limit only shows a toast, and the
                // previously chosen photo stays in the presenter.
                if (photo.size / 1024 / 1024 > 5) {
                    Toaster.show("请选择5MB内的文件");
                    return;
                }
                if (photo.width < 300 || photo.height < 300) {
                    Toaster.show("图片宽高不小于300px");
                    return;
                }
                mPresenter.addPic(photo);

            }

        } else if (requestCode == 913 && resultCode == RESULT_OK) {
            // 913 is the request code for the system photo picker; only the first clip item is
            // read, and each missing piece returns without a message.
            if (data != null && data.getClipData() != null) {
                if (data.getClipData().getItemCount() > 0) {
                    if (data.getClipData().getItemAt(0) == null) {
                        return;
                    }
                    if (data.getClipData().getItemAt(0).getUri() == null) {
                        return;
                    }
                    Uri uri = data.getClipData().getItemAt(0).getUri();

                    // The uri is turned into a File so its byte length and header can be read
                    // directly.
                    File file = UriUtils.uri2File(uri);
                    if (file == null) {
                        return;
                    }
                    long length = file.length();
                    // Integer division drops the fraction, so a 5.9 MiB file gives 5 and passes,
                    // while a 6 MiB file gives 6 and is refused.
                    if (length / 1024 / 1024 > 5) {
                        Toaster.show("请选择小于5MB的文件");
                        return;
                    }
                    int[] imageDimensions = getImageDimensions(file.getPath());
                    if (imageDimensions.length == 2) {
                        if (imageDimensions[0] < 300 || imageDimensions[1] < 300) {
                            Toaster.show("图片宽高不小于300px");
                            return;
                        }
                    }

                    // With a non-blank type the value must end in jpeg, png or jpg, so image/jpeg
                    // passes and image/webp is refused.
                    String mime = getMimeType(this,uri);
                    MLog.e("mimeType", mime);
                    if (!StringUtil.isBlank(mime)) {
                        if (!mime.endsWith("jpeg") && !mime.endsWith("png") && !mime.endsWith("jpg")) {
                            Toaster.show("请选择JPG或者PNG格式");
                            return;
                        }
                    }

                    // Only the path is filled in; the presenter reads nothing but photo.path for
                    // display and upload.
                    Photo photo = new Photo("", null, file.getPath(), 0, 0, 0, 0, 0, 0, "");
                    mPresenter.addPic(photo);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_ai_hetu_add_pic: {
                // Android 13 and later use the system picker with no runtime permission request;
                // older versions first ask for storage-write and camera permissions and open the
                // album only on success.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "选择图片文件"), 913);
                } else {
                    MyRxPermission.checkPermissionRequest(this, new RxPermissionsListener() {
                        @Override
                        public void refuse() {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission) + "&" + getResources().getString(R.string.unable_to_camera_permission));
                        }

                        @Override
                        public void success() {
                            // setCount(1) limits the album to one photo, returned under request
                            // code 911.
                            EasyPhotos.createAlbum(AiHeTuActivity.this, true, true, ImageEngineFactory.getInstance())
                                    .setFileProviderAuthority(LocalApplication.getInstance().getPackageName() + ".commcon.fileprovider")
                                    .setCount(1)
                                    .start(911);

                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                }

            }
            break;
            case R.id.iv_activity_ai_hetu_back: {
                finish();
            }
            break;
            case R.id.tv_activity_ai_hetu_btn: {

                // What the button does depends on the presenter's current step.
                mPresenter.clickBtn();

            }
            break;
        }

    }

    @Override
    public void setCropImage(Bitmap bitmap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flAddPic.setVisibility(View.GONE);
                cropImageView.setVisibility(View.VISIBLE);
                cropImageView.setImageBitmap(bitmap);
            }
        });

    }

    @Override
    public void setDiTu(Photo photo) {
        if (photo != null) {
            try {
                Glide.with(this)
                        .load(photo.path)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(ivDitu);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void setHeTu() {
        // The top line must sit above the bottom line, or the crop height would be zero or negative.
        if(topCut.getTop() >= bottomCut.getTop()) {
            Toaster.show("上下截取范围错误");
            return;
        }
        // Editing and both drag lines are hidden before the capture so they are not drawn into the
        // bitmap.
        singleTouchView.setEditable(false);
        topCut.setVisibility(View.INVISIBLE);
        bottomCut.setVisibility(View.INVISIBLE);
        // Captures the whole frame, background and placed cut-out together, at its on-screen size.
        Bitmap layout = getBitmapFromViewGroup(flHetu);
        Bitmap layoutX =null;
        try {
            // Crop height is clamped to the captured bitmap's bottom. For example, with a 1000px
            // layout, top at 200 and bottom at 1300, the height is min(1100, 800) = 800. Any
            // failure leaves layoutX null.
            layoutX = Bitmap.createBitmap(layout, 0, topCut.getTop(), layout.getWidth(), (bottomCut.getTop() -
                    topCut.getTop()) > (layout.getHeight() - topCut.getTop()) ? (layout.getHeight() - topCut.getTop()) :
                    (bottomCut.getTop() - topCut.getTop()));
        }catch (Exception e) {

        }
        // The cropped bitmap is converted to a uri by BitmapUtil, and the file path looked up for
        // that uri is posted in an AiHeTuFinal event before the screen closes.
        Uri uri = BitmapUtil.convertBitmapToUriFinal(this, layoutX);
        String path = getPathFromUri(this, uri);
        EventBus.getDefault().post(new Event.AiHeTuFinal(path));
        finish();

    }

    @Override
    public void setInfo(int id) {

    }

    @Override
    public void setPhotoFirst(Photo photo) {
        ImageLoadManager.getImageLoad().loadRoundImageFitCenter(
                this,
                ivAddPic,
                photo.path,
                ScreenUtil.dip2px(BaseApplication.context(), 12)
        );
    }

    /**
     * The two drag lines bounding the kept area; their getTop values are used as row offsets into
     * the captured frame.
     */
    private VerticalDragView topCut, bottomCut;

    @Override
    public void setPhotoFirstBr(Photo photo) {
        ImageLoadManager.getImageLoad().loadBlurTransformationFitCenter(
                this,
                ivAddPic,
                photo.path,
                12,
                5
        );
    }

    @Override
    public void setStatus(int status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case 0: {
                        tvTip.setGravity(Gravity.CENTER);
                        tvTip.setText("请选择要进行合照的照片\nAI将自动为您提取人像");
                        tvBtn.setText(R.string.next_step);
                        tvBtn.setVisibility(View.VISIBLE);
                        tvBtn.setTextColor(Color.parseColor("#ffffff"));
                        tvBtn.setBackgroundResource(R.drawable.bg_s_000000_c8);
                    }
                    break;
                    case 1: {
                        tvTip.setGravity(Gravity.CENTER);
                        tvTip.setText("AI合照图片处理中...");
                        tvBtn.setVisibility(View.GONE);
                        tvBtn.setText(R.string.cancel);
                        tvBtn.setTextColor(Color.parseColor("#000000"));
                        tvBtn.setBackgroundResource(R.drawable.bg_s_00000000_c8_line1_s_000000);
                    }
                    break;
                    case 2: {
                        tvTip.setGravity(Gravity.CENTER);
                        tvTip.setText("请框出需要增加的区域");
                        tvBtn.setText(R.string.next_step);
                        tvBtn.setVisibility(View.VISIBLE);
                        tvBtn.setTextColor(Color.parseColor("#ffffff"));
                        tvBtn.setBackgroundResource(R.drawable.bg_s_000000_c8);
                    }
                    break;
                    case 3: {
                        tvTip.setText("1、拉动已提取人像右上角的拉伸键，将人像尺寸大小调整到合适的比例\n" +
                                "2、点击已提取人像的中间区域，拖动到您想放置的位置\n" +
                                "3、拖动照片框外两侧的红线，选择需要保留的照片高度");
                        tvTip.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        tvBtn.setText(R.string.yy_ai_confirm_hetu);
                        tvBtn.setVisibility(View.VISIBLE);
                        tvBtn.setTextColor(Color.parseColor("#ffffff"));
                        tvBtn.setBackgroundResource(R.drawable.bg_s_000000_c8);

                    }
                    break;
                }
            }
        });
    }

    @Override
    public void toCropImageBox() {
        cropImageView.setVisibility(View.GONE);
        if (ivDitu != null) {
            ivDitu.setVisibility(View.VISIBLE);
        }
        // The cropped result is scaled to fit inside the frame's current size, as traced in
        // resizeBitmap.
        Bitmap bitmap = resizeBitmap(cropImageView.getCroppedImage(),
                flHetu.getWidth(),
                flHetu.getHeight());
        if (bitmap != null) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (flAddPic != null) {
                        flAddPic.setVisibility(View.GONE);
                    }
                    if (singleTouchView != null) {
                        singleTouchView.setVisibility(View.VISIBLE);
                        singleTouchView.setImageBitamp(bitmap);
                        // The first scale is half of 202dp in pixels divided by the bitmap height,
                        // with a floor of 0.63. If 202dp is 606px and the bitmap is 1000px tall,
                        // 303 / 1000 = 0.303 is raised to 0.63; a 400px tall bitmap gives 0.7575,
                        // which is kept. Both axes get the same value, so the cut-out keeps its
                        // proportions.
                        BigDecimal firstValueBd = BigDecimal.valueOf(ScreenUtil.dip2px(BaseApplication.context(), 202) / 2 * 1.0 / bitmap.getHeight() * 1.0);
                        float valueX = firstValueBd.floatValue();
                        float valueY = valueX;
                        if (valueX < 0.63) {
                            valueX = 0.63f;
                            valueY = valueX;
                        }
                        singleTouchView.setScaleX(valueX);
                        singleTouchView.setScaleY(valueY);
                    }
                    if (topCut != null) {
                        topCut.setVisibility(View.VISIBLE);
                    }
                    if (bottomCut != null) {
                        bottomCut.setVisibility(View.VISIBLE);
                    }

                }
            });

        }
    }
}
