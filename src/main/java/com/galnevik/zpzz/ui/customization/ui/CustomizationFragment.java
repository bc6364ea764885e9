/*
 * Lists customization items for one product id and loads them lazily. The first load starts once
 * the fragment is both set up and visible to the user, in whichever of initViewObservable or
 * setUserVisibleHint sees that state last. isFirst lets startLoad run only once per fragment
 * instance. The view model's refresh and load-more events close the matching indicators of the
 * refresh layout.
 */
package com.galnevik.zpzz.ui.customization.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.galnevik.mvvmhabit.base.BaseFragment;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.customization.viewModel.CustomizationFgViewModel;

import unnamed.CustomizationFgBinding;
import androidx.lifecycle.Observer;

public class CustomizationFragment extends BaseFragment<CustomizationFgBinding, CustomizationFgViewModel> {

    private int type;
    /**
     * isFirst turns true at the single startLoad call; isVisible keeps the last hint given to
     * setUserVisibleHint.
     */
    private boolean isFirst = false;
    private boolean isVisible = false;

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // A saved state overrides the argument, so the same id survives recreation; both reads
        // default to 0.
        type = getArguments().getInt("productId", 0);
        if (null != savedInstanceState) {
            type = savedInstanceState.getInt("productId", 0);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.productId.set(type);
        if (isVisible && !isFirst) {
            isFirst = true;
            viewModel.startLoad();
        }

        binding.refreshLayout.setHeaderView(new SinaRefreshView(getActivity()));//下拉刷新样式
        binding.refreshLayout.setBottomView(new BallPulseView(getActivity()));
        viewModel.finishRefreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefreshing();
            }
        });
        viewModel.finishRefreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefreshing();
            }
        });
        viewModel.finishLoadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // After more items load, the list scrolls to its last item. A missing or empty
                // adapter skips the scroll, but the footer is still closed.
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                if (adapter != null && adapter.getItemCount() > 0) {
                    binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
                binding.refreshLayout.finishLoadmore();
            }
        });
    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The list is at the bottom when visible height plus scrolled distance reaches total
        // content height; for example, extent 800 plus offset 1200 against range 2000 gives true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The int is stored as a boxed Integer, and getInt in initParam reads it back under the
        // same key.
        outState.putSerializable("productId", type);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            // If the visibility hint arrives before the fragment is resumed, the isResumed check
            // keeps the load from starting here; initViewObservable starts it instead.
            if (this.isResumed() && !isFirst) {
                isFirst = true;
                viewModel.startLoad();
            }
        } else {
            isVisible = false;
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_customization;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
