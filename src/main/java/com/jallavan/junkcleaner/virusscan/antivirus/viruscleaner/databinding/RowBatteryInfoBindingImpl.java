/*
 * Implements the battery info row binding by tracking which inputs changed in a bit mask and
 * copying the model's two strings into the two TextViews on the next binding pass. Setting the
 * model or calling invalidateAll marks bits and requests a rebind. executeBindings then takes and
 * clears the mask under a lock, and it writes the texts when either bit was set. The constructor
 * locates the views, clears their tags and invalidates, so the first pass always runs.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.model.BatteryInfoRowModel;

public class RowBatteryInfoBindingImpl extends RowBatteryInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views located by id to slots 3 and 4 of the five-slot bindings array. Slots
        // 0 to 2, the root and the two TextViews, are located by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearRowcursor, 3);
        sViewsWithIds.put(R.id.iconIV, 4);
    }

    public RowBatteryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowBatteryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, so
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags used to find these views once they are located.
        this.linearRow3856v.setTag(null);
        this.voltageTV.setTag(null);
        this.voltageValueTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, 0x2, which also replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor
            // leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setBatteryInfoRowModel((BatteryInfoRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryInfoRowModel(@Nullable BatteryInfoRowModel BatteryInfoRowModel) {
        this.mBatteryInfoRowModel = BatteryInfoRowModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; it is combined with OR so a pending invalidate
            // bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any listeners on property 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter that runs during this pass
            // sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String txtVoltage = null;
        String txt3856V = null;
        BatteryInfoRowModel batteryInfoRowModel = mBatteryInfoRowModel;

        // Mask 0x3 covers both bits: after setBatteryInfoRowModel, 0x1 & 0x3 is nonzero, and after
        // invalidateAll, 0x2 & 0x3 is nonzero. In both cases the texts are written, and with a
        // null model they are written from null locals.
        if ((dirtyFlags & 0x3L) != 0) {
                if (batteryInfoRowModel != null) {
                    txtVoltage = batteryInfoRowModel.getTxtVoltage();
                    txt3856V = batteryInfoRowModel.getTxt3856V();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.voltageTV, txtVoltage);
            TextViewBindingAdapter.setText(this.voltageValueTV, txt3856V);
        }
    }
    /**
     * Starts with every bit set, but the constructor calls invalidateAll, which replaces it with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): batteryInfoRowModel
        flag 1 (0x2L): null
    flag mapping end*/
}
