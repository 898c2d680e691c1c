/*
 * Concrete binding for the fra_main_one views. It finds every view with an id in one pass, hands
 * the views to the abstract parent by index, and runs the dirty-flag cycle that ViewDataBinding
 * expects. This class keeps no variables and binds no expressions, so the cycle only sets and
 * clears a flag. invalidateAll marks the binding dirty and schedules a rebind, hasPendingBindings
 * reports the flag, and executeBindings resets it. The static id table must agree with the indices
 * used in the private constructor, since both describe the same slots of the bindings array.
 */
package com.meldator.cleaning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldator.cleaning.R;

public class FraMainOneBindingImpl extends FraMainOneBinding  {

    /**
     * sIncludes is null, so mapBindings has no included layouts to turn into child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root and is not in
     * this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.container5, 4);
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.con_01, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.con_02, 9);
        sViewsWithIds.put(R.id.imageView01, 10);
        sViewsWithIds.put(R.id.textView01, 11);
        sViewsWithIds.put(R.id.linearLayout3, 12);
        sViewsWithIds.put(R.id.con_03, 13);
        sViewsWithIds.put(R.id.imageView02, 14);
        sViewsWithIds.put(R.id.textView02, 15);
        sViewsWithIds.put(R.id.con_04, 16);
        sViewsWithIds.put(R.id.imageView03, 17);
        sViewsWithIds.put(R.id.textView03, 18);
        sViewsWithIds.put(R.id.linearLayout4, 19);
        sViewsWithIds.put(R.id.con_05, 20);
        sViewsWithIds.put(R.id.imageView05, 21);
        sViewsWithIds.put(R.id.textView05, 22);
        sViewsWithIds.put(R.id.con_06, 23);
        sViewsWithIds.put(R.id.imageView06, 24);
        sViewsWithIds.put(R.id.textView06, 25);
        sViewsWithIds.put(R.id.tv_used, 26);
        sViewsWithIds.put(R.id.tv_surplus, 27);
        // Slots run from 1 to 28, which with the root at 0 gives the 29 entries requested below.
        // Adding an id needs both a new entry here and a larger count.
        sViewsWithIds.put(R.id.container, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FraMainOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns a 29-slot array filled according
        // to the table above. This way each view is found in a single pass instead of by separate
        // lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FraMainOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each cast reads the
        // slot the table assigned to that id. For example, tvSurplus is the second-to-last
        // parameter and takes bindings[27], where R.id.tv_surplus was put, while tvUsed takes
        // bindings[26].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[3]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            );
        // The root ConstraintLayout sits in slot 0, and its plain tag is cleared once mapping no
        // longer needs it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled rebind sees a fully
        // built object.
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock, then schedules a rebind. Because the constructor calls this
     * method, the field's all-ones starting value is replaced here before any rebind runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from the constructor's invalidateAll until executeBindings resets the flags to
     * 0.
     */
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
            return variableSet;
    }

    /**
     * With a local field count of 0 no observable fields are registered. There is therefore no
     * change to react to, and returning false requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is written to. The method only resets the flags under the same lock as
     * invalidateAll, so hasPendingBindings returns false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
