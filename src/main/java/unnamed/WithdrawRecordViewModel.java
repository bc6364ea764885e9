package unnamed;

import com.galnevik.zpzz.bean.BillResponse;
import com.galnevik.zpzz.ui.setting.viewModel.BillViewModel;

/**
 * One withdrawal row of the bill list; WithdrawRecordBinding reads record.
 */
public class WithdrawRecordViewModel extends ViewModelHolder<BillViewModel> {
    public BillResponse.WithdrawPageDTO.RecordsDTO record;

    public WithdrawRecordViewModel(BillViewModel viewModel, BillResponse.WithdrawPageDTO.RecordsDTO record) {
        super(viewModel);
        this.record = record;
    }
}
