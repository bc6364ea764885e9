package unnamed;

import com.galnevik.zpzz.bean.ExperienceResponse;
import com.galnevik.zpzz.ui.autobiography.viewModel.ExperienceFragmentVM;

/**
 * One age of the experience book's catalogue; ExperienceItemBinding reads record.
 */
public class ExperienceViewModel2 extends ViewModelHolder<ExperienceFragmentVM> {
    public ExperienceResponse.RecordsDTO record;

    public ExperienceViewModel2(ExperienceFragmentVM viewModel, ExperienceResponse.RecordsDTO record) {
        super(viewModel);
        this.record = record;
    }
}
