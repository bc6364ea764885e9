/*
 * Concrete binding for a product card. It maps seven views from the root, and on each rebind it
 * copies the image URL, name, buyer count, discounted price, price and click command from the
 * CustomizationItemViewModel record into them. Changes are tracked in mDirtyFlags: setViewModel
 * and invalidateAll set bits there, and executeBindings reads and clears them under the same lock.
 * No field is observed, so editing the record does not refresh the views; the model must be set
 * again or invalidateAll must be called.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.bean.CustomizationResponse;

import java.math.BigDecimal;
import androidx.databinding.DataBindingComponent;
import com.galnevik.zpzz.R;

public class CustomizationItemBinding extends CustomizationBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final RelativeLayout layoutRoot;

  private final RelativeLayout layoutClick;

  private final TextView textCount;

  // bit 0x1: viewModel changed, bit 0x2: everything invalidated
  private long mDirtyFlags = -1L;

  public CustomizationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 7 slots, indices 0 to 6, which the private constructor casts to their
    // view types. A layout with different views at those indices fails with ClassCastException.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CustomizationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 to 5 become the inherited image and three text views, and 0, 1 and 6 are kept here.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]
        , (TextView) bindings[5]);
    this.productImage.setTag(null);
    this.layoutRoot = (RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.layoutClick = (RelativeLayout) bindings[1];
    this.layoutClick.setTag(null);
    this.textCount = (TextView) bindings[6];
    this.textCount.setTag(null);
    this.nameText.setTag(null);
    this.discountPriceText.setTag(null);
    this.priceText.setTag(null);
    // The tags are cleared and setRootTag then marks root as owned by this binding. invalidateAll
    // schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 2 rather than OR-ing drops bit 1. That loses nothing, because 2 alone already
      // passes the (dirtyFlags & 3) test.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, means a bind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is handled. A value that is not a CustomizationItemViewModel throws
    // ClassCastException, and any other id returns false.
    if (1 == variableId) {
      setViewModel((CustomizationItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CustomizationItemViewModel ViewModel) {
    // The field is written before the flag is set, so the rebind that follows reads the new model;
    // null is accepted.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // Observers of property 1 learn of the new model, and requestRebind queues executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor was given 0 local fields, so nothing is registered and no change ever
    // arrives here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside the lock means that a change made during binding sets
    // fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CustomizationResponse.RecordsDTO viewModelRecord = null;
    java.lang.String viewModelRecordSkuName = null;
    BindingCommand viewModelClickCommand = null;
    java.lang.String viewModelRecordImgUrl = null;
    CustomizationItemViewModel viewModel = this.viewModel;
    BigDecimal viewModelRecordDiscountPrice = null;
    int viewModelRecordFictitiousNum = 0;
    java.lang.String viewModelRecordFictitiousNumCount254Buy = null;
    BigDecimal viewModelRecordPrice = null;
    java.lang.String viewModelRecordDiscountPriceToString = null;
    java.lang.String viewModelRecordPriceToString = null;
    java.lang.String viewModelRecordDiscountPriceToStringRMB = null;
    java.lang.String viewModelRecordPriceToStringRMB = null;

    // Bit 1 (model set) or bit 2 (full invalidation) both pass. For example, right after
    // construction the flags are 2, and 2 & 3 = 2, so every view is filled.
    if ((dirtyFlags & 3) != 0) {
      if (viewModel != null) {
        // read viewModel.record
        viewModelRecord = viewModel.record;
        // read viewModel.clickCommand
        viewModelClickCommand = viewModel.clickCommand;
      }


      // With a null model or record every value keeps its default: the strings stay null and the
      // count stays 0.
      if (viewModelRecord != null) {
        // read viewModel.record.skuName
        viewModelRecordSkuName = viewModelRecord.getSkuName();
        // read viewModel.record.imgUrl
        viewModelRecordImgUrl = viewModelRecord.getImgUrl();
        // read viewModel.record.discountPrice
        viewModelRecordDiscountPrice = viewModelRecord.getDiscountPrice();
        // read viewModel.record.price
        viewModelRecordPrice = viewModelRecord.getPrice();
        // read viewModel.record.fictitiousNum
        viewModelRecordFictitiousNum = viewModelRecord.getFictitiousNum();
      }


      // buyer count followed by its label
      viewModelRecordFictitiousNumCount254Buy = viewModelRecordFictitiousNum + "\u4eba\u8d2d\u4e70";


      if (viewModelRecordDiscountPrice != null) {
        // read viewModel.record.discountPrice.toString()
        viewModelRecordDiscountPriceToString = viewModelRecordDiscountPrice.toString();
      }
      if (viewModelRecordPrice != null) {
        // read viewModel.record.price.toString()
        viewModelRecordPriceToString = viewModelRecordPrice.toString();
      }


      // prices prefixed with the yuan sign
      viewModelRecordDiscountPriceToStringRMB = "\uffe5" + viewModelRecordDiscountPriceToString;
      viewModelRecordPriceToStringRMB = "\uffe5" + viewModelRecordPriceToString;
    }
    if ((dirtyFlags & 3) != 0) {
      // The image URL goes to ImageBindingAdapter with R.mipmap.ic_product_placeholder as its
      // resource argument. The click command is attached to layoutClick, not to the root.
      ImageBindingAdapter.setFilletedCornerUri(this.productImage, viewModelRecordImgUrl, R.mipmap.ic_product_placeholder);
      ViewBindingAdapter.onClickCommand(this.layoutClick, viewModelClickCommand, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, viewModelRecordFictitiousNumCount254Buy);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelRecordSkuName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountPriceText, viewModelRecordDiscountPriceToStringRMB);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelRecordPriceToStringRMB);
    }
  }
}
