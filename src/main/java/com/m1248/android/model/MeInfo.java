/*
 * Plain data holder for a user's summary figures: level values, coupon count, minimum withdrawal,
 * and three grouped sets of counts. The grouped counts sit in the static nested classes Favorites,
 * Orders and Incomes, which expose public fields and have no getters. The outer class keeps each
 * group behind a getter and setter pair. Nothing is computed or checked here. Every getter returns
 * the stored value unchanged.
 */
package com.m1248.android.model;

public class MeInfo {

    private int chowhoundProportion;//绿领提交指标

    private int chowhoundNumber;//绿领提交量

    private String chowhoundGradeName;//绿领等级名称

    private String chowhoundGrade;//绿领等级

    /**
     * Each nested group stays null until its setter is called, so callers must check it before
     * reading fields from it.
     */
    private Favorites favorites;// 收藏
    private int couponCount;// 代金券数量
    private Orders orders;// 订单
    private Incomes incomes;// 收益
    /**
     * Held as an int count of the smallest currency unit. Any display as whole amounts must divide
     * it.
     */
    private int amountLowerLimit;//最低提现金额 单位 分



    public int getChowhoundProportion() {
        return chowhoundProportion;
    }

    public void setChowhoundProportion(int chowhoundProportion) {
        this.chowhoundProportion = chowhoundProportion;
    }

    public int getChowhoundNumber() {
        return chowhoundNumber;
    }

    public void setChowhoundNumber(int chowhoundNumber) {
        this.chowhoundNumber = chowhoundNumber;
    }

    public String getChowhoundGradeName() {
        return chowhoundGradeName;
    }

    public void setChowhoundGradeName(String chowhoundGradeName) {
        this.chowhoundGradeName = chowhoundGradeName;
    }

    public String getChowhoundGrade() {

        return chowhoundGrade;
    }

    public void setChowhoundGrade(String chowhoundGrade) {
        this.chowhoundGrade = chowhoundGrade;
    }

    public Favorites getFavorites() {
        return favorites;
    }

    public void setFavorites(Favorites favorites) {
        this.favorites = favorites;
    }

    public Incomes getIncomes() {
        return incomes;
    }

    public void setIncomes(Incomes incomes) {
        this.incomes = incomes;
    }

    public Orders getOrders() {
        return orders;
    }

    public void setOrders(Orders orders) {
        this.orders = orders;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getAmountLowerLimit() {
        return amountLowerLimit;
    }

    public void setAmountLowerLimit(int amountLowerLimit) {
        this.amountLowerLimit = amountLowerLimit;
    }


    /**
     * Only public counters, with no behaviour. Both start at zero.
     */
    public static class Favorites {
        public int productCount;// 收藏商品 量
        public int shopCount;// 收藏店铺 量
    }

    public static class Orders {
        public int notPaidCount;// 未付款数量
        public int paidCount;// 待发货量
        public int shippedCount;// 待收货量
        public int notCommentedCount;// 待评论量
        public int refundingCount;// 待退款量
    }

    /**
     * These are long, unlike the int amounts in the outer class, so very large totals fit.
     */
    public static class Incomes {
        public long total;// 总收益
        public long yesterday;// 昨日收益
        public long latest;// 未提现收益
    }

}
