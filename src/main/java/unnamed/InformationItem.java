/*
 * View model for one message row. It keeps the server record and mirrors its operationStatus in an
 * observable informationType, so the bound row can change state. The agree and reject commands
 * both go through answer, which sends the message id with ifBind 1 or 0. On success, answer moves
 * informationType to 2 or 3, so the row updates without reloading the list. Errors dismiss the
 * loading dialog and toast the mapped message.
 */
package unnamed;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.MessageListResponse;
import com.galnevik.zpzz.ui.mine.viewModel.InformationViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * One message row. informationType follows the record's operationStatus: 0 no action, 1 waiting
 * for an answer (agree / reject shown), 2 agreed, any other value rejected.
 */
public class InformationItem extends ViewModelHolder<InformationViewModel> {
    public MessageListResponse.RecordsDTO record;
    public ObservableField<Integer> informationType = new ObservableField<>();

    public BindingCommand agreeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            answer(1);
        }
    });

    public BindingCommand rejectCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            answer(0);
        }
    });

    public InformationItem(InformationViewModel viewModel, MessageListResponse.RecordsDTO record) {
        super(viewModel);
        this.record = record;
        // The row's state starts from the server's status and changes afterwards only through
        // answer.
        informationType.set(record.getOperationStatus());
    }

    /**
     * Answers a pending link invitation (home/ifBind); answered messages only show their state.
     */
    private void answer(final int ifBind) {
        // Checks for null before unboxing. Only state 1 can be answered, so a tap after a
        // successful answer (state 2 or 3) sends nothing.
        if (informationType.get() == null || informationType.get() != 1) {
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("messageId", record.getMessageId());
        map.put("ifBind", ifBind);
        RetrofitClient.getInstance().create(ApiService.class).getHomeIfBind(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // 3 is the rejected state, since the class treats any value other than 0,
                        // 1 or 2 as rejected.
                        informationType.set(ifBind == 1 ? 2 : 3);
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }
}
