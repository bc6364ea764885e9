/*
 * Keeps a wallet screen in step with a WalletViewModel: avatar image, balance text with its
 * show/hide eye icon, a visibility toggle, four click commands, load-more on the refresh layout
 * and a linear RecyclerView of items. Setting the model or invalidating sets dirty bits and
 * requests a rebind. executeBindings snapshots and clears those bits under the lock, reads only
 * the model fields they cover, re-registers the five observable slots and pushes values to views.
 * Field changes come back through onFieldChange, which maps slots 0 to 4 onto bits 0x1 to 0x10.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.setting.viewModel.WalletViewModel;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import com.galnevik.zpzz.R;

/**
 * Dirty bits: 0x1 balanceVisible, 0x2 displayBalance, 0x4 items, 0x8 imgUrl, 0x10 hasItems, 0x20 a
 * new view model, 0x40 full invalidation. Bits 0x80 to 0x400 only record which branch a boolean
 * took.
 */
public class WalletBinding extends WalletBindingBase {
	private static final ViewDataBinding.IncludedLayouts sIncludes =null;
	/**
	 * Views found by id land at slots 9 to 12 of the 13-slot array; mapBindings fills the
	 * remaining slots from the layout's bound views.
	 */
	private static final SparseIntArray sViewsWithIds =new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.layout_content,9);
		sViewsWithIds.put(R.id.iv_title_back,10);
		sViewsWithIds.put(R.id.tv_title_right,11);
		sViewsWithIds.put(R.id.tv_wallet_withdraw,12);
	}
	private final RelativeLayout rootLayout;
	private final TextView tvEntity;
	private final ImageView imgHead;
	private final TextView tvMoneyTitle;
	private final TextView tvMoney;
	/**
	 * -1 sets every bit until the constructor's invalidateAll replaces it with 0x40.
	 */
	private long mDirtyFlags =-1;
	public WalletBinding(DataBindingComponent bindingComponent,View root){
		this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,13,sIncludes,sViewsWithIds));
	}
	private WalletBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
		// 5 is the number of observable slots, one per onFieldChange case.
		super(bindingComponent,root,5
			,(android.widget.ImageView)bindings[3]
			,(android.widget.ImageView)bindings[10]
			,(androidx.recyclerview.widget.RecyclerView)bindings[8]
			,(android.widget.RelativeLayout)bindings[9]
			,(android.widget.TextView)bindings[2]
			,(android.widget.TextView)bindings[11]
			,(android.widget.TextView)bindings[12]
			,(com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout)bindings[7]
		);
		this.avatarView.setTag(null);
		this.rootLayout =(RelativeLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.tvEntity =(TextView)bindings[1];
		this.tvEntity.setTag(null);
		this.imgHead =(ImageView)bindings[4];
		this.imgHead.setTag(null);
		this.tvMoneyTitle =(TextView)bindings[5];
		this.tvMoneyTitle.setTag(null);
		this.tvMoney =(TextView)bindings[6];
		this.tvMoney.setTag(null);
		this.recyclerView.setTag(null);
		this.billView.setTag(null);
		this.refreshLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll(){
	synchronized(this){
		// 0x40 lies inside every mask tested in executeBindings (0x60, 0x61, 0x62, 0x64, 0x68,
		// 0x70), so a full pass runs each block; for example, 0x40 & 0x61 = 0x40.
		mDirtyFlags =0x40L;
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
		// Only id 1, the view model, is handled; other ids return false.
		if(1 ==variableId){
			setViewModel((WalletViewModel)variable);
		}
		else{
			variableSet =false;
		}
		return variableSet;
	}
	@Override
	public void setViewModel(WalletViewModel viewModel){
		this.viewModel =viewModel;
		synchronized(this){
			mDirtyFlags |=0x20L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	@Override
	protected void executeBindings(){
		long dirtyFlags =0;
		ItemBinding adapterItems=null;
		androidx.databinding.ObservableList observableList=null;
		String tvMoneyTitleGet=null;
		int imgHeadInt=0;
		Boolean isShowGet=null;
		String avatarViewGet=null;
		int imgHeadSetMipmapBgResSrc=0;
		BindingCommand billViewOnClickCommand=null;
		BindingCommand imgHeadOnClickCommand=null;
		BindingCommand onLoadMoreCommand=null;
		BindingCommand tvEntityOnClickCommand=null;
		synchronized(this){
			// Clearing under the lock lets a field change during this pass set bits for the next
			// pass rather than be lost.
			dirtyFlags =mDirtyFlags;
			mDirtyFlags =0;
		}
		ObservableField<Boolean> isShowMoney=null;
		ObservableField<String> headUrl=null;
		ObservableField<String> tvMoneyTitle=null;
		ObservableField<Boolean> isShow=null;
		if((dirtyFlags &0x7fL)!=0){
			// Commands are read only on a new model or full invalidation, so swapping them on the
			// same model is not observed.
			if((dirtyFlags &0x60L)!=0){
				if(viewModel !=null){
					// read viewModel.billCommand
					billViewOnClickCommand =viewModel.billCommand;
					// read viewModel.toggleBalanceCommand
					imgHeadOnClickCommand =viewModel.toggleBalanceCommand;
					// read viewModel.loadMoreCommand
					onLoadMoreCommand =viewModel.loadMoreCommand;
					// read viewModel.withdrawCommand
					tvEntityOnClickCommand =viewModel.withdrawCommand;
					}
					}
			if((dirtyFlags &0x61L)!=0){
				if(viewModel !=null){
					// read viewModel.balanceVisible
					isShowMoney =viewModel.balanceVisible;
				}
				updateRegistration(0,isShowMoney);
				// read isShowMoney.get()
				isShowGet =isShowMoney !=null?isShowMoney.get():null;
				if((dirtyFlags &0x61L)!=0){
					dirtyFlags|=ViewDataBinding.safeUnbox(isShowGet)?0x100L:0x80L;
				}
				// safeUnbox turns a null Boolean into false, so a missing flag shows the
				// closed-eye icon.
				imgHeadSetMipmapBgResSrc
					 =ViewDataBinding.safeUnbox(isShowGet)?R.mipmap.ic_eye_open:R.mipmap.ic_eye_close;
			}
			if((dirtyFlags &0x62L)!=0){
				if(viewModel !=null){
					// read viewModel.displayBalance
					tvMoneyTitle =viewModel.displayBalance;
				}
				updateRegistration(1,tvMoneyTitle);
				if(tvMoneyTitle !=null){
					// read tvMoneyTitle.get()
					tvMoneyTitleGet =tvMoneyTitle.get();
				}
			}
			if((dirtyFlags &0x64L)!=0){
				if(viewModel !=null){
					// read viewModel.itemBinding
					adapterItems =viewModel.itemBinding;
					// read viewModel.items
					observableList =viewModel.items;
				}
				updateRegistration(2,observableList);
			}
			if((dirtyFlags &0x68L)!=0){
				if(viewModel !=null){
					// read viewModel.imgUrl
					headUrl =viewModel.imgUrl;
				}
				updateRegistration(3,headUrl);
				if(headUrl !=null){
					// read headUrl.get()
					avatarViewGet =headUrl.get();
				}
			}
			if((dirtyFlags &0x70L)!=0){
				if(viewModel !=null){
					// read viewModel.hasItems
					isShow =viewModel.hasItems;
				}
				updateRegistration(4,isShow);
				// read isShow.get()
				isShowGet =isShow !=null?isShow.get():null;
				if((dirtyFlags &0x70L)!=0){
					dirtyFlags|=ViewDataBinding.safeUnbox(isShowGet)?0x400L:0x200L;
				}
				// 8 and 0 are View.GONE and View.VISIBLE: hasItems true hides tvMoney, while false
				// or null shows it.
				imgHeadInt
					 =ViewDataBinding.safeUnbox(isShowGet)?8:0;
			}
		}
		if((dirtyFlags &0x68L)!=0){
			// Passes the imgUrl value, which is null when the model or its field is null.
			ImageBindingAdapter.setImagecircl(this.avatarView,avatarViewGet,0);
		}
		if((dirtyFlags &0x60L)!=0){
			ViewBindingAdapter.onClickCommand(this.tvEntity,tvEntityOnClickCommand,false);
			ViewBindingAdapter.onClickCommand(this.imgHead,imgHeadOnClickCommand,false);
			ViewBindingAdapter.onClickCommand(this.billView,billViewOnClickCommand,false);
			// Refresh is passed null, so only load-more is wired.
			TwinklingRefreshBindingAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout,null,onLoadMoreCommand);
		}
		if((dirtyFlags &0x61L)!=0){
			ImageBindingAdapter.setMipmapBg(this.imgHead,imgHeadSetMipmapBgResSrc,0);
		}
		if((dirtyFlags &0x62L)!=0){
			// this.tvMoneyTitle is the TextView; the local of the same name shadows it and holds
			// displayBalance.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyTitle,tvMoneyTitleGet);
		}
		if((dirtyFlags &0x70L)!=0){
			this.tvMoney.setVisibility(imgHeadInt);
		}
		if((dirtyFlags &0x40L)!=0){
			// Attached only on full invalidation; a new model does not reset the layout manager.
			RecyclerViewBindingAdapter2.setLayoutManager(this.recyclerView,LayoutManagers.linear());
		}
		if((dirtyFlags &0x64L)!=0){
			// Runs on an items change, a new model or full invalidation; with a null model, both
			// adapter arguments are null.
			RecyclerViewBindingAdapter.setAdapter(this.recyclerView,adapterItems,observableList,null,null,null,null);
		}
	}
	@Override
	protected boolean onFieldChange(int localFieldId,Object objectField,int fieldId){
		// Slots follow the updateRegistration calls: 0 balanceVisible, 1 displayBalance, 2 items,
		// 3 imgUrl and 4 hasItems. Returning true requests a rebind.
		switch(localFieldId){
		case 0:
			return onChangeViewModelIsShowMoney((ObservableField<Boolean>)objectField,fieldId);
		case 1:
			return onChangeViewModelEntity((ObservableField<String>)objectField,fieldId);
		case 2:
			return onChangeViewModelObservableList((androidx.databinding.ObservableList<WalletItemViewModel>)objectField,fieldId);
		case 3:
			return onChangeViewModelHeadUrl((ObservableField<String>)objectField,fieldId);
		case 4:
			return onChangeViewModelIsShow((ObservableField<Boolean>)objectField,fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelIsShowMoney(ObservableField<Boolean> isShowMoney,int fieldId){
		// fieldId 0 is the id for a change of the whole observable; the value is not read here,
		// only the bit is set.
		if (fieldId ==0){
			synchronized(this){
				mDirtyFlags |=0x1L;
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelEntity(ObservableField<String> entity,int fieldId){
		if (fieldId ==0){
			synchronized(this){
				mDirtyFlags |=0x2L;
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<WalletItemViewModel> observableList,int fieldId){
		if (fieldId ==0){
			synchronized(this){
				mDirtyFlags |=0x4L;
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelHeadUrl(ObservableField<String> headUrl,int fieldId){
		if (fieldId ==0){
			synchronized(this){
				mDirtyFlags |=0x8L;
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelIsShow(ObservableField<Boolean> isShow,int fieldId){
		if (fieldId ==0){
			synchronized(this){
				mDirtyFlags |=0x10L;
				return true;
			}
		}
		return false;
	}
}
