/*
 * Holds one experience record for a list row and a command that opens that record's details
 * screen.
 */
package unnamed;

import android.os.Bundle;

import com.galnevik.zpzz.bean.ExperienceResponse;
import com.galnevik.zpzz.ui.mine.view.ExperienceDetailsActivity;
import com.galnevik.zpzz.ui.mine.viewModel.ExperienceViewModel;

/**
 * One row of my experiences; a tap opens it for editing.
 */
public class ExperienceItemViewModel extends ViewModelHolder<ExperienceViewModel> {
    public ExperienceResponse.RecordsDTO record;

    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The record is read when the tap runs, not when the command is built, so it sees the
            // constructor's assignment.
            bundle.putSerializable("entity", record);
            viewModel.startActivity(ExperienceDetailsActivity.class, bundle);
        }
    });

    public ExperienceItemViewModel(ExperienceViewModel viewModel, ExperienceResponse.RecordsDTO record) {
        super(viewModel);
        this.record = record;
    }
}
