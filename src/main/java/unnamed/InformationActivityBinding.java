/*
 * Abstract data binding for the message overview screen. The constructor receives every view the
 * subclass found, but it keeps only the system title container and the two time text views as
 * fields. The InformationViewModel field is stored by the subclass in setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.mine.viewModel.InformationViewModel;

/**
 * Abstract binding for activity_information, the message overview; InformationItemBinding fills it.
 */
public abstract class InformationActivityBinding extends ViewDataBinding {
    public final RelativeLayout systemTitleView;
    public final TextView activityTimeView;
    public final TextView systemTimeView;
    @Nullable
    protected InformationViewModel viewModel;

    /**
     * The entry layout, toolbar binding and both dividers are accepted but not stored, so this
     * type gives no access to them.
     */
    protected InformationActivityBinding(Object bindingComponent, View root, int localFieldCount,
                                         RelativeLayout systemTitleView, RelativeLayout activityEntryLayout,
                                         IncludeToolbarBinding toolbar, TextView activityTimeView,
                                         TextView systemTimeView, View activityDivider, View noticeDivider) {
        // localFieldCount is the number of observable slots the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.systemTitleView = systemTitleView;
        this.activityTimeView = activityTimeView;
        this.systemTimeView = systemTimeView;
    }

    public abstract void setViewModel(@Nullable InformationViewModel viewModel);
}
