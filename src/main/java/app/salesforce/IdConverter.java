package app.salesforce;

public class IdConverter {

    /**
     * Converts a 15 character Salesforce Record ID to an 18 character Salesforce Record ID. If the salesforceId is
     * already 18 characters in length, it is returned un-touched.
     *
     * @param salesforceId the record ID to convert
     * @return 18 character Salesforce Record ID
     * @throws IllegalArgumentException The salesforceId is not 15 or 18 characters in length.
     */
    public static String convertTo18(String salesforceId) {
        // A null id throws NullPointerException here. Any 18 character string is returned without
        // its suffix being checked.
        if (salesforceId.length() == 18) return salesforceId;
        if (salesforceId.length() != 15) throw new IllegalArgumentException("salesforceId must be 15 characters in length to be converted to 18 characters.");

        String suffix = "";
        // Each block of 5 characters gives one suffix character. Bit j is set when character j is
        // an upper case ASCII letter. Example: "001A0000006Vm9r" gives blocks with flags 8, 0 and
        // 2, so the suffix is "IAC".
        for (int i = 0; i < 3; i++) {
            int flags = 0;
            for (int j = 0; j < 5; j++) {
                String c = salesforceId.substring(i * 5 + j, i * 5 + j + 1);
                if (c.compareTo("A") >= 0 && c.compareTo("Z") <= 0) {
                    flags += 1 << j;
                }
            }
            // Flags run from 0 to 31. 0 to 25 map to A to Z, and 26 to 31 map to "0" to "5".
            if (flags <= 25) {
                suffix += "ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(flags, flags + 1);
            } else {
                suffix += "012345".substring(flags - 26, flags - 25);
            }
        }
        return salesforceId + suffix;
    }

    /**
     * Converts a 18 character Salesforce Record ID to a 15 character Salesforce Record ID. If the salesforceId is
     * already 15 characters in length, it is returned un-touched.
     *
     * @param salesforceId the record ID to convert
     * @return 15 character Salesforce Record ID
     * @throws IllegalArgumentException The salesforceId is not 15 or 18 characters in length.
     */
    public static String convertTo15(String salesforceId) {
        if (salesforceId.length() == 15) return salesforceId;
        if (salesforceId.length() != 18) throw new IllegalArgumentException("salesforceId must be 18 characters in length to be converted to 15 characters.");

        // Drops the three suffix characters without checking that they match the first 15.
        return salesforceId.substring(0, 15);
    }
}
