/*
 * Fragment base that binds a layout to a view model through the fragment's lifecycle steps.
 * onCreate passes the arguments to initParam, and onCreateView inflates initContentView's layout.
 * onViewCreated fetches the view model, binds it, wires its UI events to the view's lifecycle,
 * then runs initData, initViewObservable and registerRxBus in that order. onDestroyView undoes the
 * RxBus registration and the binding, so each view lifetime pairs one registration with one
 * removal.
 */
package com.galnevik.mvvmhabit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import unnamed.DialogManager;

/**
 * BaseActivity for a fragment: initParam gets the arguments, and the view model is bound each time
 * the view is made.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected V binding;
    protected VM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would add it twice.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is keyed to this fragment, so a view re-created while the fragment lives
        // gets the same model instance back.
        viewModel = BaseViewModel.of(this, requireActivity().getApplication(), getClass());
        // Observers are tied to the view's lifecycle, not the fragment's, so each re-created view
        // gets one fresh set and the old set is dropped with the old view.
        LifecycleOwner owner = getViewLifecycleOwner();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(owner);
        // The fragment's own lifecycle feeds the model; an observer added late is sent the events
        // it missed, so the model's onCreate runs here at once.
        getLifecycle().addObserver(viewModel);
        viewModel.showDialogEvent.observe(owner, title -> DialogManager.getInstance().show(requireActivity(), title));
        viewModel.dismissDialogEvent.observe(owner, v -> DialogManager.getInstance().dismiss());
        viewModel.startActivityEvent.observe(owner, start -> {
            // A null request code means a plain start; otherwise the result comes back to this
            // fragment's onActivityResult.
            if (start.second == null) {
                startActivity(start.first);
            } else {
                startActivityForResult(start.first, start.second);
            }
        });
        // finish closes the hosting activity, not only this fragment.
        viewModel.finishEvent.observe(owner, v -> requireActivity().finish());
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.removeRxBus();
        binding.unbind();
    }

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam(Bundle bundle) {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // requireContext throws when the fragment is not attached, so this works only between
        // attach and detach.
        startActivity(BaseViewModel.intent(requireContext(), clz, bundle));
    }
}
