package com.ixvevia.locate.sbscrb;

import java.util.HashMap;
import java.util.Map;

/** The purchases the store reports for this user, by SKU. */
public class Inventory {
    public final Map<String, Purchase> purchaseMap = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    public void addPurchase(Purchase purchase) {
        purchaseMap.put(purchase.getSku(), purchase);
    }
}
