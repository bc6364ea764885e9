/*
 * One product card's model. It keeps the record it shows and, via ViewModelHolder, the list's
 * CustomizationFgViewModel. Its clickCommand puts the record's SKU id in a Bundle and asks the
 * list model to start the details activity.
 */
package unnamed;

import android.os.Bundle;

import com.galnevik.zpzz.bean.CustomizationResponse;
import com.galnevik.zpzz.ui.customization.ui.CustomizationDetailsActivity;
import com.galnevik.zpzz.ui.customization.viewModel.CustomizationFgViewModel;

/**
 * One product card; a tap opens its details, keyed by the SKU id.
 */
public class CustomizationItemViewModel extends ViewModelHolder<CustomizationFgViewModel> {
    public CustomizationResponse.RecordsDTO record;

    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // record is read at tap time, so replacing the public field changes which product
            // opens.
            bundle.putInt("productId", record.getSkuId());
            viewModel.startActivity(CustomizationDetailsActivity.class, bundle);
        }
    });

    public CustomizationItemViewModel(CustomizationFgViewModel viewModel, CustomizationResponse.RecordsDTO record) {
        super(viewModel);
        this.record = record;
    }
}
