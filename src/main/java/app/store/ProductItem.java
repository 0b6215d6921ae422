/*
 * Holds one purchasable pack: a fixed id and bone quantity plus billing data set after
 * construction (currency code, price text, price in micros and the billing library's
 * ProductDetails). Equality and hashing cover all six fields, so two items with the same id but
 * different prices are unequal.
 */
package app.store;

import com.android.billingclient.api.ProductDetails;

import app.core.HashHelper;

import id.k;

public final class ProductItem {
    public final String productId;
    public final int quantity;

    public String currency = "";
    public String price = "";
    public long priceInMicro = 0L;
    public ProductDetails productDetails = null;

    public ProductItem(String productId, int quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        return "ProductItem(productId=" + productId + ", quantity=" + quantity + ", "
               + "currency=" + currency + ", price=" + price + ", priceInMicro=" + priceInMicro + ", "
               + "productDetails=" + productDetails + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the fields in a fixed order with multiplier 31. Four of them are mutable, so the
        // hash changes once billing data is filled in; keep an item unchanged while it is a hash
        // key.
        var result = productId.hashCode();
        result = 31 * result + quantity;
        result = HashHelper.combine(currency, 31 * result, 31);
        result = HashHelper.combine(price, result, 31);
        result = 31 * (result + Long.hashCode(priceInMicro))
                + (productDetails == null ? 0 : productDetails.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Checks the same six fields hashCode mixes, in the same order, and returns false at the
        // first mismatch.
        if (this == other) return true;
        if (!(other instanceof ProductItem)) return false;

        var thisObj = this;
        var thatObj = (ProductItem) other;

        if (!k.a(thisObj.productId, thatObj.productId)) return false;
        if (thisObj.quantity != thatObj.quantity) return false;
        if (!k.a(thisObj.currency, thatObj.currency)) return false;
        if (!k.a(thisObj.price, thatObj.price)) return false;
        if (thisObj.priceInMicro != thatObj.priceInMicro) return false;
        if (!k.a(thisObj.productDetails, thatObj.productDetails)) return false;

        return true;
    }
}
