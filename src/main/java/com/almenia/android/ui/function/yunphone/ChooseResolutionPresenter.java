/*
 * Keeps its own list of resolution entries, flags the tapped one as selected, and on confirm
 * reports the first flagged entry to the view, or shows a toast when none is flagged.
 */
package com.almenia.android.ui.function.yunphone;

import com.hjq.toast.Toaster;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;

import java.util.ArrayList;
import java.util.List;

public class ChooseResolutionPresenter extends ChooseResolutionContract.Presenter {

    private List<PhonereSolutionconfigs> list = new ArrayList<>();
    @Override
    public void init(List<PhonereSolutionconfigs> resolutionlist) {
        // resolutionlist must not be null, because addAll would throw. Calling init again appends
        // the entries a second time.
        list.addAll(resolutionlist);
        mView.setList(list);
    }

    @Override
    public void onItemClick(int pos) {
        // Example: with size 3 and pos 1, only entry 1 ends up true. If pos is 3 or more, the
        // flags are left unchanged. A negative pos passes the check but matches no index, so every
        // flag is cleared. In all cases the list is re-sent.
        if(list!=null&&list.size()>pos){
            for (int i = 0; i < list.size(); i++) {
                PhonereSolutionconfigs bean = list.get(i);
                if(i==pos){
                    bean.isSelect =true;
                }else {
                    bean.isSelect =false;
                }
            }
        }
        mView.setList(list);
    }

    @Override
    public void toSetResolution() {
        // The first flagged entry wins. If none is flagged, the view is not called.
        for (PhonereSolutionconfigs bean : list){
            if(bean.isSelect){
                mView.toSetResolution(bean);
                return;
            }
        }
        Toaster.show("请选择一个分辨率");
    }
}
