/*
 * Turns the given url into a signed, playable address. initData sends it through
 * HttpManager.getLoadUrl and, on success, passes the first signed FilePath to the view's
 * PlayVideo; on failure it shows a long error toast.
 */
package com.almenia.android.ui.function.ai.video;

import com.blankj.utilcode.util.ToastUtils;
import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.resp.CreateSignUrlResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PalyVideoPresenter extends PalyVideoContract.Presenter {

    @Override
    public void initData(String url) {

        // The single url is wrapped in a list, and that same list is passed as both the first and
        // the third argument.
        List<String> uploadKey = new ArrayList<>();
        uploadKey.add(url);

        mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(uploadKey, "Get", uploadKey), new Consumer<CreateSignUrlResponse>() {
            @Override
            public void accept(CreateSignUrlResponse createSignUrlResponse) throws Exception {
                // A null response, a null list or an empty list is dropped silently, so the player
                // stays idle and no toast appears. Any paths after the first are ignored.
                if(createSignUrlResponse != null && createSignUrlResponse.SignFilePaths != null && createSignUrlResponse.SignFilePaths.size() > 0){
                    mView.PlayVideo(createSignUrlResponse.SignFilePaths.get(0).FilePath);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showLong("获取播放地址失败");
            }
        });
    }

}
