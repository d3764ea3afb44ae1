/*
 * A screen that turns a chosen picture, a short description and an optional local background track
 * into a generation job. The activity is a passive view: every click is forwarded to the
 * presenter, and the presenter calls back setters such as setTopPic, setLocalProgress, setTimes
 * and toFinish to update the widgets. Pictures arrive through startActivityForResult under four
 * request codes. 911 and 913 fill the main picture through addPic; 9110 and 9130 supply a second
 * picture through toHeTu, and each result is checked for size and format first. The delete click,
 * setTopPic and toFinish all set the same picture-area state, so they must stay consistent: add
 * button enabled or not, delete icon, second-picture frame, and background height of 750 or 930
 * dp.
 */
package com.almenia.android.ui.function.ai.pic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.UriUtils;
import com.evtedex.commcon.glide.ImageLoadManager;
import com.evtedex.commcon.util.MyRxPermission;
import com.evtedex.commcon.util.RxPermissionsListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.roundprogress.RoundCornerProgressBar;
import com.lxj.xpopup.enums.PopupPosition;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.function.ai.man.AiAudioListPopup;
import com.almenia.android.ui.function.ai.video.AiVideoActivity;
import com.almenia.data.bean.resp.BackgroundMusicBean;

import com.huantansheng.easyphotos.EasyPhotos;
import imageengine.ImageEngineFactory;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as both the contract's view and the one click listener shared by all clickable widgets;
 * mPresenter is inherited from the base activity and built by getPresenter.
 */
public class AiPicActivity extends LocalMVPActivity<AiPicContract.Presenter, AiPicContract.View> implements AiPicContract.View, View.OnClickListener {
    /**
     * These widget references are bound in initView, and every other method here uses them without
     * a null check except setIntro.
     */
    private ImageView ivBack, ivAddPic, ivDelIcon, ivHetuAdd, ivAudioPlay, ivAudioReplay, ivScrollBg;
    private FrameLayout flHetuAdd;
    private TextView tvRecord, tvIntroClear, tvIntroSj, tvIntroCount, tvToCreate, tvAudioLocalName, tvAudioCurrentTime, tvAudioTotalTime;
    private EditText etIntro;
    private LinearLayout llAudioLocalSelect;
    private RoundCornerProgressBar barProgressBar;

    @Override
    public AiPicContract.Presenter getPresenter() {
        return new AiPicPresenter();
    }

    /**
     * Reports whether the text can scroll inside its own box. The scroll range is the laid-out
     * text height minus the visible content height. For example, text 400 px tall in a 300 px view
     * with 20 px top and bottom padding gives 400 - 260 = 140, so at scrollY 0 the test 0 < 139
     * returns true. Text shorter than the box gives a negative range and returns false at scrollY
     * 0.
     */
    public static boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        return scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1);
    }

    /**
     * Reads only the image header, so no pixel memory is allocated. If the file cannot be decoded,
     * BitmapFactory leaves both sizes at -1, and the caller's 300 px minimum then rejects it.
     */
    public static int[] getImageDimensions(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Returns an empty string when the resolver yields no cursor or no first row. Otherwise it
     * returns the resolver's type for the uri, such as "image/png". The cursor is closed in
     * finally on every path, including the early returns.
     */
    public static String getMimeType(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return context.getContentResolver().getType(uri);
            } else {
                return "";
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Copies the given bundle into the intent extras, which initData later hands to the presenter.
     */
    public static void toActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AiPicActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Falls back to a fixed default description when the box is empty, so the presenter always
     * gets a non-empty text.
     */
    @Override
    public String getCharacterDesc() {

        if (!TextUtils.isEmpty(etIntro.getText().toString())) {
            return etIntro.getText().toString();
        } else {
            return "让图片动起来";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_pic;
    }

    @Override
    public AiPicContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The presenter receives the launch extras exactly as toActivity packed them.
        mPresenter.initData(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        ivAddPic.setOnClickListener(this);
        ivHetuAdd.setOnClickListener(this);
        ivDelIcon.setOnClickListener(this);
        tvIntroClear.setOnClickListener(this);
        tvIntroSj.setOnClickListener(this);
        llAudioLocalSelect.setOnClickListener(this);
        ivAudioPlay.setOnClickListener(this);
        ivAudioReplay.setOnClickListener(this);
        ivAudioReplay.setOnClickListener(this);
        tvToCreate.setOnClickListener(this);
        // While the text can scroll, asking the parent not to intercept lets a drag scroll the
        // text instead of the surrounding page. ACTION_UP hands control back. Returning false
        // keeps the EditText's own touch handling, such as cursor placement and focus.
        etIntro.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_activity_ai_pic_intro && canVerticalScroll(etIntro)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }

            return false;
        });
        etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //EditText变化前
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //EditText变化中
                if (charSequence != null && charSequence.length() > 0) {
                    // Shows the current length against 100, for example 37 characters becomes
                    // "37/100". This only displays the count and does not enforce the limit.
                    tvIntroCount.setText(charSequence.length() + "/" + "100");
                } else {
                    tvIntroCount.setText("0/100");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //EditText变化后
            }
        });
    }

    @Override
    public void initView() {

        // Switches the status bar to dark icons and text over this screen's light top area.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ivBack = (ImageView) findViewById(R.id.iv_activity_ai_pic_back);
        tvRecord = (TextView) findViewById(R.id.tv_activity_ai_pic_record);
        ivAddPic = (ImageView) findViewById(R.id.iv_activity_ai_pic_add_pic);
        flHetuAdd = (FrameLayout) findViewById(R.id.fl_hetu_add);
        ivHetuAdd = (ImageView) findViewById(R.id.iv_hetu_add);
        ivScrollBg = (ImageView) findViewById(R.id.iv_scroll_bg);
        ivDelIcon = (ImageView) findViewById(R.id.iv_activity_ai_pic_del);
        tvIntroClear = (TextView) findViewById(R.id.tv_activity_ai_pic_intro_clear);
        tvIntroSj = (TextView) findViewById(R.id.tv_activity_ai_pic_sj_intro);
        etIntro = (EditText) findViewById(R.id.et_activity_ai_pic_intro);
        tvIntroCount = (TextView) findViewById(R.id.tv_activity_ai_pic_intro_count);
        llAudioLocalSelect = (LinearLayout) findViewById(R.id.ll_activity_ai_pic_audio_local_select);
        tvAudioLocalName = (TextView) findViewById(R.id.tv_activity_ai_pic_audio_local_select_name);
        tvAudioCurrentTime = (TextView) findViewById(R.id.tv_activity_ai_pic_audio_current_time);
        tvAudioTotalTime = (TextView) findViewById(R.id.tv_activity_ai_pic_total_time);
        barProgressBar = (RoundCornerProgressBar) findViewById(R.id.progressbar_activity_ai_pic_audio);
        ivAudioPlay = (ImageView) findViewById(R.id.iv_activity_ai_pic_audio_play);
        ivAudioReplay = (ImageView) findViewById(R.id.iv_activity_ai_pic_audio_replay);
        tvToCreate = (TextView) findViewById(R.id.tv_activity_ai_pic_tocreate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 911 and 9110 come from the EasyPhotos album used before Android 13. 913 and 9130 come
        // from the system photo picker. A failed check shows a toast and returns before the
        // presenter is called.
        switch (requestCode) {
            case 911://拍照 相册
                // A cancelled pick returns 0 and falls through with no toast.
                if (resultCode == RESULT_OK) {
                    // EasyPhotos returns its selection under this key; only the first photo is
                    // used because the album was opened with a count of 1.
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos != null && resultPhotos.size() > 0) {
                        Photo photo = resultPhotos.get(0);
                        MLog.e("onActivityResult", "photo=>" + JsonUtil.toJson(photo));
                        // Integer division truncates to whole MiB. A 6,000,000-byte photo gives
                        // 5859 KiB and then 5 MiB, which passes. Exactly 6,291,456 bytes gives 6,
                        // which is rejected, so the real ceiling is just under 6 MiB.
                        long sizeMB = photo.size / 1024 / 1024;
                        if (sizeMB > 5) {
                            Toaster.show("请选择5MB内的文件");
                            return;
                        }
                        // Suffix checks ignore case: "a.jpg" and "a.JPG" pass, while "a.webp" is
                        // rejected.
                        String lowerPath = photo.path.toLowerCase(Locale.ROOT);
                        if (!lowerPath.endsWith("jpg") && !lowerPath.endsWith("png") && !lowerPath.endsWith("jpeg")) {
                            Toaster.show("请选择JPG或者PNG格式");
                            return;
                        }
                        MLog.e("onActivityResultAiPic", JsonUtil.toJson(photo));
                        // Only a photo that passed both checks reaches the presenter as the main
                        // picture.
                        mPresenter.addPic(photo);

                    }
                }

                break;
            case 913: //相册
                if (resultCode == RESULT_OK) {
                    // Only the first clip item is read. A missing clip, item or uri ends the case
                    // silently with no toast.
                    if (data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0 && data.getClipData().getItemAt(0) != null && data.getClipData().getItemAt(0).getUri() != null) {
                        Uri uri = data.getClipData().getItemAt(0).getUri();
                        // The picker uri is turned into a local file so its length can be read; a
                        // null result means it could not be resolved, and the pick is dropped
                        // silently.
                        File file = UriUtils.uri2File(uri);
                        if (file == null) {
                            return;
                        }
                        long sizeMB = file.length() / 1024 / 1024;
                        if (sizeMB > 5) {
                            Toaster.show("请选择5MB内的文件");
                            return;
                        }
                        // Unlike the album path, the format is judged by the resolver's mime type
                        // rather than the file name. A blank type skips the format check entirely.
                        String mimeType = getMimeType(this, uri);
                        MLog.e("mimeType", mimeType);
                        if (!StringUtil.isBlank(mimeType) && !mimeType.endsWith("jpeg") && !mimeType.endsWith("png") && !mimeType.endsWith("jpg")) {
                            Toaster.show("请选择JPG、JPEG、PNG格式");
                            return;
                        }
                        // The picker gives no Photo object, so one is built around the file path
                        // with empty and zero values for the other arguments.
                        Photo photo = new Photo("", null, file.getPath(), 0, 0, 0, 0, 0, 0, "");
                        mPresenter.addPic(photo);
                    }
                }

                break;
            case 9110://合图
                if (resultCode == RESULT_OK) {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos != null && resultPhotos.size() > 0) {
                        Photo photo = resultPhotos.get(0);
                        MLog.e("onActivityResult", "photo=>" + JsonUtil.toJson(photo));
                        long sizeMB = photo.size / 1024 / 1024;
                        if (sizeMB > 5) {
                            Toaster.show("请选择5MB内的文件");
                            return;
                        }
                        // The second picture must be at least 300 px on both sides. For example,
                        // 1080 x 299 is rejected by its height alone.
                        if (photo.width < 300 || photo.height < 300) {
                            Toaster.show("图片宽高不小于300px");
                            return;
                        }
                        String lowerPath = photo.path.toLowerCase(Locale.ROOT);
                        if (!lowerPath.endsWith("jpg") && !lowerPath.endsWith("png") && !lowerPath.endsWith("jpeg")) {
                            Toaster.show("请选择JPG或者PNG格式");
                            return;
                        }
                        // Instead of becoming the main picture, a valid second picture goes to the
                        // presenter's combine step.
                        mPresenter.toHeTu(photo);
                    }
                }
                break;
            case 9130: //合图 相册
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0 && data.getClipData().getItemAt(0) != null && data.getClipData().getItemAt(0).getUri() != null) {
                        Uri uri = data.getClipData().getItemAt(0).getUri();
                        File file = UriUtils.uri2File(uri);
                        if (file == null) {
                            return;
                        }
                        long sizeMB = file.length() / 1024 / 1024;
                        // This path allows up to 10 MiB, while the other three paths stop above 5,
                        // with the same whole-MiB truncation.
                        if (sizeMB > 10) {
                            Toaster.show("请选择小于10MB的文件");
                            return;
                        }
                        // Here the size comes from decoding the file header, because the
                        // constructed Photo carries zero width and height. An undecodable file
                        // yields -1 x -1 and is rejected.
                        int[] wH = getImageDimensions(file.getPath());
                        if (wH.length == 2 && (wH[0] < 300 || wH[1] < 300)) {
                            Toaster.show("图片宽高不小于300px");
                            return;
                        }

                        String mimeType = getMimeType(this, uri);
                        MLog.e("mimeType", mimeType);
                        if (!StringUtil.isBlank(mimeType) && !mimeType.endsWith("jpeg") && !mimeType.endsWith("png") && !mimeType.endsWith("jpg")) {
                            Toaster.show("请选择JPG或者PNG格式");
                            return;
                        }
                        // As in case 913, only the file path is carried; the presenter receives it
                        // through toHeTu.
                        Photo photo = new Photo("", null, file.getPath(), 0, 0, 0, 0, 0, 0, "");
                        mPresenter.toHeTu(photo);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Picture-picking clicks also record an analytics event through collectData with a fixed
        // key.
        switch (v.getId()) {
            case R.id.iv_activity_ai_pic_back:
                finish();
                break;
            case R.id.tv_activity_ai_pic_record:
                mPresenter.toRecord();
                mPresenter.collectData("AIvideo_result_list");
                break;
            case R.id.iv_activity_ai_pic_add_pic:

                mPresenter.collectData("AIvideo_select_pic");


                // From Android 13 the system photo picker is used, which needs no storage
                // permission. Older versions first request storage and camera permissions and then
                // open the EasyPhotos album with camera support.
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
                            // A single selection is allowed, and the file provider authority is
                            // built from the package name so camera captures can be shared. The
                            // result comes back under request code 911.
                            EasyPhotos.createAlbum(AiPicActivity.this, true, true, ImageEngineFactory.getInstance())
                                    .setFileProviderAuthority(LocalApplication.getInstance().getPackageName() + ".commcon.fileprovider").setCount(1).start(911);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                }
                break;
            case R.id.iv_hetu_add:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                    // The system picker result returns under 9130, and the album below returns
                    // under 9110, so onActivityResult applies the second-picture checks.
                    startActivityForResult(Intent.createChooser(intent, "选择图片文件"), 9130);
                    // This return leaves onClick before the collectData call after the if/else, so
                    // the add event is recorded only on versions before Android 13.
                    return;
                } else {
                    MyRxPermission.checkPermissionRequest(this, new RxPermissionsListener() {
                        @Override
                        public void refuse() {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission) + "&" + getResources().getString(R.string.unable_to_camera_permission));
                        }

                        @Override
                        public void success() {
                            EasyPhotos.createAlbum(AiPicActivity.this, true, true, ImageEngineFactory.getInstance())
                                    .setFileProviderAuthority(LocalApplication.getInstance().getPackageName() + ".commcon.fileprovider").setCount(1).start(9110);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                }
                mPresenter.collectData("AIvideo_add_AI");
                break;
            case R.id.iv_activity_ai_pic_del:
                // Restores the empty picture state: delete icon and second-picture frame hidden,
                // background back to 750 dp, add button re-enabled with its placeholder. The
                // presenter is then told to drop its picture.
                ivDelIcon.setVisibility(View.GONE);
                flHetuAdd.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams2 = ivScrollBg.getLayoutParams();
                layoutParams2.height = ScreenUtil.dip2px(this, 750);
                ivScrollBg.setLayoutParams(layoutParams2);
                ivAddPic.setEnabled(true);
                ivAddPic.setImageResource(R.drawable.icon_ai_pic_add_pic);
                mPresenter.delIcon();
                mPresenter.collectData("AIvideo_del_pic");
                break;
            case R.id.tv_activity_ai_pic_intro_clear:
                // Clearing the text also fires onTextChanged, so the counter resets to "0/100".
                etIntro.setText("");
                break;
            case R.id.tv_activity_ai_pic_sj_intro:
                mPresenter.sjIntro();
                break;
            case R.id.ll_activity_ai_pic_audio_local_select:
                mPresenter.showLocalAudioPop();
                break;
            case R.id.iv_activity_ai_pic_audio_play:
                mPresenter.toPlayLocalAudio();
                break;
            case R.id.iv_activity_ai_pic_audio_replay:
                mPresenter.toRePlayLocalAudio();
                break;
            case R.id.tv_activity_ai_pic_tocreate:
                mPresenter.toCreate();
                mPresenter.collectData("AIvideo_create");
                break;

        }
    }

    /**
     * Controls both the button's clickability and its look, so a disabled button also shows the
     * greyed background.
     */
    @Override
    public void setCreateEnable(boolean flag) {
        tvToCreate.setEnabled(flag);
        tvToCreate.setBackgroundResource(flag ? R.drawable.icon_ai_pic_bottom_btn : R.drawable.icon_ai_pic_bottom_btn_unable);

    }

    @Override
    public void setCurrentAudio(BackgroundMusicBean backgroundMusicBean, long localTime) {
        // Posts to the main thread, so the presenter may call this from any thread. localTime is
        // in seconds, and a blank track name shows as empty text.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                tvAudioLocalName.setText(!StringUtil.isBlank(backgroundMusicBean.Name) ? backgroundMusicBean.Name : "");
                String formattedTime;

                // Minutes are not zero-padded, but seconds are. 75 gives "1:15", 125 gives "2:05",
                // 42 gives "00:42", and 7 gives "00:07".
                if (localTime >= 60) {
                    long remainingSeconds = localTime % 60;

                    if (remainingSeconds < 10) {
                        formattedTime = (localTime / 60) + ":0" + remainingSeconds;
                    } else {
                        formattedTime = (localTime / 60) + ":" + remainingSeconds;
                    }
                } else {
                    if (localTime < 10) {
                        formattedTime = "00:0" + localTime;
                    } else {
                        formattedTime = "00:" + localTime;
                    }
                }
                tvAudioTotalTime.setText(formattedTime);
            }
        });

    }

    /**
     * Writes the remaining daily count into the create button's text. This runs on the caller's
     * thread, unlike setTimes, which writes the same view through runOnUiThread, so the later call
     * wins.
     */
    @Override
    public void setInfo(int times) {
        tvToCreate.setText("今日剩余次数" + times + "次");
    }

    @Override
    public void setIntro(String intro) {
        if (etIntro != null) {
            etIntro.setText(intro);
        }
    }

    @Override
    public void setLocalProgress(long current, long total) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // 根据秒数转化为分钟和秒
                String formattedTime;

                // Here current is in milliseconds and is truncated to whole seconds first. For
                // example, 65,400 ms becomes 65 s and shows "1:05", and 9,999 ms shows "00:09".
                if ((current / 1000) >= 60) {
                    long remainingSeconds = (current / 1000) % 60;

                    if (remainingSeconds < 10) {
                        formattedTime = ((current / 1000) / 60) + ":0" + remainingSeconds;
                    } else {
                        formattedTime = ((current / 1000) / 60) + ":" + remainingSeconds;
                    }
                } else {
                    if ((current / 1000) < 10) {
                        formattedTime = "00:0" + (current / 1000);
                    } else {
                        formattedTime = "00:" + (current / 1000);
                    }
                }
                tvAudioCurrentTime.setText(formattedTime);
                // The time text is set before this block, so it still updates if the progress bar
                // throws on the given max or progress.
                try {
                    barProgressBar.setMax(total);
                    barProgressBar.setProgress(current);
                } catch (Exception e) {

                }

            }
        });

    }

    @Override
    public void setPlayingView(boolean playing) {
        // The button shows pause while audio plays and play otherwise, so the same view toggles
        // between the two actions.
        if (playing) {
            ivAudioPlay.setImageResource(R.drawable.icon_audio_pause);
        } else {
            ivAudioPlay.setImageResource(R.drawable.icon_audio_play);
        }
    }

    @Override
    public void setTimes(int times) {
        // The free daily count is shown on the create button through the main thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                tvToCreate.setText("每日可免费使用" + times + "次");
            }
        });

    }

    @Override
    public void setTopPic(String pic, boolean isLocal) {
        // With a picture present, the add button is disabled until the delete click or toFinish
        // re-enables it.
        ivAddPic.setEnabled(false);
        ivDelIcon.setVisibility(View.VISIBLE);

        // A local picture keeps the short 750 dp layout with the second-picture frame hidden. A
        // remote one shows that frame and grows the background to 930 dp to fit it.
        if (isLocal) {
            ivDelIcon.setVisibility(View.VISIBLE);
            flHetuAdd.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams2 = ivScrollBg.getLayoutParams();
            layoutParams2.height = ScreenUtil.dip2px(this, 750);
            ivScrollBg.setLayoutParams(layoutParams2);
        } else {
            ivDelIcon.setVisibility(View.VISIBLE);
            flHetuAdd.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams3 = ivScrollBg.getLayoutParams();
            layoutParams3.height = ScreenUtil.dip2px(this, 930);
            ivScrollBg.setLayoutParams(layoutParams3);
        }
        if (isLocal) {
            // 直接通过文件路径加载图片
            Bitmap bitmap = BitmapFactory.decodeFile(pic);

            ivAddPic.setImageBitmap(bitmap);
        } else {
            // A remote url is loaded by the shared image loader with corners rounded by 12 dp,
            // converted to pixels.
            ImageLoadManager.getImageLoad().loadRoundImageFitCenter(this, ivAddPic, pic, ScreenUtil.dip2px(BaseApplication.context(), (float) 12));
        }
    }

    @Override
    public void showErrorKl() {
        // Shows a fixed login-failure toast on the main thread, so it can be called from a
        // background callback.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toaster.show("kl登录失败");
            }
        });

    }

    @Override
    public void showKLDlg() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The dialog collects a phone number and a code. toGetCode asks the presenter to
                // send a code, and ok passes both values to the presenter.
                AIKLDialog aikldialog = new AIKLDialog(AiPicActivity.this, new AIKLDialog.AIKLDialogCallBack() {
                    @Override
                    public void getCode(String accessToken) {

                    }

                    @Override
                    public void ok(String phone, String code) {
                        mPresenter.klOk(phone, code);
                    }

                    @Override
                    public void toGetCode(String phone) {
                        mPresenter.klSendCode(phone);
                    }
                });
                aikldialog.show();
            }
        });

    }

    @Override
    public void showLocalAudioPop(List<BackgroundMusicBean> backgroundMusicBeans) {
        // The track list pops up above the audio selection row, with no dimmed background, and is
        // destroyed on dismiss. A pick goes straight to the presenter through setSelectAudio.
        new XPopup.Builder(AiPicActivity.this)
                .isDestroyOnDismiss(true).hasShadowBg(false)
                .atView(llAudioLocalSelect)
                .popupPosition(PopupPosition.Top)
                .asCustom(new AiAudioListPopup(AiPicActivity.this, backgroundMusicBeans, new AiAudioListPopup.CallBack() {
                    @Override
                    public void toSelect(BackgroundMusicBean backgroundMusicBean) {
                        mPresenter.setSelectAudio(backgroundMusicBean);
                    }
                })).show();
    }

    @Override
    public void toFinish(long recordId) {

        // After a successful submit, the picture area is reset the same way as the delete click,
        // the presenter's picture is cleared, and the result screen opens with the new record id.
        Toaster.show("执行生成任务成功");

        ivDelIcon.setVisibility(View.GONE);
        ivAddPic.setEnabled(true);
        ivAddPic.setImageResource(R.drawable.icon_ai_pic_add_pic);
        flHetuAdd.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams2 = ivScrollBg.getLayoutParams();
        layoutParams2.height = ScreenUtil.dip2px(this, 750);
        ivScrollBg.setLayoutParams(layoutParams2);
        mPresenter.delIcon();
        AiVideoActivity.toActivity(AiPicActivity.this, recordId);
    }

    @Override
    public void toHeTu(Photo photo, String clipUrl, Photo hetuPhoto) {
        // Passes the main photo, the crop url and the second photo to AiHeTuActivity under the
        // keys "ditu", "aiCropPicUrl" and "hetuPhoto".
        Bundle bundle = new Bundle();
        bundle.putParcelable("ditu", photo);
        bundle.putString("aiCropPicUrl", clipUrl);
        bundle.putParcelable("hetuPhoto", hetuPhoto);
        AiHeTuActivity.toActivity(AiPicActivity.this, bundle);
    }

    @Override
    public void toRecord(long recordId) {
        // Opens the same result screen that toFinish uses, without resetting the picture area.
        AiVideoActivity.toActivity(AiPicActivity.this, recordId);
    }

}
