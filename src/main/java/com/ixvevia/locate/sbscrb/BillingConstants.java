package com.ixvevia.locate.sbscrb;

final public class BillingConstants {


    /**
     * These product IDs must exactly match the subscription IDs configured in the Play Console.
     */
    public static final String SKU_MONTHLY = "locate_one_month";
    public static final String SKU_THREEMONTH = "locate_three_month";
    public static final String SKU_YEARLY = "locate_one_year";


    // App-specific licensing public key from the Google Play console, base64 encoded
    public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
}
