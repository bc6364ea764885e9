/*
 * Binds an OrderCenterVM to a layout holding a sliding tab layout and a view pager, with no
 * observed fields and no values pushed into views. The toolbar include is bound when present, but
 * its result is not kept. invalidateAll only makes hasPendingBindings true until executeBindings
 * clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galnevik.zpzz.ui.customization.viewModel.OrderCenterVM;
import androidx.databinding.DataBindingComponent;
import com.galnevik.zpzz.R;

public class OrderCenterBinding extends OrderCenterBindingBase {
	private static final ViewDataBinding.IncludedLayouts sIncludes =null;
	private static final SparseIntArray sViewsWithIds =new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.tab_layout,2);
		sViewsWithIds.put(R.id.view_pager,3);
	}
	private final LinearLayout rootLayout;
	private long mDirtyFlags =-1;
	public OrderCenterBinding(DataBindingComponent bindingComponent,View root){
		this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds));
	}
	private OrderCenterBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
		// Zero observable slots, matching onFieldChange, which handles none.
		super(bindingComponent,root,0
			,(com.flyco.tablayout.SlidingTabLayout)bindings[2]
			,(androidx.viewpager.widget.ViewPager)bindings[3]
		);
		if(bindings[1] !=null){
			IncludeToolbarBinding.bind((View)bindings[1]);
		}
		this.rootLayout =(LinearLayout)bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll(){
	synchronized(this){
		mDirtyFlags =0x2L;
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
		if(1 ==variableId){
			setViewModel((OrderCenterVM)variable);
		}
		else{
			variableSet =false;
		}
		return variableSet;
	}
	@Override
	public void setViewModel(OrderCenterVM viewModel){
		this.viewModel =viewModel;
	}
	@Override
	protected void executeBindings(){
		synchronized(this){
			mDirtyFlags =0;
		}
	}
	@Override
	protected boolean onFieldChange(int localFieldId,Object objectField,int fieldId){
		return false;
	}
}
