/*
 * A base holder that keeps the BaseViewModel passed to its constructor for use by subclasses.
 */
package unnamed;

import com.galnevik.mvvmhabit.base.BaseViewModel;

/*
* 持有一个泛型ViewModel
* */
public class ViewModelHolder<VM extends BaseViewModel> {
    protected VM viewModel;

    public ViewModelHolder(VM viewModel) {
        this.viewModel = viewModel;
    }
}
