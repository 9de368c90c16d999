/*
 * Implements the activity_intro binding: it resolves every view into a 24-slot array, passes the
 * views to the parent constructor, and keeps the intro heading and loading-percentage texts in
 * step with the view model. Setting the view model, or a change in its introModel LiveData, sets a
 * dirty bit and asks for a rebind. executeBindings later snapshots and clears those bits, re-reads
 * the model chain and writes the two texts. The LiveData is the single observed local field, at
 * index 0. It is re-registered on every pass, so the observer follows the current view model's
 * instance.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public class ActivityIntroBindingImpl extends ActivityIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 0 to 6 are not
        // listed here and are filled from the views the layout marks for binding, slot 0 being the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainIV, 7);
        sViewsWithIds.put(R.id.constraintLayout9, 8);
        sViewsWithIds.put(R.id.lottieAV, 9);
        sViewsWithIds.put(R.id.linearLoadingBar, 10);
        sViewsWithIds.put(R.id.linearRowloading, 11);
        sViewsWithIds.put(R.id.txtLoading, 12);
        sViewsWithIds.put(R.id.linearColumnrectangle4578, 13);
        sViewsWithIds.put(R.id.introPB, 14);
        sViewsWithIds.put(R.id.collapsableBannerAdView, 15);
        sViewsWithIds.put(R.id.mainShimmerCV, 16);
        sViewsWithIds.put(R.id.nativeAdFL, 17);
        sViewsWithIds.put(R.id.mainShimmerBannerCV, 18);
        sViewsWithIds.put(R.id.adViewDevider, 19);
        sViewsWithIds.put(R.id.adaptiveBannerAdCL, 20);
        sViewsWithIds.put(R.id.adAttribution, 21);
        sViewsWithIds.put(R.id.adaptiveBannerAdFL, 22);
        sViewsWithIds.put(R.id.imagePlane, 23);
    }
    // views
    @Nullable
    private final com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.NativeMediaShimmerLayoutBinding mboundView3;
    /**
     * Binding for the included shimmer view in slot 6, or null when that slot is empty;
     * mboundView3 wraps slot 5 the same way.
     */
    @Nullable
    private final com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.AdaptivBannerShimmerBinding mboundView4;

    // dirty flags: 0x1L introVM.introModel, 0x2L introVM, 0x4L invalidate all
    private long mDirtyFlags = -1L;

    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count, one slot for each index from 0 to 23 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, the introModel LiveData at index 0; each cast
        // takes a view from the slot given for it in sViewsWithIds or from the bound slots 0 to 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views and the root are reset once the lookup is done; setRootTag then
        // stores this binding on the root so it can be found from the view.
        this.mainBG.setTag(null);
        Object localObj_mboundView3 = bindings[5];
        this.mboundView3 = localObj_mboundView3 != null ? NativeMediaShimmerLayoutBinding.bind((View) localObj_mboundView3) : null;
        Object localObj_mboundView4 = bindings[6];
        this.mboundView4 = localObj_mboundView4 != null ? AdaptivBannerShimmerBinding.bind((View) localObj_mboundView4) : null;
        this.shimmerViewBannerContainer.setTag(null);
        this.shimmerViewContainer.setTag(null);
        this.textView9.setTag(null);
        this.txtSeventyFive.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the texts are filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already makes executeBindings
                // refresh everything under its 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so this reports pending work before the first
            // executeBindings even without any setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id routed to setIntroVM; any other id is refused with false, so the
        // caller knows this layout has no such variable.
        if (6 == variableId) {
            setIntroVM((com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.data.IntroVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntroVM(@Nullable com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.data.IntroVM IntroVM) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new view model; notifyPropertyChanged uses the same id 6 to inform observers of this
        // binding.
        this.mIntroVM = IntroVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the introModel LiveData registered in executeBindings.
            case 0 :
                return onChangeIntroVMIntroModel((androidx.lifecycle.MutableLiveData<com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.data.IntroModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntroVMIntroModel(androidx.lifecycle.MutableLiveData<com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.data.IntroModel> IntroVMIntroModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; returning true tells the base class
        // the binding must run again.
        if (fieldId == com.chad.library.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: changes that arrive while binding then set fresh
            // bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String introVMIntroModelLoadingPercentage = null;
        com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.data.IntroVM introVM = mIntroVM;
        androidx.lifecycle.MutableLiveData<com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.data.IntroModel> introVMIntroModel = null;
        java.lang.String introVMIntroModelIntroHeading = null;
        com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.data.IntroModel introVMIntroModelGetValue = null;

        // Any of the three bits re-reads the whole chain; for example, flags 0x1 after a LiveData
        // update still start again from mIntroVM.
        if ((dirtyFlags & 0x7L) != 0) {



                if (introVM != null) {
                    // read introVM.introModel
                    introVMIntroModel = introVM.getIntroModel();
                }
                // Registering with null when introVM is null drops the previous observer, so a
                // replaced or cleared view model stops driving this layout.
                updateLiveDataRegistration(0, introVMIntroModel);


                if (introVMIntroModel != null) {
                    // read introVM.introModel.getValue()
                    introVMIntroModelGetValue = introVMIntroModel.getValue();
                }


                // If introVM, its LiveData or the LiveData's value is null, heading and percentage
                // stay null and are passed on as null below.
                if (introVMIntroModelGetValue != null) {
                    // read introVM.introModel.getValue().getLoadingPercentage()
                    introVMIntroModelLoadingPercentage = introVMIntroModelGetValue.getLoadingPercentage();
                    // read introVM.introModel.getValue().getIntroHeading()
                    introVMIntroModelIntroHeading = introVMIntroModelGetValue.getIntroHeading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // textView9 gets the heading and txtSeventyFive the loading percentage, both read from
            // the same model value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, introVMIntroModelIntroHeading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSeventyFive, introVMIntroModelLoadingPercentage);
        }
    }
}
