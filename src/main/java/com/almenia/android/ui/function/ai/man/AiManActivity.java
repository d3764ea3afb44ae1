/*
 * Drives a screen for choosing, creating, editing and opening chats with an AI character, as the
 * View side of an MVP pair whose presenter comes from getPresenter. The View methods
 * setHasAiManList, setInfo, setCreate, setEditInfo and setEditToChat each switch the visibility of
 * the same shared panels, so whichever of them runs last decides what the screen shows. Every
 * click goes through one onClick switch into presenter calls. Avatar picking starts in chooseHead
 * and returns through onActivityResult to the presenter's addPic. onResume asks the presenter to
 * reload each time the screen returns to the foreground.
 */
package com.almenia.android.ui.function.ai.man;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.UriUtils;
import com.evtedex.commcon.glide.ImageLoadManager;
import com.evtedex.commcon.util.MyRxPermission;
import com.evtedex.commcon.util.RxPermissionsListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.toast.Toaster;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.enums.PopupPosition;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialog3;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.data.bean.resp.AIChatUserBean;
import com.almenia.data.bean.resp.ChatInfoBean;

import com.huantansheng.easyphotos.EasyPhotos;
import imageengine.ImageEngineFactory;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * View references are all filled in initView and must exist before initListener or any View
 * callback touches them. The create form and the chat-info card share fields, such as the two
 * avatar images and the four text inputs, which serve both creating a new character and editing an
 * existing one.
 */
public class AiManActivity extends LocalMVPActivity<AiManContract.Presenter, AiManContract.View> implements AiManContract.View, View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTop;
    private TextView tvBottom;
    private ImageView ivCreateMan;

    private FrameLayout flBind;
    private ImageView ivBindCreateNew;
    private FrameLayout flBindSelect;

    private TextView tvBindSelect;
    private ImageView ivToBind;

    private FrameLayout flChatInfo;
    private ImageView ivChatInfoHead ;
    private TextView tvChatInfoNick ;
    private TextView tvChatInfoContent ;
    private TextView tvChatInfoTime ;
    private TextView tvChatInfoRemainNum;
    private TextView tvChatInfoEdit;  // 编辑
    private FrameLayout flChatInfoContentEmpty;

    private View nsvAiCreate;

    private TextView tvManDel; // 删除


    private ImageView ivAiCreateHead;
    private ImageView ivAiCreateHeadAdd;
    private ImageView ivAiCreateHeadMine;
    private ImageView ivAiCreateHeadMineAdd;

    private EditText etAiCreateNick;
    private EditText etAiCreateAge;
    private EditText etAiCreateNickMine;
    private TextView tvAiCreateIntroSj;
    private TextView tvAiCreateIntroReset;
    private TextView tvAiCreateIntroClear;
    private EditText etAiCreateIntro;
    private TextView tvAiCreateIntroCount;  // 简介字数

    private ImageView ivAiCreateToChat;
    private ImageView ivAiCreateVideoStatus;
    private ImageView ivAiCreateVideo;

    /**
     * Returns a new presenter on each call; the base activity is what decides when this is called
     * and stores the result in mPresenter.
     */
    @Override
    public AiManContract.Presenter getPresenter() {
        return new AiManPresenter();
    }


    /**
     * The caller's bundle is copied into the intent extras, and initData later hands these extras
     * to the presenter. Passing a null bundle relies on putExtras accepting it.
     */
    public static void toActivity(Context context,Bundle bundle){
        Intent intent = new Intent(context, AiManActivity.class);

        intent.putExtras(bundle);

        context.startActivity(intent);
    }


    /**
     * Two picker paths are used, and each one reports back through onActivityResult under its own
     * request code, 913 for the system picker and 911 for the album. The isTaHead argument is not
     * read here.
     */
    @Override
    public void chooseHead( final boolean isTaHead) {
        // On API 33 and above the system photo picker is launched, so no storage or camera
        // permission is requested on that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片文件"), 913);
        } else {
            // On older versions both storage-write and camera permissions must be granted before
            // the album opens; a refusal only shows a toast that joins the two permission
            // messages.
            MyRxPermission.checkPermissionRequest(this, new RxPermissionsListener() {
                @Override
                public void success() {
                    // The album is limited to one photo, and its file-provider authority is built
                    // from the package name, so it has to match the provider declared for that
                    // authority.
                    EasyPhotos.createAlbum(AiManActivity.this,true, true, ImageEngineFactory.getInstance())
                            .setFileProviderAuthority(LocalApplication.getInstance().getPackageName() + ".commcon.fileprovider")
                            .setCount(1)
                            .start(911);
                }

                @Override
                public void refuse() {
                    Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission)
                            + "&" + getResources().getString(R.string.unable_to_camera_permission));

                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA);

        }

    }


    /**
     * Same as resetView, except that it also scrolls the create form back to the top first.
     */
    @Override
    public void clearCretateView() {

        nsvAiCreate.scrollTo(0,0);
        ivAiCreateHead.setImageResource(R.drawable.icon_ai_default_head);
        ivAiCreateHeadMine.setImageResource(R.drawable.icon_ai_default_head);

        etAiCreateNick.setText("");
        etAiCreateAge.setText("");
        etAiCreateNickMine.setText("");
        etAiCreateIntro.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_man;
    }

    @Override
    public AiManContract.View getMvpView() {
        return this;
    }

    /**
     * The presenter's setup depends on the intent extras that toActivity put in.
     */
    @Override
    public void initData()
    {
        mPresenter.initData(getIntent().getExtras());
    }

    /**
     * Must run after initView, because every listener here is attached to a view that initView
     * looked up.
     */
    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        flBindSelect.setOnClickListener(this);
        ivToBind.setOnClickListener(this);
        flChatInfo.setOnClickListener(this);
        tvChatInfoEdit.setOnClickListener(this);
        ivCreateMan.setOnClickListener(this);
        tvManDel.setOnClickListener(this);
        ivAiCreateHead.setOnClickListener(this);
        ivAiCreateHeadMine.setOnClickListener(this);
        tvAiCreateIntroSj.setOnClickListener(this);
        tvAiCreateIntroReset.setOnClickListener(this);
        tvAiCreateIntroClear.setOnClickListener(this);
        ivAiCreateToChat.setOnClickListener(this);
        ivAiCreateVideo.setOnClickListener(this);
        ivBindCreateNew.setOnClickListener(this);


        // When the intro box can scroll, the parent is told not to take over the touch, so a drag
        // scrolls the text and not the outer form.
        etAiCreateIntro.setOnTouchListener((v, event) -> {
            if ((v.getId() == R.id.et_ai_man_create_intro && canVerticalScroll(etAiCreateIntro))) {
                // 解决ScrollView中嵌套EditText导致的滚动问题
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            // On finger-up, interception is allowed again, so the outer container scrolls as usual
            // on the next gesture.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the EditText handle the event as well, so cursor placement and
            // text selection keep working.
            return false;
        });
        // 显示简介已输入字数
        etAiCreateIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence!=null && charSequence.length()>0){
                    // The counter shows the current length over a fixed 250; a 12-character intro
                    // shows "12/250". This only displays the count and does not enforce the limit.
                    tvAiCreateIntroCount.setText(charSequence.length()+"/250");
                }else{
                    tvAiCreateIntroCount.setText("0/250");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }




    /**
     * Tells whether the EditText's content is taller than its visible area, using the scroll
     * offset, the text layout height and the view height minus compound padding. It needs a
     * laid-out view, because getLayout is read directly.
     */
    public static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content exactly as tall as the visible area can never scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // With a difference of 100 px, scrollY 0 gives 0 < 99, which is true, and scrollY 99 is >
        // 0, which is also true. When the content is shorter, the difference is negative and
        // scrollY stays 0, so both tests fail and the result is false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * The immersion-bar setup also listens for the keyboard and hands each show or hide to the
     * presenter's isPopup. All findViewById lookups must happen here before initListener runs.
     */
    @Override
    public void initView()
    {
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // Forwards the keyboard state to the presenter and not straight to this
                        // View's isPopup, so any decision about reacting stays with the presenter.
                        mPresenter.isPopup(isPopup);
                    }
                }).
                init();

        ivBack = (ImageView) findViewById(R.id.iv_activity_ai_buy_back);
        tvTop = (TextView) findViewById(R.id.tv_ai_man_top_text);
        tvBottom = (TextView) findViewById(R.id.tv_ai_man_bottom_text);
        ivCreateMan = (ImageView) findViewById(R.id.tv_ai_man_create_man);


        flBind = (FrameLayout) findViewById(R.id.fl_ai_man_bind);
        ivBindCreateNew = (ImageView) findViewById(R.id.iv_ai_man_bind_create_new);
        flBindSelect = (FrameLayout) findViewById(R.id.fl_ai_man_bind_select);
        tvBindSelect = (TextView) findViewById(R.id.tv_ai_man_bind_select);
        ivToBind = (ImageView) findViewById(R.id.iv_ai_man_to_bind);

        flChatInfo = (FrameLayout) findViewById(R.id.fl_ai_man_chat_info);
        ivChatInfoHead  = (ImageView) findViewById(R.id.iv_ai_man_chat_info_head);
        tvChatInfoNick  = (TextView) findViewById(R.id.iv_ai_man_chat_info_nick );
        tvChatInfoTime  = (TextView) findViewById(R.id.iv_ai_man_chat_info_time );
        tvChatInfoContent  = (TextView) findViewById(R.id.iv_ai_man_chat_info_content );
        flChatInfoContentEmpty  = (FrameLayout) findViewById(R.id.fl_ai_man_chat_info_content_empty );
        tvChatInfoRemainNum = (TextView) findViewById(R.id.tv_ai_man_chat_remain_num);
        tvChatInfoEdit = (TextView) findViewById(R.id.tv_ai_man_bottom_edit); // 编辑bottom


        nsvAiCreate = findViewById(R.id.nsv_ai_man_create);

        tvManDel = (TextView) findViewById(R.id.tv_ai_man_del); // 删除 ta


        ivAiCreateHead= (ImageView) findViewById(R.id.iv_ai_man_create_head);
        ivAiCreateHeadAdd= (ImageView) findViewById(R.id.iv_ai_man_create_head_add);
        ivAiCreateHeadMine= (ImageView) findViewById(R.id.iv_ai_man_create_head_mime);
        ivAiCreateHeadMineAdd= (ImageView) findViewById(R.id.iv_ai_man_create_head_mime_add);
        etAiCreateNick= (EditText) findViewById(R.id.et_ai_man_create_nick);
        etAiCreateAge= (EditText) findViewById(R.id.et_ai_man_create_age);
        etAiCreateNickMine= (EditText) findViewById(R.id.et_ai_man_create_mine_nick);
        tvAiCreateIntroSj= (TextView) findViewById(R.id.tv_ai_man_create_intro_sj);
        tvAiCreateIntroReset= (TextView) findViewById(R.id.tv_ai_man_create_intro_reset);
        tvAiCreateIntroClear= (TextView) findViewById(R.id.tv_ai_man_create_intro_clear);
        etAiCreateIntro= (EditText) findViewById(R.id.et_ai_man_create_intro);
        tvAiCreateIntroCount= (TextView) findViewById(R.id.tv_ai_man_create_intro_count);

        ivAiCreateToChat= (ImageView) findViewById(R.id.iv_ai_man_create_commit);
        ivAiCreateVideoStatus= (ImageView) findViewById(R.id.iv_ai_man_create_video_status);
        ivAiCreateVideo= (ImageView) findViewById(R.id.iv_ai_man_create_video);

    }

    /**
     * Hides the top text while the keyboard is up and moves the create form's top margin between
     * 90 and 283 dp converted to pixels, giving the input area more room. The 90 is used as raw
     * pixels, with no dp conversion.
     */
    @Override
    public void isPopup(boolean isPopup) {
            tvTop.setVisibility(isPopup ? View.GONE : View.VISIBLE);// 顶部文字

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) nsvAiCreate.getLayoutParams();
        // Only the existing LayoutParams object is changed here; setLayoutParams is not called
        // again.
        layoutParams.setMargins(0,isPopup ? 90 : ScreenUtil.dip2px(this, 283.0F),0,0);

    }

    /**
     * Handles the results from both picker paths started in chooseHead. Either way, at most one
     * Photo reaches the presenter, and cancelled or unsuccessful results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The album path returns its selection as a Photo list under the "keyOfEasyPhotosResult"
        // extra key; only the first entry is used.
        if (requestCode == 911 && resultCode == RESULT_OK) {
            // 获取选择的图像
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null && resultPhotos.size() > 0) {
                mPresenter.addPic(resultPhotos.get(0));
            }
        }else if (requestCode == 913 && resultCode == RESULT_OK){
            // The system picker's choice is read from the intent's ClipData, so each step is
            // checked for null before the first item's Uri is taken.
            if (data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0
                    && data.getClipData().getItemAt(0) != null &&
                    data.getClipData().getItemAt(0).getUri() != null){

                // The content Uri is turned into a local File; when that fails, the pick is
                // dropped with no message.
                File file = UriUtils.uri2File(data.getClipData().getItemAt(0).getUri());
                if (file == null){
                    return ;
                }
                // Size is floored to whole megabytes by integer division before the comparison. A
                // file of 3,900,000 bytes comes to 3808 KB and then 3 MB, so it passes. A file of
                // 4,194,304 bytes comes to 4 MB and is rejected.
                if (file.length() / 1024L / 1024L > 3L){
                    Toaster.show("请选择小于3MB的文件");
                    return ;
                }
                // A Photo is built from the file path alone, with empty strings, null and zeros
                // for the other fields, so the presenter gets the same type from both picker
                // paths.
                Photo photo = new Photo("", null, file.getPath(), 0L, 0, 0, 0, 0L, 0L, "");
                mPresenter.addPic(photo);
            }
        }

    }

    /**
     * Maps each clickable view id to a presenter action, and many actions also call collectData
     * with a fixed event name.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_ai_man_bind_select:

                mPresenter.toSelectPop();
                break;
            case R.id.iv_activity_ai_buy_back:

                mPresenter.clickBack();
                break;
            case R.id.iv_ai_man_to_bind:

                mPresenter.toBindSelectMain();
                mPresenter.collectData("MetaHuman_bind");
                break;

            case R.id.iv_ai_man_bind_create_new:

                // Clears the bound list and resets the form, then falls through with no break into
                // the create case below, so creating a new character runs the same presenter call
                // and event name as the main create button.
                setHasAiManList(null);
                clearCretateView();
                // 继续进入创建流程
            case R.id.tv_ai_man_create_man:

                mPresenter.toCreateMan();
                mPresenter.collectData("MetaHuman_create");
                break;


            // The chat card only shows a toast and logs the event; it opens nothing.
            case R.id.fl_ai_man_chat_info:
                Toaster.show("该功能暂时无法使用。请联系客服");
                mPresenter.collectData("MetaHuman_chat");

                break;

            case R.id.tv_ai_man_bottom_edit:

                mPresenter.toEditChatInfo();
                mPresenter.collectData("MetaHuman_modify");
                break;
            case R.id.tv_ai_man_del:
                mPresenter.aiManDel();
                break;

            // The two avatar taps differ only in the flag passed to setTaHead, true for Ta's head
            // and false for the user's own.
            case R.id.iv_ai_man_create_head:

                    mPresenter.setTaHead(true);

                break;
            case R.id.iv_ai_man_create_head_mime:
                mPresenter.setTaHead(false);
                break;

            case R.id.tv_ai_man_create_intro_sj:


                mPresenter.sjIntro();
                break;

            case R.id.tv_ai_man_create_intro_reset:
                mPresenter.resetInfro();
                break;

            case R.id.tv_ai_man_create_intro_clear:


                etAiCreateIntro.setText("");
                break;

            case R.id.iv_ai_man_create_commit: // 提交


                // Checks run in a fixed order, and the first one that fails shows its toast and
                // returns. The two avatar URLs come from the presenter, and the four text fields
                // come from the inputs.
                if (StringUtil.isBlank(mPresenter.getHeadTaUrl())){
                    Toaster.show("请设置Ta的头像");
                    return ;
                }

                if (StringUtil.isBlank(mPresenter.getHeadMineUrl())){
                    Toaster.show("请设置您的的头像");
                    return ;
                }


                if (TextUtils.isEmpty(etAiCreateNick.getText().toString())){
                    Toaster.show("请输入TA的称呼");
                    return ;
                }

                if (TextUtils.isEmpty(etAiCreateAge.getText().toString())){
                    Toaster.show("请输入TA的年龄");
                    return ;
                }

                if (TextUtils.isEmpty(etAiCreateNickMine.getText().toString())){
                    Toaster.show("请输入TA对您的称呼");
                    return ;
                }

                if (TextUtils.isEmpty(etAiCreateIntro.getText().toString())){
                    Toaster.show("请输入TA是一个什么样的人");
                    return ;
                }

                // Reaches this point only when all six fields are non-empty. Age is passed as raw
                // text, with no numeric check at this step.
                mPresenter.toCreateManCommit(etAiCreateNick.getText().toString(),etAiCreateAge.getText().toString(),
                        etAiCreateNickMine.getText().toString(),etAiCreateIntro.getText().toString());
                break;


            case R.id.iv_ai_man_create_video:// 定制

                mPresenter.toVideo();
                mPresenter.collectData("MetaHuman_customize");
                break;


                default:
                    break;
        }
    }

    /**
     * Reloads on every resume, including the return from a picker or from the customize screen, so
     * the panels are refreshed after each trip away.
     */
    @Override
    public void onResume() {
        super.onResume();

        mPresenter.reLoad();
    }

    /**
     * Puts both avatars back to the default icon and empties the four inputs; it leaves the scroll
     * position alone.
     */
    @Override
    public void resetView() {

        ivAiCreateHead.setImageResource(R.drawable.icon_ai_default_head);
        ivAiCreateHeadMine.setImageResource(R.drawable.icon_ai_default_head);

        etAiCreateNick.setText("");
        etAiCreateAge.setText("");
        etAiCreateNickMine.setText("");
        etAiCreateIntro.setText("");
    }

    /**
     * A null bean leaves the current label unchanged, and a blank nickname shows as empty text.
     */
    @Override
    public void setBindBean(AIChatUserBean bean) {

        if (bean !=null){

            tvBindSelect.setText(StringUtil.isBlank(bean.NickName) ? "" : bean.NickName);
        }
    }

    /**
     * Switches between the create form and the overview. When isCreate is true, the form, submit
     * button and customize button appear and the edit and remaining-count labels are hidden.
     * Otherwise the top text and the remaining count depend on isHasAiMan.
     */
    @Override
    public void setCreate(boolean isCreate,boolean isHasAiMan) {

        if (isCreate){
            tvTop.setText("接下来，我好想了解一些关于Ta的信息呢！");
            ivCreateMan.setVisibility(View.GONE);
            nsvAiCreate.setVisibility(View.VISIBLE);
            tvBottom.setVisibility(View.GONE);
            ivAiCreateToChat.setVisibility(View.VISIBLE);
            ivAiCreateVideo.setVisibility(View.VISIBLE);

            tvChatInfoEdit.setVisibility(View.GONE);
            tvChatInfoRemainNum.setVisibility(View.GONE);

        }else{
            if(isHasAiMan) {
                tvTop.setText("今天你想说什么");
                tvChatInfoRemainNum.setVisibility(View.VISIBLE);
            }else{
                tvTop.setText("你可以创建一个新的角色");
                tvChatInfoRemainNum.setVisibility(View.GONE);

            }

            ivCreateMan.setVisibility(View.VISIBLE);
            nsvAiCreate.setVisibility(View.GONE);
            tvBottom.setVisibility(View.VISIBLE);
            ivAiCreateToChat.setVisibility(View.GONE);
            ivAiCreateVideo.setVisibility(View.GONE);
            // In the non-create branch the edit label is visible only when isHasAiMan is false.
            tvChatInfoEdit.setVisibility(isHasAiMan ? View.GONE : View.VISIBLE);

        }

        // The delete label depends only on isHasAiMan, in both branches.
        tvManDel.setVisibility(isHasAiMan ? View.VISIBLE : View.GONE);

    }

    @Override
    public void setEdit(boolean isShow) {
        tvChatInfoEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the shared create form with an existing character for editing, hides the chat card and
     * swaps the submit image. A null bean still applies those two view changes but leaves the
     * inputs untouched.
     */
    @Override
    public void setEditInfo(AIChatUserBean bean) {
        flChatInfo.setVisibility(View.GONE);
        ivAiCreateToChat.setImageResource(R.drawable.icon_ai_edit_man_btn);

        if (bean != null){

            ImageLoadManager.getImageLoad().loadCircleImage(this,ivAiCreateHead,bean.AvatarUrl);
            ImageLoadManager.getImageLoad().loadCircleImage(this,ivAiCreateHeadMine,bean.CallAvatarUrl);

            etAiCreateNick.setText(StringUtil.isBlank(bean.NickName) ? "" : bean.NickName);
            // Unlike the neighbouring text fields, age is not checked for blank and is always
            // converted with String.valueOf.
            etAiCreateAge.setText(String.valueOf(bean.Age));
            etAiCreateNickMine.setText(StringUtil.isBlank(bean.CallNickName) ? "" : bean.CallNickName);
            etAiCreateIntro.setText(StringUtil.isBlank(bean.Nature) ? "" : bean.Nature);

            ivAiCreateVideoStatus.setVisibility(View.GONE);
            // The status badge is hidden first and shown again only for states 2 and 4. States 1,
            // 3 and 5 show the plain video button, state 2 shows the audit badge with its cancel
            // button, and state 4 shows the fail badge. Any other value keeps the previous button
            // image.
            switch (bean.VideoState){

                case 1:
                    ivAiCreateVideo.setImageResource(R.drawable.icon_ai_man_video_btn);
                    break;
                case 2:
                    ivAiCreateVideoStatus.setVisibility(View.VISIBLE);
                    ivAiCreateVideoStatus.setImageResource(R.drawable.icon_ai_man_video_audit);
                    ivAiCreateVideo.setImageResource(R.drawable.icon_ai_man_video_cancel_audit);
                    break;
                case 3:
                case 5:
                    ivAiCreateVideo.setImageResource(R.drawable.icon_ai_man_video_btn);
                    break;
                case 4:
                    ivAiCreateVideoStatus.setVisibility(View.VISIBLE);
                    ivAiCreateVideoStatus.setImageResource(R.drawable.icon_ai_man_high_fail);
                    ivAiCreateVideo.setImageResource(R.drawable.icon_ai_man_video_btn);
                    break;

                default:
            break;
            }
        }



    }

    /**
     * Goes back from the edit form to the chat card; it does not restore the top text or the other
     * buttons that setCreate changed.
     */
    @Override
    public void setEditToChat() {
        flChatInfo.setVisibility(View.VISIBLE);
        tvChatInfoEdit.setVisibility(View.VISIBLE);
        nsvAiCreate.setVisibility(View.GONE);
    }

    /**
     * A non-empty list shows the bind panel and selects the first entry through the presenter.
     * Null or empty shows only the create button and the bottom text. The create-new path in
     * onClick passes null to reach the second case.
     */
    @Override
    public void setHasAiManList(List<AIChatUserBean> list) {

        if (!Util.isCollectionEmpty(list)){
            // 默认选择第一个
            ivCreateMan.setVisibility(View.GONE);
            tvBottom.setVisibility(View.VISIBLE);
            flBind.setVisibility(View.VISIBLE);
            nsvAiCreate.setVisibility(View.GONE);
            ivAiCreateToChat.setVisibility(View.GONE);
            ivAiCreateVideo.setVisibility(View.GONE);
            flChatInfo.setVisibility(View.GONE);
            tvChatInfoEdit.setVisibility(View.GONE);
            ivBindCreateNew.setVisibility(View.GONE);

            // The first item is chosen by default; the popup from showSelectManPop goes through
            // this same setSelectAiMan call.
            mPresenter.setSelectAiMan(list.get(0));
        }else {
            ivCreateMan.setVisibility(View.VISIBLE);
            tvBottom.setVisibility(View.VISIBLE);
            flBind.setVisibility(View.GONE);
            nsvAiCreate.setVisibility(View.GONE);
            ivAiCreateToChat.setVisibility(View.GONE);
            ivAiCreateVideo.setVisibility(View.GONE);
            flChatInfo.setVisibility(View.GONE);
            tvChatInfoEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a circular image into either Ta's avatar or the user's own avatar, as isTa selects.
     */
    @Override
    public void setHeadTa(boolean isTa,String url)
    {
        ImageLoadManager.getImageLoad().loadCircleImage(this,isTa ? ivAiCreateHead : ivAiCreateHeadMine,url);
    }

    /**
     * With no bean, it only asks the presenter for the unused list and changes no views. With a
     * bean, it fills the chat card, and whether chatInfoBean is present picks between showing the
     * last message with its time and showing the empty placeholder.
     */
    @Override
    public void setInfo(AIChatUserBean bean, ChatInfoBean chatInfoBean, int remainNum) {
        if (bean == null){
            mPresenter.toGetMineUnuseList();
        }else{
            tvChatInfoEdit.setVisibility(View.VISIBLE);
            ImageLoadManager.getImageLoad().loadCircleImage(this,ivChatInfoHead,bean.AvatarUrl);
            tvChatInfoNick.setText(bean.NickName);

            // Both branches hide the same create and bind controls and show the remaining count;
            // they differ in the message text, the empty placeholder and the time label.
            if (chatInfoBean != null) {
                tvTop.setText("今天你想说什么");
                ivCreateMan.setVisibility(View.GONE);
                tvBottom.setVisibility(View.GONE);
                flBind.setVisibility(View.GONE);
                nsvAiCreate.setVisibility(View.GONE);
                ivAiCreateToChat.setVisibility(View.GONE);
                ivAiCreateVideo.setVisibility(View.GONE);
                flChatInfo.setVisibility(View.VISIBLE);
                tvChatInfoRemainNum.setVisibility(View.VISIBLE);

                tvChatInfoRemainNum.setText("今日剩余聊天条数:"+remainNum+"条");

                tvChatInfoContent.setText(chatInfoBean.getMsgContent());
                tvChatInfoContent.setVisibility(View.VISIBLE);

                tvChatInfoRemainNum.setVisibility(View.VISIBLE);
                tvChatInfoRemainNum.setText("今日剩余聊天条数:"+remainNum+"条");

                flChatInfoContentEmpty.setVisibility(View.GONE);

                // LastTime is multiplied by 1000, so it is treated as seconds and becomes
                // milliseconds; a value of 90 becomes 90000 ms. A fresh SimpleDateFormat uses the
                // device's default locale and time zone.
                tvChatInfoTime.setText(DateUtil.getStringDate(chatInfoBean.LastTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));


            }else {
                tvChatInfoRemainNum.setVisibility(View.GONE);
                ivCreateMan.setVisibility(View.GONE);
                tvBottom.setVisibility(View.GONE);
                flBind.setVisibility(View.GONE);
                nsvAiCreate.setVisibility(View.GONE);
                ivAiCreateToChat.setVisibility(View.GONE);
                ivAiCreateVideo.setVisibility(View.GONE);
                flChatInfo.setVisibility(View.VISIBLE);
                tvChatInfoRemainNum.setVisibility(View.VISIBLE);
                tvChatInfoRemainNum.setText("今日剩余聊天条数:"+remainNum+"条");

                tvChatInfoContent.setVisibility(View.GONE);
                flChatInfoContentEmpty.setVisibility(View.VISIBLE);

                tvChatInfoTime.setText("");
            }
        }

    }

    @Override
    public void setIntro(String content) {
        etAiCreateIntro.setText(content);
    }

    /**
     * Cancel does nothing, so the user stays in the form; only the confirm button calls the
     * presenter's editBack.
     */
    @Override
    public void showEditBackConfirmDlg() {

        new CommonDialog3(this
                ,"提示"
                ,"您还未保存，是否确认退出？"
                ,"我在想想"
                ,"直接退出",true, new CommonDialogListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void commit() {
                mPresenter.editBack();
            }
        }).show();
    }

    /**
     * The popup is anchored below the select frame, has no dim background and is destroyed on
     * dismiss, so a new one is built on each call. A selection goes to the presenter just like the
     * default pick.
     */
    @Override
    public void showSelectManPop(List<AIChatUserBean> list) {
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .hasShadowBg(false)
                    .atView(flBindSelect)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(new AiManListPopup(this,list,new AiManListPopup.CallBack(){

                        @Override
                        public void toSelect(AIChatUserBean bean) {
                            mPresenter.setSelectAiMan(bean);
                        }
                    }))
        .show();

    }

    /**
     * Empty; the create view is switched instead through setCreate and the related visibility
     * methods.
     */
    @Override
    public void toCreateView() {

    }

    /**
     * Closes the screen when the presenter asks; back clicks go through clickBack first rather
     * than calling finish directly.
     */
    @Override
    public void toFinish() {
        finish();
    }

    /**
     * Opens the customize screen; when the user comes back, onResume triggers the presenter's
     * reload.
     */
    @Override
    public void toVideoActivity() {
        AiManCustomActivity.toActivity(this);
    }
}
