/*
 * Binds the twosys_choose_list_item_default layout, exposing two FrameLayouts and a TextView under
 * a FrameLayout root. inflate builds the tree and forwards its root to bind. bind checks the three
 * children in a fixed order and creates the binding only when all are present. The first absent
 * child ends the checks, and its ID goes into the thrown exception.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class TwosysChooseListItemDefaultBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flDefTwosysChooseItemBg;

    @NonNull
    public final FrameLayout flDefTwosysChooseItemCheck;

    @NonNull
    public final TextView tvDefTwosysChooseItemName;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static TwosysChooseListItemDefaultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TwosysChooseListItemDefaultBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent contributes layout params only; the explicit attach
        // below requires a non-null parent whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.twosys_choose_list_item_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private TwosysChooseListItemDefaultBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flDefTwosysChooseItemBg,
            @NonNull FrameLayout flDefTwosysChooseItemCheck,
            @NonNull TextView tvDefTwosysChooseItemName) {
        this.rootView = rootView;
        this.flDefTwosysChooseItemBg = flDefTwosysChooseItemBg;
        this.flDefTwosysChooseItemCheck = flDefTwosysChooseItemCheck;
        this.tvDefTwosysChooseItemName = tvDefTwosysChooseItemName;
    }

    @NonNull
    public static TwosysChooseListItemDefaultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order is background, check, then name; if for example both the check and
            // the name are missing, only the check's ID is reported.
            FrameLayout flDefTwosysChooseItemBg = ViewBindings.findChildViewById(rootView, R.id.fl_def_twosys_choose_item_bg);
            if (flDefTwosysChooseItemBg == null) {
                id = R.id.fl_def_twosys_choose_item_bg;
                break missingId;
            }
            // Reached only after the background frame was found, since a failed lookup breaks out
            // before this line.
            FrameLayout flDefTwosysChooseItemCheck = ViewBindings.findChildViewById(rootView, R.id.fl_def_twosys_choose_item_check);
            if (flDefTwosysChooseItemCheck == null) {
                id = R.id.fl_def_twosys_choose_item_check;
                break missingId;
            }
            // The last lookup; passing it means all three children exist.
            TextView tvDefTwosysChooseItemName = ViewBindings.findChildViewById(rootView, R.id.tv_def_twosys_choose_item_name);
            if (tvDefTwosysChooseItemName == null) {
                id = R.id.tv_def_twosys_choose_item_name;
                break missingId;
            }
            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new TwosysChooseListItemDefaultBinding((FrameLayout) rootView, flDefTwosysChooseItemBg,
                    flDefTwosysChooseItemCheck, tvDefTwosysChooseItemName);
        }
        // The ID is that of the first child found missing; its resource name makes the exception
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
