/*
 * Concrete binding for the battery info layout. It collects the views in one pass over the
 * inflated tree, hands them to the parent constructor, and binds the nested native ad shimmer
 * layout by hand. It then manages a single dirty-flag word. Construction ends with invalidateAll,
 * which marks bindings pending and requests a rebind. executeBindings later only clears the flags,
 * because this class writes no view properties and registers no observable fields.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public class ActivityBatteryInfoBindingImpl extends ActivityBatteryInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts declared here, the view in slot 2 is wrapped in its own binding
        // inside the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainTB, 3);
        sViewsWithIds.put(R.id.scrollViewScrollview, 4);
        sViewsWithIds.put(R.id.frameBatteryInfo, 5);
        sViewsWithIds.put(R.id.linearRowarrowleft, 6);
        sViewsWithIds.put(R.id.linearColumnbatteryinforma, 7);
        sViewsWithIds.put(R.id.circular_progress, 8);
        sViewsWithIds.put(R.id.batteryTimeTV, 9);
        sViewsWithIds.put(R.id.batteryPercentageTV, 10);
        sViewsWithIds.put(R.id.linearColumnrectangle4513, 11);
        sViewsWithIds.put(R.id.mainShimmerCV, 12);
        sViewsWithIds.put(R.id.nativeAdFL, 13);
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.seekbar01, 15);
        sViewsWithIds.put(R.id.recyclerBatteryInfo, 16);
    }
    // views
    @Nullable
    private final com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.NativeAdShimmerLayoutBinding mboundView1;

    public ActivityBatteryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 17 slots, one more than the highest index used (16), and fills them by walking
        // the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent constructor expects. Slot 0 becomes
        // frameStackarrowleft, slot 1 shimmerViewContainer, and the id-mapped slots follow the
        // table above, e.g. slot 10 is batteryPercentageTV.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.progressbar.CircularProgressIndicator) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.view.View) bindings[14]
            );
        // Clears the tag used to find this view during mapping, so the tag is free after
        // construction.
        this.frameStackarrowleft.setTag(null);
        Object mboundView1Locals = bindings[2];
        // If slot 2 is empty, the nested binding stays null rather than throwing, so code that
        // uses mboundView1 must allow for null.
        this.mboundView1 = (mboundView1Locals != null) ? com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.NativeAdShimmerLayoutBinding.bind((android.view.View) mboundView1Locals) : null;
        this.shimmerViewContainer.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view can find it.
        setRootTag(root);
        // Runs last, so the rebind request sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x2. hasPendingBindings
                // then reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use.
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
        // Only variable id 2 is handled; the value is cast to BatteryInfoVM, so a value of another
        // type under that id throws ClassCastException. Any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setBatteryInfoVM((com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.viewmodel.BatteryInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryInfoVM(@Nullable com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.data.viewmodel.BatteryInfoVM BatteryInfoVM) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.mBatteryInfoVM = BatteryInfoVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change
        // notification can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting the flags to 0 marks everything bound; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
