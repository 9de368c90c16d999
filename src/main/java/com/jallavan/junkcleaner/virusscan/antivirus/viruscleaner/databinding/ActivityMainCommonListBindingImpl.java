/*
 * Concrete binding for activity_main_common_list. A static table maps thirty-one view ids to slots
 * in a thirty-two-entry array, mapBindings fills that array from the inflated tree, and the
 * private constructor casts each slot into the matching field of ActivityMainCommonListBinding.
 * Changes are tracked in mDirtyFlags under the instance lock: invalidateAll marks the binding
 * dirty and asks for a rebind, hasPendingBindings reports whether the flags are nonzero, and
 * executeBindings resets them. The VirusReportVM given through setVirusReportVM or setVariable is
 * stored, but executeBindings pushes no value to any view and onFieldChange reacts to nothing.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public class ActivityMainCommonListBindingImpl extends ActivityMainCommonListBinding  {

    /**
     * No included-layout table is given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its index in the bindings array; for example,
        // R.id.lav_done maps to 2, so bindings[2] becomes lavDone. Index 0 has no entry in this
        // table.
        sViewsWithIds.put(R.id.tbMain, 1);
        sViewsWithIds.put(R.id.lav_done, 2);
        sViewsWithIds.put(R.id.allPhonesCleanedTV, 3);
        sViewsWithIds.put(R.id.mainLL, 4);
        sViewsWithIds.put(R.id.noRiskyFilesTV, 5);
        sViewsWithIds.put(R.id.completeScanTV, 6);
        sViewsWithIds.put(R.id.nsNestedCpu, 7);
        sViewsWithIds.put(R.id.ll_nested_cpu, 8);
        sViewsWithIds.put(R.id.mcvRateUs, 9);
        sViewsWithIds.put(R.id.cancelRL, 10);
        sViewsWithIds.put(R.id.linearLayout10, 11);
        sViewsWithIds.put(R.id.star1, 12);
        sViewsWithIds.put(R.id.star2, 13);
        sViewsWithIds.put(R.id.star3, 14);
        sViewsWithIds.put(R.id.star4, 15);
        sViewsWithIds.put(R.id.star5, 16);
        sViewsWithIds.put(R.id.txtThanksforyour, 17);
        sViewsWithIds.put(R.id.rateBtnTV, 18);
        sViewsWithIds.put(R.id.appCompatTextView, 19);
        sViewsWithIds.put(R.id.junkCleanMCV, 20);
        sViewsWithIds.put(R.id.mcvManageApps, 21);
        sViewsWithIds.put(R.id.batterMCV, 22);
        sViewsWithIds.put(R.id.largerFilesMCV, 23);
        sViewsWithIds.put(R.id.duplicatesMCV, 24);
        sViewsWithIds.put(R.id.antivirusMCV, 25);
        sViewsWithIds.put(R.id.deepCleanMCV, 26);
        sViewsWithIds.put(R.id.deepCleanLL, 27);
        sViewsWithIds.put(R.id.premiumCV, 28);
        sViewsWithIds.put(R.id.imageView5, 29);
        sViewsWithIds.put(R.id.linearLayout6, 30);
        sViewsWithIds.put(R.id.subscribePremiumBtn, 31);
    }

    /**
     * Public entry for creating a binding over a root view; mapBindings walks root and returns an
     * array of 32 slots, enough for indices 0 through 31.
     */
    public ActivityMainCommonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[i] is cast to the type of the parameter in the same position, so a mismatch
     * between the slot table and the layout would surface as a ClassCastException here.
     */
    private ActivityMainCommonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count, which is why onFieldChange has nothing to
        // handle. Slot 0, the only index not listed in sViewsWithIds, becomes
        // linearColumnarrowleft.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag on the slot-0 view; setRootTag then associates this binding with root.
        this.linearColumnarrowleft.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty right away so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the instance lock, so hasPendingBindings and
        // executeBindings never see a half-updated value.
        synchronized(this) {
                // Replaces the whole flag word instead of OR-ing in a bit, so earlier pending bits
                // are dropped; in this class the value only needs to be nonzero for
                // hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; it asks ViewDataBinding to run executeBindings later rather
        // than binding here.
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
        // Only variable id 12 is accepted and routed to setVirusReportVM, with a cast that throws
        // ClassCastException for an object of another type; any other id returns false and stores
        // nothing.
        if (12 == variableId) {
            setVirusReportVM((com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.data.viewmodel.VirusReportVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVirusReportVM(@Nullable com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.data.viewmodel.VirusReportVM VirusReportVM) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mVirusReportVM = VirusReportVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since zero local fields were registered in the
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all flags without touching any view, so once a rebind has run,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. As a field initializer it runs after the super constructor, and
     * the constructor's invalidateAll then lowers it to a single bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
