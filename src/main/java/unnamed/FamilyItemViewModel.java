package unnamed;

import com.galnevik.zpzz.bean.QueryResponse;
import com.galnevik.zpzz.ui.main.videModel.FamilyViewModel;

/**
 * One family tree in the genealogy list. A tap on the row is handled by ItemAdapter; the delete
 * button removes the tree on the server and then from the list.
 */
public class FamilyItemViewModel extends ViewModelHolder<FamilyViewModel> {
    public QueryResponse entity;

    public BindingCommand deleteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.getRemove(FamilyItemViewModel.this, entity);
        }
    });

    public FamilyItemViewModel(FamilyViewModel viewModel, QueryResponse entity) {
        super(viewModel);
        this.entity = entity;
    }
}
