/*
 * Gives the ad results screen typed access to twelve child views found by id, plus the root
 * layout, which is exposed both through getRoot and as the public sdkConfig field. inflate creates
 * the results layout and delegates to bind, which resolves each child once and throws if any is
 * absent. Callers then read final fields, so no later access searches the view tree. The children
 * include a share-logs button, two toggle buttons, a table and several text views.
 */
package com.renlarix.creativetestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlarix.creativetestapp.R;
import com.renlarix.qa.ui.share.ShareLogsButton;

public final class FragmentAdResultsBinding implements ViewBinding {
    public final ShareLogsButton copyLogsBtn;
    public final TextView creativeId;
    public final TextView detailedLogs;
    public final TextView lifecycleLogs;
    public final TextView price;
    public final ToggleButton responseTimeBtn;
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView: bind fills it from the root itself, not from a child lookup.
     */
    public final ConstraintLayout sdkConfig;
    public final ToggleButton statusCodeBtn;
    public final TableLayout tableLayout;
    public final TextView textView;
    public final TextView urlLogs;
    public final TextView usedAdRenderer;
    public final TextView winningSeat;

    private FragmentAdResultsBinding(ConstraintLayout rootView, ShareLogsButton copyLogsBtn, TextView creativeId, TextView detailedLogs, TextView lifecycleLogs, TextView price, ToggleButton responseTimeBtn, ConstraintLayout sdkConfig, ToggleButton statusCodeBtn, TableLayout tableLayout, TextView textView, TextView urlLogs, TextView usedAdRenderer, TextView winningSeat) {
        this.rootView = rootView;
        this.copyLogsBtn = copyLogsBtn;
        this.creativeId = creativeId;
        this.detailedLogs = detailedLogs;
        this.lifecycleLogs = lifecycleLogs;
        this.price = price;
        this.responseTimeBtn = responseTimeBtn;
        this.sdkConfig = sdkConfig;
        this.statusCodeBtn = statusCodeBtn;
        this.tableLayout = tableLayout;
        this.textView = textView;
        this.urlLogs = urlLogs;
        this.usedAdRenderer = usedAdRenderer;
        this.winningSeat = winningSeat;
    }

    /**
     * Returns the root ConstraintLayout, the same instance that sdkConfig holds.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent and false, the root is inflated without parent layout params and left
     * unattached.
     */
    public static FragmentAdResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is attached by addView only when attachToParent is true, and parent must then be
     * non-null.
     */
    public static FragmentAdResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the optional addView below is the only place the
        // root joins parent; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_ad_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and id is updated before each one. When a lookup returns null
     * the chain stops and the exception reports that id, so only the first missing view is named
     * even if several are absent.
     */
    public static FragmentAdResultsBinding bind(View view) {
        // findChildViewById searches only the root's children, so the root itself never counts as
        // a match for any of these ids.
        int id = R.id.copyLogsBtn;
        ShareLogsButton copyLogsBtn = ViewBindings.findChildViewById(view, id);
        if (copyLogsBtn != null) {
            id = R.id.creative_id;
            TextView creativeId = ViewBindings.findChildViewById(view, id);
            if (creativeId != null) {
                id = R.id.detailed_logs;
                TextView detailedLogs = ViewBindings.findChildViewById(view, id);
                if (detailedLogs != null) {
                    id = R.id.lifecycle_logs;
                    TextView lifecycleLogs = ViewBindings.findChildViewById(view, id);
                    if (lifecycleLogs != null) {
                        id = R.id.price;
                        TextView price = ViewBindings.findChildViewById(view, id);
                        if (price != null) {
                            // The two toggle buttons are found separately, with the root cast
                            // between them, so this order decides which failure a broken layout
                            // reports.
                            id = R.id.responseTimeBtn;
                            ToggleButton responseTimeBtn = ViewBindings.findChildViewById(view, id);
                            if (responseTimeBtn != null) {
                                // The root is cast here, after six successful lookups and before
                                // statusCodeBtn is searched; a root that is not a ConstraintLayout
                                // throws ClassCastException at this point instead of the
                                // missing-view exception.
                                ConstraintLayout sdkConfig = (ConstraintLayout) view;
                                id = R.id.statusCodeBtn;
                                ToggleButton statusCodeBtn = ViewBindings.findChildViewById(view, id);
                                if (statusCodeBtn != null) {
                                    id = R.id.tableLayout;
                                    TableLayout tableLayout = ViewBindings.findChildViewById(view, id);
                                    if (tableLayout != null) {
                                        // This reference and the others are fixed at bind time and
                                        // held in final fields, so the binding keeps pointing at
                                        // the views it found then.
                                        id = R.id.textView;
                                        TextView textView = ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            id = R.id.url_logs;
                                            TextView urlLogs = ViewBindings.findChildViewById(view, id);
                                            if (urlLogs != null) {
                                                id = R.id.used_ad_renderer;
                                                TextView usedAdRenderer = ViewBindings.findChildViewById(view, id);
                                                if (usedAdRenderer != null) {
                                                    id = R.id.winning_seat;
                                                    // winningSeat is the last of the twelve lookups; for
                                                    // example, with every other view present and this
                                                    // one absent, the exception names winning_seat.
                                                    TextView winningSeat = ViewBindings.findChildViewById(view, id);
                                                    if (winningSeat != null) {
                                                        // The root is passed twice, once as rootView
                                                        // and once as sdkConfig.
                                                        return new FragmentAdResultsBinding(sdkConfig, copyLogsBtn, creativeId, detailedLogs, lifecycleLogs, price, responseTimeBtn, sdkConfig, statusCodeBtn, tableLayout, textView, urlLogs, usedAdRenderer, winningSeat);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
