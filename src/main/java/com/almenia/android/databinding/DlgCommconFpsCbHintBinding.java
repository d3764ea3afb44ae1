/*
 * Wraps an inflated dlg_commcon_fps_cb_hint layout and gives direct field access to its check box
 * and four text views. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each child by id in a fixed order and only then calls the private constructor. A binding
 * therefore exists only when every required child was found; the first missing one aborts bind
 * with an exception naming its resource.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgCommconFpsCbHintBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbPrivate;

    @NonNull
    public final TextView dlgHintCancel;

    @NonNull
    public final TextView dlgHintContent;

    @NonNull
    public final TextView dlgHintSure;

    @NonNull
    public final TextView tvPrivate;

    @NonNull
    public static DlgCommconFpsCbHintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DlgCommconFpsCbHintBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the next step, hence false here.
        View root = layoutInflater.inflate(R.layout.dlg_commcon_fps_cb_hint, viewGroup, false);
        // attachToRoot true needs a non-null viewGroup, because addView is called on it.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private DlgCommconFpsCbHintBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPrivate,
            @NonNull TextView dlgHintCancel, @NonNull TextView dlgHintContent,
            @NonNull TextView dlgHintSure, @NonNull TextView tvPrivate) {
        this.rootView = rootView;
        this.cbPrivate = cbPrivate;
        this.dlgHintCancel = dlgHintCancel;
        this.dlgHintContent = dlgHintContent;
        this.dlgHintSure = dlgHintSure;
        this.tvPrivate = tvPrivate;
    }

    @NonNull
    public static DlgCommconFpsCbHintBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the error names the missing view.
        int id;
        // Any lookup that returns null breaks out of this block past the return, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.cb_private;
            CheckBox cbPrivate = ViewBindings.findChildViewById(rootView, id);
            if (cbPrivate == null) {
                break missingId;
            }

            id = R.id.dlg_hint_cancel;
            TextView dlgHintCancel = ViewBindings.findChildViewById(rootView, id);
            if (dlgHintCancel == null) {
                break missingId;
            }

            id = R.id.dlg_hint_content;
            TextView dlgHintContent = ViewBindings.findChildViewById(rootView, id);
            if (dlgHintContent == null) {
                break missingId;
            }

            id = R.id.dlg_hint_sure;
            TextView dlgHintSure = ViewBindings.findChildViewById(rootView, id);
            if (dlgHintSure == null) {
                break missingId;
            }

            id = R.id.tv_private;
            TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivate == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view is not a LinearLayout; it runs
            // only after all five children were found.
            return new DlgCommconFpsCbHintBinding((LinearLayout) rootView, cbPrivate, dlgHintCancel,
                    dlgHintContent, dlgHintSure, tvPrivate);
        }
        // getResourceName turns the numeric id into its full resource name, so a failed cb_private
        // lookup reports that name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
