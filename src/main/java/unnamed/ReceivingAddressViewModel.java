package unnamed;

import com.galnevik.zpzz.bean.ReceivingSelectResponse;
import com.galnevik.zpzz.ui.setting.viewModel.ShippingAddressVM;

/**
 * One row of the shipping address list. In select mode the row of the chosen address is checked.
 */
public class ReceivingAddressViewModel extends ViewModelHolder<ShippingAddressVM> {
    public ReceivingSelectResponse.RecordsDTO record;
    public boolean checked;
    final boolean selectMode;

    public ReceivingAddressViewModel(ShippingAddressVM viewModel, ReceivingSelectResponse.RecordsDTO record,
                                     boolean selectMode, int addressId) {
        super(viewModel);
        this.record = record;
        this.selectMode = selectMode;
        this.checked = selectMode && record.getId() == addressId;
    }
}
