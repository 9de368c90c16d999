/*
 * Implements the row_virus_report binding by mapping the MaterialCardView root to slot 0, and the
 * icon, title, description and forward icon to slots 1 to 4 by id. A model passed through
 * setVariable or setVirusReportRowModel is only stored: it sets no dirty flag and requests no
 * rebind. executeBindings only clears the flags, so no model value is written to the views here.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.data.model.VirusReportRowModel;

public class RowVirusReportBindingImpl extends RowVirusReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by id; slot 0 is the root card, which the constructor casts.
        sViewsWithIds.put(R.id.iconIV, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.descriptionTV, 3);
        sViewsWithIds.put(R.id.forwardIconIV, 4);
    }
    @NonNull
    private final MaterialCardView mboundView0;

    public RowVirusReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowVirusReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (description, forward icon, icon, title), so the
        // slot indices are not ascending.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        // The root card's tag is cleared after mapping, and setRootTag then links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and it replaces the all-ones initial value;
                // hasPendingBindings stays true until the next executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted for the row model; other ids return false.
        if (11 == variableId) {
            setVirusReportRowModel((VirusReportRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVirusReportRowModel(@Nullable VirusReportRowModel VirusReportRowModel) {
        // Stores the model without touching mDirtyFlags or requesting a rebind, so
        // hasPendingBindings is unaffected.
        this.mVirusReportRowModel = VirusReportRowModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; the pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
