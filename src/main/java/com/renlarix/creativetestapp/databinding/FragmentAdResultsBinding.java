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

/**
 * sdkConfig is not a child lookup; it is the root view itself, so rootView and sdkConfig refer to
 * the same ConstraintLayout.
 */
public final class FragmentAdResultsBinding implements ViewBinding {
    public final ShareLogsButton copyLogsBtn;
    public final TextView creativeId;
    public final TextView detailedLogs;
    public final TextView lifecycleLogs;
    public final TextView price;
    public final ToggleButton responseTimeBtn;
    private final ConstraintLayout rootView;
    public final ConstraintLayout sdkConfig;
    public final ToggleButton statusCodeBtn;
    public final TableLayout tableLayout;
    public final TextView textView;
    public final TextView urlLogs;
    public final TextView usedAdRenderer;
    public final TextView winningSeat;

    /**
     * Argument order must match the assignments below. The four TextViews after tableLayout map to
     * textView, urlLogs, usedAdRenderer and winningSeat.
     */
    private FragmentAdResultsBinding(ConstraintLayout constraintLayout, ShareLogsButton shareLogsButton, TextView textView, TextView textView2, TextView textView3, TextView textView4, ToggleButton toggleButton, ConstraintLayout constraintLayout2, ToggleButton toggleButton2, TableLayout tableLayout, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = constraintLayout;
        this.copyLogsBtn = shareLogsButton;
        this.creativeId = textView;
        this.detailedLogs = textView2;
        this.lifecycleLogs = textView3;
        this.price = textView4;
        this.responseTimeBtn = toggleButton;
        this.sdkConfig = constraintLayout2;
        this.statusCodeBtn = toggleButton2;
        this.tableLayout = tableLayout;
        this.textView = textView5;
        this.urlLogs = textView6;
        this.usedAdRenderer = textView7;
        this.winningSeat = textView8;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and leaves the view unattached; the caller adds it.
     */
    public static FragmentAdResultsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is attached by addView only when z is true, and viewGroup must then be non-null.
     */
    public static FragmentAdResultsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_ad_results, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in a fixed order and i is updated before each one. When a lookup returns null
     * the chain stops and the exception reports that id, so only the first missing view is named
     * even if several are absent.
     */
    public static FragmentAdResultsBinding bind(View view) {
        int i = R.id.copyLogsBtn;
        ShareLogsButton shareLogsButton = (ShareLogsButton) ViewBindings.findChildViewById(view, i);
        if (shareLogsButton != null) {
            i = R.id.creative_id;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.detailed_logs;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.lifecycle_logs;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.price;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = R.id.responseTimeBtn;
                            ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(view, i);
                            if (toggleButton != null) {
                                // The root cast happens partway through the chain. A root that is
                                // not a ConstraintLayout throws ClassCastException before
                                // statusCodeBtn and the later views are checked.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                i = R.id.statusCodeBtn;
                                ToggleButton toggleButton2 = (ToggleButton) ViewBindings.findChildViewById(view, i);
                                if (toggleButton2 != null) {
                                    i = R.id.tableLayout;
                                    TableLayout tableLayout = (TableLayout) ViewBindings.findChildViewById(view, i);
                                    if (tableLayout != null) {
                                        i = R.id.textView;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = R.id.url_logs;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView6 != null) {
                                                i = R.id.used_ad_renderer;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView7 != null) {
                                                    i = R.id.winning_seat;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView8 != null) {
                                                        // constraintLayout is passed twice, once as rootView
                                                        // and once as sdkConfig.
                                                        return new FragmentAdResultsBinding(constraintLayout, shareLogsButton, textView, textView2, textView3, textView4, toggleButton, constraintLayout, toggleButton2, tableLayout, textView5, textView6, textView7, textView8);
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
        // Reached only when a lookup returned null; i then holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
