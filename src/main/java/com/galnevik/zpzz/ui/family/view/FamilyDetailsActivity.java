/*
 * Shows a family tree with a page-turning book cover in front of it. initData loads the family
 * image with Glide; when it arrives the cover is filled in and initView draws it into a
 * full-screen Pager added over the content, and a failed load hides both cover and book.
 * initViewObservable asks the view model for the tree, installs its adapter and layout manager,
 * keeps the tree editor, and opens an add-member dialog when a node is tapped. Refresh events
 * re-query users and search events re-centre the tree. Touches on the pager move a page index
 * across the entries of pages and undo the move when a drag is not completed.
 */
package com.galnevik.zpzz.ui.family.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galnevik.mvvmhabit.base.BaseActivity;
import com.galnevik.treemap.TreeEditor;
import com.galnevik.treemap.model.NodeModel;
import com.galnevik.zpzz.R;
import com.galnevik.zpzz.bean.FamilyDetailsResponse;
import com.galnevik.zpzz.ui.family.viewModel.FamilyDetailsViewModel;
import com.galnevik.zpzz.util.PhotoUtil;
import com.galnevik.zpzz.widget.FamilyAddDialog;
import com.galnevik.zpzz.widget.bookPage.Pager;
import com.galnevik.zpzz.widget.bookPage.PagerFactory;

import java.io.InputStream;

import unnamed.FamilyDetailsBindingBase;
import unnamed.ImageBindingAdapter;
import androidx.lifecycle.Observer;
import unnamed.TreeAdapter;

/**
 * description：家庭树详情
 */
public class FamilyDetailsActivity extends BaseActivity<FamilyDetailsBindingBase, FamilyDetailsViewModel> {
    /**
     * Only its length is used, as the page count (2) in the touch handler.
     */
    private static final String[] pages = new String[]{"one", "two"};
    private int screenWidth;
    private int screenHeight;
    private Pager pager;
    private PagerFactory pagerFactory;
    /**
     * Off-screen canvases that draw into the two full-screen page bitmaps the Pager turns between.
     */
    private Canvas mCurPageCanvas, mNextPageCanvas;
    private Bitmap mCurPageBitmap, mNextPageBitmap;
    private FamilyAddDialog familyAddDialog;
    /**
     * Cover bitmap obtained by loadImage; it is redrawn onto the current page canvas on every
     * touch down.
     */
    private Bitmap currentBitmap;
    /**
     * Null until the tree adapter arrives, which the search handler checks before re-centring.
     */
    private TreeEditor editor;
    private String familyName;
    /**
     * Read from the intent, defaulting to 0 when the extra is missing.
     */
    private int familyId;
    private String familyImgUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_family_details;
    }


    @Override
    public void initData() {
        super.initData();
        familyId = getIntent().getIntExtra("familyId", 0);
        familyName = getIntent().getStringExtra("familyName");
        familyImgUrl = getIntent().getStringExtra("familyImgUrl");
        Glide.with(ImageBindingAdapter.isDestroy(this)).asBitmap().load(familyImgUrl).apply(new RequestOptions().placeholder(R.drawable.icon_img)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Without a cover image both the cover and the book are hidden and no pager is
                // created.
                binding.coverLayout.setVisibility(View.GONE);
                binding.bookLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                binding.bookLayout.setVisibility(View.VISIBLE);
                binding.familyNameText.setText(familyName);
                binding.familyImage.setImageBitmap(resource);
                // initView runs only after the name and image are set, because it takes
                // coverLayout as the first page.
                initView();

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.info(familyId, familyName);
        viewModel.initAdapter(this);
        // The book stays hidden until onResourceReady shows it.
        binding.bookLayout.setVisibility(View.GONE);
        viewModel.treeModelEvent.observe(this, new Observer<TreeAdapter>() {
            @Override
            public void onChanged(TreeAdapter g) {
                binding.treeView.setAdapter(g);
                binding.treeView.setTreeLayoutManager(viewModel.layoutManager(FamilyDetailsActivity.this));//设置布局管理器
                editor = binding.treeView.getEditor();
                // Any open add dialog is dismissed before a new one is built for the tapped node,
                // so at most one is showing.
                g.setOnItemListener((view, result, position) -> {
                    dismiss();
                    familyAddDialog = new FamilyAddDialog(FamilyDetailsActivity.this, String.valueOf(familyId), editor, result, position);
                    familyAddDialog.show();

                });
            }
        });
        viewModel.refreshEvent.observe(this, new Observer<NodeModel<FamilyDetailsResponse.UserItemDTO>>() {
            @Override
            public void onChanged(NodeModel<FamilyDetailsResponse.UserItemDTO> userItemDTONodeModel) {
                // The node payload is ignored; every refresh reloads the users.
                viewModel.getUserQuery();
            }
        });
        viewModel.searchEvent.observe(this, new Observer<Object>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(Object unused) {
                // A search before the tree has been set up does nothing.
                if (editor == null) {
                    return;
                }
                binding.treeView.menuView.animationClose();
                editor.focusMidLocation();
            }
        });

    }

    /**
     * Sizes both page bitmaps to the full display, adds the pager over the existing content, and
     * draws the cover as the first page.
     */
    private void initView() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        pager = new Pager(FamilyDetailsActivity.this, screenWidth, screenHeight);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        addContentView(pager, params);

        mCurPageBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                Bitmap.Config.ARGB_8888);
        mNextPageBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                Bitmap.Config.ARGB_8888);

        mCurPageCanvas = new Canvas(mCurPageBitmap);
        mNextPageCanvas = new Canvas(mNextPageBitmap);
        pagerFactory = new PagerFactory(getApplicationContext());
        pager.setBitmaps(mCurPageBitmap, mCurPageBitmap);
        loadImage(mCurPageCanvas, 0);
        pager.setOnTouchListener(new View.OnTouchListener() {
            // Per-listener state: pageCount is 2, so pageIndex stays within 0..1.
            int pageCount = pages.length;
            int pageIndex = 0;
            int savedPageIndex = 0;
            Bitmap savedBitmap = null;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == pager) {
                    // On press, the curl corner is taken from the touch point, and the index and
                    // bitmap are saved so an unfinished drag can be undone. A forward drag on the
                    // last page (index 1 of 2) returns false and starts nothing. A backward drag
                    // on page 0 keeps the index at 0 but still passes the event to the pager.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        pager.calcCornerXY(event.getX(), event.getY());
                        savedBitmap = currentBitmap;
                        savedPageIndex = pageIndex;
                        pagerFactory.onDraw(mCurPageCanvas, currentBitmap);
                        if (!pager.DragToRight()) {
                            if (pageIndex + 1 == pageCount) {
                                return false;
                            } else {
                                pager.abortAnimation();
                                pageIndex++;//next page
                            }
                        } else if (pageIndex > 0) {
                            pager.abortAnimation();
                            pageIndex--;//previous page
                        }


                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // On release, if the pager reports the drag did not go far enough, the
                        // index and bitmap go back to the values saved on press.
                        if (!pager.canDragOver()) {//not drag over,restore saved bitmap and pageIndex
                            pageIndex = savedPageIndex;
                            currentBitmap = savedBitmap;
                        }
                    }

                    // Every event, including moves, is forwarded so the pager can run the curl
                    // animation.
                    return pager.doTouchEvent(event);
                }
                return false;
            }
        });
    }


    private void loadImage(Canvas canvas, int pageIndex) {
        // The bitmap is taken from coverLayout before that layout is hidden, so the pager shows it
        // as the first page.
        Bitmap bitmap = PhotoUtil.getBitmap(this, binding.coverLayout);
        binding.coverLayout.setVisibility(View.GONE);
        currentBitmap = bitmap;
        pagerFactory.onDraw(canvas, bitmap);
        pager.setBitmaps(mCurPageBitmap, mNextPageBitmap);

        // Queues a redraw of the pager with the new page bitmaps.
        pager.postInvalidate();
    }


    /**
     * Loads a drawable by resource name and stretches it to exactly screenWidth by screenHeight,
     * scaling each axis on its own. A 540x960 image on a 1080x2400 screen gets factors 2.0 and
     * 2.5, so the aspect ratio changes. It depends on the screen size stored by initView.
     */
    private Bitmap getBitmap(String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel instead of four and has no alpha.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        ApplicationInfo appInfo = this.getApplicationInfo();
        int resID = getResources().getIdentifier(path, "drawable",
                appInfo.packageName);
        InputStream is = this.getResources().openRawResource(resID);

        Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scaleWidth = ((float) screenWidth) / bitmapWidth;
        float scaleHeight = ((float) screenHeight) / bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        return resizeBitmap;
    }


    protected void onResume() {
        super.onResume();
        // The title is set again on every resume from the name read in initData.
        binding.titleBar.titleText.setText(familyName);
    }

    private void dismiss() {
        // The reference is cleared after dismissing, so a second call does nothing.
        if (familyAddDialog != null && familyAddDialog.isShowing()) {
            familyAddDialog.dismiss();
            familyAddDialog = null;
        }
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
