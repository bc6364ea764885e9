/*
 * Converts a seconds count from an earlier epoch to a millisecond Date and back, dropping
 * sub-second parts on return.
 */
package unnamed;

import java.util.Date;

public class DateConverter {
    // 1904-01-01 与 1970-01-01 之间相差 2082844800 秒
    public static Date convert(long plcTime){
        long linuxTime = (plcTime - 2082844800) * 1000;
        return new Date(linuxTime);
    }

    public static long convert(Date date){
        return date.getTime()/1000 + 2082844800;
    }
}
