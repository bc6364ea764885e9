/*
 * Callback that receives the Date chosen when a time selection changes.
 */
package unnamed;

import java.util.Date;

public interface OnTimeSelectListener2 {
	void onTimeSelectChanged(Date date);
}
