/*
 * Holds no state: the constructor ignores its application, and onCleared does nothing.
 */
package unnamed;

import android.app.Application;

public class CenterViewModel {

    public CenterViewModel(Application application) {
    }

    public void onCleared() {
    }

}
