/*
 * Backs the network-check screen. getNetIp starts two independent requests through mHttpTask: one
 * for the public IP and one for a text report whose carrier line is parsed. Their callbacks can
 * arrive in either order, and failures are dropped without updating the view. toTestIp pings the
 * stored WebRTC address on an IO thread, then shows one of three toasts on the main thread
 * according to the average round-trip time.
 */
package com.almenia.android.ui.function.mime;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.PingUtil;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.android.PreManager;
import com.almenia.android.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

public class NetTestActivityPresenter extends NetTestActivityContract.Presenter {
    @Override
    public void init() {

    }

    @Override
    public void getNetIp() {
        mHttpTask.startTask(HttpManager.getInstance().getOutIp(), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (StringUtil.isBlank(s))return;
                // Newlines are removed from the response so the IP shows on one line.
                mView.setIp(s.replaceAll("\n",""));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        mHttpTask.startTask(HttpManager.getInstance().getOutIps(), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (StringUtil.isBlank(s))return;
                try {
                    // Finds the first line that contains the marker text 来自 and takes its last
                    // space-separated token as the carrier name. For example, a line ending in "X
                    // Y" yields "Y". Later matching lines are ignored.
                    String[] lineStrArr = s.split("[\n]");
                    if (lineStrArr.length>0){
                        for (String line : lineStrArr) {
                            if (line.contains("来自")){
                                String[] arr = line.split(" ");
                                mView.setOperatorName(arr[arr.length-1]);
                                break;
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void toTestIp() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The ping runs inside subscribe, which subscribeOn(Schedulers.io()) moves off the
                // main thread. observeOn then delivers the result back on the main thread for the
                // toast.
                emitter.onNext(PingUtil.getAvgRTT(PreManager.getInstance().getWebRtcIp(),1,1000));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer avg) {
                        // 1 to 49 counts as smooth, 50 to 100 as normal, and everything else,
                        // including 0 or a negative value, as stuck. For example, 30 gives
                        // link_smooth, 100 gives link_normal and 120 gives link_stuck.
                        if (avg>0&&avg<50){
                            //非常流畅
                            Toaster.show(R.string.link_smooth);
                        }else if (avg>=50&&avg<101){
                            Toaster.show(R.string.link_normal);

                        }else {
                            //卡顿
                            Toaster.show(R.string.link_stuck);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
