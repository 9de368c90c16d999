/*
 * Concrete binding for fragment_settings that finds every view in the inflated tree, wires them
 * into the parent's fields, and copies seven strings from the view model's LiveData settings model
 * into seven TextViews. Setting the view model, or a change in the observed LiveData, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits in one
 * step, moves the LiveData observer to the current LiveData, and writes the texts. mDirtyFlags is
 * the state the callbacks and the rebind share, and this class reads and writes it only inside
 * synchronized(this). The constructor ends with invalidateAll, so the first rebind sets all seven
 * texts even before any model exists, giving each of them null.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 33 of the bindings array; slots 0 to 7, the root and the
        // seven TextViews given text below, are found by their binding tags instead and are not in
        // this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollViewScrollview, 8);
        sViewsWithIds.put(R.id.linearSettings, 9);
        sViewsWithIds.put(R.id.txtNotifications, 10);
        sViewsWithIds.put(R.id.notificationLL, 11);
        sViewsWithIds.put(R.id.allNotificationSwitch, 12);
        sViewsWithIds.put(R.id.toolbarLL, 13);
        sViewsWithIds.put(R.id.toolbarSwitch, 14);
        sViewsWithIds.put(R.id.junkReminderLL, 15);
        sViewsWithIds.put(R.id.junkReminderSwitch, 16);
        sViewsWithIds.put(R.id.appUninstallLL, 17);
        sViewsWithIds.put(R.id.appUninstallSwitch, 18);
        sViewsWithIds.put(R.id.txtOthersoptions, 19);
        sViewsWithIds.put(R.id.languageLL, 20);
        sViewsWithIds.put(R.id.txtLanguage, 21);
        sViewsWithIds.put(R.id.feedBackLL, 22);
        sViewsWithIds.put(R.id.txtFeedback, 23);
        sViewsWithIds.put(R.id.rateUsLL, 24);
        sViewsWithIds.put(R.id.txtRateus, 25);
        sViewsWithIds.put(R.id.shareAppLL, 26);
        sViewsWithIds.put(R.id.txtShareapp, 27);
        sViewsWithIds.put(R.id.moreAppsLL, 28);
        sViewsWithIds.put(R.id.txtMoreappsAds, 29);
        sViewsWithIds.put(R.id.updateCheckLL, 30);
        sViewsWithIds.put(R.id.txtUpdatecheck, 31);
        sViewsWithIds.put(R.id.privacyPolicyLL, 32);
        sViewsWithIds.put(R.id.txtPrivacypolicy, 33);
    }

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count, indexes 0 to 33, matching the highest index stored in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, used for the settings model LiveData;
        // the casts follow the parent constructor's order, so bindings[12] becomes
        // allNotificationSwitch and bindings[0], the root, becomes mainSettingLL.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            );
        // Clears the tags on the root and the seven text views, which were only needed to locate
        // those views in mapBindings.
        this.mainSettingLL.setTag(null);
        this.txtEighteen.setTag(null);
        this.txtFifteen.setTag(null);
        this.txtFourteen.setTag(null);
        this.txtNineteen.setTag(null);
        this.txtSeventeen.setTag(null);
        this.txtSixteen.setTag(null);
        this.txtTwenty.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts the first rebind, which is how the seven TextViews receive their initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is flag 2, which stands for no single source and only forces a full rebind; it
            // replaces rather than adds to earlier bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new model, a LiveData change or invalidateAll, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the settingsVM variable, the same id passed to notifyPropertyChanged
        // below; any other id leaves the binding unchanged and returns false.
        if (8 == variableId) {
            setSettingsVM((com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.viewmodel.SettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsVM(@Nullable com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.viewmodel.SettingsVM SettingsVM) {
        // The field is set before the flag so that a rebind which sees bit 0x2 also reads the new
        // model.
        this.mSettingsVM = SettingsVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that property 8, settingsVM, has changed, before the
        // views are refreshed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable slot, filled by updateLiveDataRegistration in
        // executeBindings; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsVMSettingsModel((androidx.lifecycle.MutableLiveData<com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.model.SettingsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsVMSettingsModel(androidx.lifecycle.MutableLiveData<com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.model.SettingsModel> SettingsVMSettingsModel, int fieldId) {
        // For a LiveData the reported field id is 0; setting flag 0 and returning true tells
        // ViewDataBinding that this change needs a rebind.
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
        // Reading and clearing the flags under one lock means a change arriving while the views
        // are written sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsVMSettingsModelTxtEighteen = null;
        com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.viewmodel.SettingsVM settingsVM = mSettingsVM;
        java.lang.String settingsVMSettingsModelTxtTwenty = null;
        java.lang.String settingsVMSettingsModelTxtSixteen = null;
        java.lang.String settingsVMSettingsModelTxtFifteen = null;
        java.lang.String settingsVMSettingsModelTxtSeventeen = null;
        java.lang.String settingsVMSettingsModelTxtNineteen = null;
        java.lang.String settingsVMSettingsModelTxtFourteen = null;
        androidx.lifecycle.MutableLiveData<com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.model.SettingsModel> settingsVMSettingsModel = null;
        com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.model.SettingsModel settingsVMSettingsModelValue = null;

        // 0x7 covers all three flags, so a new model, a LiveData change or invalidateAll each
        // recompute all seven strings; for example flags 0x4 after construction give 0x4 and 0x7,
        // which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model the LiveData stays null, and so do all seven strings.
                if (settingsVM != null) {
                    // read settingsVM.settingsModel
                    settingsVMSettingsModel = settingsVM.getSettingsModel();
                }
                // Runs even when the LiveData is null, so a replaced or cleared model stops
                // feeding changes into slot 0 and only the current LiveData is observed.
                updateLiveDataRegistration(0, settingsVMSettingsModel);


                // A LiveData with no value yet also leaves every string null.
                if (settingsVMSettingsModel != null) {
                    // read settingsVM.settingsModel.getValue()
                    settingsVMSettingsModelValue = settingsVMSettingsModel.getValue();
                }


                // All seven getters are read only when a SettingsModel is present, so one null
                // link anywhere gives every TextView null.
                if (settingsVMSettingsModelValue != null) {
                    // read settingsVM.settingsModel.getValue().txtEighteen
                    settingsVMSettingsModelTxtEighteen = settingsVMSettingsModelValue.getTxtEighteen();
                    // read settingsVM.settingsModel.getValue().txtTwenty
                    settingsVMSettingsModelTxtTwenty = settingsVMSettingsModelValue.getTxtTwenty();
                    // read settingsVM.settingsModel.getValue().txtSixteen
                    settingsVMSettingsModelTxtSixteen = settingsVMSettingsModelValue.getTxtSixteen();
                    // read settingsVM.settingsModel.getValue().txtFifteen
                    settingsVMSettingsModelTxtFifteen = settingsVMSettingsModelValue.getTxtFifteen();
                    // read settingsVM.settingsModel.getValue().txtSeventeen
                    settingsVMSettingsModelTxtSeventeen = settingsVMSettingsModelValue.getTxtSeventeen();
                    // read settingsVM.settingsModel.getValue().txtNineteen
                    settingsVMSettingsModelTxtNineteen = settingsVMSettingsModelValue.getTxtNineteen();
                    // read settingsVM.settingsModel.getValue().txtFourteen
                    settingsVMSettingsModelTxtFourteen = settingsVMSettingsModelValue.getTxtFourteen();
                }
        }
        // Same mask as the read block, so the views are written on exactly the passes that
        // recomputed the strings.
        if ((dirtyFlags & 0x7L) != 0) {

            // Each TextView receives the string from the model getter of the same name, so a
            // getter renamed in SettingsModel must be renamed here as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEighteen, settingsVMSettingsModelTxtEighteen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFifteen, settingsVMSettingsModelTxtFifteen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFourteen, settingsVMSettingsModelTxtFourteen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNineteen, settingsVMSettingsModelTxtNineteen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSeventeen, settingsVMSettingsModelTxtSeventeen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSixteen, settingsVMSettingsModelTxtSixteen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTwenty, settingsVMSettingsModelTxtTwenty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsVM.settingsModel
        flag 1 (0x2L): settingsVM
        flag 2 (0x4L): null
    flag mapping end*/
}
