/*
 * Keeps a home screen's two text labels and its list in step with a HomeFragmentVM. The view
 * model's title, slogan and items are observed, and a change in any of them sets its own bit in
 * mDirtyFlags; setting a new view model sets 0x8, and invalidateAll sets 0x10. executeBindings
 * takes and clears the bits under the instance lock. It rereads only the groups whose mask
 * overlaps those bits, moves the observer registrations to the current objects, and then pushes
 * the values into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.autobiography.viewModel.HomeFragmentVM;
import com.galnevik.zpzz.widget.JzvdStdRound;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import com.galnevik.zpzz.R;

public class HomeFragmentBinding extends HomeFragmentBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRootView;
    private final TextView afterTv;

    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots: slots 0 to 3 are bound views found by their binding tags, and slots 4 to 7
        // come from the id table in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // The 3 reserves observer slots for items, title and slogan, matching the localFieldId
        // cases handled in onFieldChange.
        super(bindingComponent, view, 3, (ImageView) os[4], (JzvdStdRound) os[6], (RecyclerView) os[2], (RelativeLayout) os[5], (TextView) os[1], (TextView) os[7]);
        mRootView = (RelativeLayout) os[0];
        mRootView.setTag(null);
        afterTv = (TextView) os[3];
        afterTv.setTag(null);
        recyclerView.setTag(null);
        slogan.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone is enough, because every group mask in executeBindings includes it;
            // it is also the only bit that installs the layout manager.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each case marks only its own bit, so a change in one observable refreshes only
                // the views built from it.
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<HomeListItem>) observable, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) observable, fieldId);
            case 2:
                return onChangeViewModelSlogan((ObservableField<String>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<HomeListItem> ViewModelObservableList, int fieldId) {
        // Only fieldId 0 is acted on; any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSlogan(ObservableField<String> ViewModelSlogan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((HomeFragmentVM) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeFragmentVM ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 sits in masks 0x19, 0x1a and 0x1c, so a new view model rereads all three
            // observables and re-registers against its own instances.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelSloganGet = null;
        androidx.databinding.ObservableList viewModelObservableList = null;
        HomeFragmentVM viewModel = this.viewModel;
        ItemBinding viewModelItemBinding = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelSlogan = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a title change sets 0x2; 0x2 & 0x19 and 0x2 & 0x1c are both zero and only
            // 0x2 & 0x1a is not, so only the title is reread and written.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelObservableList = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Registering even a null list replaces the listener on the previous list, so
                // items belonging to an old view model stop triggering rebinds.
                updateRegistration(0, viewModelObservableList);


            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.slogan
                    viewModelSlogan = viewModel.slogan;
                }
                updateRegistration(2, viewModelSlogan);


                if (viewModelSlogan != null) {
                    // read viewModel.slogan.get()
                    viewModelSloganGet = viewModelSlogan.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // afterTv shows the slogan observable, while the title goes to the view held in the
            // slogan field further below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.afterTv, viewModelSloganGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This runs only on a full refresh, because its argument does not depend on the view
            // model.
            RecyclerViewBindingAdapter2.setLayoutManager(this.recyclerView, LayoutManagers.grid(5));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs when the list reference or the view model changes; a null view model passes
            // null for both the item binding and the list.
            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slogan, viewModelTitleGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.slogan
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    static {
        sViewsWithIds = new SparseIntArray();
        // Views reachable only by id are placed in slots 4 to 7, the indices the constructor casts
        // from.
        sViewsWithIds.put(R.id.home_cover, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.home_video_player, 6);
        sViewsWithIds.put(R.id.tv_customize, 7);
    }
}
