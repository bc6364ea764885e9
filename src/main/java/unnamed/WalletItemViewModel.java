/*
 * Pairs one wallet record with the WalletViewModel that owns the list, so that WalletItemBinding
 * can read the record's fields.
 */
package unnamed;

import com.galnevik.zpzz.bean.WalletListResponse;
import com.galnevik.zpzz.ui.setting.viewModel.WalletViewModel;

/**
 * One invite-reward row of the wallet list.
 */
public class WalletItemViewModel extends ViewModelHolder<WalletViewModel> {
    public WalletListResponse.RecordsDTO record;

    public WalletItemViewModel(WalletViewModel viewModel, WalletListResponse.RecordsDTO record) {
        super(viewModel);
        this.record = record;
    }
}
