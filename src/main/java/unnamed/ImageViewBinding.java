/*
 * Abstract data-binding class for the item_home_case layout that exposes its ImageView and a
 * HomeListItem view model. The static inflate and bind methods without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate the
 * layout or bind an existing view and cast the result to this type. A concrete subclass supplies
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galnevik.zpzz.R;

public abstract class ImageViewBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected HomeListItem viewModel;

    protected ImageViewBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.imageView = imageView;
    }


    public static ImageViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }

    public static ImageViewBinding bind(View view) {
        return bind(view,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageViewBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // The layout is inflated with no parent and not attached, so no parent layout parameters
        // are applied.
        return (ImageViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_case, null, false, obj);
    }

    @Deprecated
    public static ImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ImageViewBinding) ViewDataBinding.inflateInternal(inflater,R.layout.item_home_case,root,attachToRoot,component);
    }

    @Deprecated
    public static ImageViewBinding bind(View view, Object component) {
        // The view must come from item_home_case; the cast assumes the binding created for that
        // layout is of this type.
        return (ImageViewBinding) ViewDataBinding.bind(component,view,R.layout.item_home_case);
    }

    public abstract void setViewModel(HomeListItem viewModel);

    public HomeListItem getViewModel() {
        return viewModel;
    }
}
