/*
 * Concrete toolbox binding: it locates the layout's views once, hands them to the parent
 * constructor and tracks pending work in mDirtyFlags. The constructor maps ids to slots through
 * sViewsWithIds, clears the root tag and calls invalidateAll to request a first pass. setVariable
 * routes only id 10 to setToolboxVM, which stores the model without marking anything dirty.
 * executeBindings only resets the flags, so the model drives no view property from this class.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public class ActivityToolboxBindingImpl extends ActivityToolboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollViewScrollview, 1);
        sViewsWithIds.put(R.id.linearColumnbatterystatus, 2);
        sViewsWithIds.put(R.id.premiumCV, 3);
        sViewsWithIds.put(R.id.imageView5, 4);
        sViewsWithIds.put(R.id.linearLayout6, 5);
        sViewsWithIds.put(R.id.subscribePremiumBtn, 6);
        sViewsWithIds.put(R.id.txtBatteryStatus, 7);
        sViewsWithIds.put(R.id.batteryInfoLL, 8);
        sViewsWithIds.put(R.id.imageButton2, 9);
        sViewsWithIds.put(R.id.chargeHistoryLL, 10);
        sViewsWithIds.put(R.id.deepCleanLL, 11);
        sViewsWithIds.put(R.id.largeFileCleanerLL, 12);
        sViewsWithIds.put(R.id.deepAntivirusLL, 13);
        sViewsWithIds.put(R.id.duplicateFileCleanerLL, 14);
        sViewsWithIds.put(R.id.appManagementLL, 15);
        sViewsWithIds.put(R.id.notificationCleanerLL, 16);
    }

    public ActivityToolboxBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the slot count: the root plus the sixteen mapped ids. mapBindings walks the
        // tree under root and fills the array by these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityToolboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false. bindings[0] is the root and becomes mainToolBoxFL.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag the layout placed on the root. setRootTag then tags the root with this
        // binding so the runtime can later look the binding up from that view.
        this.mainToolBoxFL.setTag(null);
        setRootTag(root);
        // After this call mDirtyFlags is 0x2, and hasPendingBindings reports true until the next
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them, so any other bits set earlier are
                // dropped. The same lock guards every read and write of mDirtyFlags.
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
        // Any other id returns false and leaves the binding unchanged. Passing id 10 with a value
        // that is not a ToolboxVM fails the cast.
        if (10 == variableId) {
            setToolboxVM((com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.toolbox.data.viewmodel.ToolboxVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolboxVM(@Nullable com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.toolbox.data.viewmodel.ToolboxVM ToolboxVM) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mToolboxVM = ToolboxVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is the whole pass: no view values are written, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
