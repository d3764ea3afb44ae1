/*
 * Gives the plain RecyclerView adapter base a way to show upload records, using the same row
 * layout and UpLoadFileView binding as the quick adapter. onCreateView inflates the row, and
 * createViewHolder wraps it in the inner ViewHolder. onMyBindViewHolder then hands the record at
 * each position to that holder.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.base.widget.adapter.BaseRecyclerAdapter;
import com.almenia.android.R;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;

import java.util.List;

public class SendingChildFragmentRvAdapterNew extends BaseRecyclerAdapter<UpLoadRealmBean> {

    public SendingChildFragmentRvAdapterNew(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because the RecyclerView
        // attaches it itself; the parent still supplies the layout parameters.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_sending_child_item, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, final int position,
                                   List<UpLoadRealmBean> list) {
        // This cast relies on createViewHolder returning only this ViewHolder type. Any other
        // holder type would throw here.
        final ViewHolder mHolder = (ViewHolder) holder;

        mHolder.setData(list.get(position));

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        UpLoadFileView  upLoadFileView;

        public ViewHolder(View view) {
            super(view);
            // The UpLoadFileView is found once per holder, so setData can bind each time the row
            // is reused without looking it up again.
            upLoadFileView = view.findViewById(R.id.load_view_fragment_sending_child_item);
        }



        public void  setData(UpLoadRealmBean item)
        {

            // The second argument is the hash of the view's own toString text, as in the quick
            // adapter, so it depends on the view instance rather than the record.
            upLoadFileView.toBindData(item, upLoadFileView.toString().hashCode());
        }

    }


}
