/*
 * A LiveData whose setValue and postValue, which are protected in LiveData, are made public so any
 * holder can change the value.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class MutableLiveValue<T> extends LiveData<T> {

    public MutableLiveValue(T value) {
        super(value);
    }

    public MutableLiveValue() {
        super();
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
