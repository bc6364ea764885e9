/*
 * A settings-style row that inflates a layout holding a left label, a right value text, a divider,
 * an arrow icon and a required marker, and sets all of them up once from XML attributes. Both
 * constructors hand off to init, which inflates the layout, finds the child views, reads the
 * styleable flags and picks one of two colour, icon and background schemes. After construction,
 * callers change the row through the getters, setHasDivider, or the static helpers, which take the
 * view as an argument.
 */
package com.galnevik.zpzz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnevik.zpzz.R;

import unnamed.ResourceUtils;

/**
 * 通用选择框
 */

public class CommonSelectionView extends RelativeLayout {
    private TextView tvLeft;
    private TextView tvRight;
    private View vDivider;
    private ImageView ivGoto;
    private RelativeLayout rlRoot;
    private TextView tvRequired;
    /**
     * Mirrors the divider's visibility; init and setHasDivider are the only writers, and both
     * update the view together with the field.
     */
    private boolean hasDivider;
    private boolean mustFill; // 必须填写
    private boolean leftTextBlack;

    /**
     * Both constructors need an AttributeSet, so this row is built from XML; init receives the
     * default style so themed defaults are honoured.
     */
    public CommonSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CommonSelectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflating with this as the root attaches the layout's children to this RelativeLayout,
        // which is why the findViewById calls below can resolve them; they must come after this
        // line.
        inflate(getContext(), R.layout.layout_common_selection_view, this);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        vDivider = (View) findViewById(R.id.v_divider);
        ivGoto = (ImageView) findViewById(R.id.iv_goto);
        tvRequired = (TextView) findViewById(R.id.tv_required);
        rlRoot = (RelativeLayout) findViewById(R.id.rl_root);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CommonSelectionView, defStyle, 0);
        // Attributes are read by position in the CommonSelectionView styleable array, so these
        // indices have to match the declared attribute order. Without XML values, only the divider
        // defaults to shown; the other flags default to false.
        String leftText = a.getString(4);
        String rightText = a.getString(7);
        boolean rightTextInvisible = a.getBoolean(2, false);
        boolean showRequired = a.getBoolean(3, false);
        hasDivider = a.getBoolean(1, true);
        boolean gotoInvisible = a.getBoolean(0, false);
        mustFill = a.getBoolean(6, false); // 必须填写
        leftTextBlack = a.getBoolean(5, false);
        // The TypedArray is recycled after the last read, because values cannot be read from it
        // once it is recycled.
        a.recycle();

        // One flag switches the whole scheme at once: both text colours, the arrow image and the
        // ripple or plain background.
        if (leftTextBlack) {
            tvLeft.setTextColor(ResourceUtils.getColor(getContext(), R.color.black_333));
            tvRight.setTextColor(ResourceUtils.getColor(getContext(), R.color.gray_666));
            ivGoto.setImageResource(R.mipmap.ic_arrow_right);
            rlRoot.setBackgroundResource(R.drawable.selectable_background_ripple);
        } else {
            tvLeft.setTextColor(ResourceUtils.getColor(getContext(), R.color.alpha_forty_four_white));
            tvRight.setTextColor(ResourceUtils.getColor(getContext(), R.color.white));
            ivGoto.setImageResource(R.mipmap.ic_arrow_left_white);
            rlRoot.setBackgroundResource(R.drawable.selectable_background);
        }

        // The right text uses GONE so it gives up its space, while the arrow and required marker
        // use INVISIBLE and keep theirs, so the row's layout does not shift.
        tvRight.setVisibility(rightTextInvisible ? GONE : VISIBLE);
        vDivider.setVisibility(hasDivider ? VISIBLE : GONE);
        ivGoto.setVisibility(gotoInvisible ? INVISIBLE : VISIBLE);
        tvRequired.setVisibility(showRequired ? VISIBLE : INVISIBLE);

        tvRight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The texts are set last, after visibility, and a null attribute value shows as empty
        // text.
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
    }

    public ImageView getIvGoto() {
        return ivGoto;
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
        vDivider.setVisibility(hasDivider ? VISIBLE : GONE);
    }

    /**
     * Null-safe helper: disabling removes the arrow with GONE and makes the whole row
     * non-clickable; enabling reverses both.
     */
    public static void setDisableGoto(CommonSelectionView commonSelectionView, boolean disable) {
        if (commonSelectionView != null) {
            commonSelectionView.ivGoto.setVisibility(disable ? View.GONE : View.VISIBLE);
            commonSelectionView.setClickable(!disable);
        }
    }

    /**
     * Null-safe; a null or empty value clears the right text instead of leaving the previous value
     * in place.
     */
    public static void setRightText(CommonSelectionView commonSelectionView, String text) {
        if (commonSelectionView != null) {
            if (!TextUtils.isEmpty(text)) {
                commonSelectionView.tvRight.setText(text);
            } else {
                commonSelectionView.tvRight.setText("");
            }
        }
    }
}
