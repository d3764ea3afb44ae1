/*
 * Sends the entered patch codes to the HTTP check behind a wait dialog and routes the answer to
 * the view.
 */
package com.almenia.android.ui.function.mime;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.resp.CheckPatchCodeRespInfo;

import io.reactivex.functions.Consumer;

public class ImportingPatchesPresenter extends ImportingPatchesContract.Presenter {

    @Override
    public void init() {

    }

    @Override
    public void toCommit(final String code) {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance()
                        .toCheckPatchCode(code),
                new Consumer<CheckPatchCodeRespInfo>() {
                    @Override
                    public void accept(CheckPatchCodeRespInfo respInfo) throws Exception {
                        mView.dismissWait();
                        // A null response or a null error list ends quietly once the wait dialog
                        // is closed, with neither success nor error shown.
                        if (respInfo == null || respInfo.ErrorPatchGUIDs == null) {
                            return;
                        }
                        // Any rejected code sends the list to setErrorStr. An empty list counts as
                        // success and passes the original text, all lines included, to
                        // checkSuccess.
                        if (respInfo.ErrorPatchGUIDs.size() > 0) {
                            mView.setErrorStr(respInfo.ErrorPatchGUIDs);
                        } else {
                            mView.checkSuccess(code);
                        }

                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure only closes the wait dialog and prints the stack trace, so the
                        // user stays on the input screen.
                        mView.dismissWait();
                        throwable.printStackTrace();
                    }
                });
    }
}
