/*
 * Hosts the four bottom tabs in a pager that cannot be swiped, and handles the back key. initData
 * builds the fragments and tab entities, then asks the view model to init the user and check
 * isOpened; initViewObservable starts an upgrade check. Selecting a tab switches the pager page
 * and releases all Jzvd videos, and onPause releases them as well. On a back press the video
 * player handles it first, and the app exits only on a second press within 2000 ms.
 */
package com.galnevik.zpzz.ui.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.jzvd.Jzvd;

import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.zpzz.bean.entity.TabEntity;
import com.galnevik.zpzz.ui.main.videModel.MainViewModel;

import java.util.ArrayList;

import unnamed.AutobiographyFragment;
import unnamed.BaseMainBinding;
import com.flyco.tablayout.listener.CustomTabEntity;
import androidx.fragment.app.FragmentPagerAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import unnamed.ToastUtil;
import unnamed.UpgradeHelper;
import com.galnevik.zpzz.R;

/**
 * 首页
 *
 */
public class MainActivity extends BaseActivity<BaseMainBinding, MainViewModel> {

    /**
     * mTitles, normalIcon and selectIcon are read by the same index in initFragments, so they must
     * keep the same length and order as the fragments added there.
     */
    private String[]                         mTitles            = {"首页", "自传", "族谱", "我的"};
    private ArrayList<CustomTabEntity>       mTabEntities       = new ArrayList<>();
    private ArrayList<Fragment>              mFragments;
    private AutobiographyFragment            autobiographyFragment;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long                             firstTime          = 0;
    private                  int[] normalIcon = {R.mipmap.tab_home_normal, R.mipmap.tab_autobiography_normal, R.mipmap.tab_family_normal, R.mipmap.tab_mine_normal};
    private                  int[] selectIcon = {R.mipmap.tab_home_selected, R.mipmap.tab_autobiography_selected, R.mipmap.tab_family_selected, R.mipmap.tab_mine_selected};

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        initFragments();
        viewModel.initUser(false);
        viewModel.isOpened(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        UpgradeHelper.getUpgrade(this, true);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its request or result code, re-initialises the user. It
        // passes true here, while initData passes false.
        viewModel.initUser(true);
    }

    /**
     * 初始化底部导航数据
     */
    private void initFragments() {
        mFragments = new ArrayList<>();
        autobiographyFragment = new AutobiographyFragment();
        mFragments.add(new HomeFragment());
        mFragments.add(autobiographyFragment);
        mFragments.add(new FamilyFragment());
        mFragments.add(new MineFragment());
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], selectIcon[i], normalIcon[i]));
        }
        binding.tabLayout.setTabData(mTabEntities);
        binding.viewPager.setAdapter(new TabPagerAdapter(this.getSupportFragmentManager()));
        // With four pages, a limit of 3 keeps every tab fragment alive, so switching tabs does not
        // recreate them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setNoScroll(true);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
                // Stops any video that is playing when the user moves to another tab.
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (autobiographyFragment != null) {
            // The autobiography fragment sees every key event before the activity decides what to
            // do, and its return value is ignored.
            autobiographyFragment.onKeyDownChild(keyCode, event);
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (Jzvd.backPress()) {
                return true;
            }
            // 如果两次按键时间间隔大于2000毫秒，则不退出
            if ((System.currentTimeMillis() - firstTime) > 2000) {
                ToastUtil.showShort("再按一次退出程序");
                firstTime = System.currentTimeMillis();
                return true;
            } else {
                System.exit(0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 页面适配器
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
