/*
 * Trims an amount while it is typed into an EditText. It reads the field's text and the Editable,
 * clears input that starts with a dot, and deletes characters from the Editable to drop an extra
 * leading zero, a second dot after 0 and a third decimal digit. A lone 0 is left alone.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

public class DecimalInputFilter {
    public static void format(EditText editText, Editable s) {
        if (s == null || s.length() == 0) {
            return;
        }
        String temp=editText.getText().toString();
        if(temp.equals("0"))
            return;
        if(!TextUtils.isEmpty(temp)&&temp.startsWith(".")) {
            editText.setText("");
        } else if(!TextUtils.isEmpty(temp)) {
            String tem=s.toString();
            // 删除多余输入的字（不会显示出来）
            int tempLength=tem.length();
            // For 0.. the dot is at index 1 and the next character is also a dot, so everything
            // from index 2 is deleted, leaving 0 followed by one dot.
            if (tempLength >= 2 && tem.startsWith("0") && tem.substring(1, tempLength).contains(".")) {
                int posDot = tem.indexOf(".");
                if (tempLength - posDot > 1 && String.valueOf(tem.charAt(posDot + 1)).equals(".")) {
                    s.delete(posDot+1, tempLength);
                    return;
                }
            }
            if(Float.parseFloat(temp)>0){
                // For example, 05 becomes 5 here, and 00 becomes 0 in the zero branch below.
                if (tempLength >= 2 && tem.startsWith("0") && !String.valueOf(tem.charAt(1)).equals("0")&& !String.valueOf(tem.charAt(1)).equals(".")) {
                    // 删除头字符0，
                    s.delete(0, 1);
                }
            }else if(Float.parseFloat(temp)==0){
                if (tempLength >= 2 && tem.startsWith("0") && String.valueOf(tem.charAt(1)).equals("0")) {
                    s.delete(tempLength-1, tempLength);
                }
            }
            // 小数超过两位时删除末位
            if(tempLength >= 2&&tem.contains(".")) {
                // For 1.234: 5 - 1 - 1 = 3 > 2, so the last digit is deleted, giving 1.23.
                if (tempLength - tem.indexOf(".") - 1>2) {
                    s.delete(tempLength-1, tempLength);
                }
            }
        }
    }
}
