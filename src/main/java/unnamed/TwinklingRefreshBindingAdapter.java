/*
 * Wires a TwinklingRefreshLayout's pull-down refresh and pull-up load-more to two BindingCommands;
 * either command may be null, and then that gesture runs nothing.
 */
package unnamed;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Pull to refresh and load more on a TwinklingRefreshLayout run BindingCommands.
 */
public class TwinklingRefreshBindingAdapter {

    public static void onRefreshAndLoadMoreCommand(TwinklingRefreshLayout layout, BindingCommand onRefreshCommand, BindingCommand onLoadMoreCommand) {
        // This sets the layout's refresh listener, so both commands go in one call.
        layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (onRefreshCommand != null) onRefreshCommand.execute();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (onLoadMoreCommand != null) onLoadMoreCommand.execute();
            }
        });
    }
}
