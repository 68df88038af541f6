/*
 * Static configuration holders. UValue carries app identifiers and daily time strings, PFileValue
 * holds directory paths that stay null until assigned, and CValue holds constants.
 */
package com.peldaza.elongtakevehcle.utils.version;

public class Values {

    public static class UValue {

        public static boolean IS_DEBUG = true;

        public static String B_HTTP_URL = "http://api.example:4002/rest/app/";

        /**
         * Sent as soft_no in the update-check request.
         */
        public static String SOFTWARE_NO = "YLCX_EQ";
        public static String APP_COMP = "LUCHAN";
        /**
         * Computed once at class initialization, so it is "YLCX_EQ.db"; changing SOFTWARE_NO later
         * does not update it.
         */
        public static String DB_NAME = SOFTWARE_NO + ".db";

        public static String cpTime1 = "08:30:00";
        public static String cpTime2 = "11:30:00";
        public static String cpTime3 = "13:30:00";
        public static String cpTime4 = "17:00:00";

        //巡检时间表
        public static String cpTime5 = "17:00:00";
        /**
         * Listed in order through the night, from 17:00:00 past midnight to 04:30:00 and 08:30:00.
         */
        public static String cpTime6 = "23:30:00";
        public static String cpTime7 = "04:30:00";
        public static String cpTime8 = "08:30:00";

    }

    public static class PFileValue {

        public static String ROOT_DIR;
        public static String TEMP_DIR;
        public static String PICTURE_DIR;

    }

    public interface CValue {

        /**
         * Interface fields are implicitly public static final, so unlike UValue these cannot be
         * reassigned.
         */
        public static String CHARSET = "UTF-8";

        public static int TIMEOUT = 100000;

        public static int MAX_PAGE_COUNT = 10;

        public static int MAX_LENGTH = 20;

        public static String DEL_1 = "&";

        public static String DEL_2 = ",";

        public static String DEL_3 = "%";

        public static String HTTP_ERROR = "连接服务器失败";

        public static int DAY_DEVICE_NIGHT = 17;//从白天转到黑夜的时刻

        /**
         * Together with NIGHT_DEVICE_DATE_MINUTES this gives 08:30, the same time as cpTime8.
         */
        public static int NIGHT_DEVICE_DATE_HOUR = 8;

        public static int NIGHT_DEVICE_DATE_MINUTES = 30;

    }

}
