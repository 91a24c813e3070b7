/*
 * Parses one purchase JSON string into fields and keeps the raw JSON and its signature. Missing
 * keys do not fail: optString gives an empty string, optLong 0 and optBoolean false. Only text
 * that is not a JSON object throws.
 */
package com.ixvevia.locate.sbscrb;

import org.json.JSONException;
import org.json.JSONObject;

/** One purchase as the store reports it (its INAPP_PURCHASE_DATA). */
public class Purchase {
    public String itemType;
    public String sku;
    public long purchaseTime;
    public String developerPayload;
    public String token;
    public boolean autoRenewing;
    public String originalJson;
    public String signature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        // productId is the key Inventory stores purchases under, so two purchases of one product
        // replace each other there.
        sku = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        developerPayload = o.optString("developerPayload");
        token = o.optString("purchaseToken");
        autoRenewing = o.optBoolean("autoRenewing");
        this.signature = signature;
    }

    public String getSku() { return sku; }
    public String getToken() { return token; }
    public String getDeveloperPayload() { return developerPayload; }
    public long getPurchaseTime() { return purchaseTime; }
    public boolean isAutoRenewing() { return autoRenewing; }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }
}
