/*
 * Loads the address of a poster web page. h5Url fetches a map of page addresses through ApiManager
 * and stores the playbill entry with the saved token appended, and every autobiography_inform
 * message repeats that fetch.
 */
package com.galnevik.zpzz.ui.autobiography.viewModel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.galnevik.mvvmhabit.base.BaseViewModel;
import com.galnevik.zpzz.manager.ApiManager;

import java.util.Map;

import unnamed.BindingAction;
import io.reactivex.functions.Consumer;
import unnamed.Messenger;
import unnamed.SpUtil;

public class PosterFragmentVM   extends BaseViewModel {

    public ObservableField<String> playbillUrl = new ObservableField<>();


    public PosterFragmentVM(Application application) {
        super(application);
    }

    public void h5Url(){
        ApiManager.INSTANCE.getH5Url(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> stringStringMap) throws Exception {
                // The result is the playbill entry followed by ?token= and the string stored under
                // tokens in SpUtil.
                playbillUrl.set(stringStringMap.get("playbill")+"?token="+SpUtil.getInstance().getString("tokens") );
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Messenger.getDefault().register(this, "autobiography_inform", new BindingAction() {
            @Override
            public void call() {
                h5Url();
            }
        });
    }
}
