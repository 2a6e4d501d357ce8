/*
 * Holds the data returned for editing a community product: two default rate values, the product
 * record being edited with its per-SKU rows, a related Goods record and two identifiers. The
 * nesting runs from this result to EditProduct and then to a list of Sku, so SKU data is reached
 * through getModel().getSkuList(). No method computes anything: every accessor stores or returns
 * its field unchanged, and nothing is validated. Unset numbers therefore read as zero, booleans as
 * false and object fields as null.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.Goods;

import java.util.List;

public class GetCircleProductEditResult {

    /**
     * defaultCommunityFeeRate : 55.0
     * defaultFeeRate : 45.0
     * model : {"auditTime":"","auditStatus":0,"createTime":"2018-03-19T11:14:23.3812853","id":5,"auditRemark":null,"communityId":5,"productId":69,"profitRate":50,"soldCount":0,"shopId":85,"distributeShopCount":1,"sortNumber":null,"status":4,"supplyDeleted":false,"supplyDeletedTime":null,"hostDeleted":false,"skuList":[{"id":11,"communityProductId":5,"skuId":161,"price":0,"feeRate":55,"communityFeeRate":0,"supplyPrice":0,"productId":69,"deleted":false,"shopId":85,"specs":null,"createTime":"2018-03-19T11:14:23.4023063","updateTime":null,"communityId":0,"profitRate":0,"ext":null,"minQuantity":1,"soldCount":0}]}
     */

    private float defaultCommunityFeeRate;
    /**
     * These two defaults are floats, while EditProduct.profitRate and Sku.profitRate are ints.
     * Fractional rates can only be held here and in each Sku's feeRate and communityFeeRate.
     */
    private float defaultFeeRate;
    /**
     * Stays null until setModel receives a value, so a caller must check it before reaching
     * getSkuList().
     */
    private EditProduct model;
    /**
     * Kept alongside model, but nothing here ties this record to model.productId. A caller that
     * needs the two to match must compare them itself.
     */
    private Goods product;
    /**
     * Separate from model.id and from each Sku.communityProductId. In the sample response those
     * both equal 5, but this class does nothing to keep them in step.
     */
    private int communityProductId;
    /**
     * Primitive int, so it reads 0 when the value was never set; 0 cannot be told apart from an
     * explicit zero.
     */
    private int wholesaleId;

    public float getDefaultCommunityFeeRate() {
        return defaultCommunityFeeRate;
    }

    public void setDefaultCommunityFeeRate(float defaultCommunityFeeRate) {
        this.defaultCommunityFeeRate = defaultCommunityFeeRate;
    }

    public float getDefaultFeeRate() {
        return defaultFeeRate;
    }

    public void setDefaultFeeRate(float defaultFeeRate) {
        this.defaultFeeRate = defaultFeeRate;
    }

    public Goods getProduct() {
        return product;
    }

    public void setProduct(Goods product) {
        this.product = product;
    }

    public EditProduct getModel() {
        return model;
    }

    public void setModel(EditProduct model) {
        this.model = model;
    }

    public int getCommunityProductId() {
        return communityProductId;
    }

    public void setCommunityProductId(int communityProductId) {
        this.communityProductId = communityProductId;
    }

    public int getWholesaleId() {
        return wholesaleId;
    }

    public void setWholesaleId(int wholesaleId) {
        this.wholesaleId = wholesaleId;
    }

    /**
     * Static, so it can be created and filled without an instance of the outer result. Final, so
     * it cannot be subclassed.
     */
    public static final class EditProduct{

        /**
         * auditTime :
         * auditStatus : 0
         * createTime : 2018-03-19T11:14:23.3812853
         * id : 5
         * auditRemark : null
         * communityId : 5
         * productId : 69
         * profitRate : 50
         * soldCount : 0
         * shopId : 85
         * distributeShopCount : 1
         * sortNumber : null
         * status : 4
         * supplyDeleted : false
         * supplyDeletedTime : null
         * hostDeleted : false
         * skuList : [{"id":11,"communityProductId":5,"skuId":161,"price":0,"feeRate":55,"communityFeeRate":0,"supplyPrice":0,"productId":69,"deleted":false,"shopId":85,"specs":null,"createTime":"2018-03-19T11:14:23.4023063","updateTime":null,"communityId":0,"profitRate":0,"ext":null,"minQuantity":1,"soldCount":0}]
         */

        private Object auditTime;
        /**
         * auditStatus and status are raw ints with no constants or range checks here. Zero is both
         * the default for an unset field and the value the sample gives auditStatus, so the two
         * cases cannot be told apart.
         */
        private int auditStatus;
        /**
         * Kept as the unparsed timestamp string from the response, so any comparison or formatting
         * must parse it first. updateTime is also a String, while auditTime and the other time
         * fields are typed Object.
         */
        private String createTime;
        private int id;
        /**
         * Typed Object like sortNumber and the other nullable fields, so it holds whatever was
         * assigned, null included. Callers must check the runtime type before casting it.
         */
        private Object auditRemark;
        private int communityId;
        private int productId;
        private int profitRate;
        private int soldCount;
        private int shopId;
        private int distributeShopCount;
        private Object sortNumber;
        private int status;
        private boolean supplyDeleted;
        /**
         * supplyDeleted and hostDeleted are independent flags, each with its own Object time
         * field. Nothing here sets or clears a time when its flag changes.
         */
        private boolean hostDeleted;
        private List<Sku> skuList;
        /**
         * invalidTime, hostDeletedTime, invalidRemark and updateTime do not appear in the sample
         * response above, so they stay null unless set explicitly.
         */
        private Object invalidTime;
        private Object supplyDeletedTime;
        private Object hostDeletedTime;
        private Object invalidRemark;
        private String updateTime;

        public int getProfitRate() {
            return profitRate;
        }

        public void setProfitRate(int profitRate) {
            this.profitRate = profitRate;
        }

        public Object getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(Object invalidTime) {
            this.invalidTime = invalidTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getSupplyDeletedTime() {
            return supplyDeletedTime;
        }

        public void setSupplyDeletedTime(Object supplyDeletedTime) {
            this.supplyDeletedTime = supplyDeletedTime;
        }

        public Object getHostDeletedTime() {
            return hostDeletedTime;
        }

        public void setHostDeletedTime(Object hostDeletedTime) {
            this.hostDeletedTime = hostDeletedTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isHostDeleted() {
            return hostDeleted;
        }

        public void setHostDeleted(boolean hostDeleted) {
            this.hostDeleted = hostDeleted;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isSupplyDeleted() {
            return supplyDeleted;
        }

        public void setSupplyDeleted(boolean supplyDeleted) {
            this.supplyDeleted = supplyDeleted;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public Object getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(Object auditTime) {
            this.auditTime = auditTime;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public Object getInvalidRemark() {
            return invalidRemark;
        }

        public void setInvalidRemark(Object invalidRemark) {
            this.invalidRemark = invalidRemark;
        }

        public int getSoldCount() {
            return soldCount;
        }

        public void setSoldCount(int soldCount) {
            this.soldCount = soldCount;
        }

        public int getDistributeShopCount() {
            return distributeShopCount;
        }

        public void setDistributeShopCount(int distributeShopCount) {
            this.distributeShopCount = distributeShopCount;
        }

        public Object getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(Object sortNumber) {
            this.sortNumber = sortNumber;
        }

        public Object getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(Object auditRemark) {
            this.auditRemark = auditRemark;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through it
         * changes this object. It returns null until setSkuList is called.
         */
        public List<Sku> getSkuList() {
            return skuList;
        }

        /**
         * Keeps the caller's list as given, so later changes the caller makes to that list show up
         * here too.
         */
        public void setSkuList(List<Sku> skuList) {
            this.skuList = skuList;
        }

        /**
         * One row per SKU of the community product. Being static, a Sku has no reference to its
         * parent; it links back only by value, through communityProductId and productId. In the
         * sample these are 5 and 69, matching the parent's id and productId.
         */
        public static class Sku{
            /**
             * id : 11
             * communityProductId : 5
             * skuId : 161
             * price : 0
             * feeRate : 55.0
             * communityFeeRate : 0.0
             * supplyPrice : 0
             * productId : 69
             * deleted : false
             * shopId : 85
             * specs : null
             * createTime : 2018-03-19T11:14:23.4023063
             * updateTime : null
             * communityId : 0
             * profitRate : 0
             * ext : null
             * minQuantity : 1
             * soldCount : 0
             */

            private int id;
            private int communityProductId;
            private int skuId;
            /**
             * price, supplyPrice and skuPrice are three separate ints, and skuPrice is absent from
             * the sample. This class never derives any one of them from the others.
             */
            private int price;
            /**
             * In the sample, feeRate is 55.0 and communityFeeRate is 0.0, while the outer defaults
             * are 55.0 and 45.0. The per-SKU values are therefore stored independently and need
             * not equal the defaults.
             */
            private float feeRate;
            private float communityFeeRate;
            private int supplyPrice;
            private int productId;
            private boolean deleted;
            private int shopId;
            /**
             * Null in the sample. It is stored as a plain string and not parsed here.
             */
            private String specs;
            private String createTime;
            /**
             * Typed Object while createTime is a String, so the two timestamps of a Sku must be
             * read differently.
             */
            private Object updateTime;
            /**
             * Zero in the sample even though the parent EditProduct has communityId 5. A Sku's
             * communityId cannot be relied on to match its parent's.
             */
            private int communityId;
            private int profitRate;
            private String ext;
            /**
             * The sample gives 1, but as a primitive int this reads 0 when never set. Code that
             * enforces a minimum must allow for the 0 case.
             */
            private int minQuantity;
            private int soldCount;
            private int skuPrice;

            public int getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(int profitRate) {
                this.profitRate = profitRate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public int getCommunityProductId() {
                return communityProductId;
            }

            public void setCommunityProductId(int communityProductId) {
                this.communityProductId = communityProductId;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }

            public float getFeeRate() {
                return feeRate;
            }

            public void setFeeRate(float feeRate) {
                this.feeRate = feeRate;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * skuPrice is the only Sku field missing from the sample, so it reads 0 unless the
             * response or a caller supplies it.
             */
            public int getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(int skuPrice) {
                this.skuPrice = skuPrice;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getSupplyPrice() {
                return supplyPrice;
            }

            public void setSupplyPrice(int supplyPrice) {
                this.supplyPrice = supplyPrice;
            }

            public float getCommunityFeeRate() {
                return communityFeeRate;
            }

            public void setCommunityFeeRate(float communityFeeRate) {
                this.communityFeeRate = communityFeeRate;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public int getSoldCount() {
                return soldCount;
            }

            public void setSoldCount(int soldCount) {
                this.soldCount = soldCount;
            }

            public int getCommunityId() {
                return communityId;
            }

            public void setCommunityId(int communityId) {
                this.communityId = communityId;
            }

            public String getSpecs() {
                return specs;
            }

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public int getMinQuantity() {
                return minQuantity;
            }

            public void setMinQuantity(int minQuantity) {
                this.minQuantity = minQuantity;
            }

            public String getExt() {
                return ext;
            }

            public void setExt(String ext) {
                this.ext = ext;
            }
        }
    }
}
