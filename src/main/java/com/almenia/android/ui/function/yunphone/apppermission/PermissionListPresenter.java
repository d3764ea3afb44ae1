/*
 * Builds twenty rows named "权限1" to "权限20", all unchecked, and keeps them in one list. The same
 * list goes to the view, and both single toggles and select-all change its objects in place before
 * telling the view what to redraw.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

import com.almenia.data.bean.buildbean.PermissionBuildBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionListPresenter extends PermissionListContract.Presenter {

    private boolean isCheckAll = false;
    private List<PermissionBuildBean> list = new ArrayList<>();
    @Override
    public void init() {
        for (int i = 0; i < 20; i++) {
            PermissionBuildBean module = new PermissionBuildBean();
            module.name = "权限" + (i + 1);
            module.isCheck = false;
            list.add(module);
        }
        mView.setList(list);
    }

    /**
     * item点击
     * @param position
     */
    @Override
    public void onItemClick(PermissionBuildBean module, int position) {
        // The adapter holds this same object, so after the flip only the row at that position
        // needs to be redrawn.
        module.isCheck = !module.isCheck;
        mView.setIndex(module,position);
    }

    /**
     * 全选
     * @param isCheck
     */
    @Override
    public void toCheckAll(boolean isCheck) {
        this.isCheckAll = isCheck;
        // Every row gets the switch's value, and the whole list is then resent.
        for (PermissionBuildBean module : list) {
            module.isCheck = this.isCheckAll;
        }
        mView.setList(list);
    }
}
