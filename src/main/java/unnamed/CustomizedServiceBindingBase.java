/*
 * Holds the customized-service screen's tab layout and pager, and the CustomizedServiceViewModel a
 * subclass sets. The constructor only stores the two views after ViewDataBinding setup.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnevik.zpzz.ui.mine.viewModel.CustomizedServiceViewModel;

/**
 * Abstract binding for activity_customized_service, one tab per service step; CustomizedServiceBinding
 * fills it.
 */
public abstract class CustomizedServiceBindingBase extends ViewDataBinding {
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Null until the subclass's setViewModel stores a model in it.
     */
    @Nullable
    protected CustomizedServiceViewModel mViewModel;

    protected CustomizedServiceBindingBase(Object bindingComponent, View root, int localFieldCount,
                                           SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable CustomizedServiceViewModel viewModel);
}
