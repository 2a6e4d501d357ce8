/*
 * Holds one Model record for a saved circle supply setting, reached only through getModel and
 * setModel. Model mixes typed ints, booleans and Strings with several fields declared as Object,
 * so those values come back with no static type and callers must test and cast them. No method
 * here derives or checks anything. Each accessor passes the stored value through unchanged, and
 * fields that were never set keep their defaults.
 */
package com.m1248.android.mall.api.result;

public class SaveCircleSetSupplyResult {

    /**
     * Null until setModel runs, so callers must check it before reading any Model field.
     */
    private Model model;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    /**
     * Static nested, so it can be built and filled on its own before it is handed to setModel.
     */
    public static class Model {

        private int productLabelId;
        private int productId;
        private int shopId;
        private int communityId;
        /**
         * supplyDeleted and hostDeleted are independent flags. Setting either one does not fill
         * the matching deleted-time field, so a true flag alongside a null time is possible.
         */
        private boolean supplyDeleted;
        private int commitCount;
        private int auditStatus;
        private int id;
        private int discount;
        private int price;
        /**
         * catCode is a free String and its structure is not parsed here.
         */
        private String catCode;
        private String commitTime;
        /**
         * Declared as Object, so whatever is stored comes back as Object. A String, for example,
         * must be cast, and a cast to the wrong type throws ClassCastException in the caller.
         */
        private Object hostDeletedTime;
        private Object supplyDeletedTime;
        private Object auditTime;
        private Object invalidTime;
        private boolean hostDeleted;
        /**
         * Both remarks are Object as well, so a caller cannot assume they hold text.
         */
        private Object invalidRemark;
        private Object auditRemark;
        private String createTime;
        private int status;

        public int getProductLabelId() {
            return productLabelId;
        }

        public void setProductLabelId(int productLabelId) {
            this.productLabelId = productLabelId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public boolean isSupplyDeleted() {
            return supplyDeleted;
        }

        public void setSupplyDeleted(boolean supplyDeleted) {
            this.supplyDeleted = supplyDeleted;
        }

        public int getCommitCount() {
            return commitCount;
        }

        public void setCommitCount(int commitCount) {
            this.commitCount = commitCount;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        /**
         * Returns Object, not String, so test it with instanceof before casting; it is null when
         * never set.
         */
        public Object getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(Object auditRemark) {
            this.auditRemark = auditRemark;
        }

        public Object getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(Object invalidTime) {
            this.invalidTime = invalidTime;
        }

        public String getCatCode() {
            return catCode;
        }

        public void setCatCode(String catCode) {
            this.catCode = catCode;
        }

        public Object getHostDeletedTime() {
            return hostDeletedTime;
        }

        public void setHostDeletedTime(Object hostDeletedTime) {
            this.hostDeletedTime = hostDeletedTime;
        }

        public String getCommitTime() {
            return commitTime;
        }

        public void setCommitTime(String commitTime) {
            this.commitTime = commitTime;
        }

        public Object getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(Object auditTime) {
            this.auditTime = auditTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public Object getSupplyDeletedTime() {
            return supplyDeletedTime;
        }

        public void setSupplyDeletedTime(Object supplyDeletedTime) {
            this.supplyDeletedTime = supplyDeletedTime;
        }

        public boolean isHostDeleted() {
            return hostDeleted;
        }

        public void setHostDeleted(boolean hostDeleted) {
            this.hostDeleted = hostDeleted;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public Object getInvalidRemark() {
            return invalidRemark;
        }

        public void setInvalidRemark(Object invalidRemark) {
            this.invalidRemark = invalidRemark;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Stores any int without checking it, and the value is independent of auditStatus.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
