package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.ShoppingTrolleyResponse;
import com.galnevik.zpzz.ui.customization.viewModel.ShoppingTrolleyVM;

import java.util.HashMap;
import java.util.Map;

/**
 * One cart row: its check mark joins it to the cart's selection, minus and plus change its
 * quantity on the server (never below 1).
 */
public class TrolleyItemVM extends ViewModelHolder<ShoppingTrolleyVM> {
    public ShoppingTrolleyResponse.DetailListDTO entity;
    /** Rows in the cart; all of them chosen means "select all". */
    private final int size;
    public ObservableBoolean checked = new ObservableBoolean();
    public ObservableInt quantity = new ObservableInt();

    public BindingCommand checkCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.adapter.toggle(TrolleyItemVM.this, size);
        }
    });
    public BindingCommand minusCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (quantity.get() > 1) {
                getCartUpdate(quantity.get() - 1);
            }
        }
    });
    public BindingCommand plusCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            getCartUpdate(quantity.get() + 1);
        }
    });

    public TrolleyItemVM(ShoppingTrolleyVM viewModel, ShoppingTrolleyResponse.DetailListDTO entity, int size) {
        super(viewModel);
        this.entity = entity;
        this.size = size;
        quantity.set(entity.getQuantity());
    }

    private void getCartUpdate(final int num) {
        Map<String, Integer> map = new HashMap<>();
        map.put("cartDetailId", entity.getCartDetailId());
        map.put("quantity", num);
        RetrofitClient.getInstance().create(ApiService.class).getCartUpdate(map)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The entry is the one a selection settles with, so it carries the count.
                        entity.setQuantity(num);
                        quantity.set(num);
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
}
