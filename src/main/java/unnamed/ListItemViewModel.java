/*
 * Wraps one message-board record for a list row, holding it both as a plain field and in an
 * observable. When the row is clicked, it opens the message-entry screen for that record.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.galnevik.zpzz.bean.MessageBoardResponse;
import com.galnevik.zpzz.ui.autobiography.ui.MessageBoardAddActivity;
import com.galnevik.zpzz.ui.autobiography.viewModel.MessageBoardVM;

public class ListItemViewModel extends ViewModelHolder<MessageBoardVM> {
    public ObservableField<MessageBoardResponse.RecordsDTO> record = new ObservableField<>();
    public BindingCommand clickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
           // Only records whose getIfSystem() is 0 respond to a click; for any other value the
           // click does nothing.
           if(record.get().getIfSystem()==0){
               //到留言页面
               Bundle bundle = new Bundle();
               // The record is handed to the next screen serialized under the key recordsDTO.
               bundle.putSerializable("recordsDTO",record.get());
               viewModel.startActivity(MessageBoardAddActivity.class,bundle);
           }
        }
    });

    public MessageBoardResponse.RecordsDTO recordData;

    public ListItemViewModel(MessageBoardVM viewModel, MessageBoardResponse.RecordsDTO recordData) {
        super(viewModel);
        this.recordData = recordData;
        record.set(recordData);
    }

    /**
     * The position is found by searching the owning view model's items for this instance on every
     * call, so it reflects the list as it is now.
     */
    public int getPosition() {
        return viewModel.items.indexOf(this);
    }
}
