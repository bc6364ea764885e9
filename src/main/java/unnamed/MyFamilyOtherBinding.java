package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of a linked relative's household (activity_my_family_other): the same tree as the
 * household page, with the "back to my family" button instead of the empty state.
 */
public class MyFamilyOtherBinding extends MyFamilyFragmentBinding {
    public MyFamilyOtherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
