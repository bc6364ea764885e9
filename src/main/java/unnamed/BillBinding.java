/*
 * Keeps a bill screen's views in step with a BillViewModel. setViewModel and invalidateAll set
 * dirty bits and request a rebind, and executeBindings snapshots those bits, reads only the model
 * fields they cover and pushes the date text, total text, commands and list into the views. The
 * observables registered in slots 0 to 2 report back through onFieldChange, which sets the
 * matching bit for the next pass. Every method reads and writes mDirtyFlags under the binding's
 * own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.setting.viewModel.BillViewModel;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import com.galnevik.zpzz.R;

/**
 * Binds a BillViewModel to its layout. Dirty bits: 0x1 dateText value, 0x2 totalAmountText value, 0x4
 * items, 0x8 a new view model, 0x10 full invalidation. Each block below runs when any of
 * its bits is set.
 */
public class BillBinding extends BaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes =null;
	/**
	 * Views found by id rather than as bound views; they land at slots 5 and 6 of the seven-slot
	 * array handed to the private constructor.
	 */
	private static final SparseIntArray sViewsWithIds =new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.iv_title_back,5);
		sViewsWithIds.put(R.id.tv_title_right,6);
	}
	private final LinearLayout rootLayout;
	private final TextView tvTime;
	private final TextView tvTotalAmount;
	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to the
	 * full-invalidation bit.
	 */
	private long mDirtyFlags =-1;
	public BillBinding(DataBindingComponent bindingComponent,View root){
		this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,7,sIncludes,sViewsWithIds));
	}
	private BillBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
		super(bindingComponent,root,3
			,(android.widget.ImageView)bindings[5]
			,(androidx.recyclerview.widget.RecyclerView)bindings[4]
			,(android.widget.TextView)bindings[6]
			,(com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout)bindings[3]
		);
		this.rootLayout =(LinearLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.tvTime =(TextView)bindings[1];
		this.tvTime.setTag(null);
		this.tvTotalAmount =(TextView)bindings[2];
		this.tvTotalAmount.setTag(null);
		this.recyclerView.setTag(null);
		this.refreshLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll(){
	synchronized(this){
		// One bit is enough, because 0x10 lies inside every mask executeBindings tests (0x19,
		// 0x1c, 0x18, 0x1a, 0x10), so each block runs; for example, 0x10 & 0x19 = 0x10.
		mDirtyFlags =0x10L;
	}
	requestRebind();
    }
	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			if(mDirtyFlags !=0){
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId,Object variable){
		boolean variableSet =true;
		// Only variable id 1, the view model, is handled; any other id changes nothing and returns
		// false so the caller knows it was not applied.
		if(1 ==variableId){
			setViewModel((BillViewModel)variable);
		}
		else{
			variableSet =false;
		}
		return variableSet;
	}
	@Override
	public void setViewModel(BillViewModel viewModel){
		this.viewModel =viewModel;
		synchronized(this){
			mDirtyFlags |=0x8L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	@Override
	protected void executeBindings(){
		long dirtyFlags =0;
		ItemBinding adapterItems=null;
		androidx.databinding.ObservableList observableList=null;
		String tvTimeGet=null;
		BindingCommand tvTimeOnClickCommand=null;
		BindingCommand onRefreshCommand=null;
		BindingCommand onLoadMoreCommand=null;
		String tvTotalAmountTouch=null;
		synchronized(this){
			// Copying and then clearing under the lock means a field change that arrives during
			// this pass sets fresh bits for the next pass instead of being wiped.
			dirtyFlags =mDirtyFlags;
			mDirtyFlags =0;
		}
		ObservableField<String> tvTime =null;
		ObservableField<String> totalAmount =null;
		if((dirtyFlags &0x1fL)!=0){
			if((dirtyFlags &0x19L)!=0){
				if(viewModel !=null){
					// read viewModel.dateText
					tvTime =viewModel.dateText;
				}
				// Registering slot 0 on every pass moves the listener to the current dateText
				// object, or drops it when the model is null.
				updateRegistration(0,tvTime);
				if(tvTime !=null){
					// read tvTime.get()
					tvTimeGet =tvTime.get();
				}
			}
			if((dirtyFlags &0x1cL)!=0){
				if(viewModel !=null){
					// read viewModel.itemBinding
					adapterItems =viewModel.itemBinding;
					// read viewModel.items
					observableList =viewModel.items;
				}
				updateRegistration(2,observableList);
			}
			// Commands are read only for a new model or a full invalidation, so reassigning them
			// on the same model is not picked up.
			if((dirtyFlags &0x18L)!=0){
				if(viewModel !=null){
					// read viewModel.refreshCommand
					onRefreshCommand =viewModel.refreshCommand;
					// read viewModel.closeCommand
					tvTimeOnClickCommand =viewModel.closeCommand;
					// read viewModel.loadMoreCommand
					onLoadMoreCommand =viewModel.loadMoreCommand;
				}
			}
			if((dirtyFlags &0x1aL)!=0){
				if(viewModel !=null){
					// read viewModel.totalAmountText
					totalAmount =viewModel.totalAmountText;
				}
				updateRegistration(1,totalAmount);
				if(totalAmount !=null){
					// read totalAmount.get()
					tvTotalAmountTouch =totalAmount.get();
				}
				// A null field or value still produces text, since string concatenation turns null
				// into "null"; a value of 12.5 shows as the prefix, then 12.5, then the suffix.
				tvTotalAmountTouch ="月收入:"+tvTotalAmountTouch;
				tvTotalAmountTouch =tvTotalAmountTouch+"元";
			}
		}
		if((dirtyFlags &0x19L)!=0){
			// this.tvTime is the TextView field; the local tvTime above shadows it and holds the
			// observable.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime,tvTimeGet);
		}
		if((dirtyFlags &0x18L)!=0){
			ViewBindingAdapter.onClickCommand(this.tvTime,tvTimeOnClickCommand,false);
			TwinklingRefreshBindingAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout,onRefreshCommand,onLoadMoreCommand);
		}
		if((dirtyFlags &0x1aL)!=0){
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount,tvTotalAmountTouch);
		}
		// The linear layout manager is attached only on full invalidation, not when a new model
		// arrives.
		if((dirtyFlags &0x10L)!=0){
			RecyclerViewBindingAdapter2.setLayoutManager(this.recyclerView,LayoutManagers.linear());
		}
		if((dirtyFlags &0x1cL)!=0){
			RecyclerViewBindingAdapter.setAdapter(this.recyclerView,adapterItems,observableList,null,null,null,null);
		}
	}
	@Override
	protected boolean onFieldChange(int localFieldId,Object objectField,int fieldId){
		// Slot numbers follow the updateRegistration calls: 0 is dateText, 1 is totalAmountText
		// and 2 is items. Only fieldId 0, the whole-object change id, sets a bit and returns true
		// to request a rebind.
		switch(localFieldId){
		case 0:
			return onChangeViewModelTvTime((ObservableField<String>)objectField,fieldId);
		case 1:
			return onChangeViewModelTotalAmount((ObservableField<String>)objectField,fieldId);
		case 2:
			return onChangeViewModelObservableList((androidx.databinding.ObservableList<WithdrawRecordViewModel>)objectField,fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelTvTime(ObservableField<String> tvTime,int fieldId){
		if (fieldId ==0){
			synchronized(this){
				mDirtyFlags |=0x1L;
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelTotalAmount(ObservableField<String> totalAmount,int fieldId){
		if (fieldId ==0){
			synchronized(this){
				mDirtyFlags |=0x2L;
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<WithdrawRecordViewModel> observableList,int fieldId){
		if (fieldId ==0){
			synchronized(this){
				mDirtyFlags |=0x4L;
				return true;
			}
		}
		return false;
	}
}
