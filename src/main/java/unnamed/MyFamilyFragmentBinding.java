/*
 * Maps a 63-slot view array from the tree layout and fills the fourteen person slots from the view
 * model on each pass. Indices 1 to 15 belong to father, mother, self and spouse, found through the
 * four index tables. The ten children follow from index 16 in groups of four: frame, picture,
 * badge and name. Any registered field change sets one shared bit, so executeBindings re-reads all
 * six fields and redraws every slot, the tree or empty panel, and the add and refresh buttons.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.MyFamilyResponse;
import com.galnevik.zpzz.ui.autobiography.viewModel.MyFamilyViewModel;

import java.util.List;

/**
 * Binds MyFamilyViewModel to the household tree (layout_my_family_tree inside fragment_my_family
 * and activity_my_family_other). The fourteen slots are father, mother, self, spouse and the ten
 * children; each has a frame (tap), a picture, a bound badge and a name. Any change of the six
 * observed fields rebinds every slot. Dirty bits: 0x1 a field, 0x2 view model, 0x4 full rebind.
 */
public class MyFamilyFragmentBinding extends FragmentFamilyMyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * These tables are indexed by slot 0 to 3 (father, mother, self, spouse). BADGES holds -1 for
     * self, which has no badge view.
     */
    private static final int[] FRAMES = {1, 5, 9, 12};
    private static final int[] IMAGES = {2, 6, 10, 13};
    private static final int[] BADGES = {3, 7, -1, 14};
    private static final int[] NAMES = {4, 8, 11, 15};

    static {
        // Views without a binding tag are found by id and placed at indices 57 to 62, after the
        // tagged views.
        sViewsWithIds.put(R.id.owner_layout, 57);
        sViewsWithIds.put(R.id.scroll, 58);
        sViewsWithIds.put(R.id.family_tree_panel, 59);
        sViewsWithIds.put(R.id.family_empty, 60);
        sViewsWithIds.put(R.id.family_add, 61);
        sViewsWithIds.put(R.id.family_back, 62);
    }

    private final Object[] views;
    private long mDirtyFlags = -1L;

    public MyFamilyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, null, sViewsWithIds));
    }

    private MyFamilyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, one for each field registered in executeBindings.
        super(bindingComponent, root, 6);
        this.views = bindings;
        // Indices 0 to 55 are the root plus the fourteen slots' views. Their tags were needed only
        // to find them.
        for (int i = 0; i < 56; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setViewModel((MyFamilyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MyFamilyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-value change in any slot sets the same bit, because all fields are redrawn
        // together.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFamilyViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) == 0 || viewModel == null) {
            return;
        }
        // Order matters: index i is the registration slot and, for 0 to 3, also the person slot
        // read below.
        ObservableField<?>[] fields = {viewModel.father, viewModel.mother, viewModel.self,
                viewModel.spouse, viewModel.childrenList, viewModel.showFamily};
        for (int i = 0; i < fields.length; i++) {
            updateRegistration(i, fields[i]);
        }
        List<MyFamilyResponse.UserDTO> children = viewModel.childrenList.get();
        BindingCommand[] commands = {viewModel.fatherClickCommand, viewModel.motherClickCommand,
                viewModel.selfClickCommand, viewModel.spouseClickCommand, viewModel.child0Command,
                viewModel.child1Command, viewModel.child2Command, viewModel.child3Command,
                viewModel.child4Command, viewModel.child5Command, viewModel.child6Command,
                viewModel.child7Command, viewModel.child8Command, viewModel.child9Command};
        for (int slot = 0; slot < 14; slot++) {
            MyFamilyResponse.UserDTO user;
            if (slot < 4) {
                user = (MyFamilyResponse.UserDTO) fields[slot].get();
            } else {
                // A child slot past the end of the list, or with no list at all, gets null. It
                // then shows the placeholder, an empty name and a hidden badge.
                user = children != null && children.size() > slot - 4 ? children.get(slot - 4) : null;
            }
            // For example, slot 6 (the third child) gives frame 16 + 4 * 2 = 24, picture 25, badge
            // 26 and name 27. Slot 13 ends at name 55.
            int frame = slot < 4 ? FRAMES[slot] : 16 + 4 * (slot - 4);
            int badge = slot < 4 ? BADGES[slot] : frame + 2;
            ImageView image = (ImageView) views[slot < 4 ? IMAGES[slot] : frame + 1];
            Glide.with(image).load(user != null ? user.getImgUrl() : null)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_avatar_default))
                    .into(image);
            ((TextView) views[slot < 4 ? NAMES[slot] : frame + 3]).setText(user != null ? user.getName() : "");
            // Skips the self slot, whose badge index is -1.
            if (badge > 0) {
                View badgeView = (View) views[badge];
                // INVISIBLE, unlike GONE, keeps the badge's space in the layout.
                badgeView.setVisibility(user != null ? View.VISIBLE : View.INVISIBLE);
                boolean bound = user != null && user.getIfBind() == 1;
                // Spouse is slot 3, below 4, so it takes the parent badge pair. Only children use
                // the family pair.
                badgeView.setBackgroundResource(slot < 4
                        ? (bound ? R.mipmap.badge_parent_bound : R.mipmap.badge_parent_unbound)
                        : (bound ? R.mipmap.badge_family_bound : R.mipmap.badge_family_unbound));
            }
            BindingCommand command = commands[slot];
            ((View) views[frame]).setOnClickListener(v -> command.execute());
        }
        // A null showFamily counts as true, so the tree shows until the field is explicitly false.
        boolean showFamily = !Boolean.FALSE.equals(viewModel.showFamily.get());
        setVisible(59, showFamily);
        setVisible(60, !showFamily);
        // Indices 61 and 62 are null-checked because a layout without these buttons leaves them
        // null. In that case their listeners are skipped.
        if (views[61] != null) {
            ((View) views[61]).setOnClickListener(v -> viewModel.addFamilyCommand.execute());
        }
        if (views[62] != null) {
            ((View) views[62]).setOnClickListener(v -> viewModel.refreshCommand.execute());
        }
    }

    private void setVisible(int index, boolean visible) {
        if (views[index] != null) {
            ((View) views[index]).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
