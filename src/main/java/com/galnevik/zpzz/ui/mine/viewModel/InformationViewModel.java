/*
 * Drives both the message overview and the message lists for each type. On resume it fetches
 * unread summaries, where type 1 fills the system fields and type 2 fills the invite fields:
 * previews, unread flags and counters. readCommand marks everything read on the server, but only
 * when a counter is non-zero. List screens call startLoad with a type to create the pager, whose
 * page callback runs getMessageList with 20 items per page. refreshCommand and loadMoreCommand use
 * that pager, so startLoad must come first.
 */
package com.galnevik.zpzz.ui.mine.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.MessageListResponse;
import com.galnevik.zpzz.bean.MessageResponse;
import com.galnevik.zpzz.ui.mine.view.InformationInviteListActivity;
import com.galnevik.zpzz.ui.mine.view.InformationListActivity;

import java.util.List;

import unnamed.ApiService;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import io.reactivex.functions.Action;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.HttpExceptionHandler;
import unnamed.InformationItem;
import unnamed.Messenger;
import io.reactivex.functions.Consumer;
import unnamed.PageLoader;
import unnamed.ResponseObserver;
import unnamed.RetrofitClient;
import unnamed.RxUtils;
import unnamed.SingleLiveEvent;

public class InformationViewModel extends BaseViewModel {

    public ObservableField<MessageResponse> systemMessage = new ObservableField<>();
    public ObservableField<MessageResponse> inviteMessage = new ObservableField<>();
    /**
     * Boxed Boolean fields, null until getMessageSum or read sets them.
     */
    public ObservableField<Boolean> hasSystemUnread = new ObservableField<>();
    public ObservableField<Boolean> hasInviteUnread = new ObservableField<>();
    public SingleLiveEvent<Integer> listSizeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent refreshFinishedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent loadMoreFinishedEvent = new SingleLiveEvent<>();
    /**
     * Unread counts per type, used only to decide whether readCommand needs a server call. They
     * are zeroed when a list of that type loads or when everything is marked read.
     */
    private int unreadSystemCount, unreadInviteCount;
    private PageLoader pager;

    public final ObservableList<InformationItem> messages = new ObservableArrayList<>();
    public final ItemBinding<InformationItem> systemItemBinding = ItemBinding.of(1, R.layout.item_information_item);
    public final ItemBinding<InformationItem> inviteItemBinding = ItemBinding.of(1, R.layout.item_information_invite_item);

    public BindingCommand systemListCommand = new BindingCommand<>(new BindingAction() {
        @Override public void call() {
            Bundle bundle = new Bundle();
            // InformationListActivity reads this "type" extra and passes it to startLoad.
            bundle.putInt("type", 1);
            startActivity(InformationListActivity.class, bundle);
        }
    });

    public BindingCommand inviteListCommand = new BindingCommand<>(new BindingAction() {
        @Override public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            startActivity(InformationInviteListActivity.class, bundle);
        }
    });

    public BindingCommand readCommand = new BindingCommand<>(new BindingAction() {
        @Override public void call() {
            // The network call is skipped only when both counters are zero; for example, counts of
            // 0 and 3 still trigger it, and it clears both types.
            if (unreadSystemCount == 0 && unreadInviteCount == 0) {
                return;
            }

            getMessageRead();
        }
    });

    public BindingCommand listSizeCommand = new BindingCommand<>(new BindingAction() {
        @Override public void call() {
            // Publishes the size at the moment the command runs; the list screen uses it to decide
            // whether to request removal.
            listSizeEvent.setValue(messages.size());
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            pager.loadMore(new Action() {
                @Override
                public void run() throws Exception {
                    loadMoreFinishedEvent.call();
                }
            });
        }
    });

    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Cleared here and again when page 1 arrives, so the list stays empty until the
            // refreshed page loads.
            messages.clear();
            pager.startLoad();
        }
    });

    public InformationViewModel(Application application) {
        super(application);
    }

    private void getMessageList(int pageNum, int type) {
        RetrofitClient.getInstance().create(ApiService.class).getMessageList(pageNum, 20, type)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<MessageListResponse>() {
                    @Override public void onSuccess(BaseResponse<MessageListResponse> t) {
                        // Every successful page of either type broadcasts the type under
                        // "information_list_notification", not only page 1.
                        Messenger.getDefault().send(type, "information_list_notification");

                        // Any type other than 1, not only 2, zeroes the invite counter.
                        if (type == 1) {
                            unreadSystemCount = 0;
                        } else {
                            unreadInviteCount = 0;
                        }

                        // Page 1 replaces the list: the finish signal fires, then the old messages
                        // are cleared before the new records are appended. From page 2 on, records
                        // are appended to what is already shown.
                        if (pageNum == 1) {
                            refreshFinishedEvent.call();
                            messages.clear();
                        } else {
                            loadMoreFinishedEvent.call();
                        }

                        if (t.getData() != null && t.getData().getRecords() != null && t.getData().getRecords().size() > 0) {
                            for (MessageListResponse.RecordsDTO recordsDTO : t.getData().getRecords()) {
                                InformationItem item = new InformationItem(InformationViewModel.this, recordsDTO);
                                messages.add(item);
                            }
                        }

                        // The same page size 20 used in the request goes to the pager together
                        // with the records, or null when the data is missing.
                        pager.addData(t.getData() != null ? t.getData().getRecords() : null, 20);
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    private void getMessageRead() {
        // Unlike getMessageList and getMessageSum, this request is not bound to the lifecycle
        // provider. On success it clears both flags and both counters at once.
        RetrofitClient.getInstance().create(ApiService.class).getMessageRead()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override public void onSuccess(BaseResponse<String> t) {
                        hasSystemUnread.set(false);
                        hasInviteUnread.set(false);
                        unreadSystemCount = 0;
                        unreadInviteCount = 0;
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    public void getMessageRemove(int type) {
        // Called from the list screen once it reports a non-zero size. On success the shown list
        // is emptied and "information_notification" is sent with no payload.
        RetrofitClient.getInstance().create(ApiService.class).getMessageRemove(type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        messages.clear();

                        Messenger.getDefault().sendNoMsg("information_notification");
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    public void getMessageSum() {
        RetrofitClient.getInstance().create(ApiService.class).getMessageSum()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ResponseObserver<List<MessageResponse>>() {
                    @Override public void onSuccess(BaseResponse<List<MessageResponse>> t) {
                        // Each entry updates only the fields of its own type, and entries of any
                        // other type are ignored. The counter takes the server's unread count, and
                        // the flag is true when that count is above zero; for example, a type 1
                        // count of 4 sets hasSystemUnread to true.
                        if (t.getData() != null && t.getData().size() > 0) {
                            for (MessageResponse messageResponse : t.getData()) {
                                if (messageResponse.getType() == 1) {
                                    unreadSystemCount = messageResponse.getUnreadCount();
                                    systemMessage.set(messageResponse);

                                    if (messageResponse.getUnreadCount() > 0) {
                                        hasSystemUnread.set(true);
                                    } else {
                                        hasSystemUnread.set(false);
                                    }
                                } else if (messageResponse.getType() == 2) {
                                    unreadInviteCount = messageResponse.getUnreadCount();
                                    inviteMessage.set(messageResponse);

                                    if (messageResponse.getUnreadCount() > 0) {
                                        hasInviteUnread.set(true);
                                    } else {
                                        hasInviteUnread.set(false);
                                    }
                                }
                            }

                            // Only one type returned: show an empty preview for the other one
                            if (t.getData().size() == 1) {
                                // A single entry whose type is neither 1 nor 2 matches neither
                                // branch, so nothing is blanked.
                                if (t.getData().get(0).getType() == 1) {
                                    MessageResponse temp = new MessageResponse();
                                    temp.setBody("");
                                    inviteMessage.set(temp);
                                    unreadInviteCount = 0;
                                    hasInviteUnread.set(false);
                                }
                                if (t.getData().get(0).getType() == 2) {
                                    MessageResponse temp = new MessageResponse();
                                    temp.setBody("");
                                    systemMessage.set(temp);
                                    unreadSystemCount = 0;
                                    hasSystemUnread.set(false);
                                }
                            }
                        } else {
                            // With no data or an empty list, both previews get the same blank
                            // MessageResponse object and both flags become false, while the
                            // counters keep their last values.
                            hasSystemUnread.set(false);
                            hasInviteUnread.set(false);

                            MessageResponse messageResponse = new MessageResponse();
                            messageResponse.setBody("");

                            inviteMessage.set(messageResponse);
                            systemMessage.set(messageResponse);
                        }
                    }
                }, HttpExceptionHandler.handleHttpException(true));
    }

    @Override public void onResume() {
        super.onResume();

        // Summaries are fetched again every time the screen resumes, so coming back from a list
        // screen updates the unread state.
        getMessageSum();
    }

    /**
     * Clears only the display flag for one type and leaves the counter, so readCommand may still
     * call the server. Type 1 clears the system flag; any other value clears the invite flag.
     */
    public void read(int type) {
        if (type == 1) {
            hasSystemUnread.set(false);
        } else {
            hasInviteUnread.set(false);
        }
    }

    public void startLoad(final int type) {
        // Captures the type so that every page request for this pager uses it; calling startLoad
        // again replaces both the pager and its type.
        pager = new PageLoader<>(new Consumer<Integer>() {
            @Override
            public void accept(Integer pageNum) throws Exception {
                getMessageList(pageNum, type);
            }
        });
    }

}
