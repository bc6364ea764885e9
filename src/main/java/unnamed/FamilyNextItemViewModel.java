/*
 * Wraps one template and its selected flag for the picker list; the flag starts from the list view
 * model's selectedIndex and changes on clicks.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;

import com.galnevik.zpzz.bean.TemplateListResponse;
import com.galnevik.zpzz.ui.family.viewModel.FamilyNextViewModel;

/**
 * One template of the template picker. Exactly one item is selected; its index is the view
 * model's selectedIndex.
 */
public class FamilyNextItemViewModel extends ViewModelHolder<FamilyNextViewModel> {
    public TemplateListResponse entity;
    public ObservableBoolean selected = new ObservableBoolean();

    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Example: with three items, tapping the second sets selected to false, true, false,
            // and then records that item's position as the new selectedIndex.
            for (FamilyNextItemViewModel item : viewModel.items) {
                item.selected.set(item == FamilyNextItemViewModel.this);
            }
            viewModel.selectedIndex = viewModel.getItemPosition(FamilyNextItemViewModel.this);
        }
    });

    public FamilyNextItemViewModel(FamilyNextViewModel viewModel, TemplateListResponse entity, int index) {
        super(viewModel);
        this.entity = entity;
        // selectedIndex must already hold the chosen index when the items are built, because only
        // the item whose index matches starts selected.
        selected.set(index == viewModel.selectedIndex);
    }
}
