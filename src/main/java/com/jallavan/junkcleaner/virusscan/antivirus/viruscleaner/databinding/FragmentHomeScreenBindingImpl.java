/*
 * Connects the home screen layout to HomeScreenVM. It maps every id-bearing view into a 37-slot
 * array, passes those views to the parent constructor, and keeps percentageTV and txtFilesize in
 * step with the view model's homeScreenModel LiveData. The shared state is a bit set in
 * mDirtyFlags, guarded by synchronized(this): invalidateAll sets 0x4, setHomeScreenVM sets 0x2 and
 * a LiveData change sets 0x1. Each rebind request ends in executeBindings, which takes and clears
 * the flags, re-registers the LiveData observer and copies the model's two strings into the views.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public class FragmentHomeScreenBindingImpl extends FragmentHomeScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 5 to 36 come from here; slots 0 to 4 are the views handled by the constructor
        // (root, percentageTV, txtFilesize, shimmerViewContainer and the included view).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollViewScrollview, 5);
        sViewsWithIds.put(R.id.linearHomeScreen, 6);
        sViewsWithIds.put(R.id.linearColumnellipse228, 7);
        sViewsWithIds.put(R.id.linearRowtextcleannow, 8);
        sViewsWithIds.put(R.id.linearColumntextcleannow, 9);
        sViewsWithIds.put(R.id.txtTextcleannow, 10);
        sViewsWithIds.put(R.id.btnCleanNow, 11);
        sViewsWithIds.put(R.id.cleanNowAnimArea, 12);
        sViewsWithIds.put(R.id.circular_progress, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.imageView4, 15);
        sViewsWithIds.put(R.id.image_view, 16);
        sViewsWithIds.put(R.id.junkCleanCV, 17);
        sViewsWithIds.put(R.id.txtJunkClean, 18);
        sViewsWithIds.put(R.id.txtDeleteJunkFil, 19);
        sViewsWithIds.put(R.id.securityCV, 20);
        sViewsWithIds.put(R.id.txtSecurityClean, 21);
        sViewsWithIds.put(R.id.txtDeleteSecurityFil, 22);
        sViewsWithIds.put(R.id.appManagementCV, 23);
        sViewsWithIds.put(R.id.txtAppManagement, 24);
        sViewsWithIds.put(R.id.txtInstalledApps, 25);
        sViewsWithIds.put(R.id.batteryInfoCV, 26);
        sViewsWithIds.put(R.id.txtBatteryInfo, 27);
        sViewsWithIds.put(R.id.txtBatteryInfoDetails, 28);
        sViewsWithIds.put(R.id.premiumCV, 29);
        sViewsWithIds.put(R.id.imageView5, 30);
        sViewsWithIds.put(R.id.linearLayout6, 31);
        sViewsWithIds.put(R.id.subscribePremiumBtn, 32);
        sViewsWithIds.put(R.id.adViewDevider, 33);
        sViewsWithIds.put(R.id.mainShimmerCV, 34);
        sViewsWithIds.put(R.id.adaptiveBannerAdFL, 35);
        sViewsWithIds.put(R.id.adViewDevider1, 36);
    }
    // views
    @Nullable
    private final AdaptivBannerShimmerBinding mboundView3;

    public FragmentHomeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count: the highest index used, 36, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentHomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observables; only local field 0, the
        // homeScreenModel LiveData, is ever registered. Slot numbers pick each view out of the
        // array; for example, mainHomeLL is slot 0 (the root) and percentageTV is slot 1.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.progressbar.CircularProgressIndicator) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            );
        // The tags on the views taken from slots 0 to 3 are reset to null once those views have
        // been found.
        this.mainHomeLL.setTag(null);
        Object includedView = bindings[4];
        // Slot 4 holds the root of the included shimmer layout. It is wrapped in its own binding
        // only when present, so mboundView3 stays null if the array has no such view.
        this.mboundView3 = includedView != null ? AdaptivBannerShimmerBinding.bind((View) includedView) : null;
        this.percentageTV.setTag(null);
        this.shimmerViewContainer.setTag(null);
        this.txtFilesize.setTag(null);
        // setRootTag stores this binding on the root so it can be found from the view later.
        // invalidateAll then forces a first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 on its own already passes the 0x7 test in
                // executeBindings, so every dependent view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id this binding uses for the view model, the same id passed to
        // notifyPropertyChanged below. Any other id returns false, meaning it was not handled.
        if (5 == variableId) {
            setHomeScreenVM((com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.viewmodel.HomeScreenVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeScreenVM(@Nullable com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.viewmodel.HomeScreenVM HomeScreenVM) {
        // The model is stored first and flag 0x2 set after it; executeBindings reads mHomeScreenVM
        // only after it has taken the flags.
        this.mHomeScreenVM = HomeScreenVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable, registered through updateLiveDataRegistration(0,
        // ...) in executeBindings. Any other id leaves the flags alone and returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeScreenVMHomeScreenModel((androidx.lifecycle.MutableLiveData<com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.model.HomeScreenModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeScreenVMHomeScreenModel(androidx.lifecycle.MutableLiveData<com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.model.HomeScreenModel> HomeScreenVMHomeScreenModel, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData observers report. It sets flag 0x1,
        // and returning true makes ViewDataBinding schedule a rebind.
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are updated sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringHomeScreenModelTxtSixtyFive = null;
        java.lang.String javaLangStringHomeScreenModelTxtFileSize = null;
        androidx.lifecycle.MutableLiveData<com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.model.HomeScreenModel> HomeScreenVMHomeScreenModelGetValue = null;
        com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.viewmodel.HomeScreenVM HomeScreenVM = mHomeScreenVM;
        com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.data.model.HomeScreenModel HomeScreenVMHomeScreenModelValue = null;

        // 0x7 covers all three flags, so any one of them re-reads the whole chain. For example, if
        // the view model is set before the first pass runs, the flags are 0x4 | 0x2 = 0x6, and 0x6
        // & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData reference null, and the registration below
                // then drops any observer left from an earlier model.
                if (HomeScreenVM != null) {
                    // read HomeScreenVM.homeScreenModel
                    HomeScreenVMHomeScreenModelGetValue = HomeScreenVM.getHomeScreenModel();
                }
                // Registration runs on every pass, so swapping the view model moves observation to
                // the new LiveData under local field 0.
                updateLiveDataRegistration(0, HomeScreenVMHomeScreenModelGetValue);


                if (HomeScreenVMHomeScreenModelGetValue != null) {
                    // read HomeScreenVM.homeScreenModel.getValue()
                    HomeScreenVMHomeScreenModelValue = HomeScreenVMHomeScreenModelGetValue.getValue();
                }


                // If the LiveData holds no value yet, both strings stay null and the two text
                // views are set from null.
                if (HomeScreenVMHomeScreenModelValue != null) {
                    // read HomeScreenVM.homeScreenModel.getValue().txtFileSize
                    javaLangStringHomeScreenModelTxtFileSize = HomeScreenVMHomeScreenModelValue.getTxtFileSize();
                    // read HomeScreenVM.homeScreenModel.getValue().txtSixtyFive
                    javaLangStringHomeScreenModelTxtSixtyFive = HomeScreenVMHomeScreenModelValue.getTxtSixtyFive();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // percentageTV shows txtSixtyFive and txtFilesize shows txtFileSize. The adapter skips
            // the set when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentageTV, javaLangStringHomeScreenModelTxtSixtyFive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFilesize, javaLangStringHomeScreenModelTxtFileSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HomeScreenVM.homeScreenModel
        flag 1 (0x2L): homeScreenVM
        flag 2 (0x4L): null
    flag mapping end*/
}
