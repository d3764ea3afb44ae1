/*
 * Wraps the activity_batch_resolution_select layout so that callers reach its seven named child
 * views through typed final fields instead of repeated id lookups. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks up every required child under the root and builds the
 * instance only when all of them are present. Otherwise it throws, naming the first id it could
 * not find. The root view stays private and is handed out only through getRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding implementation for inflating and accessing the views of the activity_batch_resolution_select layout.
 */
public final class ActivityBatchResolutionSelectBinding implements ViewBinding {
    /**
     * Top-level view of the layout, kept private; getRoot is its only accessor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is non-null once an instance exists, because bind calls the
     * constructor only after every lookup has succeeded.
     */
    @NonNull
    public final ImageView ivActivityBrBack;

    @NonNull
    public final MagicIndicator magicIndicatorActivityBr;

    @NonNull
    public final RecyclerView rvActivityBrGroupList;

    @NonNull
    public final TextView tvActivityBrAllSelect;

    @NonNull
    public final TextView tvActivityBrNext;

    @NonNull
    public final TextView tvActivityBrSelectCount;

    @NonNull
    public final TextView tvActivityBrTitle;

    /**
     * Private, so instances come only from bind, which guarantees that every argument was found
     * under rootView.
     */
    private ActivityBatchResolutionSelectBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivActivityBrBack, @NonNull MagicIndicator magicIndicatorActivityBr,
            @NonNull RecyclerView rvActivityBrGroupList, @NonNull TextView tvActivityBrAllSelect,
            @NonNull TextView tvActivityBrNext, @NonNull TextView tvActivityBrSelectCount,
            @NonNull TextView tvActivityBrTitle) {
        this.rootView = rootView;
        this.ivActivityBrBack = ivActivityBrBack;
        this.magicIndicatorActivityBr = magicIndicatorActivityBr;
        this.rvActivityBrGroupList = rvActivityBrGroupList;
        this.tvActivityBrAllSelect = tvActivityBrAllSelect;
        this.tvActivityBrNext = tvActivityBrNext;
        this.tvActivityBrSelectCount = tvActivityBrSelectCount;
        this.tvActivityBrTitle = tvActivityBrTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatchResolutionSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container layout params are applied to the root, and the root is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchResolutionSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attachToParent is true. Passing
        // parent lets the inflater build layout params for it, and the addView call below does any
        // attaching. With attachToParent true, parent must be non-null, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.activity_batch_resolution_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind resolves the children of root the same way whether or not it was just attached.
        return bind(root);
    }

    @NonNull
    public static ActivityBatchResolutionSelectBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported in the exception.
        int id;
        missingId: {
            // Ids are checked in this fixed order and the first miss ends the search. For example,
            // if both the back button and the title are absent, only iv_activity_br_back is
            // reported.
            id = R.id.iv_activity_br_back;
            // findChildViewById searches the views beneath rootView and yields null when none has
            // this id.
            ImageView ivActivityBrBack = ViewBindings.findChildViewById(rootView, id);
            if (ivActivityBrBack == null) {
                break missingId;
            }

            id = R.id.magic_indicator_activity_br;
            MagicIndicator magicIndicatorActivityBr = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicatorActivityBr == null) {
                break missingId;
            }

            id = R.id.rv_activity_br_group_list;
            RecyclerView rvActivityBrGroupList = ViewBindings.findChildViewById(rootView, id);
            if (rvActivityBrGroupList == null) {
                break missingId;
            }

            id = R.id.tv_activity_br_all_select;
            TextView tvActivityBrAllSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityBrAllSelect == null) {
                break missingId;
            }

            id = R.id.tv_activity_br_next;
            TextView tvActivityBrNext = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityBrNext == null) {
                break missingId;
            }

            id = R.id.tv_activity_br_select_count;
            TextView tvActivityBrSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityBrSelectCount == null) {
                break missingId;
            }

            id = R.id.tv_activity_br_title;
            TextView tvActivityBrTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityBrTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast assumes the layout's top
            // element is a LinearLayout and throws ClassCastException otherwise.
            return new ActivityBatchResolutionSelectBinding((LinearLayout) rootView, ivActivityBrBack,
                    magicIndicatorActivityBr, rvActivityBrGroupList, tvActivityBrAllSelect, tvActivityBrNext,
                    tvActivityBrSelectCount, tvActivityBrTitle);
        }
        // id still holds the constant from the failing check, so the name resolved here is that
        // view's. For example, it ends in id/tv_activity_br_next when the next button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so a layout lacking a required view fails at bind time
        // instead of later, on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
