/*
 * Data-binding class for a family-details layout. The constructor maps the inflated view tree into
 * an array, passes the indexed views to the base class, and keeps the root, label and icon views
 * itself. It then schedules a first full bind. One long of dirty bits tracks pending work: 0x1
 * marks a view-model change and 0x2 a full invalidation. setViewModel sets its bit and requests a
 * rebind, and executeBindings later takes and clears the bits under the lock and wires click
 * commands from the view model onto the label and icon.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galnevik.treemap.GysoTreeView;
import com.galnevik.zpzz.ui.family.viewModel.FamilyDetailsViewModel;
import com.galnevik.zpzz.R;
import androidx.databinding.DataBindingComponent;

public class FamilyDetailsBinding extends FamilyDetailsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    private final TextView labelView;

    private final ImageView iconView;

    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expressions to their slots in the bindings
        // array. Slots 0 to 2 hold the root, label and icon read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar_root, 3);
        sViewsWithIds.put(R.id.gystree, 4);
        sViewsWithIds.put(R.id.llBottomView, 5);
        sViewsWithIds.put(R.id.moveLeftView, 6);
        sViewsWithIds.put(R.id.moveRightView, 7);
        sViewsWithIds.put(R.id.htittleView, 8);
        sViewsWithIds.put(R.id.useTimeView, 9);
    }

    public FamilyDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 through 9, so the highest mapped index 9 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FamilyDetailsBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
            , (GysoTreeView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[8]
            , (bindings[3] != null) ? IncludeToolbarBinding.bind((View) bindings[3]) : null
            , (TextView) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass runs even before any view
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x2 alone is enough because executeBindings
                // tests the mask 0x3, which covers both bits.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a bind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts. Any other id returns false, which
        // tells the caller the value was ignored.
        if (1 == variableId) {
            setViewModel((FamilyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FamilyDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the bits inside the lock means a change made while the
            // views are being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand toSearchComand = null;
        BindingCommand searchComand = null;

        FamilyDetailsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves both commands null, and the click handlers are then
                // bound with null commands.
                if (viewModel != null) {
                    toSearchComand = viewModel.searchEventCommand;
                    searchComand = viewModel.searchCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The label receives searchCommand and the icon receives searchEventCommand. The local
            // variable names cross over, but this pairing is what actually gets bound.
            ViewBindingAdapter.onClickCommand(this.labelView, searchComand, false);
            ViewBindingAdapter.onClickCommand(this.iconView, toSearchComand, false);
        }
    }

}
