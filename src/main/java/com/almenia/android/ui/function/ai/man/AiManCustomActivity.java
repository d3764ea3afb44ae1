/*
 * Screen where the user supplies a face image or video and a voice sample, then submits both for
 * review. The activity only renders and forwards: picker results, list choices and clicks go to
 * the presenter, which calls back through the View methods to swap between chosen-item and picker
 * layouts, show playback time and progress, and finish the screen. initView must run before
 * initListener and initData, because both use the views it binds. Saving can start only once the
 * presenter returns both a video URL and an audio URL.
 */
package com.almenia.android.ui.function.ai.man;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.evtedex.commcon.util.MyRxPermission;
import com.evtedex.commcon.util.RxPermissionsListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.widget.roundprogress.RoundCornerProgressBar;
import com.lxj.xpopup.enums.PopupPosition;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialog3;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.data.bean.resp.BackgroundMusicBean;
import com.almenia.data.bean.resp.GetChatTemplateConfigRespInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.huantansheng.easyphotos.EasyPhotos;
import imageengine.ImageEngineFactory;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.lxj.xpopup.XPopup;

public class AiManCustomActivity extends LocalMVPActivity<AiManCustomContract.Presenter, AiManCustomContract.View> implements AiManCustomContract.View, View.OnClickListener {


    /**
     * Starts the screen without extras, so on this path the presenter's initData receives a null
     * Bundle from getExtras.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, AiManCustomActivity.class);
        context.startActivity(intent);
    }
    private ImageView ivBack;
    /**
     * 视频
     */
    private LinearLayout llVideoContent;
    private TextView tvVideoContent;
    private ImageView ivVideoContentDel;
    private FrameLayout flVideoContentSelect;


    private TextView tvTip;


    /**
     * 音频
     */
    private LinearLayout llAudioContent;
    private TextView tvAudioContent;
    private ImageView ivAudioContentDel;
    private FrameLayout flAudioContentSelect;
    private LinearLayout llAudioLocalSelect;
    private TextView tvAudioLocalName;
    private ImageView tvAudioLocalSelectConfirm;
    private LinearLayout llAudioPlayer;
    private TextView tvAudioCurrentTime;
    private TextView tvAudioTotalTime;
    private LinearLayout llAudioLine;

    private RoundCornerProgressBar barProgressBar;
    private ImageView ivAudioPlay;
    private ImageView ivAudioReplay;


    /**
     * Starts the check, confirm and submit sequence in onClick.
     */
    private ImageView ivSave;

    @Override
    public AiManCustomContract.Presenter getPresenter() {
        return new AiManCustomPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_man_custom;
    }

    @Override
    public AiManCustomContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Cached chat template config. When it is absent or its video tip is blank, the tip view
        // keeps its layout text; otherwise the tip is rendered as HTML.
        GetChatTemplateConfigRespInfo aiChatConfig = PreManager.getInstance().getAiChatConfig();
        if (aiChatConfig != null) {
            if (!StringUtil.isBlank(aiChatConfig.ChatUserVideoTip)) {
                tvTip.setText(Html.fromHtml(aiChatConfig.ChatUserVideoTip));
            }
        }
        mPresenter.initData(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        // Every clickable view goes to the single onClick below, which dispatches by view id.
        ivBack.setOnClickListener(this);
        ivVideoContentDel.setOnClickListener(this);
        flVideoContentSelect.setOnClickListener(this);
        ivAudioContentDel.setOnClickListener(this);
        flAudioContentSelect.setOnClickListener(this);
        llAudioLocalSelect.setOnClickListener(this);
        tvAudioLocalSelectConfirm.setOnClickListener(this);
        ivAudioPlay.setOnClickListener(this);
        ivAudioReplay.setOnClickListener(this);
        ivSave.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Switches status bar text and icons to the dark variant.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ivBack = (ImageView) findViewById(R.id.iv_activity_ai_man_custom_back);
        llVideoContent = findViewById(R.id.ll_activity_ai_man_custom_video_content);
        tvVideoContent = findViewById(R.id.tv_activity_ai_man_custom_video_content_name);
        ivVideoContentDel = findViewById(R.id.iv_activity_ai_man_custom_video_content_del);
        flVideoContentSelect = findViewById(R.id.fl_activity_ai_man_custom_video_select);
        tvTip = findViewById(R.id.tv_activity_ai_man_custom_tip);
        llAudioContent = findViewById(R.id.ll_activity_ai_man_custom_audio_content);
        tvAudioContent = findViewById(R.id.tv_activity_ai_man_custom_audio_content_name);
        ivAudioContentDel = findViewById(R.id.iv_activity_ai_man_custom_audio_content_del);
        flAudioContentSelect = findViewById(R.id.fl_activity_ai_man_custom_audio_select);
        llAudioLine = findViewById(R.id.ll_audio_line);
        llAudioLocalSelect = findViewById(R.id.ll_activity_ai_man_custom_audio_local_select);
        tvAudioLocalName = findViewById(R.id.tv_activity_ai_man_custom_audio_local_select_name);
        tvAudioLocalSelectConfirm = findViewById(R.id.iv_activity_ai_man_custom_audio_local_select_choose);
        llAudioPlayer = findViewById(R.id.ll_audio_player);
        tvAudioCurrentTime = findViewById(R.id.tv_activity_ai_man_custom_audio_current_time);
        tvAudioTotalTime = findViewById(R.id.tv_activity_ai_man_custom_audio_total_time);
        barProgressBar = findViewById(R.id.progressbar_activity_ai_man_custom_audio);
        ivAudioPlay = findViewById(R.id.iv_activity_ai_man_custom_audio_play);
        ivAudioReplay = findViewById(R.id.iv_activity_ai_man_custom_audio_replay);
        ivSave = findViewById(R.id.iv_activity_ai_man_custom_saveback);
    }

    /**
     * Request code for the audio picker. The image and video picker on Android 13 and later uses
     * the literal 913 instead.
     */
    public final static int REQ_AUDIO_FILE = 123453;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result that is not OK such as a cancelled picker, is
        // ignored here.
        if (requestCode == REQ_AUDIO_FILE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                // The content URI is resolved to a local File. When that fails, the selection is
                // dropped without a message.
                File file = UriUtils.uri2File(uri);
                if (file == null) {
                    return;
                }
                MLog.d("REQ_AUDIO_FILE", "选择文件大小===>" + file.length());
                MLog.d("REQ_AUDIO_FILE", "选择名称==>" + FileUtils.getFileName(file.getPath()));
                MLog.d("REQ_AUDIO_FILE", "选择文件路径本地==>" + file.getPath());
                // Integer division truncates to whole mebibytes, so the real cut-off is 11 MiB:
                // 10.9 MiB gives 10 and passes, while 11,534,336 bytes gives 11 and is rejected.
                if (file.length() / 1024 / 1024 > 10) {
                    Toaster.show("请选择小于10MB的文件");
                    return;
                }
                // The path goes to the presenter both as the file path and, through FileUtils.S, as the
                // second argument.
                mPresenter.setSelectMineAudio(file.getPath(), FileUtils.getFileName(file.getPath()));
            }
        } else if (requestCode == 913 && resultCode == RESULT_OK) {
            // Result of the Android 13+ picker started with code 913 in onClick. The limit is 100
            // MiB, with the same truncation as the audio check.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            File file = UriUtils.uri2File(uri);
            if (file == null) {
                return;
            }
            if (file.length() / 1024 / 1024 > 100) {
                Toaster.show("请选择小于100MB的文件");
                return;
            }
            // The system picker gives no album entry, so a Photo is built from the file name and
            // path alone, with the other constructor arguments zero, null or empty. The presenter
            // then gets the same type as from the album picker.
            Photo photo = new Photo(file.getName(), null, file.getPath(), 0, 0, 0, 0, 0, 0, "");
            mPresenter.setSelectVideo(photo);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtils reports as too soon after the previous one are dropped, so a
        // double tap cannot open two pickers or two dialogs.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        int resId = v.getId();
        if (resId == R.id.iv_activity_ai_man_custom_back) {
            finish();
        } else if (resId == R.id.iv_activity_ai_man_custom_video_content_del) {
            mPresenter.delCurrentVideo();
        } else if (resId == R.id.fl_activity_ai_man_custom_video_select) {
            // The event tag is reported to the presenter before either picker opens.
            mPresenter.collectData("MetaHuman_upload_face");
            // On Android 13 and later the system picker is used with no runtime permission
            // request, limited to JPEG, PNG and MP4. Its result comes back through
            // onActivityResult with code 913.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "video/mp4"});
                startActivityForResult(Intent.createChooser(intent, "选择图片文件"), 913);
                return;
            }
            // Older versions first request storage and camera permissions, and the album opens
            // only in success.
            MyRxPermission.checkPermissionRequest(this,
                    new RxPermissionsListener() {
                        @Override
                        public void refuse() {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission)
                                    + "&" + getResources().getString(R.string.unable_to_camera_permission));
                        }

                        @Override
                        public void success() {
                            // Opens the album for one item with videos included. The file provider
                            // authority is the package name plus a fixed suffix.
                            EasyPhotos.createAlbum(AiManCustomActivity.this, true, true, ImageEngineFactory.getInstance())
                                    .setFileProviderAuthority(LocalApplication.getInstance().getPackageName() + ".commcon.fileprovider").setCount(1)
                                    .setVideo(true)
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                            MLog.d("ai视频图片选择", JsonUtil.toJson(resultPhotos));
                                            if (Util.isCollectionEmpty(resultPhotos)) {
                                                return;
                                            }
                                            if (resultPhotos.get(0) != null) {
                                                // Same truncated 100 MiB limit as the Android 13+
                                                // path, measured here from the Photo's size field.
                                                if (resultPhotos.get(0).size / 1024 / 1024 > 100) {
                                                    Toaster.show("请选择100MB以内的图片或者视频");
                                                    return;
                                                }
                                            }
                                            mPresenter.setSelectVideo(resultPhotos.get(0));
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
        } else if (resId == R.id.fl_activity_ai_man_custom_audio_select) {
            mPresenter.collectData("MetaHuman_upload_voice");
            // ACTION_GET_CONTENT for any audio type, with no permission request. The result
            // returns under REQ_AUDIO_FILE.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            startActivityForResult(Intent.createChooser(intent, "选择音频文件"), REQ_AUDIO_FILE);
        } else if (resId == R.id.iv_activity_ai_man_custom_audio_content_del) {
            mPresenter.toDelCurrentAudio();
        } else if (resId == R.id.ll_activity_ai_man_custom_audio_local_select) {
            mPresenter.showLocalAudioPop();
        } else if (resId == R.id.iv_activity_ai_man_custom_audio_local_select_choose) {
            // Confirms the built-in audio chosen from the popup. The event tag is reported after
            // the presenter handles the confirm.
            mPresenter.toChooseLocalAudioConfirm();
            mPresenter.collectData("MetaHuman_select_voice");
        } else if (resId == R.id.iv_activity_ai_man_custom_audio_play) {
            mPresenter.toPlayLocalAudio();
        } else if (resId == R.id.iv_activity_ai_man_custom_audio_replay) {
            mPresenter.toRePlayLocalAudio();
        } else if (resId == R.id.iv_activity_ai_man_custom_saveback) {
            // Both uploads must have produced URLs. Video is checked first, so when both are
            // missing only the video prompt appears.
            if (StringUtil.isBlank(mPresenter.getCommitVideoUrl())) {
                Toaster.show("请上传视频或照片");
                return;
            }
            if (StringUtil.isBlank(mPresenter.getCommitAudioUrl())) {
                Toaster.show("请上传声音");
                return;
            }
            // The dialog warns that the content is reviewed and replaces any earlier
            // customization. Only its confirm button starts the presenter's save; cancel does
            // nothing.
            CommonDialog3 commonDialog3 = new CommonDialog3(this,
                    "提示",
                    "高级订制内容需要审核，请确认内容无误后提交。如果已订制，原先的订制内容将被覆盖！如果不需要提交，请点击左上角的返回按钮。",
                    "取消",
                    "确定提交",
                    true,
                    new CommonDialogListener() {

                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void commit() {
                            mPresenter.toSaveBack();
                        }
                    });
            commonDialog3.show();
        }


    }

    private String getRealPathForUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        String path = null;

        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
            cursor.close();
        }

        return path;
    }

    @Override
    public void resetAudio() {
        // Layout for no chosen audio: hides the chosen-audio row, shows the picker, the built-in
        // selector and the player, and zeroes the progress bar. setAudioConfirm sets the exact
        // opposite visibilities.
        llAudioContent.setVisibility(View.GONE);
        flAudioContentSelect.setVisibility(View.VISIBLE);
        llAudioLine.setVisibility(View.VISIBLE);
        llAudioLocalSelect.setVisibility(View.VISIBLE);
        llAudioPlayer.setVisibility(View.VISIBLE);
        barProgressBar.setProgress(0);
    }

    /**
     * Shows the confirmed audio name and hides every selection control and the player until
     * resetAudio restores them.
     */
    @Override
    public void setAudioConfirm(String audioName) {
        llAudioContent.setVisibility(View.VISIBLE);
        tvAudioContent.setText(audioName);
        flAudioContentSelect.setVisibility(View.GONE);
        llAudioLine.setVisibility(View.GONE);
        llAudioLocalSelect.setVisibility(View.GONE);
        llAudioPlayer.setVisibility(View.GONE);
    }

    @Override
    public void setCurrentAudio(BackgroundMusicBean currentAudio, long total) {

        // Posted to the UI thread, so the presenter may call this from a playback or worker
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A blank audio name shows as empty text.
                tvAudioLocalName.setText(StringUtil.isBlank(currentAudio.Name) ? "" : currentAudio.Name);
                String totalInfo = "";
                // total is in seconds. From 60 up, minutes are unpadded and seconds are padded to
                // two digits: 125 gives 2:05 and 600 gives 10:00. Below 60 the minutes are fixed
                // as 00: 7 gives 00:07 and 45 gives 00:45.
                if (total >= 60) {
                    if (total % 60 < 10) {
                        totalInfo = total / 60 + ":0" + total % 60;
                    } else {
                        totalInfo = total / 60 + ":" + total % 60;
                    }

                } else {
                    if (total < 10) {
                        totalInfo = "00:0" + total;
                    } else {
                        totalInfo = "00:" + total;
                    }
                }
                tvAudioTotalTime.setText(totalInfo);
            }
        });
    }

    @Override
    public void setInfo() {

    }

    @Override
    public void setLocalProgress(long current, long totalTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // current arrives in milliseconds and is truncated to whole seconds, then
                // formatted like the total: 65,400 ms gives 65 s and then 1:05.
                long currentSecond = current / 1000;
                String currentTime = "";
                if (currentSecond >= 60) {
                    if (currentSecond % 60 < 10) {
                        currentTime = currentSecond / 60 + ":0" + currentSecond % 60;
                    } else {
                        currentTime = currentSecond / 60 + ":" + currentSecond % 60;
                    }

                } else {
                    if (currentSecond < 10) {
                        currentTime = "00:0" + currentSecond;
                    } else {
                        currentTime = "00:" + currentSecond;
                    }
                }
                tvAudioCurrentTime.setText(currentTime);
                // The bar takes current and totalTime without conversion, so totalTime must be in
                // milliseconds as well. Any exception from the bar is swallowed, and the time
                // label stays updated.
                try {
                    barProgressBar.setMax(totalTime);
                    barProgressBar.setProgress(current);
                } catch (Exception e) {

                }

            }
        });
    }

    @Override
    public void setLocalProgress2(int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sets a raw progress value against whatever max the last setLocalProgress call
                // gave the bar. It is posted to the UI thread like the other progress updates.
                barProgressBar.setProgress(progress);
            }
        });
    }

    @Override
    public void setPlayingView(boolean isPlaying) {
        // Unlike the progress updates, this is not posted to the UI thread, so callers must
        // already be on the main thread.
        if (isPlaying) {
            ivAudioPlay.setImageResource(R.drawable.icon_audio_pause);
        } else {
            ivAudioPlay.setImageResource(R.drawable.icon_audio_play);
        }
    }

    @Override
    public void setSelectVideo(Photo photo) {
        // A null photo means no selection: the name row hides, its text is cleared and the picker
        // tile shows again.
        if (photo != null) {
            llVideoContent.setVisibility(View.VISIBLE);
            tvVideoContent.setText(photo.name);
            flVideoContentSelect.setVisibility(View.GONE);
        } else {
            llVideoContent.setVisibility(View.GONE);
            tvVideoContent.setText("");
            flVideoContentSelect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLocalAudioPop(List<BackgroundMusicBean> audios) {
        // Popup anchored above the built-in audio selector, without a dimmed background, and
        // destroyed when dismissed, so each call builds a fresh list.
        new XPopup.Builder(AiManCustomActivity.this)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .atView(llAudioLocalSelect)
                .popupPosition(PopupPosition.Top)
                .asCustom(new AiAudioListPopup(AiManCustomActivity.this,
                        audios,
                        new AiAudioListPopup.CallBack() {
                            @Override
                            public void toSelect(BackgroundMusicBean audio) {
                                // The choice is handed to the presenter. Confirming it is a
                                // separate click that calls toChooseLocalAudioConfirm.
                                mPresenter.setSelectAudio(audio);
                            }
                        }))
                .show();
    }

    @Override
    public void toFinish() {
        finish();
    }
}
