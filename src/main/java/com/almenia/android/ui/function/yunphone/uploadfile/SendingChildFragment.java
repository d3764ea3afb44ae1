/*
 * Shows uploads that are still in progress. The fragment creates its presenter, builds the
 * recycler and adapter in initView, and asks the presenter to init in initData. The presenter then
 * drives the list through the view methods. setItemData and addData post their work to the UI
 * thread, while the other methods touch the adapter on the caller's thread. Items are matched by
 * file MD5 and name or by file ID, and each removal deletes at most one row.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;

import java.util.List;

public class SendingChildFragment extends BaseMVPFragment<SendingChildFragmentContract.Presenter, SendingChildFragmentContract.View> implements SendingChildFragmentContract.View {

    private RecyclerView recyclerView;
    private SendingChildFragmentRvAdapterNew adapter;

    @Override
    public SendingChildFragmentContract.Presenter getPresenter() {
        // A new presenter instance is returned on each call.
        return new SendingChildFragmentPresenter();
    }

    @Override
    public SendingChildFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_fragment_sending_child_list);
        //设置适配器
        adapter = new SendingChildFragmentRvAdapterNew(getContext());
        adapter.onAttachedToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sending_child;
    }

    @Override
    public void initData() {
        //数据初始化
        mPresenter.init();
    }



    @Override
    public void initListener() {

    }


    /**
     * 刷新到列表
     *
     * @param list
     */
    @Override
    public void toRefreshList(List<UpLoadRealmBean> list) {

        if (adapter != null) {
            adapter.notifyDataSetChanged(list);
        }

    }

    /**
     * 删除该条数据
     *
     * @param bean
     */
    @Override
    public void removeItem(UpLoadRealmBean bean) {

        if (adapter != null) {

            MLog.d("WYC1","列表移除数据==>"+ JsonUtil.toJson(adapter.getData()));
            // The scan runs from the end, so when several rows match, the one nearest the end is
            // removed, and only that one.
            for (int i = adapter.getData().size() - 1; i >= 0; i--) {//从后往前查找
                // Matches on an equal MD5, or on an equal name whose stored MD5 contains the given
                // MD5 as a substring.
                if (adapter.getData().get(i).fileMD5.equals(bean.fileMD5)||(adapter.getData().get(i).fileName.equals(bean.fileName)&&adapter.getData().get(i).fileMD5.contains(bean.fileMD5) )) {
                    MLog.d("wyc","列表移除pos-==>" + i);
                    adapter.removeData(i);
                    break;
                }


            }
        }
    }

    /**
     * 按文件ID删除该条数据
     *
     * @param id
     */
    @Override
    public void removeItemForId(long id) {
        if(adapter!=null){
            for (int i = adapter.getData().size() - 1; i >= 0; i--) {//从后往前查找
                MLog.d("wyc", "列表移除l列表item数据==>" + JsonUtil.toJson(adapter.getData().get(i)));
                // Exact FileID match; the first hit from the end is removed.
                if (adapter.getData().get(i).FileID==id) {
                    MLog.d("wyc", "列表移除pos-==>" + i);
                    adapter.removeData(i);
                    break;
                }
            }
        }
    }

    /**
     * 设置上传数据
     * @param pos
     * @param bean
     */
    @Override
    public void setItemData(int pos, UpLoadRealmBean bean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    //更新某一个子View的内容，仅在列表未动画且子View可见时刷新
                    try {
                        // Progress updates are dropped, not queued, while the list animates or
                        // when the row is not on screen or not visible.
                        if(!recyclerView.isAnimating()){
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(pos);
                            View v = holder != null ? holder.itemView : null;
                            if(v!=null&&v.getVisibility()==View.VISIBLE){
                                // The bean goes as a payload, so the adapter can rebind the row
                                // partially instead of fully.
                                adapter.notifyItemChanged(pos, bean);

                            }
                        }
                    }catch (IndexOutOfBoundsException e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 添加数据
     * @param bean
     */
    @Override
    public void addData(UpLoadRealmBean bean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    try {
                        boolean isContains = false;
                        if (!adapter.getData().isEmpty()) {
                            for (UpLoadRealmBean bean1 : adapter.getData()) {
                                // An upload counts as a duplicate when the name matches and the
                                // stored MD5 contains the new MD5; duplicates are not added again.
                                if (bean1.fileName.equals(bean.fileName) && bean1.fileMD5.contains(bean.fileMD5)) {
                                    isContains = true;
                                    break;
                                }
                            }
                        }
                        if (!isContains) {
                            // New uploads are put at the top of the list.
                            adapter.prependDataNotifyDataSetChanged(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 设置所有列表
     * @param sendingBean
     * @param b
     */
    @Override
    public void setList(List<UpLoadRealmBean> sendingBean, boolean b) {

        if (adapter != null) {
            // The whole adapter content is replaced with the given list.
            adapter.notifyDataSetChanged(sendingBean);
        }
    }
}
