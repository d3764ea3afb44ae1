/*
 * Binds the activity_batch_select_devices layout to seven typed fields: a back image, a
 * MagicIndicator, a RecyclerView and four TextViews. Both inflate overloads inflate the layout
 * detached and hand the root to bind. bind looks up each required child and constructs the binding
 * only when all seven are found, otherwise throwing with the first missing id. Apart from the back
 * button and the title, the ids and field names match the batch resolution select binding, so both
 * layouts use those same R.id constants. getRoot exposes the private LinearLayout root.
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
 * Binding implementation for inflating and accessing the views of the activity_batch_select_devices layout.
 */
public final class ActivityBatchSelectDevicesBinding implements ViewBinding {
    /**
     * Kept private; getRoot is the only accessor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivActivityBatchSelectDevicesBack;

    /**
     * Same id constant as the indicator in the batch resolution select binding. Lookups are made
     * only beneath the rootView passed to bind, so each binding finds its own layout's view.
     */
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
    public final TextView tvBatchSelectDevicesTitle;

    /**
     * Private, so only bind builds instances, and every argument has already been checked against
     * null.
     */
    private ActivityBatchSelectDevicesBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivActivityBatchSelectDevicesBack,
            @NonNull MagicIndicator magicIndicatorActivityBr,
            @NonNull RecyclerView rvActivityBrGroupList, @NonNull TextView tvActivityBrAllSelect,
            @NonNull TextView tvActivityBrNext, @NonNull TextView tvActivityBrSelectCount,
            @NonNull TextView tvBatchSelectDevicesTitle) {
        this.rootView = rootView;
        this.ivActivityBatchSelectDevicesBack = ivActivityBatchSelectDevicesBack;
        this.magicIndicatorActivityBr = magicIndicatorActivityBr;
        this.rvActivityBrGroupList = rvActivityBrGroupList;
        this.tvActivityBrAllSelect = tvActivityBrAllSelect;
        this.tvActivityBrNext = tvActivityBrNext;
        this.tvActivityBrSelectCount = tvActivityBrSelectCount;
        this.tvBatchSelectDevicesTitle = tvBatchSelectDevicesTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatchSelectDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no container layout params are applied and the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchSelectDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout params. Attaching happens
        // through addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_batch_select_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchSelectDevicesBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported in the exception.
        int id;
        missingId: {
            // Checked first; the search stops at the first miss. A layout lacking both the back
            // image and the list therefore reports iv_activity_batch_select_devices_back.
            id = R.id.iv_activity_batch_select_devices_back;
            ImageView ivActivityBatchSelectDevicesBack = ViewBindings.findChildViewById(rootView, id);
            if (ivActivityBatchSelectDevicesBack == null) {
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

            id = R.id.tv_batch_select_devices_title;
            TextView tvBatchSelectDevicesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchSelectDevicesTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the layout's top element is not a LinearLayout.
            return new ActivityBatchSelectDevicesBinding((LinearLayout) rootView, ivActivityBatchSelectDevicesBack,
                    magicIndicatorActivityBr, rvActivityBrGroupList, tvActivityBrAllSelect, tvActivityBrNext,
                    tvActivityBrSelectCount, tvBatchSelectDevicesTitle);
        }
        // id holds the constant from the failing check. For example, a layout without the next
        // button yields a message ending in id/tv_activity_br_next.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so a missing view surfaces at bind time instead of on first
        // use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
