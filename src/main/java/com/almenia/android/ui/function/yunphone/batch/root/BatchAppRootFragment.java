package com.almenia.android.ui.function.yunphone.batch.root;

import android.os.Bundle;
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
import com.base.cmd.data.resp.CmdAppInfo;
import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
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
        return view;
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
                Toaster.show(BaseApplication.context().getString(R.string.devices_being_root_batches_toast)), Throwable::printStackTrace);
    }

    @Override
    public void onDestroyView() {
        httpTask.unsubscribe();
        super.onDestroyView();
    }
}
