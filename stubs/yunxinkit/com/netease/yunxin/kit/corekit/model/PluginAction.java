/* Stand-in for NetEase YunxinKit corekit, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.corekit.model;

import android.view.View;

/** An entry of a menu: its type, title, icon, what a click does, and the data the click gets. */
public class PluginAction<T> {

    public interface ActionClick<T> {
        void onClick(View view, T data);
    }

    public final String type;
    public final String title;
    public final int icon;
    public final ActionClick<T> click;
    public final T data;

    public PluginAction(String type, String title, int icon, ActionClick<T> click, T data) {
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.click = click;
        this.data = data;
    }

    public void onClick(View view) {
        if (click != null) {
            click.onClick(view, data);
        }
    }
}
