/*
 * Backs the goods management list. Four filters (status, stock, group id and keyword) are stored
 * by the setters. loadGoodsList reads them to pick one of six list endpoints, and getCacheKey and
 * getListType read them to label the current list. Each per-goods action sends one request through
 * the view's ApiService while a wait dialog shows; on success it updates flags on the given Goods
 * and calls back into GoodsManagementView. shareGoods runs an RxJava pipeline that downloads the
 * first thumbnail, builds a poster image in the cache directory and hands the resulting file to
 * the view.
 */
package com.m1248.android.mall.goods;

import android.text.TextUtils;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.response.PutawayResultResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.mall.util.ProductPosterHelper;
import com.m1248.android.model.Goods;
import com.m1248.android.model.shop.Shop;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.util.HashUtils;
import com.midatia.common.kit.util.LogUtils;
import com.m1248.android.mall.material2.MaterialPresenterImpl.ImageItem;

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

public class GoodsManagementPresenter extends BaseListPresenterImpl<
        GetBaseListPageResultV2<Goods>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>,
        GoodsManagementView> implements GoodsManagement {
    private static final String TAG = "GoodsMgr";
    /**
     * Defaults to 0, which means no status filter, because loadGoodsList only uses status when it
     * is above 0.
     */
    private int status;
    /**
     * -1 means no stock filter. loadGoodsList uses stock only when it is 0 or more, and
     * getListType maps 0 to type 1.
     */
    private int stock = -1;
    /**
     * May be null or empty. Only the status path without a group checks for emptiness; every other
     * endpoint receives the keyword as it is.
     */
    private String keyword;
    /**
     * -1 means no group. Any value of 0 or more selects the group-specific status or stock
     * endpoint, and GoodsGroupPresenter returns -1 for its index 0.
     */
    private long groupId = -1;

    @Override
    public void setFilter(int status, int stock,long groupId,String keyword) {
        this.status = status;
        this.stock = stock;
        this.groupId = groupId;
        this.keyword = keyword;
    }

    @Override
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getCacheKey(){
        return "gml_s_" + status + "_st_" + stock + "_g_" + groupId + "_k" + keyword;
    }

    @Override
    public int getListType(){
        if(this.status == 10){
            return 0;
        }
        if(this.status == 20){
            return 2;
        }
        if(this.stock == 0){
            return 1;
        }
        return -1;
    }

    @Override
    public void stopWholesale(final Goods goods) {
        if (!isViewAttached()) return;
        final GoodsManagementView view = getView();
        ApiService apiService = view.createApiService();
        Call<EmptyResultClientResponse> call = null;
        if (goods.isWholesaleInfo()) {
            call = apiService.stopWholesaleInfoByPid(goods.getId(), Application.getAccessToken(), Application.getCurrentUserId());
        } else if (goods.isWholesaleGoods()) {
            call = apiService.stopWholesaleProductByPid(goods.getId(), Application.getAccessToken(), Application.getCurrentUserId());
        }
        if (call==null) return;
        view.showWaitDialog();
        // Each callback in this class checks isViewAttached before it touches the view captured
        // when the request was sent.
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleResponse((EmptyResultClientResponse) response);
            }

            public void handleResponse(EmptyResultClientResponse response) {
                if (!isViewAttached())return;
                // Both flags are cleared on success, whichever endpoint was called, and the view
                // handles the result as a sell-out.
                if(goods.isWholesaleGoods()){
                    goods.setWholesaleGoods(false);
                }
                if(goods.isWholesaleInfo()){
                    goods.setWholesaleInfo(false);
                }
                view.onSoldOut(goods);
                view.hideWaitDialog();
                Application.showToast(R.string.tip_cancel_wholesale_success);
            }

            @Override
            public void onError(int errorCode, String errorBody) {
                if (!isViewAttached())return;
                view.hideWaitDialog();
                Application.showToast(errorBody);
            }
        });
    }

    @Override
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    public int getStock() {
        return stock;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public long getGroupId(){
        return groupId;
    }

    @Override
    public void cancelVip(final Goods goods){
        if(!isViewAttached())return;
        final GoodsManagementView view = getView();
        view.showWaitDialog();
        Call<EmptyResultClientResponse> cancelVipProduct = view.createApiService().cancelVipProduct(goods.getId(), Application.getAccessToken(), Application.getCurrentUserId());
        cancelVipProduct.enqueue(new BaseCallbackClient(){
            @Override
            public void onSuccess(ResultClient result) {
                handleResponse((EmptyResultClientResponse) result);
            }

            public void handleResponse(EmptyResultClientResponse response){
                if(!isViewAttached())return;
                goods.setVipProduct(false);
                view.updateVip(goods);
                view.hideWaitDialog();
                Application.showToast(R.string.tip_cancel_vip_successed);
            }

            @Override
            public void onError(int errorCode, String errorBody) {
                if(!isViewAttached())return;
                view.hideWaitDialog();
                Application.showToast(errorBody);
            }
        });
    }

    @Override
    public void cancelAllTags(final Goods goods) {
        final GoodsManagementView view = getView();
            Call<EmptyResultClientResponse> call = view.createApiService()
                    .getCancelAllGoodsTags(goods.getId(),Application.getAccessToken(),Application.getCurrentUserId());
            view.showWaitDialog();
            call.enqueue(new BaseCallbackClient(){
                @Override
                public void onSuccess(ResultClient result) {
                    handleResponse((EmptyResultClientResponse) result);
                }

                public void handleResponse(EmptyResultClientResponse response){
                    if(!isViewAttached())return;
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
                    view.refreshAll();
                    Application.showToast(R.string.cancel_success);
                }

                @Override
                public void onError(int errorCode, String errorBody) {
                    if(!isViewAttached())return;
                    view.hideWaitDialog();
                    Application.showToast(errorBody);
                }
            });
    }

    @Override
    public void shareGoods(Goods goods){
        final GoodsManagementView view = getView();
        view.showWaitDialog();
        List<String> imageUrls = new ArrayList<>();
        final List<String> imgs = imageUrls;
        // Only the first thumbnail is used, so get(0) needs at least one thumbnail, and the
        // pipeline below emits a single item with index 0.
        imageUrls.add(goods.getThumbnailsArray().get(0));

        String title = goods.getTitle();
        int price = goods.getPrice();
        int oPrice = goods.getMarketPrice();
        String shareUrl = goods.getShareUrl();


        final String url = imageUrls.get(0);
        final Shop shop = getShop();

        // The logo source is the shop logo when a shop with a non-empty logo exists, otherwise the
        // current user's avatar, otherwise an empty string.
        String logo = (shop!=null&&!TextUtils.isEmpty(shop.getLogo())) ? shop.getLogo() : (Application.getCurrentUser()!=null? Application.getCurrentUser().getAvatar() : "");

        // The key joins the image URL, the logo source, the title, both prices and the user id,
        // for example url + "logo_" + logo + "t_" + title + "p_" + price + "op_" + oPrice + "uid_"
        // + id. A change in any of them yields a different poster file.
        String key = (shop!=null&&!TextUtils.isEmpty(shop.getLogo())) ? url + "logo_" + shop.getLogo() : (url + "logo_" + (Application.getCurrentUser()!=null? Application.getCurrentUser().getAvatar() : ""));
        key+="t_"+title;
        key+="p_"+price;
        key+="op_"+oPrice;
        key+=("uid_"+Application.getCurrentUserId());
        // The poster path is hash(key)_qr.jpg in the cache directory, so a poster built earlier
        // for the same inputs is reused by the first map step.
        final File qrFile = new File(AppConstants.CACHE_DIR,HashUtils.hash(key)+"_qr.jpg");
        // Both downloads in the pipeline share this client, with a 10-second connect timeout and a
        // 20-second read timeout.
        final OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .build();
        // The first map runs on an io thread and downloads. The second runs on a new thread,
        // writes files and builds the poster. Results are delivered on the main thread.
        Observable.from(imgs).subscribeOn(Schedulers.io())
                .map(new Func1<String, ImageItem>() {
                    // Counts the items this mapper has seen; the value before each increment
                    // becomes item.index, so the first URL gets 0.
                    private int index = 0;
                    @Override
                    public ImageItem call(String s) {
                        File file = new File(AppConstants.CACHE_DIR,HashUtils.hash(s)+".jpg");
                        ImageItem item = new ImageItem();
                        item.url = s;
                        item.index = index;
                        log("Index :" + this.index);
                        // Index 0 is looked up as the finished poster qrFile, and later indexes as
                        // the plain cached image hash(url).jpg. A hit returns with the file set
                        // and no stream, which skips the download.
                        if(item.index > 0){
                            if(file.exists()){
                                item.file = file;
                                index++;
                                return item;
                            }
                        }else{
                            if(qrFile.exists()){
                                item.file = qrFile;
                                index++;
                                return item;
                            }
                        }
                        index++;
                        try {
                            Request request =  new Request.Builder()
                                    .url(s)
                                    .get()
                                    .build();
                            Response response = client.newCall(request).execute();
                            // If the response fails or an exception is thrown, the stream stays
                            // null, so the next step skips saving and item.file remains null.
                            if( null != response && response.isSuccessful() ) {
                                log("拉取网络图片成功:"+s);
                                item.stream = response.body().byteStream();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        return item;
                    }
                }).observeOn(Schedulers.newThread())
                .map(new Func1<ImageItem, ImageItem>() {
                    @Override
                    public ImageItem call(ImageItem item) {
                        // Runs only when a stream was downloaded and no file exists yet, so cache
                        // hits from the first step pass through unchanged.
                        if(item!=null&&item.stream!=null&&(item.file==null||!item.file.exists())){
                            log("保存图片");
                            new File(AppConstants.CACHE_DIR).mkdirs();
                            // The raw image is saved as hash(url).jpg whatever the index; for
                            // index 0 it is also the poster's source image.
                            File file = new File(AppConstants.CACHE_DIR,HashUtils.hash(item.url)+".jpg");
                            try {
                                FileUtils.write(file,item.stream);
                                log("完成图片保存");
                                if(item.index > 0){
                                    item.file = file;
                                }else{
                                    String logoPath = null;
                                    File logoFile = null;
                                    // An empty logo source leaves logoFile null, so logoPath stays
                                    // null when it reaches the poster helper.
                                    if(!TextUtils.isEmpty(logo)){
                                        File lf =  new File(AppConstants.CACHE_DIR,HashUtils.hash(logo)+"_logo.jpg");
                                        logoFile = lf;
                                    }
                                    if(logoFile!=null) {
                                        // The logo is cached as hash(logo)_logo.jpg and downloaded
                                        // only when that file is missing. logoPath is set after
                                        // this either way, so the helper may receive a path with
                                        // no file behind it.
                                        if(!logoFile.exists()){
                                            try {
                                                Request request =  new Request.Builder()
                                                        .url(logo)
                                                        .get()
                                                        .build();
                                                Response response = client.newCall(request).execute();
                                                if( null != response && response.isSuccessful() ) {
                                                    log("拉取头像成功:"+logo);
                                                    InputStream stream  = response.body().byteStream();
                                                    if(stream!=null){
                                                        FileUtils.write(logoFile,stream);
                                                    }
                                                } else {
                                                    log("无法拉取头像:"+logo);
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else{
                                            if(logoFile.exists()){
                                                log("已拉取过头像:"+logoFile.getAbsolutePath());
                                            }
                                        }
                                        logoPath =  logoFile.getAbsolutePath();
                                    }
                                    log("第一张图处理成宣传图:"+url+" logo:"+logoPath);
                                    // Writes the poster to qrFile from the title, both prices, the
                                    // saved image, the logo and shareUrl. If creation fails,
                                    // item.file falls back to the plain saved image.
                                    boolean crated = ProductPosterHelper.createProductPoster(title,price,oPrice,file.getAbsolutePath(),logoPath,qrFile.getAbsolutePath(),shareUrl);
                                    if(crated){
                                        log("成功完成宣传图处理");
                                        item.file = qrFile;
                                    }else{
                                        item.file = file;
                                    }
                                }
                            } catch (IOException ex) {
                                // Write or poster errors are printed, and the item continues with
                                // whatever file it already had, which may be null.
                                ex.printStackTrace();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            log("跳过保存图片，可能下载失败或者已经下载");
                        }
                        return item;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImageItem>() {
                    @Override
                    public void onNext(ImageItem file) {
                        showImage(file);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideWaitDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideWaitDialog();
                    }

                    // Passes item.file to the view as it is, so a failed download reaches
                    // showQrCode as null.
                    public void showImage(ImageItem item){
                        if(!isViewAttached())return;
                        view.showQrCode(item.file);
                        view.hideWaitDialog();

                    }
                });
    }

    private Shop getShop(){
        return Application.getShop();
    }

    private File buildQrFile(String flags){
        final Shop shop = getShop();

        String key = shop!=null ? flags + "logo_" + shop.getLogo() : flags ;
        return new File(AppConstants.CACHE_DIR,HashUtils.hash(key+"uid_"+Application.getCurrentUserId())+"_qr.jpg");
    }

    private void log(String content){
        LogUtils.log(TAG,content);
    }



    @Override
    public void cancelConsignment2(final Goods goods) {
        if (!isViewAttached()) return;
        final GoodsManagementView view = getView();
        view.showWaitDialog();
        Call<EmptyResultClientResponse> call =  view.createApiService().cancelConsignment(goods.getId(),  50, Application.getAccessToken(), Application.getCurrentUserId());
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleResponse((EmptyResultClientResponse) response);
            }

            public void handleResponse(EmptyResultClientResponse response) {
                if (!isViewAttached())return;
                goods.setProxyPartnerProduct(false);
                view.updateProxyPartner(goods);
                view.hideWaitDialog();
                Application.showToast(R.string.tip_cancel_consignment_success);
            }

            @Override
            public void onError(int errorCode, String errorBody) {
                if (!isViewAttached())return;
                view.hideWaitDialog();
                Application.showToast(errorBody);
            }
        });
    }

    @Override
    public void soldOutSelfOffer(final Goods goods) {
        if (!isViewAttached()) return;
        final GoodsManagementView view = getView();
        view.showWaitDialog();

        // The id is sent as a one-element bracketed list, e.g. id 42 becomes "[42]", together with
        // the fixed value 10. Removing the row is left to updateGoods.
        view.createApiService().goodsSoldOut4SelfOffer(Application.getAccessToken(),Application.getCurrentUserId(),10,String.format("[%d]",goods.getId()))
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient response) {
                        handleResponse((EmptyResultClientResponse) response);
                    }

                    public void handleResponse(EmptyResultClientResponse response) {
                        if (!isViewAttached())return;
                        view.hideWaitDialog();
                        view.updateGoods(goods);
                    }

                    @Override
                    public void onError(int errorCode, String errorBody) {
                        if (!isViewAttached())return;
                        Application.showToast(errorBody);
                        view.hideWaitDialog();
                    }
                });
    }

    @Override
    public void deleteSelfOffer(final Goods goods) {
        if (!isViewAttached()) return;
        final GoodsManagementView view = getView();
        view.showWaitDialog();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        apiService.goodsDelete4SelfOffer(Application.getAccessToken(),Application.getCurrentUserId(),String.format("[%d]",goods.getId()))
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient response) {
                        handleResponse((EmptyResultClientResponse) response);
                    }
                    public void handleResponse(EmptyResultClientResponse response) {
                        if (!isViewAttached())return;
                        view.hideWaitDialog();
                        view.onDeleted(goods);
                    }

                    @Override
                    public void onError(int errorCode, String errorBody) {
                        if (!isViewAttached())return;
                        Application.showToast(errorBody);
                        view.hideWaitDialog();
                    }
                });
    }

    @Override
    public void putawaySelfOffer(final Goods goods) {
        if (!isViewAttached()) return;
        final GoodsManagementView view = getView();
        view.showWaitDialog();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        apiService.goodsPutaway4SelfOffer(Application.getAccessToken(),Application.getCurrentUserId(),String.format("[%d]",goods.getId()))
                .enqueue(new BaseCallbackClient(){
                    @Override
                    public void onSuccess(ResultClient response) {
                        handlePutawayResponse((PutawayResultResponse) response);
                    }

                    public void handlePutawayResponse(PutawayResultResponse response) {
                        if (!isViewAttached())return;
                        view.hideWaitDialog();
                        view.onPutaway(goods);
                    }

                    @Override
                    public void onError(int errorCode, String errorBody) {
                        if (!isViewAttached())return;
                        Application.showToast(errorBody);
                        view.hideWaitDialog();
                    }
                });
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> loadGoodsList(ApiService apiService,int pageNo, int pageSize) {

        if (status > 0) {
            if(groupId>=0){
                // The group endpoint receives the keyword even when it is null or empty.
                return apiService.getGoodsMgrListWithStatusGID(pageNo,pageSize,status,keyword,groupId,Application.getAccessToken(),Application.getCurrentUserId());
            }
            if(TextUtils.isEmpty(keyword)){
                return apiService.getGoodsMgrListWithStatusNoKW(pageNo,pageSize,status,Application.getAccessToken(),Application.getCurrentUserId());
            }else {
                return apiService.getGoodsMgrListWithStatus(pageNo,pageSize,status,keyword,Application.getAccessToken(),Application.getCurrentUserId());
            }
        }
        if (stock >= 0) {
            if(groupId>=0){
                return apiService.getGoodsMgrListWithStockGID(pageNo,pageSize,stock,keyword,groupId,Application.getAccessToken(),Application.getCurrentUserId());
            }
            // Without a group, the stock endpoint also receives the keyword unchecked.
            return apiService.getGoodsMgrListWithStock(pageNo,pageSize,stock,keyword,Application.getAccessToken(),Application.getCurrentUserId());
        }
        //仅关键字模式
        return apiService.getGoodsMgrListWithKD(pageNo,pageSize,keyword,Application.getAccessToken(),Application.getCurrentUserId());
    }
}
