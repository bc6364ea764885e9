package unnamed;

import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.bean.ReceivingSelectResponse;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Adapter of the shipping address list. The edit icon, and in list mode the whole row, open the
 * address; in select mode a row tap checks that address and reports it under
 * "shipping_address_item". Once the user has picked (or the list was reloaded, setIsFirst(false)),
 * the check follows addressId instead of the rows' initial state.
 */
public class AddressListAdapter extends BindingRecyclerViewAdapter<ReceivingAddressViewModel> {
    private int addressId;
    private boolean isFirst = true;
    private OnItemClickListener itemOnClick;

    public interface OnItemClickListener {
        void onItemClick(ReceivingSelectResponse.RecordsDTO recordsDTO);
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void setItemOnClick(OnItemClickListener itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position,
                              ReceivingAddressViewModel item) {
        if (!isFirst) {
            item.checked = item.selectMode && item.record.getId() == addressId;
        }
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        ((ReceivingAddressBinding) binding).editView.setOnClickListener(v -> open(item));
        binding.getRoot().setOnClickListener(v -> {
            if (!item.selectMode) {
                open(item);
                return;
            }
            addressId = item.record.getId();
            isFirst = false;
            Messenger.getDefault().send(item.record, "shipping_address_item");
            notifyDataSetChanged();
        });
    }

    private void open(ReceivingAddressViewModel item) {
        if (itemOnClick != null) {
            itemOnClick.onItemClick(item.record);
        }
    }
}
