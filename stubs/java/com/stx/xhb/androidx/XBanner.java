package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XBanner (com.xhbxhb:xbanner, not on Maven Central): a pager of images, one page per
 * item of setBannerData, each loaded through the XBannerAdapter; the placeholder image shows until
 * there is data, and the pages turn by themselves every few seconds.
 */
public class XBanner extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final ImageView placeholder;
    private final List<Object> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            postDelayed(this, INTERVAL);
        }
    };

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        placeholder = new ImageView(context);
        addView(placeholder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(image);
                if (adapter != null) adapter.loadBanner(XBanner.this, models.get(position), image, position);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void setBannerPlaceholderImg(int placeholderImg, ImageView.ScaleType scaleType) {
        placeholder.setImageResource(placeholderImg);
        placeholder.setScaleType(scaleType);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setBannerData(List<?> data) {
        models.clear();
        if (data != null) models.addAll(data);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        placeholder.setVisibility(models.isEmpty() ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(turn, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
