/*
 * Wraps one surname record for the list. A click packs the record into a Bundle as a Serializable
 * under the key familyNameDTO and asks the list view model to start FamilyNameDetailsActivity with
 * it, so the opened screen has to read that same key.
 */
package unnamed;

import android.os.Bundle;

import com.galnevik.zpzz.bean.FamilyNameResponse;
import com.galnevik.zpzz.ui.family.view.FamilyNameDetailsActivity;
import com.galnevik.zpzz.ui.family.viewModel.FamilyNameViewModel;

/**
 * One surname in the surname list; a tap opens the page on that surname's origin.
 */
public class FamilyNameItemViewModel extends ViewModelHolder<FamilyNameViewModel> {
    public FamilyNameResponse.FamilyNameDTO entity;

    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putSerializable("familyNameDTO", entity);
            viewModel.startActivity(FamilyNameDetailsActivity.class, bundle);
        }
    });

    public FamilyNameItemViewModel(FamilyNameViewModel viewModel, FamilyNameResponse.FamilyNameDTO entity) {
        super(viewModel);
        this.entity = entity;
    }
}
