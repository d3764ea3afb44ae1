/*
 * Binds each upload record in the list to its row's UpLoadFileView through the quick-adapter base
 * class. The constructor passes the row layout, and convert fills each row. setIcons keeps a map
 * of signed file paths keyed by Key.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SendingChildFragmentRvAdapter extends BaseQuickAdapter<UpLoadRealmBean, BaseViewHolder> {

    private HashMap<String, SignFilePath> iconsBean = new HashMap<>();

    public SendingChildFragmentRvAdapter() {
        super(R.layout.fragment_sending_child_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UpLoadRealmBean item) {
        final UpLoadFileView upLoadFileView = helper.getView(R.id.load_view_fragment_sending_child_item);
        // The second argument is the hash of the view's own toString text, so it is tied to this
        // view instance rather than to the item.
        upLoadFileView.toBindData(item, upLoadFileView.toString().hashCode());

    }


  /**
   * If two entries share a Key, the later one replaces the earlier. Entries already in the map are
   * kept across calls.
   */
  public  void setIcons(List<SignFilePath> list)
    {
        for (SignFilePath path : list) {
            iconsBean.put(path.Key, path);
        }
    }
}
