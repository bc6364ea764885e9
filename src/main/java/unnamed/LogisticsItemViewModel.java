package unnamed;

import com.galnevik.zpzz.bean.ExpressageFindResponse;
import com.galnevik.zpzz.ui.customization.viewModel.LogisticsVM;

/**
 * One courier trace of the logistics list.
 */
public class LogisticsItemViewModel extends ViewModelHolder<LogisticsVM> {
    public ExpressageFindResponse.TracesDTO trace;

    public LogisticsItemViewModel(LogisticsVM viewModel, ExpressageFindResponse.TracesDTO trace) {
        super(viewModel);
        this.trace = trace;
    }

    /** The first trace in the list, which the list marks as the latest. */
    public boolean isLatest() {
        return viewModel.getItemPosition(this) == 0;
    }
}
