/*
 * Items implement this to supply the text a picker shows for them.
 */
package unnamed;

public interface PickerViewItem {
    String getPickerViewText();
}
