/*
 * Keeps a web page in step with the poster view model. The binding watches the model's playbillUrl
 * field in its single observable slot. A change to that field, a new view model or a full
 * invalidation each lead executeBindings to re-register the field and load its current URL.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.autobiography.viewModel.PosterFragmentVM;

/**
 * Binds PosterFragmentVM to fragment_poster: the WebView loads playbillUrl whenever it changes.
 * Dirty bits: 0x1 playbillUrl, 0x2 view model, 0x4 full rebind.
 */
public class PosterFragmentBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    private final FrameLayout rootLayout;
    private PosterFragmentVM viewModel;
    private long mDirtyFlags = -1L;

    public PosterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private PosterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which executeBindings fills with playbillUrl.
        super(bindingComponent, root, 1);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[1];
        this.webView.setTag(null);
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
            setViewModel((PosterFragmentVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PosterFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PosterFragmentVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole observable changed; any other slot or field id is ignored and
        // returns false, so no rebind is asked for.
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
        // 0x7 covers all three bits, so every dirty pass reloads the page, even when only the view
        // model was replaced.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> playbillUrl = viewModel != null ? viewModel.playbillUrl : null;
            // Registering null when there is no view model drops the watch on the old model's
            // field.
            updateRegistration(0, playbillUrl);
            String url = playbillUrl != null ? playbillUrl.get() : null;
            // A null or empty URL leaves the WebView on whatever page it last loaded.
            if (!TextUtils.isEmpty(url)) {
                this.webView.loadUrl(url);
            }
        }
    }
}
