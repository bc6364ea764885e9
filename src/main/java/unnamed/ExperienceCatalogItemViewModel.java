package unnamed;

import com.galnevik.zpzz.bean.ExperienceResponse;
import com.galnevik.zpzz.ui.autobiography.viewModel.ExperienceFragmentVM;

/**
 * One age of the experience book's catalogue; ExperienceItemBinding reads record.
 */
public class ExperienceCatalogItemViewModel extends ViewModelHolder<ExperienceFragmentVM> {
    public ExperienceResponse.RecordsDTO record;

    public ExperienceCatalogItemViewModel(ExperienceFragmentVM viewModel, ExperienceResponse.RecordsDTO record) {
        super(viewModel);
        this.record = record;
    }
}
