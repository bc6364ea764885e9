/*
 * Wraps one search result record. A click converts the record's familyRelationUserId with
 * String.valueOf, puts it into a Bundle as a string under the key familyRelationUserId, and asks
 * the search view model to open FamilyUserDetailsActivity with it.
 */
package unnamed;

import android.os.Bundle;

import com.galnevik.zpzz.bean.QueryPageResponse;
import com.galnevik.zpzz.ui.family.view.FamilyUserDetailsActivity;
import com.galnevik.zpzz.ui.family.viewModel.FamilySearchViewModel;

/**
 * One member found by the family search; a tap opens that member's details.
 */
public class FamilySearchItemViewModel extends ViewModelHolder<FamilySearchViewModel> {
    public QueryPageResponse.RecordsDTO record;

    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("familyRelationUserId", String.valueOf(record.getFamilyRelationUserId()));
            viewModel.startActivity(FamilyUserDetailsActivity.class, bundle);
        }
    });

    public FamilySearchItemViewModel(FamilySearchViewModel viewModel, QueryPageResponse.RecordsDTO record) {
        super(viewModel);
        this.record = record;
    }
}
