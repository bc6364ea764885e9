/*
 * Data binding for one system message row. The constructor maps four views (slot 0 the root, then
 * the title, body and time text views), and every setViewModel goes through invalidateAll, so each
 * change causes a full rebind. executeBindings clears the flag and copies the record's title, body
 * and last-modify time into the text views, or clears them when the item or its record is null.
 * Nothing observable is registered, so changes inside the record show only after the item is set
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galnevik.zpzz.bean.MessageListResponse;

/**
 * Binds an InformationItem to item_information_item, one system message: title, body and time.
 */
public class InformationListItemBinding extends ViewDataBinding {
    private final TextView titleText;
    private final TextView bodyText;
    private final TextView timeText;
    private InformationItem viewModel;
    /**
     * Only one dirty bit is used; -1 marks the binding pending until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public InformationListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private InformationListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, with no observable slots, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.bodyText = (TextView) bindings[2];
        this.bodyText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        if (1 != variableId) {
            return false;
        }
        setViewModel((InformationItem) variable);
        return true;
    }

    public void setViewModel(InformationItem viewModel) {
        this.viewModel = viewModel;
        // No notifyPropertyChanged is sent here; the new item is simply read on the next pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No copy of the flags is kept, because every pass writes all three views regardless of
        // which bit was set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MessageListResponse.RecordsDTO record = viewModel != null ? viewModel.record : null;
        // TextViewBindingAdapter.setText returns early when the text is unchanged, which avoids
        // needless relayouts when rows are rebound.
        TextViewBindingAdapter.setText(titleText, record != null ? record.getTitle() : null);
        TextViewBindingAdapter.setText(bodyText, record != null ? record.getBody() : null);
        TextViewBindingAdapter.setText(timeText, record != null ? record.getLastModifyTime() : null);
    }
}
