/*
 * View model for one example card in the home list. It keeps the server's example entity and, on a
 * tap, opens WebViewActivity with the example's page URL and the person's name as the toolbar
 * title.
 */
package unnamed;

import android.os.Bundle;

import com.galnevik.zpzz.bean.HomeResponse;
import com.galnevik.zpzz.ui.autobiography.viewModel.HomeFragmentVM;
import com.galnevik.zpzz.ui.main.view.WebViewActivity;

/**
 * One example autobiography on the home page; a tap opens its page.
 */
public class HomeListItem extends ViewModelHolder<HomeFragmentVM> {
    public HomeResponse.ExampleViewListDTO entity;

    /**
     * entity is read at tap time rather than at construction, so it must be non-null when the card
     * is tapped.
     */
    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", entity.getExampleItemUrl());
            bundle.putString("toolbarTitle", entity.getPersonName());
            // viewModel is the HomeFragmentVM that the holder received in the constructor.
            viewModel.startActivity(WebViewActivity.class, bundle);
        }
    });

    public HomeListItem(HomeFragmentVM viewModel, HomeResponse.ExampleViewListDTO entity) {
        super(viewModel);
        this.entity = entity;
    }
}
