/*
 * View-model base that never touches a view: it posts requests on four events that BaseActivity or
 * BaseFragment observe, and builds their intents with intent(). The screen adds it as a lifecycle
 * observer; onStateChanged pushes each event into a subject that the RxLifecycle transformers of
 * getLifecycleProvider read, then calls the matching hook. of() picks the concrete model class
 * from the screen's generic superclass and gets it from a ViewModelProvider.
 */
package com.galnevik.mvvmhabit.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import unnamed.CenterViewModel;
import unnamed.Messenger;
import unnamed.SingleLiveEvent;

/**
 * The base of every view model. It asks its screen (BaseActivity or BaseFragment) through UI events
 * to open screens, finish and show or close the loading dialog, and it follows the screen's
 * lifecycle: onCreate and onResume run on the screen's events, and requests bound through
 * getLifecycleProvider end when the screen is destroyed.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleEventObserver {

    /**
     * May be null (the one-argument constructor passes none); onCleared checks before using it.
     */
    protected CenterViewModel model;

    /**
     * Carries the dialog title; showDialog() with no argument posts null.
     */
    final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
    /**
     * Void events carry no value and are fired with call().
     */
    final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    /** The intent, and the request code when a result is wanted. */
    final SingleLiveEvent<Pair<Intent, Integer>> startActivityEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    /**
     * Keeps the latest lifecycle event and replays it to each new subscriber. Only onStateChanged
     * feeds it, so until the screen adds this model as an observer it is empty and bound streams
     * are never cut.
     */
    private final BehaviorSubject<Lifecycle.Event> lifecycle = BehaviorSubject.create();
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = new LifecycleProvider<Lifecycle.Event>() {
        @Override
        public Observable<Lifecycle.Event> lifecycle() {
            // hide() hands out a read-only view, so callers cannot push events into the subject.
            return lifecycle.hide();
        }

        @Override
        public <T> LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
            return RxLifecycle.bindUntilEvent(lifecycle, event);
        }

        @Override
        public <T> LifecycleTransformer<T> bindToLifecycle() {
            // Ends at ON_DESTROY whatever event was current when bound; a stream bound after
            // ON_RESUME still runs through pause and stop.
            return bindUntilEvent(Lifecycle.Event.ON_DESTROY);
        }
    };

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, CenterViewModel model) {
        super(application);
        this.model = model;
    }

    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleProvider;
    }

    public void showDialog() {
        showDialog(null);
    }

    /** Shows the loading dialog with the title under its spinner. */
    public void showDialog(String title) {
        showDialogEvent.setValue(title);
    }

    public void dismissDialog() {
        dismissDialogEvent.call();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // A null second value tells the screen to use plain startActivity; the application context
        // only names the package for the component.
        startActivityEvent.setValue(Pair.create(intent(getApplication(), clz, bundle), null));
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        // The boxed request code is non-null, so the screen takes the startActivityForResult
        // branch.
        startActivityEvent.setValue(Pair.create(intent(getApplication(), clz, null), requestCode));
    }

    public void finish() {
        finishEvent.call();
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The event enters the subject before any hook runs, so a stream bound inside onCreate
        // already sees ON_CREATE as the current event.
        lifecycle.onNext(event);
        // Only ON_CREATE and ON_RESUME have hooks; every other event reaches just the subject.
        if (event == Lifecycle.Event.ON_CREATE) {
            onCreate();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Messenger.getDefault().unregister(this);
        if (model != null) {
            model.onCleared();
        }
    }

    static Intent intent(Context context, Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /** The view model of the screen's second type argument, or a plain one if that is not a class. */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM of(ViewModelStoreOwner owner, Application application, Class<?> screen) {
        Type type = screen.getGenericSuperclass();
        // Index 1 is VM in BaseActivity<V, VM> or BaseFragment<V, VM>. For class MainActivity
        // extends BaseActivity<ActivityMainBinding, MainViewModel> it yields MainViewModel.class.
        // A screen that extends another screen class has a plain Class as its superclass, gets
        // null here, and falls back to BaseViewModel.
        Type arg = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : null;
        // A type variable or a parameterized type is not a Class, so either one also falls back to
        // BaseViewModel.
        Class<? extends ViewModel> modelClass = arg instanceof Class ? (Class<? extends ViewModel>) arg : BaseViewModel.class;
        // AndroidViewModelFactory builds the model through its constructor taking Application, and
        // the provider caches one instance per owner and class.
        return (VM) new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(modelClass);
    }
}
