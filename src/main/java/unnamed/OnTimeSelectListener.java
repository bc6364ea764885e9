/*
 * Callback that receives a chosen Date together with the View tied to the selection.
 */
package unnamed;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);

}
