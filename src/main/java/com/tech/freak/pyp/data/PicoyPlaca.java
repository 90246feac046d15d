package com.tech.freak.pyp.data;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Defines table and column names for the pyp database.
 */
public class PicoyPlaca {
    public static final String AUTHORITY = "com.tech.freak.pyp.data.PyPContentProvider";

    /**
     * The table name offered by this provider
     */
    public static final String PYP_TABLE_NAME = "picoyplaca";

    /**
     * The content:// style URL for this provider
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    // This class cannot be instantiated
    private PicoyPlaca() {}

    /**
     * PYPs table
     */
    public static final class PYP implements BaseColumns {
        // This class cannot be instantiated
        private PYP() {}

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PYP_TABLE_NAME);

        /**
         * City Name
         * <P>Type: TEXT</P>
         */
        public static final String CITY = "city";

        /**
         * Type (Picoplaca, etc)
         * <P>Type: INTEGER</P>
         */
        public static final String TYPE = "type";

        /**
         * Extra information
         * <P>Type: TEXT</P>
         */
        public static final String EXTRA_INFO = "extra_info";

        /**
         * Restriction Monday
         * <P>Type: TEXT</P>
         */
        public static final String MONDAY = "monday";

        /**
         * Restriction Tuesday
         * <P>Type: TEXT</P>
         */
        public static final String TUESDAY = "tuesday";

        /**
         * Restriction Wednesday
         * <P>Type: TEXT</P>
         */
        public static final String WEDNESDAY = "wednesday";

        /**
         * Restriction Thursday
         * <P>Type: TEXT</P>
         */
        public static final String THURSDAY = "thursday";

        /**
         * Restriction Friday
         * <P>Type: TEXT</P>
         */
        public static final String FRIDAY = "friday";

        /**
         * Restriction Saturday
         * <P>Type: TEXT</P>
         */
        public static final String SATURDAY = "saturday";

        /**
         * Restriction Sunday
         * <P>Type: TEXT</P>
         */
        public static final String SUNDAY = "sunday";

        /**
         * The MIME type of {@link #CONTENT_URI} providing a directory of pyps.
         */
        public static final String CONTENT_TYPE = "";
    }
}
