/*
 * Stand-in for Google Play Billing's Purchase (com.android.billingclient.api), which no registry
 * here serves; written from its callers (BillingManager, BShopBillingConnector). The stand-in's
 * store never reports a purchase: only a test makes one, from the JSON text the purchase stands
 * for and its signature, and hands it to the app's listener itself. The JSON keys are the
 * stand-in's own: "productIds" (array of strings), "purchaseState" (a PurchaseState value),
 * "acknowledged" (boolean) and "purchaseToken" (string).
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    public static final class PurchaseState {

        public static final int PURCHASED = 1;

        private PurchaseState() {}
    }

    private final String mOriginalJson;
    private final String mSignature;
    private final JSONObject mParsedJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        mParsedJson = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = mParsedJson.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        }
        return products;
    }

    public int getPurchaseState() {
        return mParsedJson.optInt("purchaseState", 0);
    }

    public boolean isAcknowledged() {
        return mParsedJson.optBoolean("acknowledged", false);
    }

    public String getPurchaseToken() {
        return mParsedJson.optString("purchaseToken", "");
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }
}
