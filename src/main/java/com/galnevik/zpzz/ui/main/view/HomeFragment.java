/*
 * Plays the home tab's featured video. The view model's getIndexSelect request is sent once, and
 * isFirst stops a second request. It goes out from initViewObservable if the page was already
 * marked visible, or from setUserVisibleHint when the page becomes visible while resumed. Each
 * HomeResponse posted to homeResponseEvent goes to init, which routes the media URL through the
 * video cache proxy and loads the poster image into the player.
 */
package com.galnevik.zpzz.ui.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.galnevik.mvvmhabit.base.BaseFragment;
import com.galnevik.zpzz.app.MyApplication;
import com.galnevik.zpzz.bean.HomeResponse;
import com.galnevik.zpzz.ui.autobiography.viewModel.HomeFragmentVM;

import androidx.lifecycle.Observer;
import unnamed.ImageBindingAdapter;
import unnamed.HomeFragmentBindingBase;
import com.galnevik.zpzz.R;

public class HomeFragment extends BaseFragment<HomeFragmentBindingBase, HomeFragmentVM> {
    private String  imgUrl;
    private boolean loadingComplete;
    /**
     * Set once the index request has been sent and never reset, so the request runs at most once
     * per fragment instance.
     */
    private boolean isFirst = false;
    private boolean isVisible = false;

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if (isVisible && !isFirst) {
            viewModel.getIndexSelect();
            isFirst = true;
        }

        viewModel.homeResponseEvent.observe(this, new Observer<HomeResponse>() {
            @Override
            public void onChanged(HomeResponse homeResponse) {
                init(homeResponse);
            }
        });
    }

    private void init(HomeResponse homeResponse) {
        imgUrl = homeResponse.getMediaImgUrl();
        String proxyUrl = MyApplication.getVideoCacheProxy(getActivity()).getProxyUrl(homeResponse.getMediaUrl());
        // The player gets the proxy URL, not the raw media URL, so playback goes through the cache
        // proxy. The title argument is left empty.
        binding.videoPlayer.setUp(proxyUrl, "");
        Glide.with(ImageBindingAdapter.isDestroy(getActivity())).load(imgUrl).into(binding.videoPlayer.posterImageView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            // If the page becomes visible before it is resumed, only isVisible is set here, and
            // initViewObservable later sends the request when it sees isVisible true and isFirst
            // false.
            if (isResumed() && !isFirst) {
                viewModel.getIndexSelect();
                isFirst = true;
            }
        }
    }
}
