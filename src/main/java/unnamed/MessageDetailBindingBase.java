/*
 * Holds the views of one invite message for a subclass to bind: the time text, content text and
 * action button as public fields, and a nullable item in viewModel.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_information_invite_item, one invite message; MessageDetailBinding
 * fills it.
 */
public abstract class MessageDetailBindingBase extends ViewDataBinding {
    public final TextView timeText;
    public final TextView contentText;
    public final TextView actionButton;
    @Nullable
    protected InformationItem viewModel;

    protected MessageDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
                                       RelativeLayout actionContainer, TextView timeText, TextView contentText,
                                       TextView actionButton, View lineView, View lineView2) {
        // localFieldCount tells ViewDataBinding how many observable registration slots the
        // subclass uses.
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
        this.contentText = contentText;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable InformationItem viewModel);
}
