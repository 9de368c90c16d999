/*
 * Supplies the concrete binding for junk_scan_item_layout. It collects the row's views once, then
 * copies the current JunkDataModel's title and total size into the two text views whenever a
 * rebind runs. State is a single dirty bit mask guarded by synchronized blocks. setItem and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the mask
 * before reading the item.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public class JunkScanItemLayoutBindingImpl extends JunkScanItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // itemLineView has an id but no binding tag, so it is registered here at slot 3 of the
        // four-slot array that mapBindings fills; slots 0 to 2 hold the tagged root and text
        // views.
        sViewsWithIds.put(R.id.itemLineView, 3);
    }

    public JunkScanItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private JunkScanItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers used during view mapping, so they do not linger on
        // the views.
        this.mainLL.setTag(null);
        this.textViewTitle.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings writes the text views even before setItem
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 7, the same id setItem announces, is accepted. Any other id returns
        // false so the caller knows the value was ignored.
        if (7 == variableId) {
            setItem((com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkDataModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so changes inside a JunkDataModel show up only after
        // another setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemTotalSize = null;
        com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkDataModel item = mItem;

        // The mask 0x3 covers both bits, so either a new item or a full invalidation reads the
        // model. For example, construction leaves 0x2, setItem makes it 0x3, and one pass resets
        // it to 0. A null item leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.totalSize
                    itemTotalSize = item.getTotalSize();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, itemTotalSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
