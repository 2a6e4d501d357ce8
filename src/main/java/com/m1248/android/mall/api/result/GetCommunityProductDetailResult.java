/*
 * Holds the detail of a community product: titles, prices, stock, sold count, image fields and a
 * list of per-SKU rows. Apart from plain accessors, getThumbnailsArray merges the single main
 * thumbnail and a comma-separated thumbnail string into one ordered list.
 */
package com.m1248.android.mall.api.result;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GetCommunityProductDetailResult {


    /**
     * productId : 2
     * productStock : 81
     * productSubTitle : 第1个测试社区商品1
     * productTitle : 第1个测试社区商品2
     * soldCount : 1
     * purchasePriceRange : 37Â¥
     * productMarketPrice : 2825
     * id : 2
     * shopId : 1
     * productPrice : 3105
     * productDescription :
     * communitySkuList : [{"soldCount":1,"specsName":"4466","price":3715,"skuStock":81,"id":1,"purchasePrice":37,"skuId":120}]
     */

    private int productId;
    /**
     * Single image entry that getThumbnailsArray always places first when it is non-empty.
     */
    private String productMainThumbnail;
    /**
     * Product-level stock kept as its own field. Nothing here sums the skuStock values of
     * communitySkuList into it, although in the sample the two agree at 81.
     */
    private int productStock;
    private String productSubTitle;
    private String productTitle;
    private int soldCount;
    /**
     * Kept as text, unlike each row's int purchasePrice. Nothing here computes the range from
     * communitySkuList.
     */
    private String purchasePriceRange;
    private int productMarketPrice;
    /**
     * Several image entries joined by commas into one string. getThumbnailsArray splits it, and
     * the setter expects the joined form.
     */
    private String productThumbnails;
    private int id;
    private int shopId;
    private int productPrice;
    private String productDescription;
    /**
     * Null until set; getCommunitySkuList returns this same list, not a copy.
     */
    private List<CommunitySku> communitySkuList;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductMainThumbnail() {
        return productMainThumbnail;
    }

    public void setProductMainThumbnail(String productMainThumbnail) {
        this.productMainThumbnail = productMainThumbnail;
    }

    public int getProductStock() {
        return productStock;
    }

    public void setProductStock(int productStock) {
        this.productStock = productStock;
    }

    public String getProductSubTitle() {
        return productSubTitle;
    }

    public void setProductSubTitle(String productSubTitle) {
        this.productSubTitle = productSubTitle;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public String getPurchasePriceRange() {
        return purchasePriceRange;
    }

    public void setPurchasePriceRange(String purchasePriceRange) {
        this.purchasePriceRange = purchasePriceRange;
    }

    public int getProductMarketPrice() {
        return productMarketPrice;
    }

    public void setProductMarketPrice(int productMarketPrice) {
        this.productMarketPrice = productMarketPrice;
    }

    public String getProductThumbnails() {
        return productThumbnails;
    }

    public void setProductThumbnails(String productThumbnails) {
        this.productThumbnails = productThumbnails;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public List<CommunitySku> getCommunitySkuList() {
        return communitySkuList;
    }

    public void setCommunitySkuList(List<CommunitySku> communitySkuList) {
        this.communitySkuList = communitySkuList;
    }


    /**
     * Builds a new list on every call. The main thumbnail goes first if non-empty, then each piece
     * of productThumbnails split on commas, in order. For example, main "a" with thumbnails "b,c"
     * gives [a, b, c]. When both fields are null or empty the result is an empty list, never null.
     * Changing the returned list does not affect the fields.
     */
    public List<String> getThumbnailsArray() {
        List<String> thumbnails = new ArrayList<>();
        // TextUtils.isEmpty treats null and "" alike, so neither case adds an entry.
        if (!TextUtils.isEmpty(productMainThumbnail)) {
            thumbnails.add(productMainThumbnail);
        }
        if (!TextUtils.isEmpty(productThumbnails)) {
            // String.split drops trailing empty pieces, so "b,c," gives [b, c]. Leading and inner
            // empty pieces stay: "b,,c" gives [b, "", c] and ",b" gives ["", b]. Pieces are not
            // trimmed, and a piece equal to the main thumbnail is added again.
            String arr[] = productThumbnails.split(",");
            for (String item : arr) {
                thumbnails.add(item);
            }
        }
        return thumbnails;
    }

    /**
     * Per-SKU row of the detail. Its price and purchasePrice are ints like the product-level
     * prices, and its skuStock sits beside the product-level productStock without being combined
     * with it.
     */
    public static class CommunitySku {
        /**
         * soldCount : 1
         * specsName : 4466
         * price : 3715
         * skuStock : 81
         * id : 1
         * purchasePrice : 37
         * skuId : 120
         */

        private int soldCount;
        private String specsName;
        private int price;
        private int skuStock;
        private int id;
        private int purchasePrice;
        private int skuId;

        public int getSoldCount() {
            return soldCount;
        }

        public void setSoldCount(int soldCount) {
            this.soldCount = soldCount;
        }

        public String getSpecsName() {
            return specsName;
        }

        public void setSpecsName(String specsName) {
            this.specsName = specsName;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getSkuStock() {
            return skuStock;
        }

        public void setSkuStock(int skuStock) {
            this.skuStock = skuStock;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(int purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }
    }
}
