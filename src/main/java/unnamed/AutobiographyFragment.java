/*
 * Hosts four child pages in a tab strip over a pager, building the pages once the layout's views
 * exist. onCreateView inflates the layout and finds the tab layout and pager before calling
 * initFragments, which needs both. Any tab selection stops all Jzvd video playback. Key events
 * from the host can be passed down to the poster page through onKeyDownChild.
 */
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnevik.zpzz.ui.autobiography.ui.ExperienceFragment;
import com.galnevik.zpzz.ui.autobiography.ui.FamilyMyFragment;
import com.galnevik.zpzz.ui.autobiography.ui.MessageBoardFragment;
import com.galnevik.zpzz.ui.autobiography.ui.PosterFragment;
import com.galnevik.zpzz.ui.main.adapter.NoScrollViewPager;

import java.util.ArrayList;
import com.galnevik.zpzz.R;

public class AutobiographyFragment extends Fragment {

    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private ArrayList<Fragment> fragments;
    /**
     * Titles pair with the fragments list by index, so their order must match the order of the
     * adds in initFragments.
     */
    private String titles[] = {"海报", "寄哀思", "经历", "家庭"};
    /**
     * Kept in a field, unlike the other pages, so onKeyDownChild can reach this page later.
     */
    private PosterFragment posterFragment;
    private ExperienceFragment experienceFragment;

    private void initFragments() {
        fragments = new ArrayList<>();
        posterFragment = new PosterFragment();
        experienceFragment = new ExperienceFragment();
        fragments.add(posterFragment);
        fragments.add(new MessageBoardFragment());
        fragments.add(experienceFragment);
        fragments.add(new FamilyMyFragment());
        viewPager.setOffscreenPageLimit(2);
        viewPager.setNoScroll(true);
        tabLayout.setViewPager(viewPager, titles, getActivity(), fragments);
        // Selecting a tab releases every Jzvd player, so a video started on one page does not keep
        // playing on another. Reselecting the current tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //页面切换 销毁播放资源
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_autobiography, container, false);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.vp);
        initFragments();
        return view;
    }

    /**
     * Only the poster page receives forwarded key events. Before onCreateView has run,
     * posterFragment is null and the call is ignored.
     */
    public void onKeyDownChild(int keyCode, KeyEvent event) {
        if (posterFragment != null) {
            posterFragment.onKeyDownChild(keyCode, event);
        }
    }
}
