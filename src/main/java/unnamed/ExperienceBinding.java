/*
 * Holds the views of the experience list screen and the nullable view model for a generated
 * subclass. That subclass fills setViewModel and the binding pass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.mine.viewModel.ExperienceViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Abstract binding for activity_experience, the list of my experiences; ExperienceActivityBinding
 * fills it.
 */
public abstract class ExperienceBinding extends ViewDataBinding {
    public final TextView addView;
    public final TwinklingRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    /**
     * Written by the subclass's setViewModel and read in its binding pass; when null, bound views
     * receive null commands and data.
     */
    @Nullable
    protected ExperienceViewModel viewModel;

    protected ExperienceBinding(Object bindingComponent, View root, int localFieldCount, TextView addView,
                                TwinklingRefreshLayout refreshLayout, RecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.addView = addView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(@Nullable ExperienceViewModel viewModel);
}
