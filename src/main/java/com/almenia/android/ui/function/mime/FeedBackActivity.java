/*
 * Feedback screen where the user types a message and a contact value, attaches photos, and submits
 * through the presenter. Photo picking takes one of two routes: on API 33 and later the system
 * photo picker returns one image under request 913, and below that a storage and camera permission
 * request leads to an album that returns up to four images under request 911. Each result goes to
 * the presenter, which updates its list and pushes it back through setList into the grid adapter,
 * where an add tile follows the photos. A successful submit ends in toCommitSuccess, which closes
 * the page.
 */
package com.almenia.android.ui.function.mime;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.toast.Toaster;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.FeedBackBean;
import com.almenia.data.model.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import imageengine.ImageEngineFactory;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;
import com.huantansheng.easyphotos.EasyPhotos;

/*
 * 用户反馈
 */
public class FeedBackActivity extends LocalMVPActivity<FeedBackActivityContract.Presenter,FeedBackActivityContract.View>implements FeedBackActivityContract.View, View.OnClickListener {


    private ImageView ivBack;

    /**
     * Shows the length of etContent as n/200 and is refreshed on every text change.
     */
    private TextView tvEtCount;

    private EditText etContent;

    private TextView tv2;

    private RecyclerView recyclerView;

    /**
     * Contact field whose text goes to toCommit as the mobile argument; prefilled from the
     * logged-in user's MobilePhone when available.
     */
    private EditText etEmail;

    private TextView tvCommit;

    /**
     * Renders the presenter's list; created in initView, and initListener dereferences it without
     * a null check, so initView has to run first.
     */
    private FeedBackActivityRvAdapter mAdapter;

    @Override
    public FeedBackActivityContract.Presenter getPresenter() {
        return new FeedBackActivityPresenter();
    }

    /**
     * @param context 父类上下文
     * 跳转页面公用的方法
     */
    public static void toActivity(Context context){
        Intent intent = new Intent(context,FeedBackActivity.class);
        context.startActivity(intent);
    }

    /**
     * 让页面一到activity就设置状态栏沉浸颜色配置
     */
    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();

        // keyboardEnable lets the bar library adjust the layout for the soft keyboard; the
        // listener hides tv2 and the photo grid while the keyboard is up and shows both again when
        // it closes.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.tran)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isKeyboardShown, int keyboardHeight) {
                        if(isKeyboardShown){
                            tv2.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }else{
                            tv2.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                })

                .init();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public FeedBackActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The contact field is prefilled only when user info exists and its MobilePhone is not
        // blank; otherwise it stays empty and must be filled before submit is accepted.
        if(UserManager.getInstance().getUserInfo()!=null&& !StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)){
            etEmail.setText(UserManager.getInstance().getUserInfo().MobilePhone);
        }
        // The presenter's init adds the add tile and passes the list with isClear true, so setList
        // installs it with setNewInstance.
        mPresenter.init();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 监听EditText输入
                if(s!=null&&s.length()>0){
                    tvEtCount.setText(s.length()+"/200");
                }else{
                    tvEtCount.setText("0/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mAdapter.addChildClickViewIds(R.id.iv_feedback_item_img, R.id.iv_feedback_item_del);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(mAdapter.getData().get(position) != null) {
                    FeedBackBean bean = mAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.iv_feedback_item_del:
                            // Counts down from the last index and removes only the row whose index
                            // equals position, so each tap on a delete badge removes one photo
                            // from the adapter.
                            for(int i=mAdapter.getData().size()-1;i>=0;i--){
                                if(i==position){
                                    mAdapter.removeAt(i);
                                }
                            }
                            break;
                        case R.id.iv_feedback_item_img:
                            if(bean.isAdd){
                                // API 33 and above use the system photo picker, which needs no
                                // storage permission; older versions request permissions and open
                                // the album library.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // Four photos plus the add tile make five rows, so at that
                                    // size the picker is not opened and a toast explains the
                                    // limit.
                                    if(mAdapter.getData().size()==5){ //最多四张图
                                        Toaster.show("最多选择4张图");
                                        return;
                                    }
                                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                                    intent.setType("image/*");
                                    startActivityForResult(Intent.createChooser(intent, "选择图片文件"), 913);
                                }else{
                                    // Requests storage write and camera permission; on grant the
                                    // album opens with camera enabled and at most four selections,
                                    // answered under request 911. The denial callbacks are empty,
                                    // so a refusal leaves the page as it is.
                                    PermissionRequester2.request(FeedBackActivity.this, new PermissionCallback() {
                                                @Override
                                                public void requestPermissionsSuccess() {
                                                    EasyPhotos.createAlbum(FeedBackActivity.this, true, true, ImageEngineFactory.getInstance())
                                                            .setFileProviderAuthority(LocalApplication.getInstance().getPackageName() + ".common.fileProvider")
                                                            .setCount(4)
                                                            .start(911);
                                                }

                                                @Override
                                                public void denyPermission(@NonNull String[] denyPermission) {

                                                }

                                                @Override
                                                public void denyNotRemindPermission(@NonNull String[] notRemindPermission) {

                                                }
                                            }
                                            , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                                }
                            }
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void initView() {

        ivBack = findViewById(R.id.iv_activity_feedback_back);
        tvEtCount = findViewById(R.id.tv_activity_feedback_et_count);
        etContent = findViewById(R.id.et_activity_feedback_content);
        tv2 = findViewById(R.id.tv_activity_feedback2);
        recyclerView = findViewById(R.id.rv_activity_feedback);
        etEmail = findViewById(R.id.et_activity_feedback_email);
        tvCommit = findViewById(R.id.tv_activity_feedback_commit);

        mAdapter = new FeedBackActivityRvAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: the library puts its selection under keyOfEasyPhotosResult, and false
        // tells the presenter to replace every current photo with this selection.
        if (requestCode == 911 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if(resultPhotos != null && resultPhotos.size()>0) {
                mPresenter.AddSelectPhoto(resultPhotos,false);
            }
        }else if(requestCode == 913 && resultCode == RESULT_OK  && data != null){ //Android13
            // Photo picker result: only the first clip item is used, converted to a File through
            // UriUtils; when no File can be made nothing is added.
            if(data.getClipData()!=null && data.getClipData().getItemCount()>0){
                if (data.getClipData().getItemAt(0) != null && data.getClipData().getItemAt(0).getUri() != null) {
                    File file = UriUtils.uri2File(data.getClipData().getItemAt(0).getUri());
                    if (file == null) return;
                    // Only the path is set on the Photo, which is the only field the presenter
                    // reads.
                    Photo photo = new Photo("",null,file.getPath(),0,
                            0,0,0
                    ,0,0,"");
                    ArrayList<Photo> resultPhotos = new ArrayList<>();
                    resultPhotos.add(photo);
                    // true tells the presenter to prepend this photo to its current list, so
                    // single picks accumulate next to earlier ones.
                    mPresenter.AddSelectPhoto(resultPhotos,true);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_activity_feedback_back) {
            finish();
        }else if(id == R.id.tv_activity_feedback_commit){
            // Content is checked before the contact field, so with both empty only the content
            // hint shows; TextUtils.isEmpty checks length only, so text made of spaces passes.
            if (TextUtils.isEmpty(etContent.getText().toString())) {
                Toaster.show(getResources().getString(R.string.hint_feedback));
            }else if(TextUtils.isEmpty(etEmail.getText().toString())){
                Toaster.show(getResources().getString(R.string.hint_feedback_email_or_tel));
            }else{
                // The presenter shows a wait indicator and uploads attached photos before sending;
                // on success it calls toCommitSuccess.
                mPresenter.toCommit(etEmail.getText().toString(),etContent.getText().toString());
            }
        }
    }

    @Override
    public void setList(List<FeedBackBean> clist,boolean isClear) {
        if(mAdapter != null) {
            if(isClear) {
                mAdapter.setNewInstance(clist);
            }else{
                mAdapter.setList(clist);
            }
        }
    }

    @Override
    public void toCommitSuccess() {
        Toaster.show(getResources().getString(R.string.commit_success));
        finish();
    }
}
