/*
 * Fills one courier trace row from LogisticsItemViewModel: station text, time text and dot tint,
 * with the look chosen by whether the row is the list's latest. No observable field is registered,
 * so only setViewModel and invalidateAll schedule a pass. executeBindings then redraws everything
 * whenever a view model is present, whichever bit was set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one LogisticsItemViewModel to item_logistics: where and when, the latest trace in the
 * theme colour.
 * Dirty bits: 0x1 a new view model, 0x2 full invalidation.
 */
public class LogisticsItemBinding extends ViewDataBinding {
    private final ImageView dotView;
    private final TextView stationText;
    private final TextView timeText;
    protected LogisticsItemViewModel viewModel;
    private long mDirtyFlags = -1;

    public LogisticsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LogisticsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.dotView = (ImageView) bindings[1];
        this.stationText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        setViewModel((LogisticsItemViewModel) variable);
        return true;
    }

    public void setViewModel(LogisticsItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no view model, the views keep whatever they showed last.
        if (viewModel == null) {
            return;
        }
        // isLatest asks the parent LogisticsVM for this row's position, and only position 0
        // counts. At position 0 the dot is tinted 0xFFE8704A and the station text is 0xFF333333;
        // at any other position both use 0xFF999999. The time text colour is never changed here.
        boolean latest = viewModel.isLatest();
        int color = latest ? 0xFFE8704A : 0xFF999999;
        stationText.setText(viewModel.trace.getAcceptStation());
        stationText.setTextColor(latest ? 0xFF333333 : 0xFF999999);
        timeText.setText(viewModel.trace.getAcceptTime());
        dotView.setColorFilter(color);
    }
}
