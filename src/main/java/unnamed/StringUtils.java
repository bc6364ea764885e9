/*
 * Static helpers for strings and text views: number parsing with fallback values, 万-style count
 * and file-size formatting, display-width counting where non-ASCII chars count as two, truncation
 * with ellipses, URL and hex codecs, Java serialization to and from bytes, and span building for
 * highlighted or clickable text. Many methods return a default such as null, an empty string, 0 or
 * -1 instead of throwing, and the TextView helpers trim text before measuring it. length,
 * substringByLength and limitStrByLength share isLetter as their width rule, and highlight builds
 * on getHighLightText.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private StringUtils() {
    }

    /**
     * Joins the leading entries, up to limit of them, with ";" and skips null and empty ones. The
     * limit applies before filtering, so ["a","","b"] with limit 2 gives "a". Null input gives
     * null.
     */
    public static String SetToString(List<String> input, int limit) {
        if (input == null) {
            return null;
        }
        StringBuffer output = new StringBuffer();
        if (input.size() > limit) {
            input = input.subList(0, limit);
        }
        for (String item : input) {
            if (item != null && !item.equals("")) {
                output.append(item);
                output.append(";");
            }
        }
        // Drops the separator left by the last appended item; an all-empty list yields an empty
        // string.
        if (output.toString().endsWith(";"))
            output.deleteCharAt(output.length() - 1);

        return output.toString();
    }

    /**
     * 将字节数组转换成16进制字符串
     *
     * @param input 待转换的字节数组
     * @return 16进制
     */
    public static String byteArrayToHexStr(byte[] input) {
        if (input == null)
            return null;
        char[] HEX = "0123456789ABCDEF".toCharArray();

        // Two output chars per byte, high nibble first, so byte -1 becomes "FF"; an empty array
        // gives an empty string.
        char[] output = new char[input.length * 2];
        for (int i = 0; i < input.length; i++) {
            int tmp = input[i] & 0xFF; // 0~255
            output[i * 2] = HEX[tmp >>> 4]; // 高4位转换成一个16进制字符
            output[i * 2 + 1] = HEX[tmp & 0xF]; // 低4位转换成一个16进制字符
        }
        return new String(output);
    }

    /**
     * byte[] 转 Object
     */
    public static Object bytesToObject(byte[] input) {
        // Reads one serialized object from the bytes. Any failure, including a null array or an
        // unknown class, is printed and null is returned.
        Object output = null;
        try {
            // bytearray to object
            ByteArrayInputStream bi = new ByteArrayInputStream(input);
            ObjectInput oi = new ObjectInputStream(bi);

            output = oi.readObject();

            bi.close();
            oi.close();
        } catch (Exception e) {
            System.out.println("translation" + e.getMessage());
            e.printStackTrace();
        }
        return output;
    }

    /**
     * 手机号脱敏
     * <p>
     *
     * @param phone 11位手机号
     * @return 隐藏中间四位后的手机号，不是11位时返回空字符串
     */
    public static String concealPhone(String phone) {
        String str = "";
        // Only exactly 11 chars are masked: chars 3 to 6 become three asterisks, so "abcdefghijk"
        // gives "abc***hijk". Other lengths and null give "".
        if (phone != null && phone.length() == 11) {
            str = phone.substring(0, 3) + "***" + phone.substring(7, phone.length());
        }
        return str;
    }

    public static int convertToInt(Object obj, int errorReturn) {
        // Blank or whitespace-only text returns errorReturn without parsing.
        if (obj == null || "".equals(obj.toString().trim())) {
            return errorReturn;
        }
        try {
            return Integer.parseInt(obj.toString());
        } catch (Exception ex) {
            // 不是整数时按小数再解析一次
            try {
                // intValue truncates toward zero, so "3.7" gives 3 and "-3.7" gives -3. Values
                // beyond int range clamp to the Integer bounds.
                return Double.valueOf(obj.toString()).intValue();
            } catch (Exception exdouble) {
                return errorReturn;
            }
        }
    }

    public static String decode(Object field) {
        String temp = "";
        // The empty check only matches the String "", so other objects whose text is empty are
        // still decoded. Null, "" and an encoding error all leave the result "".
        if (field != null && !"".equals(field)) {
            try {
                temp = URLDecoder.decode(field.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return temp;

    }

    /**
     * URL解码
     * <p>
     *
     * @param field URL编码字符串
     * @return UTF8字符串
     */
    public static String decodeUrl(Object field) {
        // Null and "" are replaced by "-" before decoding, so unlike decode this method returns
        // "-" for missing input.
        if (field == null || "".equals(field))
            field = "-";

        String temp = "-";
        try {
            temp = URLDecoder.decode(field.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * True only when every argument is non-empty and all match the first ignoring case. One empty
     * argument makes it false, and no arguments make it true. A call with exactly two Strings
     * binds to equals(Object, Object) instead, since Java prefers the non-varargs overload.
     */
    public static boolean equals(String... strings) {
        String temp = null;
        for (String string : strings) {
            if (isEmpty(string)) {
                return false;
            }
            if (temp != null) {
                if (!string.equalsIgnoreCase(temp)) {
                    return false;
                }
            }
            temp = string;
        }
        return true;
    }

    public static boolean equalsIgnoreCase(Object obj1, Object obj2) {
        // Compares text forms, so 1 and "1" are equal; two nulls also count as equal.
        return obj1 == null ? obj2 == null : String.valueOf(obj1).equalsIgnoreCase(String.valueOf(obj2));
    }

    public static boolean equals(Object obj1, Object obj2) {
        // Case-sensitive counterpart of equalsIgnoreCase, also comparing String.valueOf forms.
        return obj1 == null ? obj2 == null : String.valueOf(obj1).equals(String.valueOf(obj2));
    }

    public static String formatFileSize(long size) {
        // Delegates with keepDecimal false, so every range uses float text such as "1.5KB".
        return formatFileSize(size, false);
    }

    public static String formatNum(int num) {
        // Above 99999999 only the first digit is kept, so 123456789 gives "1亿+" whatever the other
        // digits are.
        if (num > 99999999) {
            return String.format("%s亿+", String.valueOf(num).substring(0, 1));
        } else if (num > 9999) {
            // num / 1000 is integer division, so one decimal of 万 remains and the rest is
            // truncated. 12345 gives 12 / 10 = 1.2, shown as "1.2万", while 20000 gives 2.0, shown
            // as "2万".
            float value = (float) (num / 1000) / 10;
            if (value % 1 == 0) {
                return (int) value + "万";
            } else {
                return value + "万";
            }
        } else {
            return "" + num;
        }
    }

    public static String formatNum999(int num) {
        // Counts above 999 are capped as "999+"; 999 itself is shown as is.
        if (num > 999) {
            return "999+";
        } else {
            return "" + num;
        }
    }

    /**
     * 将整个字符串设置为可点击
     *
     * @param str      设置的字符串
     * @param listener 点击事件回调
     */
    public static CharSequence getClickableText(String str, View.OnClickListener listener) {
        // The span covers the whole text and forwards clicks to listener. The TextView needs a
        // movement method such as LinkMovementMethod for the clicks to register.
        SpannableString string = new SpannableString(str);
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        }, 0, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return string;
    }

    /**
     * Builds a copy of content with one colored span, clamping end to the text length and start to
     * 0. highlight copies the span out of this copy rather than using the returned text.
     */
    private static CharSequence getHighLightText(String content, int color, int start, int end) {
        if (TextUtils.isEmpty(content)) return "";
        int istart = start;
        int iend = end;
        if (iend > content.length()) {
            iend = content.length();
        }
        if (start < 0) {
            istart = 0;
        }
        SpannableString sp = new SpannableString(content);
        //改变颜色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
        sp.setSpan(redSpan, istart, iend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * 判断是否为空
     */
    public static boolean isEmpty(Object obj) {
        // Uses toString, so whitespace-only text counts as non-empty.
        return obj == null || obj.toString().length() == 0;
    }

    /**
     * 判断EditText是否为空
     */
    public static boolean isEmpty(EditText editText) {
        // Trims the text first, so an EditText holding only spaces counts as empty. A null view
        // also counts as empty because getTvString returns "".
        return StringUtils.isEmpty(getTvString(editText));
    }

    /**
     * 判断是否为空
     */
    public static boolean isEmpty(TextView obj) {
        // A null view counts as empty too, since getTvLen returns 0 when getText gives null.
        return getTvLen(obj) == 0;
    }

    /**
     * 判断是否为单字节（ASCII）字符
     */
    public static boolean isLetter(char c) {
        int k = 0x80;
        // c / 0x80 is zero only for codes below 128, that is ASCII. Every other char, including
        // accented Latin letters and CJK, returns false.
        return c / k == 0 ? true : false;
    }

    /**
     * 判断是否为数字
     */
    public static boolean isNumeric(String str) {
        // The * allows zero digits, so "" counts as numeric; signs, decimal points and spaces do
        // not.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 获取字符串的长度，如果有中文，则每个中文字符计为2位
     * <p>
     *
     * @param value 指定的字符串
     * @return 字符串的长度
     */
    public static int length(String value) {
        if (value == null) {
            return 0;
        }
        int valueLength = 0;
        char[] chars = value.toCharArray();
        // Each char adds 1 and each non-ASCII char adds 1 more, so "a中" has length 3. A char
        // outside the BMP is two surrogate chars and counts 4.
        for (int i = 0; i < chars.length; i++) {
            valueLength++;
            if (!isLetter(chars[i])) {
                valueLength++;
            }
        }
        return valueLength;
    }

    /**
     * 返回指定长度的字符串，如果超过指定的长度，则用”...”代替
     * <p>
     *
     * @param string    指定的字符串
     * @param maxLength 指定的字符串长度
     * @return 最长maxLength的字符串
     */
    public static String limitStrByLength(String string, int maxLength) {
        if (string == null) {
            return null;
        }
        // Truncation is by display width. "..." is appended only when chars were actually cut,
        // which is found by comparing lengths, and the ellipsis is not counted in maxLength.
        String substring = StringUtils.substringByLength(string, maxLength);
        if (substring.length() != string.length())
            substring += "...";
        return substring;
    }

    /**
     * Object 转 byte[]
     */
    public static byte[] objectToBytes(Object input) {
        // Uses Java serialization. Any failure, such as a non-Serializable object, is printed and
        // null is returned.
        byte[] output = null;
        try {
            // object to bytearray
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutput oo = new ObjectOutputStream(bo);

            oo.writeObject(input);

            output = bo.toByteArray();

            bo.close();
            oo.close();
        } catch (Exception e) {
            System.out.println("translation" + e.getMessage());
            e.printStackTrace();
        }
        return output;
    }

    /**
     * 判断字符串是否以指定的前缀开头
     * <p>
     *
     * @param str    指定的字符串
     * @param prefix 指定的前缀
     * @return 是否是指定的前缀
     */
    public static boolean startWith(String str, String prefix) {
        if (str == null) {
            return false;
        }
        return str.startsWith(prefix);
    }

    public static double str2Double(String doubleStr) {
        // Falls back to 0.0 when the text is not a number.
        Double res = 0.0;
        try {
            res = Double.parseDouble(doubleStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return res;
    }

    public static int str2Int(String intStr) {
        // Integer.parseInt reports null as a NumberFormatException, so null text also ends in the
        // -1 fallback.
        try {
            return Integer.parseInt(intStr);
        } catch (NumberFormatException e) {
            Logger.w("str2Int", e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 字符串转int，解析失败时返回0
     */
    public static int str2Int2(String intStr) {
        // Same as str2Int, including the log tag, except that the fallback is 0.
        try {
            return Integer.parseInt(intStr);
        } catch (NumberFormatException e) {
            Logger.w("str2Int", e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }

    public static long str2Long(String longStr) {
        // Long.valueOf unboxes to the long return; null and bad text both end up returning 0.
        try {
            return Long.valueOf(longStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static CharSequence strLimit(CharSequence str, int limit) {
        // The result is limit chars plus "...", so limit 5 turns "abcdefgh" into "abcde...". The
        // concatenation turns spanned input into a plain String, and shorter input or null is
        // returned as is.
        if (str != null && str.length() > limit) {
            return str.subSequence(0, limit) + "...";
        }
        return str;
    }

    /**
     * 获取指定长度的字符串，中文以2个字符长度计算
     * <p>
     *
     * @param str    指定的字符串
     * @param length 指定的字符串长度
     * @return 指定长度的字符串
     */
    public static String substringByLength(String str, int length) {
        // Returns "" for empty input or a non-positive width.
        if (isEmpty(str) || length <= 0) {
            return "";
        }
        char[] chars = str.toCharArray();
        int valueLength = 0;
        // Widths accumulate as in length(), and the cut falls right after the char that reaches
        // the target. A two-wide char can therefore overshoot by one: "a中中" with length 2 gives
        // "a中", width 3. If the target is never reached the whole string is returned.
        for (int i = 0; i < chars.length; i++) {
            valueLength++;
            if (!isLetter(chars[i])) {
                valueLength++;
            }
            if (valueLength >= length) {
                return str.substring(0, i + 1);
            }
        }
        return str;
    }

    /**
     * 按UTF-8进行URL编码，失败时返回原字符串
     */
    public static String urlEncode(String text) {
        // Null and "" are returned unchanged. Other text is form-encoded, so spaces become "+".
        if (isEmpty(text)) {
            return text;
        }
        try {
            text = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 根据文件长度返回一个格式化后的字符串
     * <p>
     */
    public static String formatFileSize(long fileSize, boolean keepDecimal) {
        DecimalFormat df = null;
        DecimalFormat df1 = null;
        // The DecimalFormat instances exist only when keepDecimal is true and are used only in the
        // two MB ranges below 100MB; the other ranges use float text.
        if (keepDecimal) {
            df = new DecimalFormat("#.00");
            df1 = new DecimalFormat("#.0");
        }
        String fileSizeString = "";
        if (fileSize < 1024) {
            fileSizeString = String.valueOf(fileSize + "B");
        } else if (fileSize < 10 * 1024) { // 10K以下的显示：x.xxK
            // Multiplying by 100 before the integer divides keeps two truncated decimals: 1536
            // bytes gives 153600 / 1024 = 150, then "1.5KB".
            fileSizeString = String.valueOf(100 * fileSize / 1024 / 100.00f) + "KB";
        } else if (fileSize < 100 * 1024) {// 100K以下的显示：xx.xK
            fileSizeString = String.valueOf(10 * fileSize / 1024 / 10.00f) + "KB";
        } else if (fileSize < 1024 * 1024) {// 1M以下的显示：xxxK
            // Whole KB, truncated, so 1023999 bytes gives "999KB".
            fileSizeString = String.valueOf(fileSize / 1024) + "KB";
        } else if (fileSize < 10 * 1024 * 1024) // 10M以下的显示：x.xxM
        {
            if (keepDecimal) {
                // With "#.00" two decimals are always shown: 1572864 bytes gives 150 / 100 = 1.5,
                // printed as "1.50MB".
                fileSizeString = df.format(100 * fileSize / 1024 / 1024 / 100.00f) + "MB";
            } else {
                fileSizeString = String.valueOf(100 * fileSize / 1024 / 1024 / 100.00f) + "MB";
            }
        } else if (fileSize < 100 * 1024 * 1024) {// 100M以下的显示：xx.xM
            if (keepDecimal) {
                fileSizeString = df1.format(10 * fileSize / 1024 / 1024 / 10.00f) + "MB";
            } else {
                fileSizeString = String.valueOf(10 * fileSize / 1024 / 1024 / 10.00f) + "MB";
            }
        } else if (fileSize < 1024 * 1024 * 1024) {// 1G以下的显示： xxxM
            fileSizeString = String.valueOf(fileSize / 1024 / 1024) + "MB";
        } else {// 1G以上的显示：x.xxG
            // Above 1GB the same two-decimal truncation is done in GB units, so 1610612736 bytes
            // gives "1.5GB".
            fileSizeString = String.valueOf(100 * fileSize / 1024 / 1024 / 1024 / 100.00f) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Formats a digit string by its length rather than its value. Up to four chars are returned
     * unchanged, and more than six give "99万+".
     */
    public static String formatNum(String count) {
        if (count == null) {
            return null;
        }
        int size = count.length();
        if (size <= 4) {
            return count;
        }
        if (size > 6) {
            return "99万+";
        }
        if (size > 5) {
            // Six digits: the first two become the 万 count and the third becomes one decimal
            // unless it is '0'. So "123456" gives "12.3万", and "990000" gives "99万+".
            String str = count.substring(0, 2);
            if("99".equals(str)){
                return "99万+";
            }
            char num3 = count.charAt(2);
            String unit2 = num3 == '0' ? "" : "." + num3;
            return  str + unit2 + "万";
        }
        // Five digits: the first digit plus the second as a decimal, so "12345" gives "1.2万" and
        // "10345" gives "1万".
        char num2 = count.charAt(1);
        String unit1 = num2 == '0' ? "" : "." + num2;
        return count.charAt(0) + unit1 + "万";

    }

    public static CharSequence highlight(String content, String highlight, int color) {
        // The value -1 selects the default color. -1 is also the ARGB int of opaque white, so
        // white maps to the default.
        int blue = Color.rgb(79, 194, 248);
        if (color != -1) {
            blue = color;
        }
        // Null content or a null pattern returns content as is. An empty pattern also returns
        // content, which keeps the loop below from spinning at index 0.
        if (content == null || highlight == null) return content;
        if (content.contains(highlight) && highlight.length() > 0) {
            SpannableString result = new SpannableString(content);
            int start = -1;
            int index = 0;
            while (index != -1) {
                // The search resumes at the end of each match, so matches never overlap: "aaa"
                // with "aa" colors only the first two chars.
                index = content.indexOf(highlight, index);
                if (index != -1) {
                    start = index;
                    int end = index + highlight.length();
                    index = end;
                    CharSequence str = getHighLightText(content, blue, start, end);
                    // Each match is colored by copying the ForegroundColorSpan from a temporary
                    // spanned copy into result at the same offsets.
                    TextUtils.copySpansFrom((Spanned) str, start, end, ForegroundColorSpan.class, result, start);
                }
            }
            return result;
        }
        return content;
    }

    /**
     * 判断字符串是否包含表情
     */
    public static boolean isEmote(String source) {
        // Returns true if any char or surrogate pair in source falls in one of the three ranges;
        // find stops at the first hit.
        String reg = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(source);
        return matcher.find();
    }

    /**
     * 获取TextView去除首尾空格后的文字长度
     */
    public static int getTvLen(TextView tv) {
        // Measures trimmed text, so leading and trailing spaces are not counted; a null view gives
        // 0.
        String str = getText(tv);
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        return str.length();
    }

    /**
     * 返回TextView去除首尾空格后的值
     *
     * @return String
     */
    public static String getTvString(TextView tv) {
        // Unlike getText, a null view yields "" rather than null.
        if (tv != null) {
            return tv.getText().toString().trim();
        } else {
            return "";
        }
    }

    public static List<Integer> getStringToListInteger(String date) {
        Logger.i("getStringToListInteger", "date=" + date);
        List<Integer> list = new ArrayList<>();
        try {
            if (isEmpty(date)) {
                return list;
            }
            // One leading and one trailing comma are stripped so that split sees no empty edge
            // fields; ",1,2," gives [1, 2].
            if (date.startsWith(",")) {
                date = date.substring(1, date.length());
            }
            if (date.endsWith(",")) {
                date = date.substring(0, date.length() - 1);
            }
            String[] datas = date.split(",");
            if (datas != null && datas.length != 0) {
                for (int i = 0; i < datas.length; i++) {
                    // A bad element throws into the catch, leaving only the numbers parsed before
                    // it: "1,2,x,4" gives [1, 2]. An inner empty field, as in "1,,2", also stops
                    // parsing at the gap.
                    list.add(Integer.parseInt(datas[i]));
                }
            }
            Logger.i("getStringToListInteger", "date=" + date);
        } catch (Exception e) {
            Logger.w("getStringToListInteger", e.getMessage());
        }
        return list;
    }

    public static String getSubstring(String content, int num) {
        StringBuffer buff = new StringBuffer();
        // Both null and "" return null.
        if (content == null || content.equals(""))
            return null;
        if (content.length() <= num) {
            buff.append(content);
        } else {
            // Longer text keeps num - 3 leading chars, then "..." and the last four chars, so the
            // result is longer than num. For example, "abcdefghij" with num 6 gives "abc...ghij".
            // num must be at least 3 for the first substring.
            buff.append(content.substring(0, num - 3));
            buff.append("...");
            buff.append(content.substring(content.length() - 4, content.length()));
        }
        return buff.toString();
    }

    public static String getSubstring2(String content, int num) {
        StringBuffer buff = new StringBuffer();
        if (content == null || content.equals(""))
            return null;
        if (content.length() <= num) {
            buff.append(content);
        } else {
            // Keeps num chars and appends "...", so "abcdef" with num 4 gives "abcd...".
            buff.append(content.substring(0, num));
            buff.append("...");
        }
        return buff.toString();
    }

    public static String getText(TextView textView) {
        // Returns null, not "", for a null view; the text is trimmed.
        if (textView == null)
            return null;
        else
            return textView.getText().toString().trim();
    }

    public static byte[] hexStrToByteArray(String hexStr) {
        int iLen;
        byte[] result;
        if (hexStr == null) {
            return null;
        }
        iLen = hexStr.length();
        if (iLen == 0) {
            return new byte[0];
        }
        // Two hex digits per byte; an odd trailing digit is ignored, so "ABC" gives the single
        // byte 0xAB.
        result = new byte[hexStr.length() / 2];

        for (int i = 0; i < result.length; i++) {
            String byteStr = hexStr.substring(i * 2, i * 2 + 2);
            // parseInt yields 0 to 255, and the cast wraps values above 127, so "FF" becomes -1.
            // Non-hex pairs throw NumberFormatException.
            result[i] = (byte) Integer.parseInt(byteStr, 16);
        }

        return result;
    }
}
