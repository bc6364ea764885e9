package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_experience_fragment, one age in the experience book's catalogue;
 * ExperienceItemBinding fills it.
 */
public abstract class ExperienceBindingBase extends ViewDataBinding {
    public final TextView ageView;
    @Nullable
    protected ExperienceCatalogItemViewModel viewModel;

    protected ExperienceBindingBase(Object bindingComponent, View root, int localFieldCount, TextView ageView) {
        super(bindingComponent, root, localFieldCount);
        this.ageView = ageView;
    }

    public abstract void setViewModel(@Nullable ExperienceCatalogItemViewModel viewModel);
}
