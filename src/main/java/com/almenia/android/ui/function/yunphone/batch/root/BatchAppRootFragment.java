package com.almenia.android.ui.function.yunphone.batch.root;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.req.PackageInfoItem;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.base.cmd.connect.client.CmdClinetBatchSimpleCallBack;
import com.base.cmd.connect.client.CmdClinetBatchSimpleModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdAppReqInfo;
import com.base.cmd.data.req.CmdClinetSimpleInfo;
import com.base.cmd.data.resp.CmdAppInfo;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.JsonUtil;
import com.almenia.data.bean.resp.AgentInfo;
import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * App root tab of the batch root screen: the apps picked in the list get root opened or closed on
 * the devices in the "selectDevices" argument, through the service's command channel (as the
 * system tab does).
 */
public class BatchAppRootFragment extends Fragment {

    private final BatchRootAppRvAdapter adapter = new BatchRootAppRvAdapter();
    private final HashMap<String, CmdAppInfo> selectApp = new HashMap<>();
    private final HttpTask httpTask = new HttpTask();
    /** The apps of the selected devices, merged by package name as the batch app screens do. */
    private final LinkedHashMap<String, CmdAppInfo> appInfos = new LinkedHashMap<>();
    private CmdClinetBatchSimpleModel appsModel;
    private final CmdClinetBatchSimpleCallBack appsCallBack = new CmdClinetBatchSimpleCallBack() {
        @Override
        public void response(String id, String data) {
            List<CmdAppInfo> apps = JsonUtil.parseToList(data, CmdAppInfo.class);
            if (apps != null) {
                for (CmdAppInfo app : apps) {
                    appInfos.put(app.packageName, app);
                }
            }
        }

        @Override
        public void error(String id, String msg) {
        }

        @Override
        public void comple() {
            // the replies come on the connection's thread
            new Handler(Looper.getMainLooper()).post(() -> setAppList(new ArrayList<>(appInfos.values())));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bactch_app_root, container, false);
        RecyclerView list = view.findViewById(R.id.rv_fragment_batch_app_root_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            CmdAppInfo app = adapter.getData().get(position);
            if (selectApp.remove(app.packageName) == null) {
                selectApp.put(app.packageName, app);
            }
            adapter.setAdapterMap(selectApp);
            adapter.notifyItemChanged(position);
        });
        view.findViewById(R.id.tv_fragment_batch_app_root_open).setOnClickListener(v -> root(1));
        view.findViewById(R.id.tv_fragment_batch_app_root_close).setOnClickListener(v -> root(0));
        requestApps();
        return view;
    }

    /** Asks each selected device for its installed apps (command 100003) over its message channel. */
    private void requestApps() {
        ArrayList<UserMobileDevice> devices = getArguments() == null ? null : getArguments().getParcelableArrayList("selectDevices");
        if (devices == null) {
            return;
        }
        CmdAppReqInfo req = new CmdAppReqInfo();
        req.isNeedIcon = true;
        req.type = 2;
        List<CmdClinetSimpleInfo> infos = new ArrayList<>();
        for (UserMobileDevice device : devices) {
            AgentInfo agent = AgentUtils.getMsgAgentInfo(device.MobileDeviceInfo);
            String token = TokensManager.getInstance().getTokenObject(device.DeviceOrderID) != null
                    ? TokensManager.getInstance().getTokenObject(device.DeviceOrderID).AccessToken : "";
            infos.add(new CmdClinetSimpleInfo(String.valueOf(device.DeviceOrderID), agent.getMsgUrl(), agent.getLocalMsgUrl(),
                    agent.isProxy(), CmdWrapModel.createCmdWrapReqInfoForStr(100003, JsonUtil.toJson(req), token)));
        }
        appsModel = new CmdClinetBatchSimpleModel();
        appsModel.req(infos, appsCallBack);
    }

    public void setAppList(List<CmdAppInfo> apps) {
        adapter.setList(apps);
    }

    private void root(int operation) {
        if (selectApp.isEmpty()) {
            return;
        }
        CommandInfo command = new CommandInfo();
        command.RootStaus = operation;
        command.DeviceOrderIDs = new ArrayList<>();
        ArrayList<UserMobileDevice> devices = getArguments() == null ? null : getArguments().getParcelableArrayList("selectDevices");
        if (devices != null) {
            for (UserMobileDevice device : devices) {
                command.DeviceOrderIDs.add(device.DeviceOrderID);
            }
        }
        command.MobileDevices = command.DeviceOrderIDs;
        command.PackageList = new ArrayList<>();
        for (String packageName : selectApp.keySet()) {
            PackageInfoItem item = new PackageInfoItem();
            item.Package = packageName;
            command.PackageList.add(item);
        }
        httpTask.startTask(HttpManager.getInstance().toCommandChannel(19, command), obj ->
                Toaster.show(BaseApplication.context().getString(R.string.devices_being_root_batches_toast)), e -> {
                    e.printStackTrace();
                    Toaster.show(e.getMessage());
                });
    }

    @Override
    public void onDestroyView() {
        httpTask.unsubscribe();
        if (appsModel != null) {
            appsModel.onDestory();
        }
        super.onDestroyView();
    }
}
