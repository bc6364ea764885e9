/*
 * Fixes the tab strip and pager of the order-centre screen at construction and leaves it to a
 * concrete subclass to accept the nullable view model and bind it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnevik.zpzz.ui.customization.viewModel.OrderCenterVM;

/**
 * Abstract binding for activity_order_center, one tab per order status; OrderCenterBinding fills it.
 */
public abstract class OrderCenterBindingBase extends ViewDataBinding {
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;
    @Nullable
    protected OrderCenterVM viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * subclass may register.
     */
    protected OrderCenterBindingBase(Object bindingComponent, View root, int localFieldCount, SlidingTabLayout tabLayout,
                           ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable OrderCenterVM viewModel);
}
