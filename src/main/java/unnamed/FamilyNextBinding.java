/*
 * Binds a FamilyNextViewModel to a screen with a submit button, a customize view and a two-column
 * RecyclerView. Dirty bits are 0x1 for the items list, 0x2 for a new view model and 0x4 for full
 * invalidation. setViewModel and invalidateAll set them and request a rebind, executeBindings
 * consumes them, and the single watched slot 0, the items list, sets 0x1 through onFieldChange.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.family.viewModel.FamilyNextViewModel;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import com.galnevik.zpzz.R;

public class FamilyNextBinding extends FamilyNextBindingBase {
	private static final ViewDataBinding.IncludedLayouts sIncludes =null;
	private static final SparseIntArray sViewsWithIds =new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.title_bar,4);
		sViewsWithIds.put(R.id.tv_customize,5);
	}
	private final RelativeLayout rootLayout;
	private long mDirtyFlags =-1;
	public FamilyNextBinding(DataBindingComponent bindingComponent,View root){
		this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,6,sIncludes,sViewsWithIds));
	}
	private FamilyNextBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
		// One observable slot; bindings[4], the title bar include, becomes an
		// IncludeToolbarBinding only when present, and null is passed otherwise.
		super(bindingComponent,root,1
			,(android.widget.Button)bindings[3]
			,(android.widget.ImageView)bindings[1]
			,(androidx.recyclerview.widget.RecyclerView)bindings[2]
			,bindings[4]!=null?IncludeToolbarBinding.bind((View)bindings[4]):null
			,(android.widget.TextView)bindings[5]
		);
		this.submitButton.setTag(null);
		this.customizeView.setTag(null);
		this.rootLayout =(RelativeLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll(){
	synchronized(this){
		// 0x4 lies inside each mask executeBindings tests (0x7, 0x6, 0x4), so every block runs.
		mDirtyFlags =0x4L;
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
		// Only variable id 1, the view model, is accepted; other ids return false.
		if(1 ==variableId){
			setViewModel((FamilyNextViewModel)variable);
		}
		else{
			variableSet =false;
		}
		return variableSet;
	}
	@Override
	public void setViewModel(FamilyNextViewModel viewModel){
		this.viewModel =viewModel;
		synchronized(this){
			mDirtyFlags |=0x2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	@Override
	protected void executeBindings(){
		long dirtyFlags =0;
		ItemBinding adapterItems=null;
		androidx.databinding.ObservableList observableList=null;
		BindingCommand submitButtonOnClickCommand=null;
		BindingCommand customizeViewOnClickCommand=null;
		synchronized(this){
			// Copy, then clear under the lock, so changes during the pass set bits for the next
			// one.
			dirtyFlags =mDirtyFlags;
			mDirtyFlags =0;
		}
		if((dirtyFlags &0x7L)!=0){
			if((dirtyFlags &0x6L)!=0){
				if(viewModel !=null){
					// read viewModel.submitCommand
					submitButtonOnClickCommand =viewModel.submitCommand;
					// read viewModel.customizeCommand
					customizeViewOnClickCommand =viewModel.customizeCommand;
				}
			}
				// Unlike the commands, the list is read for any of the three bits, so a list
				// change also re-reads itemBinding.
				if(viewModel !=null){
					// read viewModel.items
					observableList =viewModel.items;
					// read viewModel.itemBinding
					adapterItems =viewModel.itemBinding;
				}
				// Re-registers slot 0 on the current list, or unregisters it when the model is
				// null.
				updateRegistration(0,observableList);
		}
		if((dirtyFlags &0x6L)!=0){
			ViewBindingAdapter.onClickCommand(this.submitButton,submitButtonOnClickCommand,false);
			ViewBindingAdapter.onClickCommand(this.customizeView,customizeViewOnClickCommand,false);
		}
		if((dirtyFlags &0x4L)!=0){
			// Two columns, set only on full invalidation.
			RecyclerViewBindingAdapter2.setLayoutManager(this.recyclerView,LayoutManagers.grid(2));
		}
		if((dirtyFlags &0x7L)!=0){
			RecyclerViewBindingAdapter.setAdapter(this.recyclerView,adapterItems,observableList,null,null,null,null);
		}
	}
	@Override
	protected boolean onFieldChange(int localFieldId,Object objectField,int fieldId){
		switch(localFieldId){
		case 0:
			return onChangeViewModelObservableList((androidx.databinding.ObservableList<FamilyNextItemViewModel>)objectField,fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<FamilyNextItemViewModel> observableList,int fieldId){
		// fieldId 0 means the list object as a whole changed; other ids are ignored and return
		// false.
		if (fieldId ==0){
			synchronized(this){
				mDirtyFlags |=0x1L;
				return true;
			}
		}
		return false;
	}
}
