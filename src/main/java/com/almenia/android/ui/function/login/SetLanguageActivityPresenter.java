/*
 * Keeps the language entries, built from a fixed set of display names, and tracks which one is
 * selected. Saving hands the selected name to LanguageManager and then to the view.
 */
package com.almenia.android.ui.function.login;

import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.android.data.bean.LanguageBean;
import com.almenia.data.model.LanguageManager;

import java.util.ArrayList;
import java.util.List;

public class SetLanguageActivityPresenter extends SetLanguageActivityContract.Presenter {
    /**
     * These display names are compared directly with the current language string and saved as they
     * are.
     */
    public String[] strings = {"繁体中文", "English", "简体中文"};
    private List<LanguageBean> list = new ArrayList<>();
    @Override
    public void chooseLanguage(int position) {
        for (int i = 0; i < list.size(); i++) {
            // Exactly one entry ends up selected when position is in range; an out-of-range
            // position clears them all, and saving then does nothing.
            list.get(i).isSelect=(i==position)?true:false;
        }
        mView.setList(list,false);
    }

    @Override
    public void init() {
        String local = LanguageManager.getInstance().getLocalStr(BaseApplication.context());
        // A non-blank value stored under the "language" key overrides the string derived from the
        // current locale.
        String safeLanguage= SharedPreUtil.jsonToClassT(BaseApplication.context(),"language",String.class);//安全获取语言
        if(!StringUtil.isBlank(safeLanguage)){
            local = safeLanguage;
        }
        for (int i = 0; i < strings.length; i++) {
            LanguageBean bean = new LanguageBean();
            bean.name=strings[i];
            bean.isSelect=strings[i].equals(local)?true:false;
            list.add(bean);
        }
        mView.setList(list,true);
    }

    @Override
    public void saveLanguage() {
        // Saves the first selected entry and stops; if nothing is selected, nothing is saved and
        // the screen stays open.
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isSelect){
                LanguageManager.getInstance().saveLanguage(list.get(i).name);
                mView.setLanguage(list.get(i).name);
                return;
            }
        }
    }
}
