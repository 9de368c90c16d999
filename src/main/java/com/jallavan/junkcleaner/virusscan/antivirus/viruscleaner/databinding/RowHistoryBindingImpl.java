/*
 * Binds a HistoryRowModel to a history row: the model's temperature text goes into label and its
 * counter text into value. Setting the model raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the lock, then
 * writes both texts when either bit was set. The views are pulled from a six-slot bindings array:
 * slots 3 to 5 by id, and slots 0 to 2 for the root container, label and value.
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
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.data.model.HistoryRowModel;

public class RowHistoryBindingImpl extends RowHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id; slots 0 to 2 (root container, label, value) are the other
        // views the constructor casts from the same array.
        sViewsWithIds.put(R.id.linearRowalarm, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.indicator, 5);
    }

    public RowHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // After mapping, the tags on label, value and the root container are cleared, and
        // setRootTag then links the root view to this binding.
        this.label.setTag(null);
        this.linearRowccounter.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags is replaced here by 0x2, so the first pass
        // still writes both views, with null text if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings tests
                // the mask 0x3, so either bit triggers the same full write.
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
        // Only id 3 is accepted, and any other id returns false; a non-HistoryRowModel object
        // throws ClassCastException at the cast.
        if (3 == variableId) {
            setHistoryRowModel((HistoryRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryRowModel(@Nullable HistoryRowModel HistoryRowModel) {
        this.mHistoryRowModel = HistoryRowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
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
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String HistoryRowModelTxtTemperature = null;
        String HistoryRowModelTxtCCounter = null;
        HistoryRowModel HistoryRowModel = mHistoryRowModel;

        // With a null model both strings stay null, so the row's TextViews are emptied rather than
        // keeping earlier text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (HistoryRowModel != null) {
                    // read HistoryRowModel.txtTemperature
                    HistoryRowModelTxtTemperature = HistoryRowModel.getTxtTemperature();
                    // read HistoryRowModel.txtCCounter
                    HistoryRowModelTxtCCounter = HistoryRowModel.getTxtCCounter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, HistoryRowModelTxtTemperature);
            TextViewBindingAdapter.setText(this.value, HistoryRowModelTxtCCounter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HistoryRowModel
        flag 1 (0x2L): null
    flag mapping end*/
}
