/*
 * Serves as the abstract data-binding type for the row_virus_report layout. It holds four typed
 * child views and a bindable VirusReportRowModel that subclasses set through
 * setVirusReportRowModel. Its static inflate and bind overloads all pass the row_virus_report
 * layout id to ViewDataBinding. When no component is given they use DataBindingUtil's default
 * component, so the concrete instance comes from the data binding library.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.data.model.VirusReportRowModel;

public abstract class RowVirusReportBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionTV;

    @NonNull
    public final ImageView forwardIconIV;

    @NonNull
    public final ImageView iconIV;

    @NonNull
    public final TextView titleTV;

    /**
     * This is set only by subclasses through setVirusReportRowModel, and the getter below returns
     * it as is, which is null until a model is set.
     */
    @Bindable
    protected VirusReportRowModel mVirusReportRowModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; it is passed
     * straight to ViewDataBinding.
     */
    protected RowVirusReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView descriptionTV, ImageView forwardIconIV, ImageView iconIV, TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionTV = descriptionTV;
        this.forwardIconIV = forwardIconIV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    public abstract void setVirusReportRowModel(@Nullable VirusReportRowModel virusReportRowModel);

    @Nullable
    public VirusReportRowModel getVirusReportRowModel() {
        return mVirusReportRowModel;
    }

    @NonNull
    public static RowVirusReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowVirusReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates row_virus_report into root, attaching it when attachToRoot is
        // true, and returns the binding for it.
        return ViewDataBinding.<RowVirusReportBinding>inflateInternal(inflater, R.layout.row_virus_report, root, attachToRoot, component);
    }

    @NonNull
    public static RowVirusReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowVirusReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the row is inflated standalone.
        return ViewDataBinding.<RowVirusReportBinding>inflateInternal(inflater, R.layout.row_virus_report, null, false, component);
    }

    public static RowVirusReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowVirusReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from row_virus_report, since ViewDataBinding.bind
        // resolves the binding for that layout id.
        return (RowVirusReportBinding)bind(component, view, R.layout.row_virus_report);
    }
}
