/*
 * Loads the view model's URL into a web view and loads it again whenever that observable field,
 * the view model or the whole binding becomes stale. A listener on slot 0 turns url changes into
 * dirty bits and requests a rebind. executeBindings takes the bits under the lock and hands the
 * current string to setLoadUrl.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.galnevik.zpzz.R;

/**
 * Binds WebViewModel.url to the WebView. Dirty bits are 0x1 for the URL, 0x2 for the view model
 * and 0x4 for a full rebind.
 */
public class WebViewBinding extends BaseWebViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar include carries no expressions, so it is found by id at index 2 of the
        // 3-entry array.
        sViewsWithIds.put(R.id.title_bar, 2);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, url, registered at slot 0.
        super(bindingComponent, root, 1
                , bindings[2] != null ? IncludeToolbarBinding.bind((View) bindings[2]) : null
                , (android.webkit.WebView) bindings[1]
        );
        // Index 0 is the root layout. Clearing the tags drops the markers mapBindings used to find
        // these views.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted; other ids return false and store
        // nothing.
        if (1 == variableId) {
            setViewModel((com.galnevik.zpzz.ui.main.videModel.WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.galnevik.zpzz.ui.main.videModel.WebViewModel ViewModel) {
        // The new view model marks bit 0x2, so the next pass re-registers slot 0 on the new
        // model's url field.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since the full-rebind bit alone satisfies the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWebUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWebUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelWebUrl, int fieldId) {
        // Only fieldId 0, a whole-value change of the url field, marks it dirty.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a url change during this
            // pass schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelWebUrlGet = null;
        com.galnevik.zpzz.ui.main.videModel.WebViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelWebUrl = null;

        // Any of the three bits rereads the URL. The page is passed to setLoadUrl again even when
        // only the view model changed and the string is the same.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelWebUrl = viewModel.url;
                }
                // Passing null clears the listener left on a previous view model's field.
                updateRegistration(0, viewModelWebUrl);


                if (viewModelWebUrl != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWebUrlGet = viewModelWebUrl.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value is null when there is no view model or no url field.
            WebViewBindingAdapter.setLoadUrl(this.webView, androidxDatabindingViewDataBindingSafeUnboxViewModelWebUrlGet);
        }
    }
}
