/*
 * Models one order as a plain data holder: private fields with matching getters and setters, int
 * and String code constants for status, channel, refund, payment and party type, and a nested
 * reward breakdown. The only derived value is getConsigneeInfo, which parses the consignee JSON
 * string into a Consignee on each call. The three product lists, the fee fields, and the refund
 * object and refunding flag are each stored independently; no setter updates or checks any other
 * field. Unset object fields stay null and unset numbers stay 0, which for status equals
 * STATUS_ALL and for channel equals CHANNEL_NONE.
 */
package com.m1248.android.model.order;

import com.google.gson.Gson;
import com.m1248.android.model.address.Consignee;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no constructor, so Java supplies the no-argument one, and every field keeps its default
 * until a setter runs.
 */
public class Order {

    /**
     * Status codes step by 10 from 10 to 60; setStatus accepts any int, so getStatus returns one
     * of these only if one was stored.
     */
    public static final int STATUS_WFK = 10;
    public static final int STATUS_YFK = 20;
    public static final int STATUS_YFH = 30;
    public static final int STATUS_YWC = 40;
    public static final int STATUS_YGB = 50;
    public static final int STATUS_TKZ = 60;

    /**
     * Negative, so it can never equal any of the positive status codes here, nor STATUS_ALL.
     */
    public static final int STATUS_DPJ = -10; // 待评价

    /**
     * Zero, the same as an unset status field, so an Order whose status was never set compares
     * equal to STATUS_ALL.
     */
    public static final int STATUS_ALL = 0;

    /**
     * 标示 订单的渠道 渠道商品
     */
    public static final int CHANNEL_NORMAL = 10;
    /**
     * use for groupon
     */
    public static final int CHANNEL_GROUPON = 30;
    /**
     * Channel codes are separate from status codes even where the numbers overlap: this value and
     * STATUS_YWC are both 40, so a number only has meaning next to the field it came from.
     */
    public static final int CHANNEL_PINTUAN = 40;
    public static final int CHANNEL_PROXY = 80;
    public static final int CHANNEL_AGENT = 90;
    /**
     * 爆款3
     */
    @Deprecated
    public static final int CHANNEL_WHOLESALE_PRODUCT = 60;
    /**
     * 爆款4 多sku
     */
    public static final int CHANNEL_WHOLESALE_PRODUCT_4_MULTI_SKU = 61;
    /**
     * Channel codes are not contiguous (0, 10, 30, 40, 60, 61, 70, 80, 90), so they cannot serve
     * as array indices without a mapping.
     */
    public static final int CHANNEL_WHOLESALE_INFO = 70;
    /**
     * Zero, matching an Order whose channel was never set.
     */
    public static final int CHANNEL_NONE = 0;

    /**
     * Shares the value 60 with STATUS_TKZ, so a status of 60 and a refund status of 60 compare
     * equal as ints.
     */
    public static final int REFUND_STATUS_TKZ = 60;
    public static final int REFUND_STATUS_TKJS = 70;
    public static final int REFUND_STATUS_ALL_WQ = 99; //为全状态统计下退款状态的非正常值


    /**
     * Payment methods are Strings, while the PAY_TYPE codes below are ints with the same digits
     * per method: PAY_METHOD_ALIPAY "20" passed to Integer.parseInt gives 20, which equals
     * PAY_TYPE_ALIPAY, and "10" gives 10, PAY_TYPE_WALLET.
     */
    public static final String PAY_METHOD_BALANCE = "10";
    public static final String PAY_METHOD_WECHAT = "30";
    /**
     * Declared after WECHAT even though its value is lower; declaration order carries no meaning.
     */
    public static final String PAY_METHOD_ALIPAY = "20";
    public static final String PAY_METHOD_CREDIT = "40";

    /**
     * Int form of the payment codes, matching the payType field; setPayType does not limit its
     * argument to these four values.
     */
    public static final int PAY_TYPE_WALLET = 10;
    public static final int PAY_TYPE_WECHAT = 30;
    public static final int PAY_TYPE_ALIPAY = 20;
    public static final int PAY_TYPE_CREDIT = 40;

    /**
     * Codes run from 1 to 3 and none is 0, so an int left at its default matches no type.
     */
    public static final int TYPE_SELF = 1;
    public static final int TYPE_SOLD = 2;
    public static final int TYPE_CLIENT = 3;

    /**
     * 买家是否删除了本订单
     */
    private boolean buyerDeleted;
    /**
     * Fee fields are plain ints with no relation enforced between them; setting sellerFee, for
     * example, leaves distributeFee, buyerFee, supplyFee and totalFee unchanged.
     */
    private int distributeFee;
    private int sellerFee;
    private int buyerFee;

    /**
     * goodsSize is separate from goodsCount and from the size of any product list; this returns
     * only what setGoodsSize stored.
     */
    public int getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(int goodsSize) {
        this.goodsSize = goodsSize;
    }

    /**
     * Declared after its accessors; a field's position in a Java class has no effect on access or
     * defaults.
     */
    private int goodsSize;

    public boolean isBuyerDeleted() {
        return buyerDeleted;
    }

    public void setBuyerDeleted(boolean buyerDeleted) {
        this.buyerDeleted = buyerDeleted;
    }

    public int getSupplyFee() {
        return supplyFee;
    }

    public void setSupplyFee(int supplyFee) {
        this.supplyFee = supplyFee;
    }

    /**
     * Starts at 0 like the other fee ints and is changed only through setSupplyFee.
     */
    private int supplyFee;

    public int getDistributeFee() {
        return distributeFee;
    }

    public void setDistributeFee(int distributeFee) {
        this.distributeFee = distributeFee;
    }

    public int getSellerFee() {
        return sellerFee;
    }

    public void setSellerFee(int sellerFee) {
        this.sellerFee = sellerFee;
    }

    /**
     * Defaults to 0, which equals CHANNEL_NONE; setChannel accepts any int, not only the CHANNEL_
     * codes.
     */
    private int channel;
    private int communityId;
    private String userAvatar;
    private String supplyShopName;
    private String distributeShopName;
    /**
     * Stays null until setOrderRewardInfo runs, so reading any reward value through
     * getOrderRewardInfo needs a null check first.
     */
    private OrderRewardInfo orderRewardInfo;
    /**
     * id, the buyer, seller and shop ids, and the team and record ids are longs, while communityId
     * is an int.
     */
    private long id;
    /**
     * Raw JSON text of the consignee; setConsignee stores the string without checking that it
     * parses, and getConsigneeInfo does the parsing.
     */
    private String consignee;
    private String title;
    /**
     * Amount and fee fields mix int (amount, commissionAmount, the fees) and long (logisticsFee,
     * discountAmount, partnerReward); adding an int to a long promotes the sum to long, while
     * adding two ints can overflow past 2147483647.
     */
    private int amount;
    private int status;
    private long buyerId;
    private String buyerUserName;
    private String buyerNickName;
    private int payType;
    private String shopOpenimUserId;
    private String userNickName;
    /**
     * All time fields are Strings kept exactly as set; this class never parses or compares them.
     */
    private String systemConfirmTime;
    private long sellerId;
    private long shopId;
    private String shopName;
    private String serialNumber;
    private String confirmTime;
    private String payTime;
    private String payOrderNumber;
    private long logisticsFee;
    private String shippingAddress;
    private String deliverTime;
    private String logisticsOrderNumber;
    private String productThumbnail;
    /**
     * 是否在退款
     */
    private boolean refunding;
    private String updateTime;
    private int commissionAmount; // 佣金金额
    private String buyerRemark;
    /**
     * Three product lists are stored separately, and none is filled from another, so reading one
     * returns null if only another was set. The getters return the stored ArrayList itself, not a
     * copy, so a caller that changes a returned list changes this Order's list.
     */
    private ArrayList<OrderGoods> productList;
    private ArrayList<OrderGoods> orderProducts;
    private ArrayList<OrderGoods> orderProductList;
    private String createTime;
    private long discountAmount;
    /**
     * Groupbuy and presale team ids each pair with their own status int; both stay 0 when unset.
     */
    private long groupbuyTeamId;
    private int groupbuyTeamStatus;
    private long presaleTeamId;
    private int presaleTeamStatus;
    private long partnerReward;
    private long outId;// 外部参照ID
    private long grouponRecordId;
    /**
     * refund and the refunding flag are independent; setting one does not set the other, so
     * refunding can be true while refund is null.
     */
    private Refund refund;// 订单对应退款对象
    /**
     * Distinct from goodsSize; neither is computed from a product list.
     */
    private int goodsCount;// 商品总数量

    /**
     * Stored as given; not derived from amount, logisticsFee or discountAmount.
     */
    private int totalFee;

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public OrderRewardInfo getOrderRewardInfo() {
        return orderRewardInfo;
    }

    public void setOrderRewardInfo(OrderRewardInfo orderRewardInfo) {
        this.orderRewardInfo = orderRewardInfo;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }

    public String getDistributeShopName() {
        return distributeShopName;
    }

    public void setDistributeShopName(String distributeShopName) {
        this.distributeShopName = distributeShopName;
    }

    public Refund getRefund() {
        return refund;
    }

    public void setRefund(Refund refund) {
        this.refund = refund;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public String getConsignee() {
        return consignee;
    }

    /**
     * Parses the stored JSON on each call with a new Gson instance, so every call returns a fresh
     * Consignee and edits to it are not written back to the consignee string. A null string
     * returns null before Gson runs; malformed JSON makes Gson throw JsonSyntaxException, which
     * reaches the caller uncaught.
     */
    public Consignee getConsigneeInfo() {
        if (consignee == null) {
            return null;
        }
        return new Gson().fromJson(consignee, Consignee.class);
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(long logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public String getPayOrderNumber() {
        return payOrderNumber;
    }

    public void setPayOrderNumber(String payOrderNumber) {
        this.payOrderNumber = payOrderNumber;
    }

    public ArrayList<OrderGoods> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<OrderGoods> productList) {
        this.productList = productList;
    }

    public boolean isRefunding() {
        return refunding;
    }

    public void setRefunding(boolean refunding) {
        this.refunding = refunding;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changing status does not touch refunding, refund or any time field, even when the new value
     * is STATUS_TKZ.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public String getLogisticsOrderNumber() {
        return logisticsOrderNumber;
    }

    public void setLogisticsOrderNumber(String logisticsOrderNumber) {
        this.logisticsOrderNumber = logisticsOrderNumber;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getBuyerNickName() {
        return buyerNickName;
    }

    public void setBuyerNickName(String buyerNickName) {
        this.buyerNickName = buyerNickName;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Takes the int PAY_TYPE form; a PAY_METHOD String has to be converted before it can be passed
     * here.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getShopOpenimUserId() {
        return shopOpenimUserId;
    }

    public void setShopOpenimUserId(String shopOpenimUserId) {
        this.shopOpenimUserId = shopOpenimUserId;
    }

    public String getSystemConfirmTime() {
        return systemConfirmTime;
    }

    public void setSystemConfirmTime(String systemConfirmTime) {
        this.systemConfirmTime = systemConfirmTime;
    }

    public long getGrouponRecordId() {
        return grouponRecordId;
    }

    public void setGrouponRecordId(long grouponRecordId) {
        this.grouponRecordId = grouponRecordId;
    }

    public long getPresaleTeamId() {
        return presaleTeamId;
    }

    public void setPresaleTeamId(long presaleTeamId) {
        this.presaleTeamId = presaleTeamId;
    }

    public int getPresaleTeamStatus() {
        return presaleTeamStatus;
    }

    public void setPresaleTeamStatus(int presaleTeamStatus) {
        this.presaleTeamStatus = presaleTeamStatus;
    }

    public long getGroupbuyTeamId() {
        return groupbuyTeamId;
    }

    public void setGroupbuyTeamId(long groupbuyTeamId) {
        this.groupbuyTeamId = groupbuyTeamId;
    }

    public int getGroupbuyTeamStatus() {
        return groupbuyTeamStatus;
    }

    public void setGroupbuyTeamStatus(int groupbuyTeamStatus) {
        this.groupbuyTeamStatus = groupbuyTeamStatus;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public long getPartnerReward() {
        return partnerReward;
    }

    public void setPartnerReward(long partnerReward) {
        this.partnerReward = partnerReward;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public long getOutId() {
        return outId;
    }

    public void setOutId(long outId) {
        this.outId = outId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public ArrayList<OrderGoods> getOrderProducts() {
        return orderProducts;
    }

    public void setOrderProducts(ArrayList<OrderGoods> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public ArrayList<OrderGoods> getOrderProductList() {
        return orderProductList;
    }

    public void setOrderProductList(ArrayList<OrderGoods> orderProductList) {
        this.orderProductList = orderProductList;
    }

    public int getBuyerFee() {
        return buyerFee;
    }

    public void setBuyerFee(int buyerFee) {
        this.buyerFee = buyerFee;
    }

    //<editor-fold desc="OrderRewardInfo">
    public static class OrderRewardInfo {
        /**
         * OrderRewardInfo is a static nested class, so it can be created without an enclosing
         * Order. orderId is an int here while Order.id is a long; comparing the two widens orderId
         * to long.
         */
        private int orderId;
        /**
         * hasAgentReward and agentReward are stored independently; nothing here ties the flag to
         * the amount, so the flag can be false while agentReward is nonzero.
         */
        private boolean hasAgentReward;
        private int agentReward;
        private List<AgentOrderGainList> agentOrderGainList;
        /**
         * Like hasAgentReward, this flag is not linked to levelReward by any setter.
         */
        private boolean hasLevelReward; //上级奖励
        private int levelReward; //上级奖励
        /**
         * The five agent tiers are fixed fields, not a list, and agentReward is not computed as
         * their sum; adding a tier would need a new field and accessors.
         */
        private int firstAgentReward; //一级代理奖励
        private int secondAgentReward; //二级代理奖励
        private int thirdAgentReward; //三级代理奖励
        private int fourthAgentReward; //四级代理奖励
        private int fifthAgentReward; //五级代理奖励
        /**
         * The two partner tiers are ints, separate from Order.partnerReward, which is a long;
         * nothing adds them into it.
         */
        private int firstPartnerReward;
        private int secondPartnerReward;

        public int getLevelReward() {
            return levelReward;
        }

        public void setLevelReward(int levelReward) {
            this.levelReward = levelReward;
        }

        public int getFirstAgentReward() {
            return firstAgentReward;
        }

        public void setFirstAgentReward(int firstAgentReward) {
            this.firstAgentReward = firstAgentReward;
        }

        public boolean isHasAgentReward() {
            return hasAgentReward;
        }

        public void setHasAgentReward(boolean hasAgentReward) {
            this.hasAgentReward = hasAgentReward;
        }

        public int getFifthAgentReward() {
            return fifthAgentReward;
        }

        public void setFifthAgentReward(int fifthAgentReward) {
            this.fifthAgentReward = fifthAgentReward;
        }

        public int getThirdAgentReward() {
            return thirdAgentReward;
        }

        public void setThirdAgentReward(int thirdAgentReward) {
            this.thirdAgentReward = thirdAgentReward;
        }

        public int getFourthAgentReward() {
            return fourthAgentReward;
        }

        public void setFourthAgentReward(int fourthAgentReward) {
            this.fourthAgentReward = fourthAgentReward;
        }

        public int getSecondAgentReward() {
            return secondAgentReward;
        }

        public void setSecondAgentReward(int secondAgentReward) {
            this.secondAgentReward = secondAgentReward;
        }

        public int getSecondPartnerReward() {
            return secondPartnerReward;
        }

        public void setSecondPartnerReward(int secondPartnerReward) {
            this.secondPartnerReward = secondPartnerReward;
        }

        public boolean isHasLevelReward() {
            return hasLevelReward;
        }

        public void setHasLevelReward(boolean hasLevelReward) {
            this.hasLevelReward = hasLevelReward;
        }

        public int getFirstPartnerReward() {
            return firstPartnerReward;
        }

        public void setFirstPartnerReward(int firstPartnerReward) {
            this.firstPartnerReward = firstPartnerReward;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getAgentReward() {
            return agentReward;
        }

        public void setAgentReward(int agentReward) {
            this.agentReward = agentReward;
        }

        /**
         * Returns the stored list itself, or null if it was never set; no copy is made.
         */
        public List<AgentOrderGainList> getAgentOrderGainList() {
            return agentOrderGainList;
        }

        public void setAgentOrderGainList(List<AgentOrderGainList> agentOrderGainList) {
            this.agentOrderGainList = agentOrderGainList;
        }

        //<editor-fold desc="AgentOrderGainList">
        public static class AgentOrderGainList {
            /**
             * One AgentOrderGainList object is a single element of
             * OrderRewardInfo.agentOrderGainList and records a reward for a user against an order
             * product.
             */
            private int reward;
            private int userId;
            private int orderProductId;
            /**
             * type and channel are plain ints; nothing here ties channel to the Order CHANNEL_
             * codes or type to TYPE_SELF, TYPE_SOLD and TYPE_CLIENT.
             */
            private int type;
            private int channel;
            /**
             * An int with no range check; this class does not link it to the first through fifth
             * agent reward fields.
             */
            private int levelIndex;

            public int getReward() {
                return reward;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getOrderProductId() {
                return orderProductId;
            }

            public void setOrderProductId(int orderProductId) {
                this.orderProductId = orderProductId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getChannel() {
                return channel;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public int getLevelIndex() {
                return levelIndex;
            }

            public void setLevelIndex(int levelIndex) {
                this.levelIndex = levelIndex;
            }
        }
        //</editor-fold>

    }
    //</editor-fold>
}
