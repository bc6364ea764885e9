/*
 * Displays a list of experience records as a page-turning book, where each record becomes a page
 * view with an image, content text and age. That view is captured as a bitmap and handed to a
 * page-curl view together with its neighbours. The view model's experienceListEvent supplies the
 * records and chooses the starting page. init then resets the curl view and calls prepareBitmaps,
 * which inflates the previous, current and following pages, loads their images with Glide and, in
 * each load callback, snapshots the view into lastBmp, currBmp or nextBmp. The touch listener
 * moves currPageNo on ACTION_DOWN, passes the curl view the bitmaps already captured and rebuilds
 * the pages around the new page, while catalog clicks jump to a page through itemClickEvent.
 */
package com.galnevik.zpzz.ui.autobiography.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galnevik.mvvmhabit.base.BaseFragment;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.ExperienceResponse;
import com.galnevik.zpzz.ui.autobiography.viewModel.ExperienceFragmentVM;
import com.galnevik.zpzz.util.PhotoUtil;

import java.util.List;

import androidx.lifecycle.Observer;
import unnamed.ScreenUtils;
import unnamed.FragmentExperienceBinding;
import unnamed.ImageBindingAdapter;

public class ExperienceFragment extends BaseFragment<FragmentExperienceBinding, ExperienceFragmentVM> {

    /**
     * Set once the list has been requested, so initViewObservable and setUserVisibleHint together
     * fetch it only once.
     */
    private boolean isFirst = false;
    /**
     * Holds the last value given to setUserVisibleHint; initViewObservable fetches only if the
     * fragment was already reported visible.
     */
    private boolean isVisible = false;

    /**
     * Snapshots returned by PhotoUtil.getBitmap2; the matching *Bmp fields below point at the same
     * bitmaps.
     */
    Bitmap lastOri = null;
    Bitmap currOri = null;
    Bitmap nextOri = null;

    /**
     * Snapshots of the previous, current and following page views, refreshed by initLast,
     * initCurrent and initNext whenever a Glide load started in prepareBitmaps finishes.
     */
    Bitmap lastBmp = null;
    Bitmap currBmp = null;
    Bitmap nextBmp = null;

    /**
     * Display size in pixels, read in init and passed to the curl view.
     */
    int screenWidth, screenHeight;

    /**
     * Page numbers are 1-based: page n shows arrNode.get(n - 1), so valid values run from
     * FirstPageNo up to LastPageNo, the list size.
     */
    private final static int FirstPageNo = 1;
    int currPageNo = 1;
    private int LastPageNo;

    /**
     * Records whether the turn started on the last ACTION_DOWN went forward.
     */
    boolean lastIsForeward = true;

    /**
     * Records from the latest non-empty list event; prepareBitmaps indexes into it, so it must be
     * set before any page is prepared.
     */
    private List<ExperienceResponse.RecordsDTO> arrNode;
    /**
     * While true, the next capture of that page is posted to the view's queue so it runs after
     * layout, and the bitmap is then pushed straight to the curl view. The flag drops to false
     * after one use, and callers set it true before init rebuilds the pages from scratch.
     */
    private boolean currFirst = true;
    private boolean nextFirst = true;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_experience;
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
        // Drives a page turn: ACTION_DOWN picks a direction from the curl view, moves currPageNo
        // and gives the curl view two bitmaps. Every event then goes to the curl view, and if it
        // reports no turn the page number is moved back.
        binding.fireView.setOnTouchListener(new View.OnTouchListener()  //翻页拖曳触发事件
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();

                if(action == MotionEvent.ACTION_DOWN) {
                    // Presses within 400 ms of the previous accepted press are ignored.
                    if (System.currentTimeMillis()-preTime < 400){ //防快速点击
                        return false;
                    }
                    preTime = System.currentTimeMillis();
                    // Clearing both flags means the pages recaptured during this turn are only
                    // stored, not pushed to the curl view.
                    currFirst = false;
                    nextFirst  = false;
                    binding.fireView.setCornerPoint(event.getX(),event.getY()); //手指点击的位置获取

                    // Forward: the curl view receives the current and following snapshots, both
                    // captured around the page before the increment.
                    if ( binding.fireView.isForeward()  ) //向后翻页
                    {
                        currPageNo++;
                        // E.g. with 5 records on page 5, currPageNo becomes 6 = LastPageNo + 1, so
                        // it is set back to 5 and the pages are rebuilt without a turn.
                        if (currPageNo == LastPageNo+1)		//已是最后一页
                        {
                            currPageNo--;
                            currFirst = true;
                            nextFirst = true;
                            init();
                            return false;
                        }

                        binding.fireView.abortAnimation();
                        lastIsForeward = true;
                        binding.fireView.setBitmaps(currBmp, nextBmp); //提交bitmap
                    }
                    else
                    {
                        currPageNo--;
                        // E.g. on page 1 it drops to 0, so it is restored and the pages are
                        // rebuilt instead of turning.
                        if (currPageNo == (FirstPageNo-1))		//已是第一页
                        {
                            currPageNo++;
                            currFirst = true;
                            nextFirst = true;
                            init();
                            return false;
                        }

                        binding.fireView.abortAnimation();
                        lastIsForeward = false;
                        binding.fireView.setBitmaps(currBmp,lastBmp);//提交bitmap
                    }
                    // Rebuild the three page views around the new page so the next turn has fresh
                    // snapshots; the overlays and menu stay hidden until ACTION_UP.
                    prepareBitmaps(currPageNo);
                    viewGone();
                } else if (action == MotionEvent.ACTION_UP) {
                    binding.topOverlay.setVisibility(View.VISIBLE);
                    binding.bottomOverlay.setVisibility(View.VISIBLE);
                    binding.pageMenu.setVisibility(View.VISIBLE);
                }

                // Every action, including the ACTION_DOWN above, updates the touch point before
                // the curl view handles the event.
                binding.fireView.setTouchPoint(event.getX(),event.getY());	//拖动时候的触屏事件

                binding.fireView.adjustTouchPoint();

                // A false result counts as a cancelled turn: currPageNo steps back against the
                // direction and the pages are rebuilt, e.g. a forward press from page 2 moved it
                // to 3 and this returns it to 2.
                if ( ! binding.fireView.handleTouchEvent(event)) //未翻页时恢复页码
                {
                    if ( binding.fireView.isForeward() ) {
                        currPageNo--;
                    }else {
                        currPageNo++;
                    }
                    prepareBitmaps(currPageNo);
                    viewGone();
                }

                return true;
            }
        });
        recyclerViewWidth();
        // Covers the case where setUserVisibleHint(true) came before the views existed and the
        // fetch was deferred to here.
        if(isVisible && !isFirst){
            viewModel.getExperienceList();
            isFirst = true;
        }
        viewModel.experienceListEvent.observe(this, new Observer<List<ExperienceResponse.RecordsDTO>>() {
            @Override
            public void onChanged(List<ExperienceResponse.RecordsDTO> recordsDTOS) {
                // The starting page is the 1-based position of the first record whose age equals
                // viewModel.updateId, else page 1; e.g. ages 10, 20, 30 with updateId 20 give
                // currPageNo 2.
                if(recordsDTOS!=null && recordsDTOS.size()>0){
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                    currPageNo = 1;
                    for(int i =0;i<recordsDTOS.size();i++){
                        if(viewModel.updateId == recordsDTOS.get(i).getAge()){
                            currPageNo = i+1;
                            break;
                        }
                    }
                    // Both size and list must be stored before init, because prepareBitmaps reads
                    // them.
                    LastPageNo = recordsDTOS.size();
                    arrNode = recordsDTOS;
                    currFirst = true;
                    nextFirst = true;
                    init();
                }else {
                    //空布局
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.catalogToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tag true means the catalog is closed: show it with fade and scale animations.
                // Otherwise run the close animations and hide the layout and swap the icon after a
                // 100 ms delay, so the animations can start before the layout disappears.
                if (tag){

                    binding.catalogLayout.setVisibility(View.VISIBLE);
                    openAnimationAp_bg();
                    openAnimationBt();
                    binding.catalogToggle.setImageResource(R.mipmap.ba_up);

                }else {

                    cloesAnimationBt();
                    cloesAnimationAp_bg();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.catalogLayout.setVisibility(View.GONE);
                            binding.catalogToggle.setImageResource(R.mipmap.ba_down);
                        }
                    },100);

                }
                tag = !tag;
            }
        });
        viewModel.itemClickEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // integer is the 0-based catalog position, so tapping the page already shown does
                // nothing, e.g. position 2 while on page 3.
                if(currPageNo == integer+1){
                    return;
                }
                // Ignored until records arrive, since init would index into arrNode.
                if(arrNode==null|| arrNode.size()==0){
                    return;
                }
                currPageNo = integer+1;
                currFirst = true;
                nextFirst  = true;
                init();
            }
        });
    }
    /**
     * True while the catalog is closed; flipped after each toggle click.
     */
    private boolean tag = true;

    /**
     * Fades the catalog in from 10% opacity over 800 ms.
     */
    private void openAnimationAp_bg(){
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(0.1f,1.0f);
        mAlphaAnimation.setDuration(800);
        binding.catalogLayout.startAnimation(mAlphaAnimation);
    }

    private void openAnimationBt(){
        // Scales the catalog's width from 10% to full around a pivot 10% in from its left edge
        // over 200 ms, leaving height unchanged.
        Animation mAlphaAnimation = new ScaleAnimation(0.1f,1f,1f,1f,Animation.RELATIVE_TO_SELF, 0.1f,Animation.RELATIVE_TO_SELF, 0.5f);
        mAlphaAnimation.setDuration(200);
        binding.catalogLayout.startAnimation(mAlphaAnimation);
    }

    private void cloesAnimationBt(){
        // Shrinks the catalog's width to 10% toward its right edge over 150 ms, leaving height
        // unchanged.
        Animation mAlphaAnimation = new ScaleAnimation(1.0f,0.1f,1.0f,1.0f,Animation.RELATIVE_TO_SELF, 1f,Animation.RELATIVE_TO_SELF, 0.1f);
        mAlphaAnimation.setDuration(150);
        binding.catalogLayout.startAnimation(mAlphaAnimation);
    }

    private void cloesAnimationAp_bg(){
        // Fades the catalog down to 10% opacity over 150 ms.
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(1.0f,0.1f);
        mAlphaAnimation.setDuration(150);
        binding.catalogLayout.startAnimation(mAlphaAnimation);
    }

    /**
     * Time of the last accepted ACTION_DOWN, used by the 400 ms press filter.
     */
    private long preTime = 0;
    private long curTime = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            if(isResumed() && !isFirst){
                viewModel.getExperienceList();
                isFirst = true;
            }
        }else {
            isVisible = false;
        }
    }
    /**
     * Catalog list width is screen width minus 30 dp; the cast requires the list's parent to be a
     * RelativeLayout.
     */
    private void recyclerViewWidth(){
        int screenW = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = binding.catalogRecycler.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).width = screenW- ScreenUtils.dp2px(getContext(),30);
        binding.catalogRecycler.setLayoutParams(params);
    }
    /**
     * Hides the top and bottom overlays and the page menu while a page is being dragged.
     */
    private void viewGone(){

        binding.topOverlay.setVisibility(View.GONE);
        binding.bottomOverlay.setVisibility(View.GONE);
        binding.pageMenu.setVisibility(View.GONE);

    }
    /**
     * Resets the curl view to the full screen size with its corner and touch points at the origin,
     * then rebuilds the pages for currPageNo; callers set currFirst and nextFirst beforehand so
     * the new snapshots reach the curl view.
     */
    private void init(){
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        binding.fireView.setViewSize(screenWidth, screenHeight);
        binding.fireView.abortAnimation();

        binding.fireView.setCornerPoint(0, 0);
        binding.fireView.setTouchPoint(0, 0);
        binding.fireView.adjustTouchPoint();
        prepareBitmaps(currPageNo);

    }


    /**
     * Captures the current page view. On a first capture it waits for pageView.post so the view
     * has been laid out, then sends currBmp to the curl view; later captures only refresh currBmp,
     * which the touch handler passes on at the next turn.
     */
    private void viewsd(View pageView){
        if (currFirst){
            pageView.post(new Runnable() {
                @Override
                public void run() {
                    initCurrent(pageView);
                    binding.fireView.setCurrpagBitmaps(currBmp);
                }
            });
            currFirst = false;
        }else {
            initCurrent(pageView);
        }
    }

    /**
     * Same pattern as viewsd for the following page, using nextFirst and setNextBitmaps.
     */
    private void viewsd_next(View pageView){
        if (nextFirst){
            pageView.post(new Runnable() {
                @Override
                public void run() {
                    initNext(pageView);
                    binding.fireView.setNextBitmaps(nextBmp);
                }
            });
            nextFirst  = false ;
        }else {
            initNext(pageView);
        }
    }

    /**
     * The previous page is never pushed directly; lastBmp reaches the curl view only when a
     * backward turn starts.
     */
    private void viewsd_last(View pageView){initLast(pageView);}

    /**
     * Snapshots pageView through PhotoUtil.getBitmap2 and stores it in both currOri and currBmp.
     */
    private void initCurrent(View pageView){
        currOri = null;
        currOri = PhotoUtil.getBitmap2(getActivity(), pageView);
        currBmp = currOri;
        new Canvas().drawBitmap(currBmp, screenWidth, screenHeight, null);
    }
    private void initNext(View pageView){
        nextOri = null;
        nextOri = PhotoUtil.getBitmap2(getActivity(), pageView);
        nextBmp = nextOri;
        new Canvas().drawBitmap(nextBmp, screenWidth, screenHeight, null);
    }
    private void initLast(View pageView){
        lastOri = null;
        lastOri = PhotoUtil.getBitmap2(getActivity(), pageView);
        lastBmp = lastOri;
        new Canvas().drawBitmap(lastBmp, screenWidth, screenHeight, null);
    }

    /**
     * Builds the previous, current and following page views for the 1-based pageNo, updates the
     * view model's selection and the catalog highlight, and scrolls the catalog. Each image loads
     * asynchronously, and the page is captured only in the Glide callback after success or
     * failure. pageNo must lie within 1 to arrNode.size().
     */
    private void prepareBitmaps(int pageNo)
    {
        int nextBitmapLoadingPageNo, currBitmapLoadingPageNo , lastPageHasBeenDrawn;
        currBitmapLoadingPageNo  = pageNo - 1 ;
        nextBitmapLoadingPageNo = pageNo + 1 ;

        viewModel.selectedRecord.set(arrNode.get(currBitmapLoadingPageNo));
        viewModel.listCount.set(pageNo);
        viewModel.adapter.selectedIndex = currBitmapLoadingPageNo;
        viewModel.adapter.notifyDataSetChanged();
        // The previous page is clamped at the start: pageNo 1 gives index 0 and
        // lastPageHasBeenDrawn 1, so it repeats page 1; pageNo 4 gives 3 and shows arrNode.get(2).
        lastPageHasBeenDrawn = currBitmapLoadingPageNo <= 0 ? 1 : currBitmapLoadingPageNo ; //处理一下首页

        binding.lastPageLayout.removeAllViews();
        View lastView=LayoutInflater.from(getContext()).inflate(R.layout.experience_view_book_right,binding.lastPageLayout, true);//加载页面上最上层的布局上//last
        ImageView last_head = lastView.findViewById(R.id.head_iv);
        TextView card_title = lastView.findViewById(R.id.card_title);
        TextView card_age = lastView.findViewById(R.id.card_age);
        card_title.setText(arrNode.get(lastPageHasBeenDrawn-1).getExperienceContent());
        card_age.setText(arrNode.get(lastPageHasBeenDrawn-1).getAge()+"岁");
        // Loading into a custom target lets the image view be sized before the page is captured;
        // the context check skips the work if the fragment has lost its context by the time the
        // load finishes.
        Glide.with(ImageBindingAdapter.isDestroy(getActivity())).asBitmap().load(arrNode.get(lastPageHasBeenDrawn -1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().placeholder(R.mipmap.dj_nh_nbitmap2)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Context context = getContext();
                if (context == null) return;
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                // The image box is screen width minus 20 dp at a 3:2 ratio; e.g. 1080 px with 20
                // dp = 60 px gives 1020 by 680.
                float screenWidth = dm.widthPixels - ScreenUtils.dp2px(20);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) last_head.getLayoutParams();
                layoutParams.width = (int) (screenWidth);
                layoutParams.height = (int) (screenWidth / 3f * 2);
                last_head.setLayoutParams(layoutParams);
                last_head.setImageBitmap(resource);
                viewsd_last(lastView);
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load still captures the page, so a snapshot exists even without its
                // image.
                viewsd_last(lastView);
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        // The current page uses its own layout and text view ids and shows arrNode.get(pageNo -
        // 1).
        binding.currentPageLayout.removeAllViews();
        View currView=LayoutInflater.from(getContext()).inflate(R.layout.experience_view_book_left,binding.currentPageLayout, true);//加载页面上最上层的布局上 currentveiw
        ImageView current_head = currView.findViewById(R.id.head_iv);
        TextView card_title_last = currView.findViewById(R.id.tv_title_last);
        TextView card_age_last = currView.findViewById(R.id.tv_title_last_age);
        card_title_last.setText(arrNode.get(currBitmapLoadingPageNo).getExperienceContent());
        card_age_last.setText(arrNode.get(currBitmapLoadingPageNo).getAge()+"岁");
        Glide.with(ImageBindingAdapter.isDestroy(getActivity())).asBitmap().load(arrNode.get(currBitmapLoadingPageNo).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().placeholder(R.mipmap.dj_nh_nbitmap2)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Context context = getContext();
                if (context == null) return;
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                float screenWidth = dm.widthPixels - ScreenUtils.dp2px(20);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) current_head.getLayoutParams();
                layoutParams.width = (int) (screenWidth);
                layoutParams.height = (int) (screenWidth / 3f * 2);
                current_head.setLayoutParams(layoutParams);
                current_head.setImageBitmap(resource);
                viewsd(currView);
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                viewsd(currView);
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        // The following page is clamped at the end: on page 5 of 5 it becomes 6, is clamped to 5,
        // and shows arrNode.get(4).
        if (nextBitmapLoadingPageNo > arrNode.size()) nextBitmapLoadingPageNo = arrNode.size(); //处理一下尾页
        binding.nextPageLayout.removeAllViews();
        View nextView=LayoutInflater.from(getContext()).inflate(R.layout.experience_view_book_right_next,binding.nextPageLayout, true);//加载页面上最上层的布局上 nextview
        ImageView next_head = nextView.findViewById(R.id.head_iv);
        TextView card_title_next = nextView.findViewById(R.id.card_title);
        TextView card_age_next = nextView.findViewById(R.id.card_age);
        card_title_next.setText(arrNode.get(nextBitmapLoadingPageNo-1).getExperienceContent());
        card_age_next.setText(arrNode.get(nextBitmapLoadingPageNo-1).getAge()+"岁");

        Glide.with(ImageBindingAdapter.isDestroy(getActivity())).asBitmap().load(arrNode.get(nextBitmapLoadingPageNo -1).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().placeholder(R.mipmap.dj_nh_nbitmap2)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Context context = getContext();
                if (context == null) return;
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                float screenWidth = dm.widthPixels - ScreenUtils.dp2px(20);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) next_head.getLayoutParams();
                layoutParams.width = (int) (screenWidth);
                layoutParams.height = (int) (screenWidth / 3f * 2);
                next_head.setLayoutParams(layoutParams);
                next_head.setImageBitmap(resource);
                viewsd_next(nextView);
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                viewsd_next(nextView);
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        // Keeps the highlighted catalog entry (0-based) in view.
        binding.catalogRecycler.smoothScrollToPosition(currBitmapLoadingPageNo);//滚动

    }
}
