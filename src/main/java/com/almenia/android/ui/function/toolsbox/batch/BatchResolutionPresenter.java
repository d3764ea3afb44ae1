/*
 * Holds the batch screen's state (the model ID, the devices from the launch extras and the chosen
 * quality, frame-rate and resolution indices). It turns a save into a command request, followed by
 * local Realm records, a refresh event and a second request. Setters skip repeated values and push
 * restyling to the View, while the resolution index is only stored and is read by save. The
 * Handler delays closing the screen after a response, and unsubscribe drops that pending close.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.os.Bundle;
import android.os.Handler;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.RealmManager;
import com.almenia.android.PreManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.realmBean.ChangeDeviceResolutionRealmBean;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.req.UpdateResolutionInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BatchResolutionPresenter extends BatchResolutionContract.Presenter {


    /**
     * Kept only when init receives a null bundle; a bundle without the key makes getLong return 0.
     */
    private long modelID = 4;
    /**
     * Devices from the "selectDevices" extra; save sends one ID and builds one update entry per
     * item, in this order.
     */
    private List<MobileDevice> list = new ArrayList<>();

    private int quality = 0;
    private int fps = 0;

    private int resolution = 0;

    /**
     * Bound to the Looper of the thread that constructs the presenter, and the delayed close in
     * save runs there.
     */
    private Handler handler = new Handler();


    @Override
    public void collectData(String eventName) {
        StatisticsManager.getInstance().toCollectUserData(eventName);
    }

    @Override
    public void init(Bundle bundle) {

        if (bundle != null) {
            modelID = bundle.getLong("modelID");
            ArrayList<? extends MobileDevice> selectDevices = bundle.getParcelableArrayList("selectDevices");
            if (selectDevices != null) {
                list.addAll(selectDevices);
            }

            // Shows the resolution list with the first row selected, which matches the initial
            // resolution of 0.
            mView.switchResolution(0, modelID);
            mView.setModelID(modelID);
        }

    }


    @Override
    public void setQuality(int quality) {

        // Repeats are ignored, so tapping the current option does not restyle it; because quality
        // starts at 0, a first tap on option 0 returns here.
        if (this.quality == quality) return;
        this.quality = quality;
        mView.setQuality(quality);
    }

    @Override
    public void setFps(int fps) {
        if (this.fps == fps) return;
        this.fps = fps;
        mView.setFps(fps);

    }

    @Override
    public void toChangeResolution(int p) {

        // Only records the index, with no View call; the adapter highlights RecyclerView taps by
        // itself.
        if (resolution == p) {
            return;
        }
        resolution = p;
    }



    @Override
    public void setCurrentResolution(int p) {
        // Unlike toChangeResolution, this also rebuilds the View's list with row p selected.
        resolution = p;
        mView.switchResolution(p, modelID);
    }

    @Override
    public void save() {
        // Paired with dismissWait on both the success path, after the delay, and the failure path.
        mView.showWait();
        CommandInfo commandInfo = new CommandInfo();
        List<Long> selected = new ArrayList<>();
        List<UpdateResolutionInfo> infos = new ArrayList<>();
        List<PhonereSolutionconfigs> phonereSolutionconfigs = PreManager.getInstance().getResolutionListModel(modelID);
        if (phonereSolutionconfigs != null) {
            // The index must fall inside the model's list; with four entries, indices 0 to 3 pass.
            // When the list is null or the index is past its end, no ResolutionId is set, both
            // lists stay empty, and the command below goes out with an empty DeviceOrderIDs list.
            if (resolution <= phonereSolutionconfigs.size()-1) {
                PhonereSolutionconfigs phonereSolutionconfig
                        = phonereSolutionconfigs.get(resolution);
                commandInfo.ResolutionId = (phonereSolutionconfigs.get(resolution).ResolutionId);
                for (MobileDevice md : list) {
                    selected.add(md.DeviceOrderID);
                    infos.add(new UpdateResolutionInfo(md.DeviceOrderID, phonereSolutionconfig.HardwareWidth, phonereSolutionconfig.HardwareHeight, phonereSolutionconfig.VirtualWidth, phonereSolutionconfig.VirtualHeight, phonereSolutionconfig.MultiMode, phonereSolutionconfig.Dpi));
                }
            }
        }

        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.addAll(selected);

        // Command type 25 goes through the command channel, and the same 25 is sent with the
        // refresh event.
        mHttpTask.startTask(
                HttpManager.getInstance().toCommandChannel(25,commandInfo),

                (BaseWrapperResInfo responseData) -> {
                    // Only a non-null response stores each device's new resolution index in Realm,
                    // posts the refresh event and starts the per-device update. The resolution
                    // field is read when the response arrives, not when save was called.
                    if (responseData != null) {

                        for (Long s : selected) {
                            ChangeDeviceResolutionRealmBean saveStr = new ChangeDeviceResolutionRealmBean();
                            saveStr.MobileDeviceID = s;
                            saveStr.resolution = resolution;
                            RealmManager.getInstance().add(saveStr);
                        }
                        EventBus.getDefault().post(new Event.toRefreshList(selected,25));
                        updateResolution(infos);
                    }

                    // Runs for any response, null or not: after two seconds the wait indicator is
                    // dismissed and the screen closes, unless unsubscribe removed the callback
                    // first.
                    handler.postDelayed(() -> {
                        mView.dismissWait();
                        mView.toFinish();
                    }, 2000);

                },
                (Throwable e) -> {
                    // On failure the wait indicator is dismissed and the screen stays open with
                    // its choices.
                    mView.dismissWait();
                }
        );

        // Exceptions from statistics collection are swallowed so they cannot disturb the save
        // already started.
        try {
            collectData("Box_resolution_swtich");
        } catch (Exception e) {

        }

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Passing null removes every pending callback and message on this Handler, including the
        // delayed close from save.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the per-device dimension and density entries built in save; the response is ignored
     * and failures are only printed.
     */
    private void updateResolution(List<UpdateResolutionInfo> infos) {
        mHttpTask.startTask(
                HttpManager.getInstance().UpdateDeviceOrderResolution(infos),
                (BaseWrapperResInfo responseData) -> {

                },

                (Throwable e) -> {
                    e.printStackTrace();
                }
        );
    }

}
