/*
 * Connects a FamilyNameViewModel to the surname search screen. hasSurname shows or hides the clear
 * button, and typed text goes to searchCommand. The back, clear and search taps and the keyboard
 * search action go to the model's commands, while pull to refresh and load more page the
 * RecyclerView items. The setters and the field callback only set dirty bits under a lock, and the
 * setters also request a rebind; executeBindings takes and clears the bits and redoes the parts
 * they name.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.family.viewModel.FamilyNameViewModel;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds FamilyNameViewModel to activity_family_name: typing stores the surname, the search key or
 * button looks it up (type 3), the clear button resets the list. Dirty bits: 0x1 hasSurname, 0x2
 * view model, 0x4 full rebind.
 */
public class FamilyNameBinding extends ViewDataBinding {
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private final TextView backView;
    private final TextView clearView;
    private final TextView searchView;
    private FamilyNameViewModel viewModel;
    /**
     * All bits stay set until the constructor's invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;

    public FamilyNameBinding(DataBindingComponent bindingComponent, View root) {
        // Looks up the seven bound views into an array that the private constructor reads by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FamilyNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backView = (TextView) bindings[1];
        this.backView.setTag(null);
        this.searchEditText = (EditText) bindings[2];
        this.searchEditText.setTag(null);
        this.clearView = (TextView) bindings[3];
        this.clearView.setTag(null);
        this.searchView = (TextView) bindings[4];
        this.searchView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[5];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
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
        // Only id 1, the view model, is handled; other ids return false.
        if (1 == variableId) {
            setViewModel((FamilyNameViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(FamilyNameViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public FamilyNameViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is hasSurname as registered in executeBindings, and field id 0 is the
        // whole-value change that an ObservableField sends, so only the clear-button bit is set.
        if (localFieldId == 0 && fieldId == 0) {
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
        FamilyNameViewModel viewModel = this.viewModel;
        // 0x7 covers every bit, so each pass re-reads hasSurname and re-registers it against the
        // current model. With no model or a null value, safeUnbox gives false and the clear button
        // is hidden.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> hasSurname = viewModel != null ? viewModel.hasSurname : null;
            updateRegistration(0, hasSurname);
            boolean show = ViewDataBinding.safeUnbox(hasSurname != null ? hasSurname.get() : null);
            this.clearView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // The text watcher is attached on a full rebind, not when the model changes. It therefore
        // reads this.viewModel at each edit instead of a captured copy, so a model set later still
        // receives the text, and edits made before any model exists are dropped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (FamilyNameBinding.this.viewModel != null) {
                        FamilyNameBinding.this.viewModel.searchCommand.execute(s.toString());
                    }
                }
            });
        }
        // Runs for a new model or a full rebind, but only while a model is present. Example:
        // setViewModel right after construction gives 0x4 | 0x2 = 0x6, so this block and the
        // watcher block both run; a later hasSurname change alone gives 0x1 and leaves the
        // listeners untouched.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            this.backView.setOnClickListener(v -> viewModel.backCommand.execute());
            this.clearView.setOnClickListener(v -> viewModel.resetCommand.execute());
            this.searchView.setOnClickListener(v -> viewModel.typeChangeCommand.execute(3));
            this.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
                // Only the keyboard search action starts the search and is consumed; other actions
                // return false, so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.typeChangeCommand.execute(3);
                    return true;
                }
                return false;
            });
            this.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    viewModel.refreshCommand.execute();
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    viewModel.loadMoreCommand.execute();
                }
            });
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel.itemBinding, viewModel.items,
                    null, null, null, null);
        }
    }
}
