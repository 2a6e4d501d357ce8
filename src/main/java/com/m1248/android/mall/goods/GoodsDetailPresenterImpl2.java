/*
 * Presenter for a goods detail screen. showFavorite fetches the detail for the id set by
 * showGoodsId, fills each SKU's readable spec name and keeps the result in goodsDetail. Every
 * action except showGoods reads its product from that stored detail, so those actions must run
 * only after a successful load. The actions cancel wholesale, consignment or VIP status, clear all
 * special tags, mark the goods sold out, put it back on sale, delete it, or build a share poster.
 * Each action shows a wait dialog and updates the Goods object in place before telling the view,
 * and every reply is checked against view attachment before it is used.
 */
package com.m1248.android.mall.goods;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetGoodsDetailResultResponse;
import com.m1248.android.mall.api.response.PutawayResultResponse;
import com.m1248.android.mall.api.result.GetGoodsDetailResult;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.util.ProductPosterHelper;
import com.m1248.android.model.Goods;
import com.m1248.android.model.SKU;
import com.m1248.android.model.Spec;
import com.m1248.android.model.SpecItem;
import com.m1248.android.model.shop.Shop;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.util.HashUtils;
import com.midatia.common.kit.util.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public class GoodsDetailPresenterImpl2 extends MvpBasePresenter<GoodsDetailView2>
        implements GoodsDetailInfoView {

    /**
     * Log tag that log() passes to LogUtils.
     */
    private static final String TAG = "GoodsDetail";

    /**
     * Set by showGoodsId and sent as the product id in the detail request; it stays 0 until then.
     */
    private long goodsId;
    /**
     * Last loaded detail, written only by the showFavorite success callback; it is null until
     * then, and it supplies the Goods that the action methods change.
     */
    private GetGoodsDetailResult goodsDetail;

    @Override
    public void showGoodsId(long goodsId) {
        this.goodsId=goodsId;
    }

    @Override
    public void showFavorite(boolean showWaiting) {
        if(!isViewAttached()){
            return;
        }
        final GoodsDetailView2 view = getView();
        ApiService apiService=view.createApiService();
        // When showWaiting is true the view enters its loading state; when false the request runs
        // quietly behind the current content.
        if(showWaiting){
            view.showLoading();
        }
        // The request reads goodsId, so showGoodsId must come first; before that the id sent is 0.
        apiService.getGoodsDetail(goodsId, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        GetGoodsDetailResultResponse joResponse=(GetGoodsDetailResultResponse)r;
                        handleGoodsDetail(joResponse);
                    }

                    public void handleGoodsDetail(GetGoodsDetailResultResponse joResponse){
                        if(!isViewAttached()){
                            return;
                        }
                        // The detail is stored before the view sees it, so that the action methods
                        // and getDetailResult reach the same object.
                        goodsDetail=joResponse.getData();
                        // SKU spec names are filled in place first, so the view receives SKUs that
                        // already carry readable names.
                        buildSkuSpecNames(goodsDetail);
                        view.showGoodsDetail(joResponse.getData());
                        view.showContent();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        // Failures go to showError with both the message and the code, and the
                        // stored detail is left unchanged.
                        view.showError(msg,code);
                    }
                })
        ;

    }

    /**
     * Turns each SKU's encoded specs string into a readable name. The string holds pairs split by
     * "##", and each pair is a spec id and a value id split by ":". Each id is looked up in the
     * product's spec list and then in that spec's value list. Example: specs "3:12##5:20", where
     * spec 3 is named Color with value 12 Red and spec 5 is named Size with value 20 L, gives
     * "Color:Red Size:L " with a trailing space. A spec id missing from the list adds nothing, and
     * a known spec with an unknown value id adds just "Color:".
     */
    private void buildSkuSpecNames(GetGoodsDetailResult result){
        // There is nothing to do when the SKU list is null or empty.
        if(!(result.getSkuList()!=null && result.getSkuList().size()>0)){
            return;
        }
        for(SKU sku:result.getSkuList()){
            List<Spec> specList=result.getProduct().getSpecList();
            if(TextUtils.isEmpty(sku.getSpecs())){
                return;
            }
            StringBuffer skuSB=new StringBuffer();
            String[] pairs=sku.getSpecs().split("##");
            for(int i=0;i<pairs.length;i++){
                String[] kv=pairs[i].split(":");
                // Both halves must parse as longs, or Long.valueOf throws NumberFormatException; a
                // pair with no ":" has no kv[1] and throws ArrayIndexOutOfBoundsException.
                long skuSpecId=Long.valueOf(kv[0]);
                long skuSpecValueId=Long.valueOf(kv[1]);
                for(Spec spec:specList){
                    if(spec.getSpecId() == skuSpecId){
                        skuSB.append(spec.getSpec());
                        skuSB.append(":");
                        for(SpecItem specItem:spec.getValues()){
                            if(specItem.getId() == skuSpecValueId){
                                skuSB.append(specItem.getName());
                                skuSB.append(" ");
                                // Stops at the first matching value, so only one value name is
                                // appended for each spec.
                                break;
                            }
                        }
                    }
                }
            }
            // The name is written back onto the SKU object itself, which is the same object held
            // in goodsDetail.
            sku.setSkuSpecName(skuSB.toString());
        }
    }

    @Override
    public GetGoodsDetailResult getDetailResult(){
        return goodsDetail;
    }

    /**
     * Cancels the product's wholesale status. Wholesale info is checked first, so a product
     * flagged both ways goes through stopWholesaleInfoByPid. When neither flag is set, no call is
     * made, no dialog appears and the method simply returns.
     */
    @Override
    public void showLoading() {
        if(!isViewAttached()){
            return;
        }
        final GoodsDetailView2 view=getView();
        final Goods goods=goodsDetail.getProduct();
        ApiService apiService=view.createApiService();
        Call<EmptyResultClientResponse> call=null;
        if(goods.isWholesaleInfo()){
            call=apiService.stopWholesaleInfoByPid(goods.getId(), Application.getAccessToken(), Application.getCurrentUserId());
        }else if(goods.isWholesaleGoods()){
            call=apiService.stopWholesaleProductByPid(goods.getId(), Application.getAccessToken(), Application.getCurrentUserId());
        }

        if(call==null){
            return;
        }
        view.showWaitDialog();
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                EmptyResultClientResponse joResponse=(EmptyResultClientResponse)result;
                handleWholesaleCancelled(joResponse);
            }

            public void handleWholesaleCancelled(EmptyResultClientResponse joResponse){
                if(!isViewAttached()){
                    return;
                }
                // Both flags are cleared no matter which request was sent, so one cancel leaves no
                // wholesale mark on the Goods passed to updateWholesaleGoods.
                if (goods.isWholesaleGoods()) {
                    goods.setWholesaleGoods(false);
                }
                if(goods.isWholesaleInfo()){
                    goods.setWholesaleInfo(false);
                }
                view.updateWholesaleGoods(goods);
                view.hideWaitDialog();
                Application.showToastRes(R.string.tip_cancel_wholesale_success);
            }

            @Override
            public void onError(int code, String msg) {
                if(!isViewAttached()){
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(msg);
            }
        });
    }

    /**
     * Cancels the product's consignment by calling cancelConsignment with the product id and a
     * fixed 50 as its second argument. Success clears the proxy partner flag on the stored Goods,
     * updates the view and shows a success toast.
     */
    @Override
    public void hideLoading() {
        if(!isViewAttached()){
            return;
        }
        final GoodsDetailView2 view=getView();
        final Goods goods=goodsDetail.getProduct();
        view.showWaitDialog();
        view.createApiService().cancelConsignment(goods.getId(), 50, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        EmptyResultClientResponse joResponse=(EmptyResultClientResponse)result;
                        handleConsignmentCancelled(joResponse);
                    }

                    public void handleConsignmentCancelled(EmptyResultClientResponse joResponse){
                        if(!isViewAttached()){
                            return;
                        }
                        // The flag is changed on the Goods inside goodsDetail, so later reads of
                        // the detail also see it cleared.
                        goods.setProxyPartnerProduct(false);
                        view.updateConsignmentGoods(goods);
                        view.hideWaitDialog();
                        Application.showToastRes(R.string.tip_cancel_consignment_success);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        view.hideWaitDialog();
                        Application.showToast(msg);
                    }
                });
    }

    /**
     * Cancels the product's VIP status through cancelVipProduct. On success it clears the VIP flag
     * on the stored Goods, calls updateVipGoods and shows a success toast; on error it only hides
     * the dialog and toasts the server message.
     */
    @Override
    public void showNetworkError() {
        if(!isViewAttached()){
            return;
        }
        final GoodsDetailView2 view=getView();
        final Goods goods=goodsDetail.getProduct();
        view.showWaitDialog();
        view.createApiService().cancelVipProduct(goods.getId(),Application.getAccessToken(),Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        EmptyResultClientResponse joResponse=(EmptyResultClientResponse)result;
                        handleVipCancelled(joResponse);
                    }

                    public void handleVipCancelled(EmptyResultClientResponse joResponse){
                        if(!isViewAttached()){
                            return;
                        }
                        goods.setVipProduct(false);
                        view.updateVipGoods(goods);
                        view.hideWaitDialog();
                        Application.showToastRes(R.string.tip_cancel_vip_successed);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        view.hideWaitDialog();
                        Application.showToast(msg);
                    }
                });
    }

    /**
     * Clears every special tag of the given Goods on the server through getCancelAllGoodsTags.
     * Unlike the other actions it works on the caller's Goods rather than goodsDetail, so it does
     * not depend on a prior load.
     */
    @Override
    public void showGoods(final Goods goods) {
        final GoodsDetailView2 view=getView();
        Call<EmptyResultClientResponse> call=view.createApiService().getCancelAllGoodsTags(goods.getId(),
                Application.getAccessToken(), Application.getCurrentUserId());
        view.showWaitDialog();
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                EmptyResultClientResponse joResponse=(EmptyResultClientResponse)result;
                handleTagsCancelled(joResponse);
            }

            public void handleTagsCancelled(EmptyResultClientResponse joResponse){
                if(!isViewAttached()){
                    return;
                }
                // On success each special flag is reset locally to match the server: both
                // wholesale flags, VIP, proxy partner, agent partner and supply.
                if(goods.isWholesaleGoods()){
                    goods.setWholesaleGoods(false);
                }
                if(goods.isWholesaleInfo()){
                    goods.setWholesaleInfo(false);
                }
                goods.setVipProduct(false);
                goods.setProxyPartnerProduct(false);
                goods.setAgentPartnerProduct(false);
                goods.setSupplyProduct(false);
                view.hideWaitDialog();
                // The view is told through clearSpecialStatus alone, without the Goods, after the
                // flags above have been reset.
                view.clearSpecialStatus();
                Application.showToastRes(R.string.cancel_success);
            }

            @Override
            public void onError(int code, String msg) {
                if(!isViewAttached()){
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(msg);
            }
        });
    }

    //生成商品宣传图（含二维码）并显示
    @Override
    public void showRetry() {
        // Builds the poster from the stored detail's first thumbnail, so a detail must be loaded
        // and its thumbnail list must not be empty. The work runs as an Rx chain over a
        // one-element list: the download on an io thread, saving and poster composing on a new
        // thread, and display on the main thread.
        final GoodsDetailView2 view=getView();
        view.showWaitDialog();

        // Only the first thumbnail goes into the stream; the same URL is kept in thumbnailUrl for
        // the cache key and the log.
        List<String> secondTabThumbnails=new ArrayList<String>();
        secondTabThumbnails.add(goodsDetail.getProduct().getThumbnailsArray().get(0));

        final String title=goodsDetail.getProduct().getTitle();
        final int price=goodsDetail.getProduct().getPrice();
        final int marketPrice=goodsDetail.getProduct().getMarketPrice();
        final String shareUrl=goodsDetail.getProduct().getShareUrl();
        final String thumbnailUrl=secondTabThumbnails.get(0);
        Shop shop=Application.getShop();
        // The poster logo is the shop logo when a shop with a non-empty logo exists, otherwise the
        // current user's avatar, otherwise an empty string, which later means no logo file.
        final String logoUrl=shop!=null && !TextUtils.isEmpty(shop.getLogo())
                ?shop.getLogo()
                :(Application.getCurrentUser()!=null?Application.getCurrentUser().getAvatar():"");
        // productUrl is only used as a cache key and is never requested. It joins the thumbnail,
        // logo, title, prices and user id, so a change to any of these gives a new poster file
        // name. Example: thumbnail a.jpg, logo l.png, title Tea, price 990, market price 1200 and
        // user 7 give "a.jpglogo_l.pngt_Teap_990op_1200uid_7".
        String productUrl=shop!=null && !TextUtils.isEmpty(shop.getLogo())
                ?thumbnailUrl+"logo_"+shop.getLogo()
                :thumbnailUrl+"logo_"+(Application.getCurrentUser()!=null?Application.getCurrentUser().getAvatar():"");

        productUrl+="t_"+title;
        productUrl+="p_"+price;
        productUrl+="op_"+marketPrice;
        productUrl+="uid_"+ Application.getCurrentUserId();
        // The hashed key names the poster file; if that file already exists from an earlier run
        // with identical inputs, no download or composing happens.
        final File qr=new File(AppConstants.CACHE_DIR,HashUtils.hash(productUrl)+"_qr.jpg");
        // One client, with a 10 second connect timeout and a 20 second read timeout, serves both
        // the thumbnail download and the logo download.
        final OkHttpClient httpClient=new OkHttpClient().newBuilder()
                .connectTimeout(10000,TimeUnit.MILLISECONDS)
                .readTimeout(20000,TimeUnit.MILLISECONDS).build();

        Observable.from(secondTabThumbnails)
                .subscribeOn(Schedulers.io())
                .map(new Func1()
                {
                    // Counts the items this map has seen. Item 0 is the poster candidate and is
                    // checked against the qr file; later items are checked against the plain image
                    // cache.
                    private int index;

                    @Override
                    public Object call(Object picUrl)
                    {
                        return fetchImage((String) picUrl);
                    }

                    public ShareImage fetchImage(String picUrl)
                    {
                        // Plain image cache file named from the hash of the picture URL; saveImage
                        // builds the same name when it writes.
                        final File cache=new File(AppConstants.CACHE_DIR,HashUtils.hash(picUrl)+".jpg");
                        ShareImage wrapper=new ShareImage();
                        wrapper.url=picUrl;
                        wrapper.index=index;
                        log("Index :"+wrapper.index);
                        // A cached file skips the download: the returned wrapper has a file and no
                        // stream, so saveImage passes it through unchanged.
                        if(wrapper.index>0)
                        {
                            if(cache.exists())
                            {
                                wrapper.file=cache;
                                index++;
                                return wrapper;
                            }
                        }
                        else
                        {
                            if(qr.exists())
                            {
                                wrapper.file=qr;
                                index++;
                                return wrapper;
                            }
                        }
                        // Reached on a cache miss; the index still advances so that the next item
                        // is numbered correctly.
                        index++;
                        Request r = null;
                        try {
                            r = new Request.Builder().url(picUrl).get().build();
                            // execute() blocks the current thread, which here is an io scheduler
                            // thread. Only a successful response attaches its body stream. On a
                            // failure or exception the stream stays null, and the wrapper then
                            // reaches the view with no file.
                            Response res = httpClient.newCall(r).execute();
                            if(res!=null && res.isSuccessful()){
                                log("拉取网络图片成功:"+picUrl);
                                wrapper.inputStream=res.body().byteStream();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                        return wrapper;
                    }
                })
                .observeOn(Schedulers.newThread())
                .map(new Func1()
                {
                    @Override
                    public Object call(Object wrapper)
                    {
                        return saveImage((ShareImage) wrapper);
                    }

                    public ShareImage saveImage(ShareImage wrapper)
                    {
                        // Saves only when a download produced a stream and there is no existing
                        // file; cached wrappers and failed downloads pass through unchanged.
                        if(wrapper!=null && wrapper.inputStream!=null &&
                                (wrapper.file==null || !wrapper.file.exists())
                                )
                        {
                            log("保存图片");
                            // The cache directory may not exist yet, so it is created before the
                            // write.
                            new File(AppConstants.CACHE_DIR).mkdirs();
                            final File cache=new File(AppConstants.CACHE_DIR,HashUtils.hash(wrapper.url)+".jpg");
                            try
                            {
                                FileUtils.writeStream(cache,wrapper.inputStream);
                                log("完成图片保存");
                                // Only the first item, index 0, is turned into a poster; any other
                                // item just becomes its cached image.
                                if (wrapper.index <= 0) {
                                    final File logo;
                                    if(!TextUtils.isEmpty(logoUrl))
                                    {
                                        // The logo is cached under its own hash with a _logo
                                        // suffix, so a shop logo or avatar is downloaded once and
                                        // reused for later posters.
                                        logo=new File(AppConstants.CACHE_DIR,HashUtils.hash(logoUrl)+"_logo.jpg");
                                    }
                                    else
                                    {
                                        logo=null;
                                    }
                                    //处理简单的下载
                                    if (logo != null)
                                    {
                                        if(!logo.exists())
                                        {
                                            Request r = null;
                                            try {
                                                // A failed logo download is only logged or printed;
                                                // composing still goes ahead with the same logo
                                                // path.
                                                r = new Request.Builder().url(logoUrl).get().build();
                                                Response res = httpClient.newCall(r).execute();
                                                if(res!=null && res.isSuccessful()){
                                                    log("拉取头像成功:"+logoUrl);
                                                    InputStream hIS=res.body().byteStream();
                                                    if(hIS!=null){
                                                        FileUtils.writeStream(logo,hIS);
                                                    }
                                                }
                                                else {
                                                    log("无法拉取头像:"+logoUrl);
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            } catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                        else
                                        {
                                            if(logo.exists())
                                            {
                                                log("已拉取过头像:"+logo.getAbsolutePath());
                                            }
                                        }
                                    }

                                    //第一个图片处理成头图组合
                                    String logoPath=logo!=null?logo.getAbsolutePath():null;
                                    log("第一张图处理成宣传图:"+thumbnailUrl+" logo:"+logoPath);
                                    // The helper gets the downloaded thumbnail path, the logo path
                                    // or null, the qr file path, which becomes the displayed file
                                    // on success, and the share URL. Its boolean result decides
                                    // which file the view gets.
                                    boolean success=ProductPosterHelper.createProductPoster(
                                            title,
                                            price,
                                            marketPrice,
                                            cache.getAbsolutePath(),
                                            logoPath,
                                            qr.getAbsolutePath(),
                                            shareUrl);
                                    //成功后替换文件
                                    if (success) {
                                        log("成功完成宣传图处理");
                                        wrapper.file = qr;
                                    } else {
                                        // If composing fails, the plain downloaded thumbnail is
                                        // shown instead, so the user still gets a picture.
                                        wrapper.file = cache;
                                    }
                                } else {
                                    wrapper.file = cache;
                                }
                            }
                            catch(IOException ex)
                            {
                                // An exception thrown before wrapper.file is set leaves the file
                                // null, so the view gets no file.
                                ex.printStackTrace();
                            }
                            catch(Exception ex)
                            {
                                ex.printStackTrace();
                            }
                            return wrapper;
                        }
                        else
                        {
                            log("跳过保存图片，可能下载失败或者已经下载");
                        }
                        return wrapper;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleImage((ShareImage)o);
                    }

                    @Override
                    public void onCompleted() {
                        if(!isViewAttached()){
                            return;
                        }
                        view.hideWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(!isViewAttached()){
                            return;
                        }
                        view.hideWaitDialog();
                    }

                    // Hands the final file (the poster, the plain image or null) to showPoster and
                    // closes the dialog. onCompleted and onError close it as well, so the dialog
                    // also closes when no item arrives.
                    public void handleImage(ShareImage wrapper){
                        if(!isViewAttached()){
                            return;
                        }
                        view.showPoster(wrapper.file);
                        view.hideWaitDialog();
                    }
                });

    }

    /**
     * Carries one picture through the chain: its position index, source URL, the open download
     * stream when one was fetched, and the file to display once it is known.
     */
    static class ShareImage
    {
        public int index;
        public String url;
        public InputStream inputStream;
        public File file;
    }

    private void log(String msg)
    {
        LogUtils.log(TAG, msg);
    }

    /**
     * Marks the product sold out through goodsSoldOut4SelfOffer, passing a fixed 10 and the id as
     * a bracketed list; for example, id 42 becomes "[42]". On success it sets the local status to
     * 20, updates the view and asks it to refresh with false.
     */
    @Override
    public void showEmpty() {
        if(!isViewAttached()){
            return;
        }
        final GoodsDetailView2 view=getView();
        view.showWaitDialog();
        final Goods goods=goodsDetail.getProduct();
        view.createApiService().goodsSoldOut4SelfOffer(Application.getAccessToken(),Application.getCurrentUserId(),10,
                String.format("[%d]",goods.getId()))
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        EmptyResultClientResponse joResponse=(EmptyResultClientResponse)result;
                        handleSoldOut(joResponse);
                    }

                    public void handleSoldOut(EmptyResultClientResponse joResponse){
                        if(!isViewAttached()){
                            return;
                        }
                        view.hideWaitDialog();
                        goods.setStatus(20);
                        view.updateSoldOutGoods(goods);
                        view.refresh(false);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        Application.showToast(msg);
                        view.hideWaitDialog();
                    }
                });
    }

    /**
     * Deletes the product through goodsDelete4SelfOffer with its id in the same "[id]" form, then
     * asks the view to remove that Goods. On error it shows the toast first and then hides the
     * dialog.
     */
    @Override
    public void showError() {
        if(!isViewAttached()){
            return;
        }
        final GoodsDetailView2 view=getView();
        view.showWaitDialog();
        ApiService apiService=view.createApiService();
        view.showWaitDialog();
        final Goods goods=goodsDetail.getProduct();
        apiService.goodsDelete4SelfOffer(Application.getAccessToken(), Application.getCurrentUserId(),
                String.format("[%d]",goods.getId()))
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        EmptyResultClientResponse joResponse=(EmptyResultClientResponse)result;
                        handleDeleted(joResponse);
                    }

                    public void handleDeleted(EmptyResultClientResponse joResponse){
                        if(!isViewAttached()){
                            return;
                        }
                        view.hideWaitDialog();
                        view.removeGoods(goods);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        Application.showToast(msg);
                        view.hideWaitDialog();
                    }
                });
    }

    /**
     * Puts the product back on sale through goodsPutaway4SelfOffer with its id as "[id]". Success
     * sets the local status to 10, updates the view and refreshes it with false.
     */
    @Override
    public void showContent() {
        if(!isViewAttached()){
            return;
        }
        final GoodsDetailView2 view=getView();
        view.showWaitDialog();
        final Goods goods=goodsDetail.getProduct();
        ApiService apiService=view.createApiService();
        view.showWaitDialog();
        apiService.goodsPutaway4SelfOffer(Application.getAccessToken(),Application.getCurrentUserId(),
                String.format("[%d]",goods.getId()))
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        PutawayResultResponse joResponse=(PutawayResultResponse)result;
                        handlePutaway(joResponse);
                    }

                    public void handlePutaway(PutawayResultResponse joResponse){
                        if(!isViewAttached()){
                            return;
                        }
                        view.hideWaitDialog();
                        // The status is set on the shared Goods before updatePutawayGoods, so the
                        // view reads the new value from that object.
                        goods.setStatus(10);
                        view.updatePutawayGoods(goods);
                        view.refresh(false);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        Application.showToast(msg);
                        view.hideWaitDialog();
                    }
                });
    }
}
