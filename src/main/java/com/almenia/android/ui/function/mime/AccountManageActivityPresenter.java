/*
 * Holds the account list behind the account screen: init fills it from a fixed array and
 * chooseAccount moves the selection, each then sending the same list to the view.
 */
package com.almenia.android.ui.function.mime;

import com.almenia.android.data.bean.AccountBean;

import java.util.ArrayList;
import java.util.List;

public class AccountManageActivityPresenter extends AccountManageActivityContract.Presenter {

    public String[] strings = {"账户邮箱1","账户邮箱2","账户邮箱3"};
    private List<AccountBean> list = new ArrayList<>();


    @Override
    public void chooseAccount(int position) {
        for (int i = 0; i < list.size(); i++) {
            // For position 1 with three accounts this gives false, true, false; a position outside
            // the list clears every selection.
            list.get(i).isSelect = i == position ;
        }
        mView.setList(list, false);
    }

    @Override
    public void init() {
        for (int i = 0; i < strings.length; i++) {
           AccountBean  bean = new AccountBean();
           bean.name = strings[i];
            list.add(bean);
        }

        mView.setList(list, true);
    }
}
