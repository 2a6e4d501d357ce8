/*
 * Drives the delivery screen for a groupon, an ordinary goods order or a supply goods order.
 * loadGoodsDetail picks the groupon or goods endpoint from the groupon id and caches the returned
 * detail; for groupons it also keeps the first buyer's team number. deliverGoods later picks one
 * of six delivery endpoints and sends a JSON list built by buildDeliverJson, using the cached team
 * number on the groupon paths. lacksShippingAddress reads the cached detail, so its answer depends
 * on a finished load. Every callback re-checks that the view is attached.
 */
package com.m1248.android.mall.order;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetPrepareDeliverGoodsResultResponse;
import com.m1248.android.mall.api.response.GetPrepareDeliverGrouponResultResponse;
import com.m1248.android.mall.api.result.GetPrepareDeliverGoodsResult;
import com.m1248.android.mall.api.result.GetPrepareDeliverGrouponResult;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.model.DeliverInfo;
import com.m1248.android.model.address.Consignee;
import com.m1248.android.model.order.Order;

import java.util.ArrayList;
import java.util.List;

public class DeliverPresenterImpl extends MvpBasePresenter<DeliverView>
        implements DeliverPresenter {

    /**
     * Groupon id from the last loadGoodsDetail call that had a positive id. It keeps its previous
     * value (0 at first) when a goods load follows, and lacksShippingAddress uses it to choose
     * which cached detail to inspect.
     */
    private long grouponId;

    /**
     * Details cached by the last successful load of each kind; each stays null until its endpoint
     * answers, and a load of one kind leaves the other untouched.
     */
    private GetPrepareDeliverGoodsResult goodsDetail;
    private GetPrepareDeliverGrouponResult grouponDetail;
    /**
     * Team number of the first buyer in the groupon detail, sent with groupon deliveries; it stays
     * null until a groupon detail with at least one buyer has loaded.
     */
    private String teamNumber;

    @Override
    public void loadGoodsDetail(String goodsId, long grouponId, boolean supply) {
        if (!isViewAttached()) return;
        final DeliverView view = getView();
        view.showLoading();

        // request api service
        ApiService apiService = view.createApiService();
        // A positive groupon id selects the groupon detail endpoint; zero or a negative id falls
        // through to the goods endpoints, where supply picks the supply variant. For example,
        // grouponId 0 with supply true calls getSupplyPrepareDeliverGoodsDetail.
        if (grouponId > 0) {
            this.grouponId = grouponId;

            apiService.getPrepareDeliverGrouponDetail(StringUtils.wrapInBrackets(grouponId + ""),
                    Application.getAccessToken(), Application.getCurrentUserId())
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient r) {
                            handleResponse((GetPrepareDeliverGrouponResultResponse) r);
                        }

                        public void handleResponse(GetPrepareDeliverGrouponResultResponse r) {
                            if (!isViewAttached()) return;
                            grouponDetail = r.getData();
                            // An empty buyer list leaves teamNumber at its earlier value instead
                            // of failing on get(0).
                            if (r.getData().getBuyerList().size() > 0) {
                                teamNumber = r.getData().getBuyerList().get(0).getTeamNumber();
                            }
                            view.showGrouponDetail(r.getData());
                            view.showContent();
                        }

                        @Override
                        public void onError(int code, String e) {
                            if (!isViewAttached()) return;
                            view.showError(e, code);
                        }
                    });

        } else {
            (supply
                    ? apiService.getSupplyPrepareDeliverGoodsDetail(StringUtils.wrapInBrackets(goodsId),
                            Application.getAccessToken(), Application.getCurrentUserId())
                    : apiService.getPrepareDeliverGoodsDetail(StringUtils.wrapInBrackets(goodsId),
                            Application.getAccessToken(), Application.getCurrentUserId()))
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient r) {
                            handleResponse((GetPrepareDeliverGoodsResultResponse) r);
                        }

                        public void handleResponse(GetPrepareDeliverGoodsResultResponse r) {
                            if (!isViewAttached()) return;
                            goodsDetail = r.getData();
                            view.showGoodsDetail(r.getData());
                            view.showContent();
                        }

                        @Override
                        public void onError(int code, String e) {
                            if (!isViewAttached()) return;
                            view.showError(e, code);
                        }
                    });
        }
    }

    /**
     * Shows a wait dialog, then posts the delivery to one of six endpoints. On either outcome it
     * hides the dialog before reporting success to the view or toasting the server's error text.
     */
    @Override
    public void deliverGoods(long grouponId, int accessKeyId, Consignee consignee,
                             long goodsId, long expressId, String expressCode,
                             String expressNumber, Order order, boolean supply) {
        if (!isViewAttached()) return;
        final DeliverView view = getView();
        view.showWaitDialog();
        // The grouponId parameter decides here, not the field set by loadGoodsDetail. A positive
        // groupon id wins and ignores supply; otherwise supply picks the supply pair, and within
        // each pair a negative express id drops expressId and expressCode. For example, grouponId
        // 0, supply false and expressId 12 call deliverGoods with 12 and expressCode. The groupon
        // calls send the cached teamNumber, the others an empty string.
        ApiService apiService = view.createApiService();
        // request api service; a negative express id means delivery without express
        (grouponId > 0
                ? expressId < 0
                        ? apiService.deliverGrouponWithoutExpress(goodsId,
                                buildDeliverJson(consignee, expressNumber, teamNumber, order),
                                Application.getAccessToken(), Application.getCurrentUserId())
                        : apiService.deliverGroupon(goodsId, expressId, expressCode,
                                buildDeliverJson(consignee, expressNumber, teamNumber, order),
                                Application.getAccessToken(), Application.getCurrentUserId())
                : supply
                        ? expressId < 0
                                ? apiService.deliverGoodsWithoutExpressSupply(goodsId,
                                        buildDeliverJson(consignee, expressNumber, "", order),
                                        Application.getAccessToken(), Application.getCurrentUserId())
                                : apiService.deliverGoodsSupply(goodsId, expressId, expressCode,
                                        buildDeliverJson(consignee, expressNumber, "", order),
                                        Application.getAccessToken(), Application.getCurrentUserId())
                        : expressId < 0
                                ? apiService.deliverGoodsWithoutExpress(goodsId,
                                        buildDeliverJson(consignee, expressNumber, "", order),
                                        Application.getAccessToken(), Application.getCurrentUserId())
                                : apiService.deliverGoods(goodsId, expressId, expressCode,
                                        buildDeliverJson(consignee, expressNumber, "", order),
                                        Application.getAccessToken(), Application.getCurrentUserId()))
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        handleResponse((EmptyResultClientResponse) r);
                    }

                    public void handleResponse(EmptyResultClientResponse r) {
                        if (!isViewAttached()) return;
                        view.hideWaitDialog();
                        view.onDeliverSuccess();
                    }

                    @Override
                    public void onError(int code, String e) {
                        if (!isViewAttached()) return;
                        view.hideWaitDialog();
                        Application.showToast(e);
                    }
                });
    }

    /**
     * Checks whichever cached detail matches the remembered groupon id. A detail not yet loaded, a
     * null address list or an empty list all count as lacking an address.
     */
    @Override
    public boolean lacksShippingAddress() {
        if (grouponId > 0) {
            return grouponDetail == null
                    || grouponDetail.getShippingAddressList() == null
                    || grouponDetail.getShippingAddressList().size() <= 0;
        } else {
            return goodsDetail == null
                    || goodsDetail.getShippingAddressList() == null
                    || goodsDetail.getShippingAddressList().size() <= 0;
        }
    }

    /**
     * Serializes a one-element list holding a single DeliverInfo. order must be non-null because
     * its serial number is read unconditionally, and the remark is always empty.
     */
    private String buildDeliverJson(Consignee consignee, String expressNumber,
                                    String teamNumber, Order order) {
        List<DeliverInfo> deliverInfos = new ArrayList<>();
        DeliverInfo deliverInfo = new DeliverInfo();
        // A null consignee is simply not set on the DeliverInfo.
        if (consignee != null) {
            deliverInfo.setConsignee(consignee);
        }
        deliverInfo.setExpressNumber(expressNumber);
        deliverInfo.setRemark("");
        deliverInfo.setTeamNumber(teamNumber);
        deliverInfo.setSerialNumber(order.getSerialNumber());
        deliverInfos.add(deliverInfo);

        // The TypeToken gives Gson the full List<DeliverInfo> type, so the elements serialize as
        // DeliverInfo.
        return new Gson().toJson(deliverInfos,
                new TypeToken<List<DeliverInfo>>() {
                }.getType());
    }
}
