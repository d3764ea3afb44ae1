/*
 * Builds the tools box entries and the purchase page URLs. init walks two parallel arrays by index
 * to make ToolsBoxBean items and sends them to the view as a new list. The three purchase actions
 * each fetch a page URL from PreManager by a numeric id, append request parameters and pass the
 * result to toBuyWeb. collectData forwards usage keys to StatisticsManager.
 */
package com.almenia.android.ui.function.toolsbox;

import com.base.statistics.StatisticsManager;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.data.bean.ToolsBoxBean;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.req.WebViewReqInfo;

import java.util.ArrayList;
import java.util.List;

public class ToolsBoxFragmentPresenter extends ToolsBoxFragmentContract.Presenter {
    /**
     * Icons are paired with titles by position, so this array and strDataCN must keep the same
     * order and length of eleven; index 2 is the Root entry.
     */
    private static final int[] resData = {
            R.drawable.icon_tools_box_all_restart,
            R.drawable.icon_tools_box_all_reset,
            R.drawable.icon_tools_box_root,//在oppo、华为、荣耀渠道包去除
            R.drawable.icon_tools_box_upload_file,
            R.drawable.icon_batch_open_app,
            R.drawable.icon_batch_close_app,
            R.drawable.icon_batch_install_app,
            R.drawable.icon_batch_key_new,
            R.drawable.icon_batch_permission,
            R.drawable.icon_batch_resoulation,
            R.drawable.icon_msg_syn,
    };

    private static final String[] strDataCN = {
            "批量重启",
            "批量重置",
            "Root",//在oppo、华为、荣耀渠道包去除
            "文件上传",
            "批量启动",
            "批量关闭",
            "批量安装",
            "批量模拟",
            "批量权限",
            "批量设置分辨率",
            "消息同步"
    };

    @Override
    public void init() {
        List<ToolsBoxBean> list = new ArrayList<>();
        for (int i = 0; i < strDataCN.length; i++) {
            // Three channel names, compared without case, skip index 2 in both arrays, so those
            // channels get ten entries instead of eleven.
            if ((ReqCfg.ChannelName.equalsIgnoreCase("oppo") || ReqCfg.ChannelName.equalsIgnoreCase("huawei") || ReqCfg.ChannelName.equalsIgnoreCase("rongyao")) && i == 2) {
                continue;
            }
            int length = strDataCN.length;
            ToolsBoxBean box=new ToolsBoxBean();
            box.Res=resData[i];
            box.str=strDataCN[i];
            list.add(box);
        }
        // true makes the fragment hand this list to the adapter with setNewInstance.
        mView.setData(list, true);

    }

    @Override
    public void changeStatus() {
        // Rebuilds the whole entry list and sends it again as a new instance.
        init();
    }


    @Override
    public void toOrderOrRenew() {
        mView.showBuyDialog();
    }

    @Override
    public void toBuy() {
        BaseReqInfo baseReqInfo = new WebViewReqInfo();
        // Whether the base URL already contains "?" is passed to mapJsonForWeb, and its output is
        // appended directly. Id 1000 serves buy here, 1001 renew and 1006 update.
        String url = PreManager.getInstance().getAppOpenPageUrl(1000L) + baseReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1000L).contains("?"));
        mView.toBuyWeb(url);
    }

    @Override
    public void toRenew() {
        BaseReqInfo baseReqInfo = new WebViewReqInfo();
        String url = PreManager.getInstance().getAppOpenPageUrl(1001L) + baseReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1001L).contains("?"));
        mView.toBuyWeb(url);
    }

    @Override
    public void toUpdate() {
        BaseReqInfo baseReqInfo = new WebViewReqInfo();
        String url = PreManager.getInstance().getAppOpenPageUrl(1006L) + baseReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1006L).contains("?"));
        mView.toBuyWeb(url);
    }

    @Override
    public void collectData(String data) {
        StatisticsManager.getInstance().toCollectUserData(data);
    }
}
