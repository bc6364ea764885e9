/*
 * Concrete binding for a product row built from nine views and fed by an OrderItemViewModel. It
 * observes one field, the ObservableBoolean hasFamilyName, through local field slot 0. A change to
 * that field, a new view model and a full invalidation each set their own bit in mDirtyFlags.
 * executeBindings reads and clears those bits under the instance lock. It rebinds the product
 * image, texts, colours and click command only when the model was set or everything was
 * invalidated, and it updates the family-name visibility in all three cases.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.bean.ProductListDTO;

import java.math.BigDecimal;
import androidx.databinding.DataBindingComponent;
import com.galnevik.zpzz.R;

/**
 * Binding for a product row. Family-name visibility follows the observable hasFamilyName; text
 * colours and the family icon follow product.ifAvailavle.
 */
public class ProductFamilyItemBinding extends ProductItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final RelativeLayout layoutRoot;

  private final RelativeLayout layoutClick;

  private final ImageView imageFamily;

  private final TextView textPrice;

  private final TextView textCount;

  // bit 0x1: viewModel.hasFamilyName changed, bit 0x2: viewModel changed, bit 0x4: everything invalidated
  private long mDirtyFlags = -1L;

  public ProductFamilyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 9 slots, indices 0 to 8, which the private constructor casts. Indices
    // 2, 4, 5 and 6 go to the superclass as the image view and three text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ProductFamilyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 1 as the local field count reserves the single observable slot that
    // updateRegistration(0, ...) uses.
    super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]
        , (TextView) bindings[6]);
    this.skuImage.setTag(null);
    this.layoutRoot = (RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.layoutClick = (RelativeLayout) bindings[1];
    this.layoutClick.setTag(null);
    this.imageFamily = (ImageView) bindings[3];
    this.imageFamily.setTag(null);
    this.textPrice = (TextView) bindings[7];
    this.textPrice.setTag(null);
    this.textCount = (TextView) bindings[8];
    this.textCount.setTag(null);
    this.skuNameText.setTag(null);
    this.familyNameText.setTag(null);
    this.priceUnitText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 4 replaces any pending bits, but 4 alone passes both the (& 6) and the (& 7)
      // tests, so a full rebind still covers every view.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The initial -1 counts as pending, so a new binding reports pending work until its first
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is handled. The cast throws ClassCastException for anything but an
    // OrderItemViewModel, and other ids return false.
    if (1 == variableId) {
      setViewModel((OrderItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OrderItemViewModel ViewModel) {
    // Bit 2 marks a new model. The next executeBindings re-reads both product and hasFamilyName
    // and re-registers slot 0, so the listener moves to the new model's field.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, hasFamilyName, is registered, so any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsShowFamily((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIsShowFamily(ObservableBoolean ViewModelIsShowFamily,
      int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      // A whole-object notification, such as ObservableBoolean.set with a new value, sets bit 1.
      // Other field ids return false and cause no rebind.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags inside the lock means a change made during binding sets fresh
    // bits and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelProductSkuImg = null;
    java.lang.String viewModelProductSkuName = null;
    java.lang.String viewModelProductFamilyName = null;
    ObservableBoolean viewModelIsShowFamily = null;
    ProductListDTO viewModelProduct = null;
    int viewModelProductIfAvailavle = 0;
    java.lang.String viewModelProductDiscountPriceToString = null;
    boolean viewModelProductIfAvailavleEq1 = false;
    boolean viewModelIsShowFamilyGet = false;
    BigDecimal viewModelProductDiscountPrice = null;
    java.lang.String viewModelProductIfAvailavleEq1C42c2cBcbcbc = null;
    BindingCommand viewModelItemClickCommand = null;
    java.lang.String viewModelProductIfAvailavleEq1000000Bcbcbc = null;
    int viewModelIsShowFamilyGetViewVISIBLEViewGONE = 0;
    java.lang.String viewModelProductSkuNumDv1Rt = null;
    int viewModelProductIfAvailavleEq1ViewGONEViewVISIBLE = 0;
    int viewModelProductSkuNum = 0;

    OrderItemViewModel viewModel = this.viewModel;
    // 7 covers all three bits, so hasFamilyName is re-read on every rebind.
    if ((dirtyFlags & 7) != 0) {
      if (viewModel != null) {
        // read viewModel.hasFamilyName
        viewModelIsShowFamily = viewModel.hasFamilyName;
      }
      // updateRegistration moves the slot 0 listener to the current observable, or drops it when
      // the model or its field is null. Without this call, a later set() would not reach
      // onChangeViewModelIsShowFamily.
      updateRegistration(0, viewModelIsShowFamily);

      // A missing observable reads as false, which hides familyNameText.
      if (viewModelIsShowFamily != null) {
        // read viewModel.hasFamilyName.get()
        viewModelIsShowFamilyGet = viewModelIsShowFamily.get();
      }
      if((dirtyFlags & 7) != 0) {
        if(viewModelIsShowFamilyGet) {
            dirtyFlags |= 256L;
        }
        else {
            dirtyFlags |= 128L;
        }
      }


      // read viewModel.hasFamilyName.get() ? View.VISIBLE : View.GONE
      viewModelIsShowFamilyGetViewVISIBLEViewGONE = ((viewModelIsShowFamilyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

      // Product data is re-read only for bit 2 or bit 4. For example, flags of 1 from a
      // hasFamilyName change give 1 & 6 = 0, so only the visibility at the end is updated.
      if ((dirtyFlags & 6) != 0) {
            if (viewModel != null) {
                // read viewModel.product
                viewModelProduct = viewModel.product;
                // read viewModel.itemClickCommand
                viewModelItemClickCommand = viewModel.itemClickCommand;
            }


            // A null model or product leaves ifAvailavle at 0 and skuNum at 0, so the row takes
            // the not-available colours and the count shows 0.
            if (viewModelProduct != null) {
                // read viewModel.product.skuImg
                viewModelProductSkuImg = viewModelProduct.getSkuImg();
                // read viewModel.product.skuName
                viewModelProductSkuName = viewModelProduct.getSkuName();
                // read viewModel.product.ifAvailavle
                viewModelProductIfAvailavle = viewModelProduct.getIfAvailavle();
                // read viewModel.product.familyName
                viewModelProductFamilyName = viewModelProduct.getFamilyName();
                // read viewModel.product.skuNum
                viewModelProductSkuNum = viewModelProduct.getSkuNum();
                // read viewModel.product.discountPrice
                viewModelProductDiscountPrice = viewModelProduct.getDiscountPrice();
            }


            // read (viewModel.product.ifAvailavle) == (1)
            viewModelProductIfAvailavleEq1 = (viewModelProductIfAvailavle) == (1);


            // item count followed by its unit
            viewModelProductSkuNumDv1Rt = viewModelProductSkuNum + "\u4ef6";
            if((dirtyFlags & 6) != 0) {
                if(viewModelProductIfAvailavleEq1) {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 64L;
                        dirtyFlags |= 1024L;
                }
                else {
                        dirtyFlags |= 8L;
                        dirtyFlags |= 32L;
                        dirtyFlags |= 512L;
                }
            }
            // A null discount price is passed on as null text for textPrice.
            if (viewModelProductDiscountPrice != null) {
                // read viewModel.product.discountPrice.toString()
                viewModelProductDiscountPriceToString = viewModelProductDiscountPrice.toString();
            }

            // read (viewModel.product.ifAvailavle) == (1) ? View.GONE : View.VISIBLE
            viewModelProductIfAvailavleEq1ViewGONEViewVISIBLE = ((viewModelProductIfAvailavleEq1) ? (View.GONE) : (View.VISIBLE));
            // read (viewModel.product.ifAvailavle) == (1) ? "#C42C2C" : "#BCBCBC"
            viewModelProductIfAvailavleEq1C42c2cBcbcbc = ((viewModelProductIfAvailavleEq1) ? ("#C42C2C") : ("#BCBCBC"));
            // read (viewModel.product.ifAvailavle) == (1) ? "#000000" : "#BCBCBC"
            viewModelProductIfAvailavleEq1000000Bcbcbc = ((viewModelProductIfAvailavleEq1) ? ("#000000") : ("#BCBCBC"));
      }
    }
    // For example, ifAvailavle 1 hides imageFamily, colours the price and unit "#C42C2C" and
    // colours the name "#000000". Any other value, such as 2, shows imageFamily and colours all
    // three "#BCBCBC".
    if ((dirtyFlags & 6) != 0) {
      ImageBindingAdapter.setImageUri(this.skuImage, viewModelProductSkuImg, R.mipmap.ic_image_placeholder, 5);
      ViewBindingAdapter.onClickCommand(this.layoutClick, viewModelItemClickCommand, false);
      this.imageFamily.setVisibility(viewModelProductIfAvailavleEq1ViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, viewModelProductDiscountPriceToString);
      // textPrice and priceUnitText take the same colour string, so they always match.
      ColorBindingAdapter.setTextColor(this.textPrice, viewModelProductIfAvailavleEq1C42c2cBcbcbc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, viewModelProductSkuNumDv1Rt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuNameText, viewModelProductSkuName);
      ColorBindingAdapter.setTextColor(this.skuNameText, viewModelProductIfAvailavleEq1000000Bcbcbc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.familyNameText, viewModelProductFamilyName);
      ColorBindingAdapter.setTextColor(this.priceUnitText, viewModelProductIfAvailavleEq1C42c2cBcbcbc);
    }
    // Runs for any dirty bit, so a hasFamilyName change alone still reaches familyNameText.
    if ((dirtyFlags & 7) != 0) {
      this.familyNameText.setVisibility(viewModelIsShowFamilyGetViewVISIBLEViewGONE);
    }
  }
}
