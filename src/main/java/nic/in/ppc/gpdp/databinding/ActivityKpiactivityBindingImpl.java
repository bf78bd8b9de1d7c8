/*
 * Implements the activity_kpiactivity binding by mapping view ids to array slots and handing those
 * slots to the abstract parent as typed views. A static table gives each id a slot number,
 * mapBindings fills a 78-slot array by walking the inflated tree, and the private constructor
 * casts each slot into the matching parent field. The layout has no variables or observed fields,
 * so setVariable, onFieldChange and executeBindings only handle bookkeeping. The one mutable state
 * is mDirtyFlags: it starts with all bits set, invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings clears it. Every read and write of it happens inside synchronized(this).
 */
package nic.in.ppc.gpdp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nic.in.ppc.gpdp.R;

/**
 * Construction must go through the public constructor, which builds the slot array before the
 * private one consumes it.
 */
public class ActivityKpiactivityBindingImpl extends ActivityKpiactivityBinding {

    /**
     * Null because the layout pulls in no other layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Built once per class load and shared by all instances; maps each view id to the slot
     * mapBindings should fill with that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out of the table because mapBindings puts the root view there, and the
        // constructor reads it as rootLayout. Ids without an entry get no slot.
        sViewsWithIds = new SparseIntArray();
        // Example: card_sheduled maps to 1, and bindings[1] is the fifth CardView argument, so it
        // becomes the cardSheduled field.
        sViewsWithIds.put(R.id.card_sheduled, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.tv_nodal, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.rl_left, 5);
        sViewsWithIds.put(R.id.tv_nodal_total, 6);
        sViewsWithIds.put(R.id.tv_appointed, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.tvzp, 9);
        sViewsWithIds.put(R.id.tvzps, 10);
        sViewsWithIds.put(R.id.tvbp, 11);
        sViewsWithIds.put(R.id.tvbps, 12);
        sViewsWithIds.put(R.id.tvgp, 13);
        sViewsWithIds.put(R.id.tvgps, 14);
        sViewsWithIds.put(R.id.card_sasbhas, 15);
        sViewsWithIds.put(R.id.rl_top_hled, 16);
        sViewsWithIds.put(R.id.tv_held, 17);
        sViewsWithIds.put(R.id.view_held, 18);
        sViewsWithIds.put(R.id.rl_left_held, 19);
        sViewsWithIds.put(R.id.tv_held_total, 20);
        sViewsWithIds.put(R.id.tv_helds, 21);
        sViewsWithIds.put(R.id.view_held1, 22);
        sViewsWithIds.put(R.id.tvzp_held, 23);
        sViewsWithIds.put(R.id.tvzps_held, 24);
        sViewsWithIds.put(R.id.tvbp_held, 25);
        sViewsWithIds.put(R.id.tvbps_held, 26);
        sViewsWithIds.put(R.id.tvgp_hled, 27);
        sViewsWithIds.put(R.id.tvgps_held, 28);
        sViewsWithIds.put(R.id.card_facilitor, 29);
        sViewsWithIds.put(R.id.rl_facilitator, 30);
        sViewsWithIds.put(R.id.tv_facilitator, 31);
        sViewsWithIds.put(R.id.view_facilitator, 32);
        sViewsWithIds.put(R.id.rl_left_facilitator, 33);
        sViewsWithIds.put(R.id.tv_facilitator_total, 34);
        sViewsWithIds.put(R.id.tv_facilitators, 35);
        sViewsWithIds.put(R.id.view_facilitator1, 36);
        sViewsWithIds.put(R.id.tvzp_facilitator, 37);
        sViewsWithIds.put(R.id.tvzps_facilitator, 38);
        sViewsWithIds.put(R.id.tvbp_facilitator, 39);
        sViewsWithIds.put(R.id.tvbps_facilitator, 40);
        sViewsWithIds.put(R.id.tvgp_facilitator, 41);
        sViewsWithIds.put(R.id.tvgps_facilitator, 42);
        sViewsWithIds.put(R.id.card_image, 43);
        sViewsWithIds.put(R.id.rl_sabhImage, 44);
        sViewsWithIds.put(R.id.tv_sabhImage, 45);
        sViewsWithIds.put(R.id.view_sabhImage, 46);
        sViewsWithIds.put(R.id.rl_left_sabhImage, 47);
        sViewsWithIds.put(R.id.tv_sabhImage_total, 48);
        sViewsWithIds.put(R.id.tv_sabhImages, 49);
        sViewsWithIds.put(R.id.view_sabhImage1, 50);
        sViewsWithIds.put(R.id.tvzp_sabhImage, 51);
        sViewsWithIds.put(R.id.tvzps_sabhImage, 52);
        sViewsWithIds.put(R.id.tvbp_sabhImage, 53);
        sViewsWithIds.put(R.id.tvbps_sabhImage, 54);
        sViewsWithIds.put(R.id.tvgp_sabhImage, 55);
        sViewsWithIds.put(R.id.tvgps_sabhImage, 56);
        sViewsWithIds.put(R.id.card_PIB, 57);
        sViewsWithIds.put(R.id.rl_pibImage, 58);
        sViewsWithIds.put(R.id.tv_pibImage, 59);
        sViewsWithIds.put(R.id.view_pibImage, 60);
        sViewsWithIds.put(R.id.rl_left_pibImage, 61);
        sViewsWithIds.put(R.id.tv_pibImage_total, 62);
        sViewsWithIds.put(R.id.tv_pibImages, 63);
        sViewsWithIds.put(R.id.view_pibImage1, 64);
        sViewsWithIds.put(R.id.tvzp_pibImage, 65);
        sViewsWithIds.put(R.id.tvzps_pibImage, 66);
        sViewsWithIds.put(R.id.tvbp_pibImage, 67);
        sViewsWithIds.put(R.id.tvbps_pibImage, 68);
        sViewsWithIds.put(R.id.tvgp_pibImage, 69);
        sViewsWithIds.put(R.id.tvgps_pibImage, 70);
        sViewsWithIds.put(R.id.card_Training, 71);
        sViewsWithIds.put(R.id.rl_TrainingImage, 72);
        sViewsWithIds.put(R.id.tv_TrainingImage, 73);
        sViewsWithIds.put(R.id.view_TrainingImage, 74);
        sViewsWithIds.put(R.id.rl_left_TrainingImage, 75);
        sViewsWithIds.put(R.id.tv_TrainingImage_total, 76);
        // 77 is the highest slot, so the array size passed to mapBindings must be 78; a new id
        // needs the next number and a larger size, or mapBindings has no room for it.
        sViewsWithIds.put(R.id.tv_TrainingImages, 77);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Public entry point: it walks root once and collects every mapped view before any field is
     * assigned.
     */
    public ActivityKpiactivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 78 is the number of slots: the root at 0 plus slots 1 through 77 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and turns each slot into a typed parent argument, so the order of the
     * casts below must follow the parent constructor's parameter order.
     */
    private ActivityKpiactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: card_facilitor maps to 29, so bindings[29] comes first and fills cardFacilitor.
        // A wrong index either throws ClassCastException at the cast or silently puts the wrong
        // view in a field. The 0 is the count of observed fields, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[57]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[71]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[52]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[74]
            );
        // The root sits in slot 0 because it was not given a table entry.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root, and setRootTag then records this binding on the root view so
        // a later lookup from that view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step of construction, so the rebind it schedules sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock so the rebind request does not run while holding this
        // object's monitor.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
