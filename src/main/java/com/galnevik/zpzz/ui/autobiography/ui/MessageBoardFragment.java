/*
 * Fragment listing message-board entries in a pull-to-refresh list with inline video players. The
 * first load runs at most once, when the fragment is both visible and set up. Either
 * initViewObservable finds it already visible, or setUserVisibleHint arrives after it has resumed,
 * and isFirst blocks any repeat. Losing visibility, or scrolling the playing row out of view,
 * releases the video player.
 */
package com.galnevik.zpzz.ui.autobiography.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.galnevik.mvvmhabit.base.BaseFragment;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.ui.autobiography.viewModel.MessageBoardVM;

import unnamed.MessageBoardFragmentBinding;
import unnamed.ResourceUtils;
import androidx.lifecycle.Observer;

public class MessageBoardFragment extends BaseFragment<MessageBoardFragmentBinding,MessageBoardVM> {

    /**
     * Set once startLoad has run; it stays true, so later visibility changes never start a second
     * initial load.
     */
    private boolean isFirst=false;
    /**
     * Last visibility reported through setUserVisibleHint, read by initViewObservable.
     */
    private boolean isVisible=false;




    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_message_board;
    }

    private void initListener(){
        binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                   if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        initListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

       if (isVisible&&!isFirst){
           viewModel.startLoad();
           isFirst=true;
       }

        //创建并初始化下拉刷新头部
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        sinaRefreshView.setTextColor(ResourceUtils.getColor(R.color.theme_accent));
        binding.refreshLayout.setHeaderView(sinaRefreshView);
        binding.refreshLayout.setBottomView(new BallPulseView(getActivity()));

        // These events stop the refresh and load-more spinners when the view model signals that a
        // request has finished.
        viewModel.refreshFinished.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishRefreshing();
            }
        });
        viewModel.loadMoreFinished.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishLoadmore();
            }
        });
        viewModel.scrollToPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer o) {
                // The target index comes from the view model.
                binding.recyclerView.smoothScrollToPosition(o);
            }


        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            isVisible=true;
            // Loads here only if the fragment has already resumed; otherwise initViewObservable
            // starts the load later, based on isVisible.
            if(isResumed()&&!isFirst){
                viewModel.startLoad();
                isFirst=true;
            }

        }else {
            isVisible=false;
            Jzvd.releaseAllVideos();
        }
    }
}
