/*
 * Holds typed references to the views of the activity_kpiactivity layout and offers static
 * factories that produce them. Each view with an id becomes one final field, assigned once in the
 * protected constructor by the concrete subclass. The inflate and bind overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that do. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_kpiactivity and cast the result
 * to this type. Callers then reach the views only through the public fields, which are fully set
 * once a factory returns.
 */
package nic.in.ppc.gpdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nic.in.ppc.gpdp.R;

/**
 * Abstract, with a protected constructor, so instances come only from the concrete subclass the
 * framework builds for this layout, reached through the static factories below.
 */
public abstract class ActivityKpiactivityBinding extends ViewDataBinding {
    /**
     * The six CardView fields, like every field here, are final and set only in the constructor,
     * so a binding keeps the same views for its whole life.
     */
    @NonNull
    public final CardView cardFacilitor;

    @NonNull
    public final CardView cardImage;

    @NonNull
    public final CardView cardPIB;

    @NonNull
    public final CardView cardSasbhas;

    @NonNull
    public final CardView cardSheduled;

    @NonNull
    public final CardView cardTraining;

    /**
     * RelativeLayout fields share the same rule: one per layout id, fixed at construction.
     */
    @NonNull
    public final RelativeLayout rlFacilitator;

    @NonNull
    public final RelativeLayout rlLeft;

    @NonNull
    public final RelativeLayout rlLeftFacilitator;

    @NonNull
    public final RelativeLayout rlLeftHeld;

    @NonNull
    public final RelativeLayout rlLeftPibImage;

    @NonNull
    public final RelativeLayout rlLeftSabhImage;

    @NonNull
    public final RelativeLayout rlLeftTrainingImage;

    @NonNull
    public final RelativeLayout rlPibImage;

    @NonNull
    public final RelativeLayout rlSabhImage;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlTopHled;

    @NonNull
    public final RelativeLayout rlTrainingImage;

    @NonNull
    public final TextView tvAppointed;

    @NonNull
    public final TextView tvFacilitator;

    @NonNull
    public final TextView tvFacilitatorTotal;

    @NonNull
    public final TextView tvFacilitators;

    @NonNull
    public final TextView tvHeld;

    @NonNull
    public final TextView tvHeldTotal;

    @NonNull
    public final TextView tvHelds;

    @NonNull
    public final TextView tvNodal;

    @NonNull
    public final TextView tvNodalTotal;

    @NonNull
    public final TextView tvPibImage;

    @NonNull
    public final TextView tvPibImageTotal;

    @NonNull
    public final TextView tvPibImages;

    @NonNull
    public final TextView tvSabhImage;

    @NonNull
    public final TextView tvSabhImageTotal;

    @NonNull
    public final TextView tvSabhImages;

    @NonNull
    public final TextView tvTrainingImage;

    @NonNull
    public final TextView tvTrainingImageTotal;

    @NonNull
    public final TextView tvTrainingImages;

    /**
     * Names such as tvbp, tvbps, tvgp and tvzp are used here exactly as the layout ids define
     * them; each suffix group (Held, Facilitator, PibImage, SabhImage) repeats the same set.
     */
    @NonNull
    public final TextView tvbp;

    @NonNull
    public final TextView tvbpFacilitator;

    @NonNull
    public final TextView tvbpHeld;

    @NonNull
    public final TextView tvbpPibImage;

    @NonNull
    public final TextView tvbpSabhImage;

    @NonNull
    public final TextView tvbps;

    @NonNull
    public final TextView tvbpsFacilitator;

    @NonNull
    public final TextView tvbpsHeld;

    @NonNull
    public final TextView tvbpsPibImage;

    @NonNull
    public final TextView tvbpsSabhImage;

    @NonNull
    public final TextView tvgp;

    @NonNull
    public final TextView tvgpFacilitator;

    @NonNull
    public final TextView tvgpHled;

    @NonNull
    public final TextView tvgpPibImage;

    @NonNull
    public final TextView tvgpSabhImage;

    @NonNull
    public final TextView tvgps;

    @NonNull
    public final TextView tvgpsFacilitator;

    @NonNull
    public final TextView tvgpsHeld;

    @NonNull
    public final TextView tvgpsPibImage;

    @NonNull
    public final TextView tvgpsSabhImage;

    @NonNull
    public final TextView tvzp;

    @NonNull
    public final TextView tvzpFacilitator;

    @NonNull
    public final TextView tvzpHeld;

    @NonNull
    public final TextView tvzpPibImage;

    @NonNull
    public final TextView tvzpSabhImage;

    @NonNull
    public final TextView tvzps;

    @NonNull
    public final TextView tvzpsFacilitator;

    @NonNull
    public final TextView tvzpsHeld;

    @NonNull
    public final TextView tvzpsPibImage;

    @NonNull
    public final TextView tvzpsSabhImage;

    /**
     * These eleven fields are typed as plain View, so a caller needing a subclass method must cast
     * them itself.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    @NonNull
    public final View viewFacilitator;

    @NonNull
    public final View viewFacilitator1;

    @NonNull
    public final View viewHeld;

    @NonNull
    public final View viewHeld1;

    @NonNull
    public final View viewPibImage;

    @NonNull
    public final View viewPibImage1;

    @NonNull
    public final View viewSabhImage;

    @NonNull
    public final View viewSabhImage1;

    @NonNull
    public final View viewTrainingImage;

    /**
     * Arguments are positional and follow the field order exactly. The subclass passes them in
     * this order, so adding, removing or reordering a field means changing both this list and the
     * subclass call, or views land in the wrong fields.
     */
    protected ActivityKpiactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardFacilitor, CardView cardImage, CardView cardPIB, CardView cardSasbhas, CardView cardSheduled,
            CardView cardTraining, RelativeLayout rlFacilitator, RelativeLayout rlLeft,
            RelativeLayout rlLeftFacilitator, RelativeLayout rlLeftHeld, RelativeLayout rlLeftPibImage,
            RelativeLayout rlLeftSabhImage, RelativeLayout rlLeftTrainingImage, RelativeLayout rlPibImage,
            RelativeLayout rlSabhImage, RelativeLayout rlTop, RelativeLayout rlTopHled, RelativeLayout rlTrainingImage,
            TextView tvAppointed, TextView tvFacilitator, TextView tvFacilitatorTotal, TextView tvFacilitators,
            TextView tvHeld, TextView tvHeldTotal, TextView tvHelds, TextView tvNodal, TextView tvNodalTotal,
            TextView tvPibImage, TextView tvPibImageTotal, TextView tvPibImages, TextView tvSabhImage,
            TextView tvSabhImageTotal, TextView tvSabhImages, TextView tvTrainingImage, TextView tvTrainingImageTotal,
            TextView tvTrainingImages, TextView tvbp, TextView tvbpFacilitator, TextView tvbpHeld,
            TextView tvbpPibImage, TextView tvbpSabhImage, TextView tvbps, TextView tvbpsFacilitator,
            TextView tvbpsHeld, TextView tvbpsPibImage, TextView tvbpsSabhImage, TextView tvgp,
            TextView tvgpFacilitator, TextView tvgpHled, TextView tvgpPibImage, TextView tvgpSabhImage, TextView tvgps,
            TextView tvgpsFacilitator, TextView tvgpsHeld, TextView tvgpsPibImage, TextView tvgpsSabhImage,
            TextView tvzp, TextView tvzpFacilitator, TextView tvzpHeld, TextView tvzpPibImage, TextView tvzpSabhImage,
            TextView tvzps, TextView tvzpsFacilitator, TextView tvzpsHeld, TextView tvzpsPibImage,
            TextView tvzpsSabhImage, View view, View view1, View viewFacilitator, View viewFacilitator1, View viewHeld,
            View viewHeld1, View viewPibImage, View viewPibImage1, View viewSabhImage, View viewSabhImage1,
            View viewTrainingImage) {
        // super must run first; it receives the binding component, the inflated root and the count
        // of observed fields, which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        // From here each parameter is copied into the field of the same name with no checks or
        // copies, so a null argument becomes a null field.
        this.cardFacilitor = cardFacilitor;
        this.cardImage = cardImage;
        this.cardPIB = cardPIB;
        this.cardSasbhas = cardSasbhas;
        this.cardSheduled = cardSheduled;
        this.cardTraining = cardTraining;
        this.rlFacilitator = rlFacilitator;
        this.rlLeft = rlLeft;
        this.rlLeftFacilitator = rlLeftFacilitator;
        this.rlLeftHeld = rlLeftHeld;
        this.rlLeftPibImage = rlLeftPibImage;
        this.rlLeftSabhImage = rlLeftSabhImage;
        this.rlLeftTrainingImage = rlLeftTrainingImage;
        this.rlPibImage = rlPibImage;
        this.rlSabhImage = rlSabhImage;
        this.rlTop = rlTop;
        this.rlTopHled = rlTopHled;
        this.rlTrainingImage = rlTrainingImage;
        this.tvAppointed = tvAppointed;
        this.tvFacilitator = tvFacilitator;
        this.tvFacilitatorTotal = tvFacilitatorTotal;
        this.tvFacilitators = tvFacilitators;
        this.tvHeld = tvHeld;
        this.tvHeldTotal = tvHeldTotal;
        this.tvHelds = tvHelds;
        this.tvNodal = tvNodal;
        this.tvNodalTotal = tvNodalTotal;
        this.tvPibImage = tvPibImage;
        this.tvPibImageTotal = tvPibImageTotal;
        this.tvPibImages = tvPibImages;
        this.tvSabhImage = tvSabhImage;
        this.tvSabhImageTotal = tvSabhImageTotal;
        this.tvSabhImages = tvSabhImages;
        this.tvTrainingImage = tvTrainingImage;
        this.tvTrainingImageTotal = tvTrainingImageTotal;
        this.tvTrainingImages = tvTrainingImages;
        this.tvbp = tvbp;
        this.tvbpFacilitator = tvbpFacilitator;
        this.tvbpHeld = tvbpHeld;
        this.tvbpPibImage = tvbpPibImage;
        this.tvbpSabhImage = tvbpSabhImage;
        this.tvbps = tvbps;
        this.tvbpsFacilitator = tvbpsFacilitator;
        this.tvbpsHeld = tvbpsHeld;
        this.tvbpsPibImage = tvbpsPibImage;
        this.tvbpsSabhImage = tvbpsSabhImage;
        this.tvgp = tvgp;
        this.tvgpFacilitator = tvgpFacilitator;
        this.tvgpHled = tvgpHled;
        this.tvgpPibImage = tvgpPibImage;
        this.tvgpSabhImage = tvgpSabhImage;
        this.tvgps = tvgps;
        this.tvgpsFacilitator = tvgpsFacilitator;
        this.tvgpsHeld = tvgpsHeld;
        this.tvgpsPibImage = tvgpsPibImage;
        this.tvgpsSabhImage = tvgpsSabhImage;
        this.tvzp = tvzp;
        this.tvzpFacilitator = tvzpFacilitator;
        this.tvzpHeld = tvzpHeld;
        this.tvzpPibImage = tvzpPibImage;
        this.tvzpSabhImage = tvzpSabhImage;
        this.tvzps = tvzps;
        this.tvzpsFacilitator = tvzpsFacilitator;
        this.tvzpsHeld = tvzpsHeld;
        this.tvzpsPibImage = tvzpsPibImage;
        this.tvzpsSabhImage = tvzpsSabhImage;
        this.view = view;
        this.view1 = view1;
        this.viewFacilitator = viewFacilitator;
        this.viewFacilitator1 = viewFacilitator1;
        this.viewHeld = viewHeld;
        this.viewHeld1 = viewHeld1;
        this.viewPibImage = viewPibImage;
        this.viewPibImage1 = viewPibImage1;
        this.viewSabhImage = viewSabhImage;
        this.viewSabhImage1 = viewSabhImage1;
        this.viewTrainingImage = viewTrainingImage;
    }

    /**
     * Factory for the usual case of inflating under a parent. When attachToRoot is true and root
     * is non-null, LayoutInflater adds the new tree to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityKpiactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with the default component so both overloads share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that accepts an explicit component, which may be null; the factories
     * without a component also end here.
     */
    @NonNull
    @Deprecated
    public static ActivityKpiactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_kpiactivity and returns the binding created
        // for it; the cast is needed because the call is typed on ViewDataBinding.
        return (ActivityKpiactivityBinding) ViewDataBinding.<ActivityKpiactivityBinding>inflateInternal(inflater, R.layout.activity_kpiactivity, root, attachToRoot, component);
    }

    /**
     * Factory for inflating with no parent, for example to pass the result's root to
     * setContentView afterwards.
     */
    @NonNull
    public static ActivityKpiactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload rather than straight to inflateInternal, so the
        // null-root path is defined in one place.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityKpiactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root with attachToRoot false means the tree is created detached and gets no layout
        // parameters from any parent.
        return (ActivityKpiactivityBinding) ViewDataBinding.<ActivityKpiactivityBinding>inflateInternal(inflater, R.layout.activity_kpiactivity, null, false, component);
    }

    /**
     * Binds to a view tree that already exists instead of inflating a new one, using the default
     * component.
     */
    public static ActivityKpiactivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityKpiactivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the framework can match the given view against
        // activity_kpiactivity before returning the binding, which is then cast to this type.
        return (ActivityKpiactivityBinding)bind(component, view, R.layout.activity_kpiactivity);
    }
}
