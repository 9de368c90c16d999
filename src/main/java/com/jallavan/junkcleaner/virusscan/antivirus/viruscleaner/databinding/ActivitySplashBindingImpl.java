/*
 * Implements the splash binding: it finds every view of activity_splash once, tracks stale inputs
 * as bits, and on each pass copies the txtSeventyFive text of splashVM.splashModel's current value
 * into the txtSeventyFive view. setSplashVM and LiveData change callbacks only set bits and
 * request a rebind, and executeBindings later snapshots and clears the bits, re-reads the chain
 * and re-registers the LiveData observer in slot 0. Every access to mDirtyFlags is made under the
 * instance lock, so a bit set during a pass survives for the next one.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    /**
     * Null, so mapBindings treats no child as an included layout binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0
        // (root) and 1 (txtSeventyFive) are absent because those views are found through their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splashMainLL, 2);
        sViewsWithIds.put(R.id.scrollViewScrollview, 3);
        sViewsWithIds.put(R.id.frameSplash, 4);
        sViewsWithIds.put(R.id.imagePlanes, 5);
        sViewsWithIds.put(R.id.linearColumngroup, 6);
        sViewsWithIds.put(R.id.splashIV, 7);
        sViewsWithIds.put(R.id.txtJallaVan, 8);
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.frameLayout, 10);
        sViewsWithIds.put(R.id.imagePlane, 11);
        sViewsWithIds.put(R.id.linearLoadingBar, 12);
        sViewsWithIds.put(R.id.linearRowloading, 13);
        sViewsWithIds.put(R.id.txtLoading, 14);
        sViewsWithIds.put(R.id.linearColumnrectangle4578, 15);
        sViewsWithIds.put(R.id.splashPB, 16);
        sViewsWithIds.put(R.id.ads_may_contain_ad, 17);
        sViewsWithIds.put(R.id.consentFormFL, 18);
        sViewsWithIds.put(R.id.imagePlanes1, 19);
        sViewsWithIds.put(R.id.linearLayout8, 20);
        sViewsWithIds.put(R.id.splashConsentIV, 21);
        sViewsWithIds.put(R.id.txtJallaVanConsent, 22);
        sViewsWithIds.put(R.id.ConsentRequiredTV, 23);
        sViewsWithIds.put(R.id.consentDetailsTV, 24);
        sViewsWithIds.put(R.id.consentPrivacyPolicyTV, 25);
        sViewsWithIds.put(R.id.consentTV, 26);
        sViewsWithIds.put(R.id.lorleBexPrivacyPolicyTV, 27);
        sViewsWithIds.put(R.id.declineConsentTV, 28);
        sViewsWithIds.put(R.id.btnConsentCL, 29);
        sViewsWithIds.put(R.id.subscribeBtnIV, 30);
        sViewsWithIds.put(R.id.btnSubscribe, 31);
        sViewsWithIds.put(R.id.consentTapButton, 32);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size, covering slot 0 plus slots 1 to 32 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its view by slot, matching the map above, so R.id.ConsentRequiredTV
        // was put at 23 and bindings[23] becomes ConsentRequiredTV. The 1 is the count of
        // observable slots, which the splashModel LiveData uses as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tags that located the root and txtSeventyFive during mapping, and setRootTag
        // then stores this binding on the root so later lookups can find it.
        this.rootLayout.setTag(null);
        this.txtSeventyFive.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first pass, so txtSeventyFive is bound even
        // if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones starting value
                // with only flag 2, which still matches the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, and reading under the lock makes bits set by
            // setters visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the same id that setSplashVM reports through notifyPropertyChanged, and any other
        // id returns false so the caller knows the variable does not belong to this layout.
        if (9 == variableId) {
            setSplashVM((com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.viewmodel.SplashVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplashVM(@Nullable com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.viewmodel.SplashVM SplashVM) {
        // Stores the model without touching any LiveData observer, since the old registration is
        // replaced in the next executeBindings through updateLiveDataRegistration.
        this.mSplashVM = SplashVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched object, registered in executeBindings, and any other slot
        // returns false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSplashVMSplashModel((androidx.lifecycle.MutableLiveData<com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.model.SplashModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplashVMSplashModel(androidx.lifecycle.MutableLiveData<com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.model.SplashModel> SplashVMSplashModel, int fieldId) {
        // fieldId 0 is how a LiveData value change arrives, and returning true after setting flag
        // 0 makes the base class schedule a rebind.
        if (fieldId == 0) {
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
            // Snapshots and zeroes the bits under the lock, so a change arriving mid-pass sets a
            // fresh bit and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.viewmodel.SplashVM splashVM = mSplashVM;
        java.lang.String splashVMSplashModelTxtSeventyFive = null;
        androidx.lifecycle.MutableLiveData<com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.model.SplashModel> splashVMSplashModel = null;
        com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.data.model.SplashModel splashVMSplashModelGetValue = null;

        // 0x7 covers all three flags, so any one of them re-reads the whole chain. For example,
        // dirty 0x1 after a LiveData update still fetches splashModel again from splashVM.
        if ((dirtyFlags & 0x7L) != 0) {



                if (splashVM != null) {
                    // read splashVM.splashModel
                    splashVMSplashModel = splashVM.getSplashModel();
                }
                // This runs even when splashVMSplashModel is null. Passing null drops the observer
                // on the previous LiveData, and a new LiveData replaces the old registration in
                // slot 0.
                updateLiveDataRegistration(0, splashVMSplashModel);


                // Each step tolerates null, so a missing model, a missing LiveData or an unset
                // value all leave the text null.
                if (splashVMSplashModel != null) {
                    // read splashVM.splashModel.getValue()
                    splashVMSplashModelGetValue = splashVMSplashModel.getValue();
                }


                if (splashVMSplashModelGetValue != null) {
                    // read splashVM.splashModel.getValue().txtSeventyFive
                    splashVMSplashModelTxtSeventyFive = splashVMSplashModelGetValue.getTxtSeventyFive();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every dirty pass, including with null text, so the view always reflects the
            // latest read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSeventyFive, splashVMSplashModelTxtSeventyFive);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splashVM.splashModel
        flag 1 (0x2L): splashVM
        flag 2 (0x4L): null
    flag mapping end*/
}
