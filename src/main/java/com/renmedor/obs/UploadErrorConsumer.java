package com.renmedor.obs;

import com.evtedex.commcon.manager.RealmManager;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.model.UserManager;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 上传错误回调
 */
public class UploadErrorConsumer implements Consumer<Throwable> {
    public final UploadProgressHandler outer;

    public UploadErrorConsumer(UploadProgressHandler outer) {
        this.outer = outer;
    }

    /**
     * Errors from the UploadFileSuccess request mark the upload record failed, as a failed
     * transfer does, so the sending list shows it interrupted instead of waiting at 50%.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        List<UpLoadRealmBean> fileBeans = RealmManager.getInstance().queryAll("fileMD5", outer.fileMd5, "Uid",
                UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
        if (fileBeans != null && fileBeans.size() > 0) {
            UpLoadRealmBean fileBean = fileBeans.get(0);
            fileBean.progress = 0;
            fileBean.isFail = true;
            RealmManager.getInstance().add(fileBean);
        }
    }
}
