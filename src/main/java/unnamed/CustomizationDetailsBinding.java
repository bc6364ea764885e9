/*
 * Binds a product-detail layout to a CustomizationDetailsViewModel. The private constructor
 * resolves the views once, and the binding then watches the view model and three of its observable
 * fields. Each change is recorded as a bit in dirtyFlags. setViewModel and the onChange handlers
 * only set bits and request a rebind; executeBindings later copies and clears the bits under the
 * object lock and updates only the views whose bits are set. Bit 1 follows familyText, 2
 * addressText, 4 commodity, 8 the view model itself and 16 a full invalidation, so a mask such as
 * 28 (4|8|16) means this field, its owner or everything changed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.stx.xhb.androidx.XBanner;
import com.galnevik.zpzz.bean.CommodityDetailsResponse;
import com.galnevik.zpzz.ui.customization.viewModel.CustomizationDetailsViewModel;

import java.math.BigDecimal;
import com.galnevik.zpzz.R;
import androidx.databinding.DataBindingComponent;

public class CustomizationDetailsBinding extends CustomizationBaseBinding {

    /**
     * There are no included layouts, so mapBindings only resolves tagged views and the ids listed
     * in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits; the overview lists which bit stands for which source.
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final Button firstButton;
    private final Button secondButton;
    private final TextView salesCountText;
    private final TextView skuNameText;
    private final RelativeLayout firstLayout;
    private final TextView chooseNumText;
    private final RelativeLayout secondLayout;
    private final TextView addressText;
    private final ImageView productImage;

    static {
        sIncludes = null;
        // Untagged views are found by id and put at array slots 12 to 14, after the tagged views
        // in slots 0 to 11, filling the 15 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.img_back, 13);
        sViewsWithIds.put(R.id.layout_button, 14);
    }

    public CustomizationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean z;

        // Only variable id 1 is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (1 == variableId) {
            setViewModel((CustomizationDetailsViewModel) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setViewModel(CustomizationDetailsViewModel viewModel) {
        // Setting bit 8 makes the next executeBindings read every field of the new view model
        // again, re-register its observables and rebind the click commands.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeViewModelChooseNum = false;

        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // familyText, 1 is addressText and 2 is commodity; an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                onChangeViewModelChooseNum = onChangeViewModelChooseNum((ObservableField<String>) object, fieldId);
                break;
            case 1:
                onChangeViewModelChooseNum = onChangeViewModelAddress((ObservableField<String>) object, fieldId);
                break;
            case 2:
                onChangeViewModelChooseNum = onChangeViewModelResponseDTO((ObservableField<CommodityDetailsResponse>) object, fieldId);
                break;
        }
        return onChangeViewModelChooseNum;
    }

    private boolean onChangeViewModelChooseNum(ObservableField<String> observableField, int fieldId) {
        boolean z;

        // fieldId 0 means the whole observable value changed; only then is bit 1 set, so the next
        // rebind refreshes the choose-number text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    private boolean onChangeViewModelAddress(ObservableField<String> observableField, int fieldId) {
        boolean z;

        // Same rule as the handler above, but it sets bit 2, which refreshes only the address
        // text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    private boolean onChangeViewModelResponseDTO(ObservableField<CommodityDetailsResponse> observableField, int fieldId) {
        boolean z;

        // Same rule, but it sets bit 4, which refreshes every product-derived view: sales, name,
        // image and both prices.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected void executeBindings() {
        long j;
        CommodityDetailsResponse responseDTO;
        int fictitiousNum;
        BigDecimal price;
        String priceString;
        String str;
        String addressText1;
        String chooseNum;
        BigDecimal discountPrice;
        String discountPriceString;
        String detailImgUrl;
        BindingCommand bindingCommand;
        BindingCommand bindingCommand2;
        BindingCommand bindingCommand3;
        BindingCommand bindingCommand4;
        BindingCommand bindingCommand5 = null;
        String str2 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        // The bits are read and reset in one locked step, so a bit set by a handler between the
        // read and the clear cannot be lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CustomizationDetailsViewModel viewModel = this.viewModel;
        // 31 covers all five bits; when none is set, every derived value is cleared and no view is
        // touched below.
        if ((31 & j) != 0) {
            // The four click commands are read only when the view model changed (8) or everything
            // was invalidated (16); a change to a single observable leaves the buttons alone.
            if ((24 & j) == 0 || viewModel == null) {
                bindingCommand = null;
                bindingCommand3 = null;
                bindingCommand2 = null;
            } else {
                bindingCommand = viewModel.addressListCommand;
                bindingCommand3 = viewModel.selectCommand;
                bindingCommand2 = viewModel.addToCartCommand;
                bindingCommand5 = viewModel.settleCommand;
            }
            // Mask 25 is 1|8|16. updateRegistration(0, ...) registers the current familyText in
            // slot 0, or drops the old listener when it is null, which routes later changes to
            // onChangeViewModelChooseNum.
            if ((25 & j) != 0) {
                ObservableField<String> chooseNum1 = viewModel != null ? viewModel.familyText : null;
                updateRegistration(0, chooseNum1);
                if (chooseNum1 != null) {
                    str6 = chooseNum1.get();
                }
                str6 = String.valueOf(str6);
            }
            if ((26 & j) != 0) {
                ObservableField<String> addressText2 = viewModel != null ? viewModel.addressText : null;
                updateRegistration(1, addressText2);
                addressText1 = addressText2 != null ? addressText2.get() : null;
            } else {
                addressText1 = null;
            }
            // When the response is null, the sales count falls back to 0 and the prices and image
            // URL fall back to null.
            if ((28 & j) != 0) {
                ObservableField<CommodityDetailsResponse> responseDTO2 = viewModel != null ? viewModel.commodity : null;
                updateRegistration(2, responseDTO2);
                responseDTO = responseDTO2 != null ? responseDTO2.get() : null;
                if (responseDTO != null) {
                    fictitiousNum = responseDTO.getFictitiousNum();
                    price = responseDTO.getPrice();
                    str4 = responseDTO.getSkuName();
                    discountPrice = responseDTO.getDiscountPrice();
                    detailImgUrl = responseDTO.getDetailImgUrl();
                    bindingCommand4 = bindingCommand5;
                    chooseNum = str6;
                } else {
                    bindingCommand4 = bindingCommand5;
                    detailImgUrl = null;
                    discountPrice = null;
                    price = null;
                    fictitiousNum = 0;
                    chooseNum = str6;
                }
            } else {
                bindingCommand4 = bindingCommand5;
                detailImgUrl = null;
                discountPrice = null;
                chooseNum = str6;
                price = null;
                fictitiousNum = 0;
            }
        } else {
            bindingCommand4 = null;
            discountPrice = null;
            chooseNum = null;
            bindingCommand3 = null;
            bindingCommand2 = null;
            price = null;
            addressText1 = null;
            bindingCommand = null;
            detailImgUrl = null;
            fictitiousNum = 0;
        }
        // Example: if only addressText changed, j is 2 and 2 & 24 is 0, so the click listeners are
        // not reset.
        if ((24 & j) != 0) {
            ViewBindingAdapter.onClickCommand(this.firstButton, bindingCommand2, false);
            ViewBindingAdapter.onClickCommand(this.secondButton, bindingCommand4, false);
            ViewBindingAdapter.onClickCommand(this.firstLayout, bindingCommand3, false);
            ViewBindingAdapter.onClickCommand(this.secondLayout, bindingCommand, false);
        }
        if ((28 & j) != 0) {
            // The sales text is a label, the count and a unit suffix. Both prices are prefixed
            // with the ￥ sign and use BigDecimal.toString, so a price of 12.50 with scale 2 shows
            // as ￥12.50.
            String sales = "销量:" + fictitiousNum;
            if (price != null) {
                priceString = price.toString();
            } else {
                priceString = null;
            }
            if (discountPrice != null) {
                discountPriceString = discountPrice.toString();
            } else {
                discountPriceString = null;
            }
            String salesCount = sales + "件";
            String str7 = "￥" + priceString;
            str = "￥" + discountPriceString;
            str2 = str7;
            str5 = salesCount;
        } else {
            str = null;
            detailImgUrl = null;
        }
        if ((28 & j) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salesCountText, str5);
            // str4 stays null when the response is null, so the product name is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuNameText, str4);
            ImageBindingAdapter.setImageUri(this.productImage, detailImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountPriceText, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, str2);
        }
        // Example: j = 1 (familyText only) passes 25 but not 24, 26 or 28, so only chooseNumText
        // is rewritten.
        if ((25 & j) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chooseNumText, chooseNum);
        }
        if ((j & 26) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressText1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private CustomizationDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The three local observable slots match the three ids used with updateRegistration; slots
        // 12 to 14, plus the TextViews at slots 1 and 2, are handed to the base class constructor.
        super(bindingComponent, root, 3, (XBanner) objects[12], (ImageView) objects[13], (RelativeLayout) objects[14], (TextView) objects[1], (TextView) objects[2]);
        // A nonzero value keeps hasPendingBindings true until invalidateAll below replaces it with
        // the full-refresh bit 16.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) objects[0];
        // The layout tags are only needed by mapBindings to place views in the array, so they are
        // cleared afterwards.
        this.rootLayout.setTag(null);
        this.firstButton = (Button) objects[10];
        this.firstButton.setTag(null);
        this.secondButton = (Button) objects[11];
        this.secondButton.setTag(null);
        this.salesCountText = (TextView) objects[3];
        this.salesCountText.setTag(null);
        this.skuNameText = (TextView) objects[4];
        this.skuNameText.setTag(null);
        this.firstLayout = (RelativeLayout) objects[5];
        this.firstLayout.setTag(null);
        this.chooseNumText = (TextView) objects[6];
        this.chooseNumText.setTag(null);
        this.secondLayout = (RelativeLayout) objects[7];
        this.secondLayout.setTag(null);
        this.addressText = (TextView) objects[8];
        this.addressText.setTag(null);
        this.productImage = (ImageView) objects[9];
        this.productImage.setTag(null);
        this.discountPriceText.setTag(null);
        this.priceText.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough, because every mask tested in executeBindings (24, 25, 26,
            // 28, 31) includes it, so all views are rebound.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }
}
