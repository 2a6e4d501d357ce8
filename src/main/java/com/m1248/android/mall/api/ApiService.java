/*
 * Declares the HTTP endpoints of the seller-side mall client as a Retrofit interface, from which
 * Retrofit generates the implementation at runtime. Each method maps to one server path. Almost
 * every method identifies the session by passing token and uid, either as form fields in the body
 * or as query parameters in the URL. Paged lists send pageNumber and pageSize and come back
 * wrapped in GetBaseListResultClientResponse around GetBaseListPageResultV2 of the item type.
 * Several write calls carry a code field, and each pairs with a separate smsGet or CodeGet request
 * on a related path that must run first.
 */
package com.m1248.android.mall.api;

import com.m1248.android.mall.api.response.AddGoodsGroupResultResponse;
import com.m1248.android.mall.api.response.AddMaterialCategoryResultResponse;
import com.m1248.android.mall.api.response.CheckWithdrawResultResponse;
import com.m1248.android.mall.api.response.CreateShopResultResponse;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GenerateInviteCodeResultResponse;
import com.m1248.android.mall.api.response.GetAccountInfoResultResponse;
import com.m1248.android.mall.api.response.GetAreaListResultResponse;
import com.m1248.android.mall.api.response.GetAreasListResultResponse;
import com.m1248.android.mall.api.response.GetBankInfoResultClientResponse;
import com.m1248.android.mall.api.response.GetBankListResultClientResponse;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.response.GetCategoryListResultResponse;
import com.m1248.android.mall.api.response.GetCheckUpdateResultClientResponse;
import com.m1248.android.mall.api.response.GetCheckMarkerResultResponse;
import com.m1248.android.mall.api.response.GetCommunityBannerReponse;
import com.m1248.android.mall.api.response.GetCommunityProductDetailResultResponse;
import com.m1248.android.mall.api.response.GetCommunityShopConfigResultResponse;
import com.m1248.android.mall.api.response.GetCommunityWechatInfoResultResponse;
import com.m1248.android.mall.api.response.GetCouponCategoryResultResponse;
import com.m1248.android.mall.api.response.GetGeneralizePlaceSettingResultResponse;
import com.m1248.android.mall.api.response.GetGrouponActivityNotifyResultResponse;
import com.m1248.android.mall.api.response.GetPayCheckInfoResponse;
import com.m1248.android.mall.api.response.GetPayInfoResultResponse;
import com.m1248.android.mall.api.response.GetSecKillActivityNotifyResultResponse;
import com.m1248.android.mall.api.response.GetSoldCountResultResponse;
import com.m1248.android.mall.model.community.Coupon;
import com.m1248.android.mall.model.community.Groupon;
import com.m1248.android.mall.model.community.SecKill;
import com.m1248.android.mall.model.community.ShopCoupon;
import com.m1248.android.mall.api.response.GetCircelDetailResultResponse;
import com.m1248.android.mall.api.response.GetCircleCertificateInfoResultResponse;
import com.m1248.android.mall.api.response.GetCloseOrderReasonResultResponse;
import com.m1248.android.mall.api.response.GetCurrentShopTemplateResultResponse;
import com.m1248.android.mall.api.response.GetCurrentUserResultResponse;
import com.m1248.android.mall.api.response.GetFinanceInfoResultResponse;
import com.m1248.android.mall.api.response.GetGoodsDetailResultResponse;
import com.m1248.android.mall.api.response.GetGoodsGroupInfoResultResponse;
import com.m1248.android.mall.api.response.GetGoodsGroupListResultResponse;
import com.m1248.android.mall.api.response.GetGoodsPublishPreDataResultResponse;
import com.m1248.android.mall.api.response.GetGoodsSubCategoryResultResponse;
import com.m1248.android.mall.api.response.GetGoodsTopCategoryResultResponse;
import com.m1248.android.mall.api.response.GetGrouponOrderResultResponse;
import com.m1248.android.mall.api.response.GetIMUserInfosResultResponse;
import com.m1248.android.mall.api.response.GetInviteMemberLinkResultResponse;
import com.m1248.android.mall.api.response.GetLogisticsDetailResultResponse;
import com.m1248.android.mall.api.response.GetMaterialCategoryResultResponse;
import com.m1248.android.mall.api.response.GetMessageCenterInfoResultResponse;
import com.m1248.android.mall.api.response.GetMyCircleInfoResultResponse;
import com.m1248.android.mall.api.response.GetNewTokenResultResponse;
import com.m1248.android.mall.api.response.GetOrderDetailResultResponse;
import com.m1248.android.mall.api.response.GetPrepareDeliverGoodsResultResponse;
import com.m1248.android.mall.api.response.GetPrepareDeliverGrouponResultResponse;
import com.m1248.android.mall.api.response.GetProxySummaryResultResponse;
import com.m1248.android.mall.api.response.GetProxyUserInfoResultResponse;
import com.m1248.android.mall.api.response.GetRegResultResponse;
import com.m1248.android.mall.api.response.GetSearchMaterialHistoryResultResponse;
import com.m1248.android.mall.api.response.GetSellerRefundInfoResultResponse;
import com.m1248.android.mall.api.response.GetShopMgrResultResponse;
import com.m1248.android.mall.api.response.GetShopSettingsResultResponse;
import com.m1248.android.mall.api.response.GetShopTemplateListResultResponse;
import com.m1248.android.mall.api.response.GetShopTemplateTopBgListResultResponse;
import com.m1248.android.mall.api.response.GetUserListResultResponse;
import com.m1248.android.mall.api.response.GetWechatInfoResultResponse;
import com.m1248.android.mall.api.response.GetWithdrawInfoResultResponse;
import com.m1248.android.mall.api.response.PutawayResultResponse;
import com.m1248.android.mall.api.response.SaveTemplateResultResponse;
import com.m1248.android.mall.api.response.SignUpResultClientResponse;
import com.m1248.android.mall.api.response.SubmitCircleApplyResultResponse;
import com.m1248.android.mall.api.response.TiXianResultClientResponse;
import com.m1248.android.mall.api.response.UpdateAccountInfoResultResponse;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;
import com.m1248.android.mall.api.response.WholesalePublishPrepareDataResultResponse;
import com.m1248.android.model.CommunityProduct;
import com.m1248.android.mall.model.FireSale;
import com.m1248.android.mall.model.Brand;
import com.m1248.android.mall.api.result.GetProxySettingGoodsListResult;
import com.m1248.android.mall.api.response.GetCircleMemberDetailResultResponse;
import com.m1248.android.mall.api.response.JoinCircleResultResponse;
import com.m1248.android.mall.api.response.GetCircleProductEditResultResponse;
import com.m1248.android.mall.api.response.SaveCircleSetSupplyResultResponse;
import com.m1248.android.mall.api.response.GetFireSaleDetailResultResponse;
import com.m1248.android.mall.api.response.SaveFireSaleResultResponse;
import com.m1248.android.mall.api.response.GetStoreDataTotalSummaryResultResponse;
import com.m1248.android.mall.api.response.GetIndustryListResultResponse;
import com.m1248.android.mall.api.response.GetShopBrandListResultResponse;
import com.m1248.android.mall.api.response.GetShopManageTypeResultResponse;
import com.m1248.android.mall.api.response.CreateBrandResultResponse;
import com.m1248.android.mall.api.response.GetShopHasSelectedAreasResultResponse;
import com.m1248.android.mall.api.response.GetServiceTemplateInfoResultResponse;
import com.m1248.android.mall.api.response.TryOrBuyTemplateServiceResultReponse;
import com.m1248.android.mall.api.response.GetGoodsSkuListResultResponse;
import com.m1248.android.mall.api.response.GetProxySettingGoodsInfoResultResponse;
import com.m1248.android.mall.api.response.GetWholesaleEditResultReponse;
import com.m1248.android.mall.model.store.StoreDataSummary;
import com.m1248.android.mall.model.store.StoreContact;
import com.m1248.android.model.firesale.FireSaleCircle;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetGoodsGroupListResult;
import com.m1248.android.mall.api.result.GetIMQuickReplyListResult;
import com.m1248.android.mall.model.GroupBuy;
import com.m1248.android.mall.model.ProxyData;
import com.m1248.android.mall.model.SecKillInfo;
import com.m1248.android.mall.model.SecKillInfoV2;
import com.m1248.android.model.Goods;
import com.m1248.android.model.IncomeExpensesRecord;
import com.m1248.android.model.IncomeExpensesRecordV2;
import com.m1248.android.model.Material;
import com.m1248.android.model.SettleAccountGoods;
import com.m1248.android.model.SettleAccountGoodsV2;
import com.m1248.android.model.WithDraw;
import com.m1248.android.model.circle.Circle;
import com.m1248.android.model.circle.CircleMember;
import com.m1248.android.model.message.Message;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.groupon.GrouponOrder;
import com.m1248.android.model.wholesale.WholesaleProduct;

import reactive.ApiCall;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * A path with a leading slash resolves against the host root of the Retrofit base URL, and a path
 * without one resolves relative to the base URL's own path. Both forms appear here, so they reach
 * the same server path only when the base URL has no path segment. Methods that return ApiCall
 * rather than Call need a call adapter factory for ApiCall on the Retrofit builder; without one,
 * the first invocation of such a method fails.
 */
public interface ApiService {

    /**
     * The mobile argument goes out under the field name loginName. No token or uid is sent,
     * because none exists before login. signUp returns the same response class, so both flows can
     * store the session the same way.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<SignUpResultClientResponse> signIn( @Field( "loginName") String mobile, @Field("password") String password );

    /**
     * smsCode is the code delivered after verifySmsReg. The request carries no credentials, like
     * signIn.
     */
    @FormUrlEncoded
    @POST("register/commit")
    Call<SignUpResultClientResponse> signUp( @Field("mobile") String mobile, @Field("password") String password , @Field("code") String smsCode);

    @POST( "register/smsGet" )
    Call<GetRegResultResponse> verifySmsReg(@Query("mobile") String mobile,@Query("type") String type,@Query("channel") String channel);

    /**
     * Mixes the two styles: mobile, password, code and type go in the form body, while token and
     * uid are appended to the URL. Swapping any of them to the other annotation changes where the
     * server has to look for them.
     */
    @FormUrlEncoded
    @POST( "findPwd/commit" )
    Call<EmptyResultClientResponse> findPwdReset(@Field("mobile") String mobile,@Field("password") String password,@Field("code") String smsCode,
                                                 @Field("type") int type, @Query("token") String token,@Query("uid") long uid);

    /**
     * The absolute path with a leading slash skips any path in the base URL, unlike the relative
     * register/smsGet above. The code this returns feeds bindMobile.
     */
    @GET( "/bind/mobile/smsGet" )
    Call<GetRegResultResponse> getBindCode(@Query("mobile") String mobile,@Query("type") String type,@Query("channel") String channel, @Query("token") String token, @Query("uid") long uid);

    /**
     * Unlike findPwdReset, this call puts token and uid in the body next to the SMS code and
     * password.
     */
    @FormUrlEncoded
    @POST( "/bind/mobile/commit" )
    Call<EmptyResultClientResponse> bindMobile(@Field("mobile") String mobile,
                                               @Field("password") String password,
                                               @Field("code") String smsCode,
                                               @Field("token") String token, @Field("uid") long uid);
    /**
     * POST with query-only parameters and an empty body. findPwdGetCode below targets the same
     * path with GET.
     */
    @POST( "findPwd/smsGet" )
    Call<GetRegResultResponse> findPwdResetGetCode(@Query("mobile") String mobile,@Query("type") String type,@Query("channel") String channel, @Query("token") String token, @Query("uid") long uid);

    @Deprecated
    @GET( "findPwd/smsGet")
    Call<GetRegResultResponse> findPwdGetCode(@Query("mobile") String mobile,@Query("type") String type,@Query("channel") String channel, @Query("token") String token, @Query("uid") long uid);

    /**
     * userIds is a single string that the caller builds by joining the ids. Nothing in this
     * interface splits or validates it, so the separator must be the one the server parses.
     */
    @GET("/user/get")
    ApiCall<GetUserListResultResponse> getUserListByIds(@Query("userIds") String joinToString,@Query("token") String token,@Query("uid") long uid);

    /**
     * Fetches the whole area tree in one request, whereas getProvinces, getCities and getDistricts
     * walk it one level at a time.
     */
    @GET( "/area/getAreas")
    ApiCall<GetAreasListResultResponse> getAreasList(@Query("token") String token, @Query("uid") long uid);

    /**
     *  获取产品分类
     */
    @FormUrlEncoded
    @POST("product/ajaxSubCats")
    Call<GetCategoryListResultResponse> getProductCategory(@Field("parentCodes") String categoryIds, @Field("token") String token, @Field("uid") long uid);

    /**
     * Returns the summary the message center shows; the per-category lists come from
     * getMessageList.
     */
    @GET( "/app/message" )
    Call<GetMessageCenterInfoResultResponse> getMessageCenterInfo(@Query("token") String token, @Query("uid") long uid);
    /**
     * category selects the message group, and the page arguments pick the slice. pageNumber and
     * pageSize are primitives, so they are always sent.
     */
    @GET("app/message/list")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>> getMessageList(@Query("category") int category, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);
    /**
     * Shares its path with setMessageReadedAll and differs only in the fields sent. This one sends
     * messageId and groupId and no category.
     */
    @FormUrlEncoded
    @POST("app/message/read")
    Call<EmptyResultClientResponse> setMessageReaded( @Field("messageId") long id, @Field("groupId") long groupId, @Field("token") String token, @Field("uid") long uid );
    /**
     * Sends only category, so the request has neither messageId nor groupId.
     */
    @FormUrlEncoded
    @POST("app/message/read") //设置当前分类消息为已读
    Call<EmptyResultClientResponse> setMessageReadedAll( @Field("category") int category, @Field("token") String token, @Field("uid") long uid );

    /**
     * Returns the shop's active template; the candidates come from the systemList calls below.
     */
    @GET("/shop/template/currentTemplate")
    Call<GetCurrentShopTemplateResultResponse> getCurrentTemplate(@Query("token") String token, @Query("uid") long uid);
    /**
     * The same request as getSystemTemplateList, exposed as a plain Call for callers that enqueue
     * or execute it themselves.
     */
    @GET("/shop/template/systemList")
    Call<GetShopTemplateListResultResponse> getSystemTemplateListCall(@Query("token") String token, @Query("uid") long uid);
    @GET("/shop/template/systemList")
    ApiCall<GetShopTemplateListResultResponse> getSystemTemplateList(@Query("token") String token, @Query("uid") long uid);
    @Multipart
    @POST("image/upload")
    ApiCall<UploadImageResultClientResponse> commonUploadImageRX(@Part("imageFile" + "\"; filename=\"" + "imageFile" + ".png\" ") RequestBody image,
                                                                      @Part("target") RequestBody category,
                                                                      @Part("token") RequestBody token,
                                                                      @Part("uid") RequestBody uid);
    /**
     * Builds the same multipart request as commonUploadImageRX but returns a Call. Edit the part
     * names of the two methods together, or the two uploads will diverge.
     */
    @Multipart
    @POST("image/upload")
    Call<UploadImageResultClientResponse> commonUploadImage(@Part("imageFile" + "\"; filename=\"" + "imageFile" + ".png\" ") RequestBody image,
                                                        @Part("target") RequestBody category,
                                                        @Part("token") RequestBody token,
                                                        @Part("uid") RequestBody uid);

    /**
     * Supplies the top background images whose code saveShopTemplate sends in bgTop.
     */
    @GET("/shop/template/systemBgTopList")
    ApiCall<GetShopTemplateTopBgListResultResponse> getTemplateTopBgList(@Query("token") String token, @Query("uid") long uid);

    /**
     * components carries the page components already serialised to one string by the caller.
     * productListStyle is an int that goes out as its decimal text.
     */
    @FormUrlEncoded
    @POST("/shop/template/saveTemplate")
    Call<SaveTemplateResultResponse> saveShopTemplate(@Field("templateCode") String templateCode,@Field("bgTop") String codeImage,
                                                      @Field("productListStyle") int state,
                                                      @Field("components") String modShopDecoVOList,
                                                      @Field("token") String token, @Field("uid") long uid);

    /**
     * Shares /user/info with getAccountInfo. The two differ only in the class the same response
     * body is parsed into.
     */
    @GET( "/user/info" )
    Call<GetCurrentUserResultResponse> getCurrentUserInfo(@Query("token") String token, @Query("uid") long uid);

    /**
     * Same request as getCurrentUserInfo, parsed into the account-info response class.
     */
    @GET( "/user/info" )
    Call<GetAccountInfoResultResponse> getAccountInfo(@Query("token") String token, @Query("uid") long uid);

    /**
     * Each saveProfile method sends exactly one profile.* field, so one request changes one
     * attribute. This variant is the only one that returns ApiCall.
     */
    @FormUrlEncoded
    @POST("user/saveProfile")
    ApiCall<UpdateAccountInfoResultResponse> updateAccountAvatar(@Field("profile.avatar") String avatar, @Field("token") String token, @Field("uid") long uid);

    /**
     * gender is a primitive int, so it is always sent. A null string in the sibling methods would
     * instead omit the field.
     */
    @FormUrlEncoded
    @POST("user/saveProfile")
    Call<UpdateAccountInfoResultResponse> updateAccountGender(@Field("profile.gender") int gender, @Field("token") String token, @Field("uid") long uid);

    /**
     * Sends only profile.description.
     */
    @FormUrlEncoded
    @POST("user/saveProfile")
    Call<UpdateAccountInfoResultResponse> updateAccountDesc(@Field("profile.description") String desc, @Field("token") String token, @Field("uid") long uid);

    /**
     * Sends only profile.nickname.
     */
    @FormUrlEncoded
    @POST("user/saveProfile")
    Call<UpdateAccountInfoResultResponse> updateAccountNickname(@Field("profile.nickname") String nickname, @Field("token") String token, @Field("uid") long uid);

    /**
     * Sends only profile.qq.
     */
    @FormUrlEncoded
    @POST("user/saveProfile")
    Call<UpdateAccountInfoResultResponse> updateAccountQQ(@Field("profile.qq") String qq, @Field("token") String token, @Field("uid") long uid);

    /**
     * Lists the material categories whose ids the material calls below take as categoryId or
     * categoryIds.
     */
    @GET( "/farmerDiary/ajaxListCategory" )
    Call<GetMaterialCategoryResultResponse> getMaterialCategory(@Query("token") String token, @Query("uid") long uid);

    /**
     * category is one string built by the caller. The response carries the created category.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxCategorySave")
    Call<AddMaterialCategoryResultResponse> addMaterialCategory(@Field("farmerDiaryCategory") String category, @Field("token") String token, @Field("uid") long uid);

    /**
     * materialInfo and categoryList are pre-serialised strings. This method does not check their
     * format; the caller must build them the way the server parses.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxSave")
    ApiCall<EmptyResultClientResponse> saveMaterialInfo(@Field("farmerDiary") String materialInfo, @Field("categoryIds") String categoryList, @Field("token") String token, @Field("uid") long uid);

    /**
     * The body carries token next to the filters, but uid goes in the query string. A null keyword
     * is dropped from the form, while categoryId, as a primitive, is always present.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/index")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>> getMaterialList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("categoryId") int category, @Field("keyword") String keyword, @Field("token") String token, @Query("uid") long uid);

    /**
     * categoryId is an int here, whereas material ids are longs.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxDeleteCategory")
    Call<EmptyResultClientResponse> deleteMaterialCategory(@Field("id") int categoryId, @Field("token") String token, @Field("uid") long uid);

    /**
     * Deletes one material by its long id.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxDelete")
    Call<EmptyResultClientResponse> deleteMaterial(@Field("id") long materialId, @Field("token") String token, @Field("uid") long uid);

    /**
     * Sends the id as diaryId to ajaxAddShare, whereas addMaterialShareV2 sends it as id to
     * ajaxAddShareCount. The client-type field name contains a hyphen and is sent as written.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxAddShare")
    Call<EmptyResultClientResponse> addMaterialShare(@Field("diaryId") long materialId, @Field("client-type") int clientType,@Field("token") String token,  @Query("uid") long uid);

    /**
     * Same arguments as addMaterialShare, but a different path and id field name; uid still rides
     * in the query.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxAddShareCount")
    Call<EmptyResultClientResponse> addMaterialShareV2(@Field("id") long materialId, @Field("client-type") int clientType,@Field("token") String token,  @Query("uid") long uid);

    /**
     * ids is a single string whose order carries the new category order.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxResortCategory")
    Call<EmptyResultClientResponse> sortMaterialCategory(@Field("ids") String ids, @Field("token") String token, @Field("uid") long uid);

    /**
     * Returns the stored search keywords; deleteAllSearchMaterialHistory clears them all at once.
     */
    @GET("/farmerDiary/ajaxListSearchKeyword")
    Call<GetSearchMaterialHistoryResultResponse> getSearchMaterialHistory(@Query("token") String token, @Query("uid") long uid);

    /**
     * No filter is sent, so every saved keyword for the session is removed.
     */
    @FormUrlEncoded
    @POST("/farmerDiary/ajaxDeleteSearchKeyword")
    Call<EmptyResultClientResponse> deleteAllSearchMaterialHistory(@Field("token") String token, @Field("uid") long uid);
    
    /**
     * First step of the category picker; getGoodsPublishSubCategory then descends by catCode.
     */
    @GET("/product/chooseCat")
    Call<GetGoodsTopCategoryResultResponse> getGoodsPublishTopCategory(@Query("token") String token, @Query("uid") long uid);

    /**
     * catCode comes from the previous level's response.
     */
    @GET("/product/ajaxChooseCatByParent")
    Call<GetGoodsSubCategoryResultResponse> getGoodsPublishSubCategory(@Query("catCode") String catCode, @Query("token") String token, @Query("uid") long uid);

    /**
     * Shares /product/edit with getGoodsPublishPreDataEdit. New goods send ptype and catCode,
     * while editing sends productId, and the parameter set decides which form data comes back.
     */
    @GET("/product/edit")
    Call<GetGoodsPublishPreDataResultResponse> getGoodsPublishPreDataAdd(@Query("ptype") int ptype, @Query("catCode") String catCode, @Query("token") String token, @Query("uid") long uid);

    /**
     * Loads the existing product's data for editing, keyed by productId alone.
     */
    @GET("/product/edit")
    Call<GetGoodsPublishPreDataResultResponse> getGoodsPublishPreDataEdit(@Query("productId") long productId, @Query("token") String token, @Query("uid") long uid);

    /**
     * Retrofit maps each argument by its annotation, but callers pass them by position. Several
     * neighbouring longs (price, settlementPrice, marketPrice, startPrice) can therefore be
     * swapped at a call site without a compile error. The hourCount argument goes out as
     * product.expiredType. skus, imgs, custcatIds and groupId are strings the caller serialises.
     */
    @FormUrlEncoded
    @POST("/product/save")
    ApiCall<EmptyResultClientResponse> saveGoodsInfo(@Field("token") String token,
                                      @Field("uid") long uid,
                                      @Field("product.title") String name,
                                      @Field("product.subtitle") String desc,
                                      @Field("product.startType") int startType,
                                      @Field("product.expiredType") int hourCount,
                                      @Field("product.specDefine") String specDefine,
                                      @Field("product.price") long price,
                                      @Field("product.settlementPrice") long settlePrice,
                                      @Field("product.marketPrice") long originPrice,
                                      @Field("product.stock") int stock,

                                      @Field("product.id") long id,
                                      @Field("product.ptype") int type,
                                      @Field("product.catCode") String catCode,
                                      @Field("product.props") String props,
                                      @Field("product.logisticsId") String logisticsId,
                                      @Field("product.overseas") int isOverseas,
                                      @Field("product.source") int source,
                                      @Field("product.description") String description,
                                      @Field("product.code") String productCode,
                                      @Field("skus") String skuList,
                                      @Field("imgs") String imgsList,
                                      @Field("custcatIds") String custcartIds,
                                                      @Field("startPrice") long startPrice,
                                      @Field("groupId") String groups);

    /**
     * Returns a single product by id for display, unlike the edit-form data of the publish calls.
     */
    @GET("/product/detail")
    Call<GetGoodsDetailResultResponse> getGoodsDetail(@Query("id") long id, @Query("token") String token, @Query("uid") long uid);

    /**
     * shopName_ is sent as company and shopCatIds as categoryList. The caller must keep these two
     * distinct from shopName.
     */
    @FormUrlEncoded
    @POST("/shop/create")
    Call<CreateShopResultResponse> createShop(@Field("name") String shopName,@Field("categoryList") String shopCatIds,@Field("company") String shopName_, @Field("token") String token, @Field("uid") long uid);

    /**
     * Returns the data the shop management screen needs.
     */
    @GET("/shop/mgr")
    Call<GetShopMgrResultResponse> getShopMgr(@Query("token") String token, @Query("uid") long uid);

    /**
     * Loads the values that saveShopInfo and saveShopAddress write back.
     */
    @GET("/shop/manageShop")
    Call<GetShopSettingsResultResponse> getShopSettingsInfo(@Query("token") String token, @Query("uid") long uid);

    /**
     * Nine optional strings go out as separate fields. Any of them passed as null is omitted from
     * the form rather than sent empty, so the server sees it as absent.
     */
    @FormUrlEncoded
    @POST("/shop/saveAttr")
    Call<EmptyResultClientResponse> saveShopInfo(@Field("logo") String shopIcon,
                                                  @Field("name") String shopName,
                                                  @Field("description") String shopDesc,
                                                  @Field("wechatCard") String wxNumber,
                                                  @Field("userName") String shopContact,
                                                  @Field("qq") String shopQQ,
                                                  @Field("mobile") String shopContactNumber,
                                                  @Field("commWechat") String shopCommWX,
                                                  @Field("commQQ") String shopCommQQ,
                                                  @Field("token") String token,
                                                  @Field("uid") long uid);

    /**
     * The shop's address (a ShopAddress) goes as one JSON string field.
     */
    @FormUrlEncoded
    @POST("/shop/saveAddress")
    Call<EmptyResultClientResponse> saveShopAddress(@Field("address") String jsonString, @Field("token") String token, @Field("uid") long uid);

    /**
     * The same request as getGoodsGroupListObs, returned as a plain Call.
     */
    @GET("/product/ajaxListGroup")
    Call<GetGoodsGroupListResultResponse> getGoodsGroupList(@Query("token") String token, @Query("uid") long uid);

    /**
     * Builds the same request as getGoodsGroupList but wraps the body in the generic list response
     * for ApiCall callers.
     */
    @GET("/product/ajaxListGroup")
    ApiCall<GetBaseListResultClientResponse<GetGoodsGroupListResult>> getGoodsGroupListObs(@Query("token") String token, @Query("uid") long uid);
    
    /**
     * Fetches one goods group by its long id.
     */
    @GET("/product/ajaxLoadGroup")
    Call<GetGoodsGroupInfoResultResponse> getGroupInfoById(@Query("id") long id, @Query("token") String token, @Query("uid") long uid);

    /**
     * Shares ajaxSaveGroup with saveGroupInfo but sends no id. Its response class differs,
     * carrying the added group.
     */
    @FormUrlEncoded
    @POST("/product/ajaxSaveGroup")
    Call<AddGoodsGroupResultResponse> addGroupInfo(@Field("name") String groupName, @Field("token") String token, @Field("uid") long uid);

    /**
     * Adds the id field that addGroupInfo leaves out and returns an empty result.
     */
    @FormUrlEncoded
    @POST("/product/ajaxSaveGroup")
    Call<EmptyResultClientResponse> saveGroupInfo(@Field("id") long id, @Field("name") String groupName, @Field("token") String token, @Field("uid") long uid);

    /**
     * The single long id goes out under the plural field name ids as its decimal text.
     */
    @FormUrlEncoded
    @POST("/product/ajaxDeleteGroup")
    Call<EmptyResultClientResponse> deleteGroupInfoById(@Field("ids") long id, @Field("token") String token, @Field("uid") long uid);

    /**
     * Credentials come first and ids last here, the reverse of most methods. Check argument order
     * at call sites. ids is one pre-joined string.
     */
    @FormUrlEncoded
    @POST("/product/ajaxOnline")
    Call<PutawayResultResponse> goodsPutaway4SelfOffer(@Field("token") String token, @Field("uid") long uid, @Field("ids") String joinToString);

    /**
     * ptype sits between the credentials and ids. Like the neighbouring batch calls, ids is one
     * joined string.
     */
    @FormUrlEncoded
    @POST("/product/ajaxOffline")
    Call<EmptyResultClientResponse> goodsSoldOut4SelfOffer(@Field("token") String token,@Field("uid") long uid, @Field("ptype") int type,  @Field("ids") String joinToString);

    /**
     * Deletes in a batch the products listed in ids.
     */
    @FormUrlEncoded
    @POST("/product/ajaxDeleteBatch")
    Call<EmptyResultClientResponse> goodsDelete4SelfOffer(@Field("token") String token, @Field("uid") long uid, @Field("ids") String ids);

    /**
     * All asyncProducts variants post to one path and differ only in which filter fields they
     * include, so the server receives only the filters a variant declares. This one combines
     * status, keyword and groupId. A null keyword is dropped.
     */
    @FormUrlEncoded
    @POST("/shop/asyncProducts")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrListWithStatusGID(@Field("pageNumber") int page, @Field("pageSize") int pageSize, @Field("status") int goodsSaleState, @Field("keyword") String keyword, @Field("groupId") long groupId, @Field("token") String token, @Field("uid") long uid);
    /**
     * Overloads the method below with an extra keyword String. Passing five arguments picks the
     * other overload, which sends no keyword field at all.
     */
    @FormUrlEncoded
    @POST("/shop/asyncProducts")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrListWithStatus(@Field("pageNumber") int page, @Field("pageSize") int pageSize, @Field("status") int goodsSaleState, @Field("keyword") String keyword, @Field("token") String token, @Field("uid") long uid);
    /**
     * Status filter without any keyword field, even when a keyword might exist elsewhere.
     */
    @FormUrlEncoded
    @POST("/shop/asyncProducts")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrListWithStatusNoKW(@Field("pageNumber") int page, @Field("pageSize") int pageSize, @Field("status") int goodsSaleState, @Field("token") String token, @Field("uid") long uid);
    /**
     * Filters on stock instead of status. lastStock is a primitive and is always sent.
     */
    @FormUrlEncoded
    @POST("/shop/asyncProducts")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrListWithStock(@Field("pageNumber") int page, @Field("pageSize") int pageSize, @Field("stock") int lastStock, @Field("keyword") String keyword, @Field("token") String token, @Field("uid") long uid);
    /**
     * Stock filter plus keyword and groupId.
     */
    @FormUrlEncoded
    @POST("/shop/asyncProducts")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrListWithStockGID(@Field("pageNumber") int page, @Field("pageSize") int pageSize, @Field("stock") int lastStock, @Field("keyword") String keyword, @Field("groupId") long groupId, @Field("token") String token, @Field("uid") long uid);
    /**
     * Builds exactly the same request as getGoodsMgrListWithKeyword under a different name.
     */
    @FormUrlEncoded
    @POST("/shop/asyncProducts")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrListWithKD(@Field("pageNumber") int page, @Field("pageSize") int pageSize, @Field("keyword") String keyword, @Field("token") String token, @Field("uid") long uid);
    /**
     * Keyword-only filter, identical in wire form to getGoodsMgrListWithKD.
     */
    @FormUrlEncoded
    @POST("/shop/asyncProducts")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrListWithKeyword(@Field("pageNumber") int page, @Field("pageSize") int pageSize, @Field("keyword") String keyword, @Field("token") String token, @Field("uid") long uid);
    /**
     * The keyword-free overload of getGoodsMgrListWithStatus. Its request matches
     * getGoodsMgrListWithStatusNoKW.
     */
    @FormUrlEncoded
    @POST("/shop/asyncProducts")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrListWithStatus(@Field("pageNumber") int page, @Field("pageSize") int pageSize, @Field("status") int status, @Field("token") String token, @Field("uid") long uid);
    /**
     * Filters by goods group only.
     */
    @FormUrlEncoded
    @POST("/shop/asyncProducts")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getGoodsMgrListWithGID(@Field("pageNumber") int page, @Field("pageSize") int pageSize, @Field("groupId") long groupId, @Field("token") String token, @Field("uid") long uid);

    /**
     * Shares saveCredentials with submitAuth. This variant also sends type and keeps token and uid
     * in the body.
     */
    @FormUrlEncoded
    @POST("/shop/saveCredentials")
    Call<EmptyResultClientResponse> shopSubmitAuth(@Field("type") int accountTypePersonal, @Field("businessLicence") String s, @Field("code") String value, @Field("token") String token, @Field("uid") long uid);

    /**
     * Omits type and moves token and uid into the query string. The code field is the SMS code
     * from the credentialsSmsGet calls.
     */
    @FormUrlEncoded
    @POST("/shop/saveCredentials")
    Call<EmptyResultClientResponse> submitAuth(@Field("businessLicence") String s, @Field("code") String value, @Query("token") String token, @Query("uid") long uid);

    /**
     * The same request as getAuthCode under another name.
     */
    @GET("/shop/credentialsSmsGet")
    Call<GetRegResultResponse> shopCredentialsSmsGet(@Query("token") String token, @Query("uid") long uid);

    /**
     * Identical in wire form to shopCredentialsSmsGet.
     */
    @GET("/shop/credentialsSmsGet")
    Call<GetRegResultResponse> getAuthCode(@Query("token") String token, @Query("uid") long uid);

    /**
     * Moves the listed products from deleteGroupId to groupId. Both group ids are strings here,
     * while removeGoodsFromGroup takes a long.
     */
    @FormUrlEncoded
    @POST("/product/ajaxChangeGroup")
    Call<EmptyResultClientResponse> changeGoodsToGroup(@Field("productIds") String value, @Field("groupId") String newGroupId, @Field("deleteGroupId") String oldGroupId,@Field("token") String token, @Field("uid") long uid);

    /**
     * Adds the listed products to one group without removing them from any other.
     */
    @FormUrlEncoded
    @POST("/product/ajaxPutIntoGroup")
    Call<EmptyResultClientResponse> addGoodsToGroup(@Field("productIds") String value, @Field("groupId") String s, @Field("token") String token, @Field("uid") long uid);

    /**
     * productIds is a joined string, and the group id is sent as the decimal text of a long.
     */
    @FormUrlEncoded
    @POST("/product/ajaxRemoveFromGroup")
    Call<EmptyResultClientResponse> removeGoodsFromGroup(@Field("productIds") String value, @Field("groupId") long id, @Field("token") String token, @Field("uid") long uid);

    /**
     * Returns the wallet overview; the detailed records come from the tradeRecords and recordList
     * calls.
     */
    @GET("/purse/index")
    Call<GetFinanceInfoResultResponse> getFinanceInfo(@Query("token") String token, @Query("uid") long uid);

    /**
     * Pages through tradeRecords as IncomeExpensesRecord items.
     */
    @GET("/purse/tradeRecords")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<IncomeExpensesRecord>>> getIncomeExpensesList(@Query("pageNumber") int i, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);
    /**
     * A different path with a different record type. Choose the pair that matches the screen's
     * model class.
     */
    @GET("/purse/recordList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<IncomeExpensesRecordV2>>> getIncomeExpensesListV2(@Query("pageNumber") int i, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);
    /**
     * Credentials precede the paging arguments here, unlike most list methods, so pass them in
     * this order.
     */
    @GET("purse/withdrawList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<WithDraw>>> getTiXianRecordList(@Query("token") String token, @Query("uid") long uid, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Pages through SettleAccountGoods items, whereas getSettleAccountGoodsList below filters by
     * status and returns the V2 type.
     */
    @GET("/shop/settledAmount")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoods>>> getWaitAccountList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * status: 20 not settled yet, 30 settled.
     */
    @GET("/shop/settleGoodsList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoodsV2>>> getSettleAccountGoodsList(@Query("status") int status, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * Checks whether a withdrawal can be started, before getWithdrawInfo and submitTiXian run.
     */
    @GET("/app/api/checkWithdraw")
    Call<CheckWithdrawResultResponse> checkWithdraw(@Query("token") String token, @Query("uid") long uid);

    /**
     * Lists the banks whose ids saveBankInfo takes as balancingBank.bankId.
     */
    @GET("purse/withdrawBankList")
    Call<GetBankListResultClientResponse> getBankList(@Query("token") String token, @Query("uid") long uid);

    /**
     * Creates a binding: it has no balancingBank.id field, which is the only thing separating it
     * from updateBankInfo. The province, city and district ids come from the area calls.
     */
    @FormUrlEncoded
    @POST("purse/balancingBankSave")
    Call<GetBankInfoResultClientResponse> saveBankInfo(@Field("balancingBank.bankId") long bankId, @Field("balancingBank.name") String realname, @Field("balancingBank.account") String card, @Field("balancingBank.branchName") String supportBank, @Field("balancingBank.provinceId") long provinceId, @Field("balancingBank.cityId") long cityId, @Field("balancingBank.districtId") long districtId, @Field("token") String token, @Field("uid") long uid);

    /**
     * Adds balancingBank.id so the server updates that record. Many same-typed long arguments sit
     * in a row, so check the order at call sites.
     */
    @FormUrlEncoded
    @POST("purse/balancingBankSave")
    Call<GetBankInfoResultClientResponse> updateBankInfo(@Field("balancingBank.id") long id, @Field("balancingBank.bankId") long bankId, @Field("balancingBank.name") String realname, @Field("balancingBank.account") String card, @Field("balancingBank.branchName") String supportBank, @Field("balancingBank.provinceId") long provinceId, @Field("balancingBank.cityId") long cityId, @Field("balancingBank.districtId") long districtId, @Field("token") String token, @Field("uid") long uid);

    /**
     * Loads what the withdrawal form needs before submitTiXian.
     */
    @GET("purse/withdraw")
    Call<GetWithdrawInfoResultResponse> getWithdrawInfo(@Query("token") String token, @Query("uid") long uid);

    /**
     * First level of the area chain. A chosen province id feeds getCities, and a city id feeds
     * getDistricts.
     */
    @GET("area/getProvinces")
    Call<GetAreaListResultResponse> getProvinces(@Query("token") String token, @Query("uid") long uid);

    /**
     * provinceId is an int here, while the bank and promotion saves take area ids as long.
     */
    @GET("area/getCities")
    Call<GetAreaListResultResponse> getCities(@Query("provinceId") int provinceId, @Query("token") String token, @Query("uid") long uid);

    /**
     * Last level of the area chain, keyed by cityId.
     */
    @GET("area/getDistricts")
    Call<GetAreaListResultResponse> getDistricts(@Query("cityId") int cityId, @Query("token") String token, @Query("uid") long uid);

    /**
     * Requests the SMS code that submitTiXian then sends as code.
     */
    @GET("purse/withdrawCodeGet")
    Call<GetRegResultResponse> getTiXianCode(@Query("mobile") String mobile, @Query("type") String type, @Query("channel") String channel, @Query("token") String token, @Query("uid") long uid);

    /**
     * Amount, remark, code and balancingType go in the body, and token and uid in the query. A
     * null remark is dropped from the form.
     */
    @FormUrlEncoded
    @POST("purse/withdrawCommit")
    Call<TiXianResultClientResponse> submitTiXian(@Field("amount") long amount, @Field("remark") String remark, @Field("code") String code,@Field("balancingType") int balancingType, @Query("token") String token, @Query("uid") long uid);

    /**
     * code is the SMS code from getVerifyChangePayPwdSmsCode. Send the same tenantId to both
     * calls.
     */
    @FormUrlEncoded
    @POST("user/modifyPayPwdCommit")
    Call<EmptyResultClientResponse> changePayPwd(@Field("tenantId") long tenantId, @Field("password") String newPwd, @Field("code") String smsCode, @Field("token") String token, @Field("uid") long uid);

    /**
     * Must run before changePayPwd so the user has a code to enter.
     */
    @GET("user/modifyPayPwdSmsGet")
    Call<GetRegResultResponse> getVerifyChangePayPwdSmsCode(@Query("tenantId") long tenantId, @Query("token") String token, @Query("uid") long uid);

    /**
     * orderId goes out as serialNumber. The supply-order variant below uses the porder path
     * instead.
     */
    @GET("order/detail")
    Call<GetOrderDetailResultResponse> getOrderDetail(@Query("serialNumber") String orderId, @Query("token") String token, @Query("uid") long uid);

    /**
     * serialNumbers is one string that may name several orders prepared for a combined delivery.
     */
    @GET("/order/deliver")
    Call<GetPrepareDeliverGoodsResultResponse> getPrepareDeliverGoodsDetail(@Query("serialNumbers") String serialNumbers, @Query("token") String token, @Query("uid") long uid);

    /**
     * Deletes one order by its serial number.
     */
    @FormUrlEncoded
    @POST("order/delete")
    Call<EmptyResultClientResponse> deleteOrder(@Field("serialNumber") String serialNumber, @Field("token") String token, @Field("uid") long uid);

    /**
     * reason is sent as an int code, not as text.
     */
    @FormUrlEncoded
    @POST("order/close")
    Call<EmptyResultClientResponse> closeOrder(@Field("serialNumber") String serialNumber,@Field("reason") int reason, @Field("token") String token, @Field("uid") long uid);
    /**
     * operator selects whose close reasons are listed.
     */
    @GET("order/closeReasons")
    Call<GetCloseOrderReasonResultResponse> getOrderCloseReasons(@Query("operator") int operator, @Query("token") String token, @Query("uid") long uid);

    /**
     * The pay password confirms receipt, so a wrong password fails the request rather than the
     * client.
     */
    @FormUrlEncoded
    @POST("pay/confirmDelivery")
    Call<EmptyResultClientResponse> confirmDelivery(@Field("serialNumber") String serialNumber, @Field("password") String password, @Field("token") String token, @Field("uid") long uid);

    /**
     * The argument named expressCompanyCode is a long sent as expressId, together with
     * expressName. deliverInfos is a pre-serialised string.
     */
    @FormUrlEncoded
    @POST("/order/deliverCommit")
    Call<EmptyResultClientResponse> deliverGoods(@Field("shippingAddressId") long addrId, @Field("expressId") long expressCompanyCode, @Field("expressName") String expressCompanyName,  @Field("deliverInfos") String deliverInfo, @Query("token") String token, @Query("uid") long uid);

    /**
     * Same path as deliverGoods with the express fields left out entirely, not sent empty.
     */
    @FormUrlEncoded
    @POST("/order/deliverCommit")
    Call<EmptyResultClientResponse> deliverGoodsWithoutExpress(@Field("shippingAddressId") long addrId, @Field("deliverInfos") String deliverInfo, @Query("token") String token, @Query("uid") long uid);

    /**
     * Logistics for ordinary orders; getSupplyLogisDetail reads the supply orders under porder.
     */
    @GET("order/logisDetail")
    Call<GetLogisticsDetailResultResponse> getLogisDetail(@Query("serialNumber") String orderId, @Query("token") String token, @Query("uid") long uid);

    /**
     * Same parameters as getLogisDetail on the porder path.
     */
    @GET("porder/logisDetail")
    Call<GetLogisticsDetailResultResponse> getSupplyLogisDetail(@Query("serialNumber") String orderId, @Query("token") String token, @Query("uid") long uid);

    /**
     * The supply-order counterpart of getPrepareDeliverGoodsDetail; both parse into the same
     * response class.
     */
    @GET("/porder/deliver")
    Call<GetPrepareDeliverGoodsResultResponse> getSupplyPrepareDeliverGoodsDetail(@Query("serialNumbers") String serialNumbers, @Query("token") String token, @Query("uid") long uid);
    
    /**
     * Parses into the same response class as getOrderDetail, so both screens can share one model.
     */
    @GET("porder/detail")
    Call<GetOrderDetailResultResponse> getSupplyOrderDetail(@Query("serialNumber") String orderId, @Query("token") String token, @Query("uid") long uid);

    /**
     * Each soldList variant posts a different subset of filters to the same path. This one sends
     * channel, keyword and status, with the int argument named i carrying the status.
     */
    @FormUrlEncoded
    @POST("/order/soldList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getSoldOrderListWithChannel(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("channel") int orderType, @Field("keyword") String keyword, @Field("status") int i, @Field("token") String token, @Field("uid") long uid);

    /**
     * Omits channel and adds showCommunityOrder, sent as an int.
     */
    @FormUrlEncoded
    @POST("/order/soldList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getSoldOrderListDistributeWithoutChannel(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("keyword") String keyword, @Field("status") int orderStatus, @Field("showCommunityOrder") int showCommunityOrder, @Field("token") String token, @Field("uid") long uid);

    /**
     * The supply list lives on porder and takes status alone.
     */
    @FormUrlEncoded
    @POST("/porder/soldList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getSoldOrderListSupply(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("status") int orderStatus, @Field("token") String token, @Field("uid") long uid);

    /**
     * Replaces status with refundStatus while keeping channel and keyword.
     */
    @FormUrlEncoded
    @POST("/order/soldList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getSoldOrderListWithRefundStatus(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("channel") int orderType, @Field("keyword") String keyword, @Field("refundStatus") int i, @Field("token") String token, @Field("uid") long uid);

    /**
     * Like getSoldOrderListWithChannel minus the channel field.
     */
    @FormUrlEncoded
    @POST("/order/soldList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getSoldOrderListWithoutChannel(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("keyword") String keyword, @Field("status") int status, @Field("token") String token, @Field("uid") long uid);

    /**
     * refundStatus without a channel field.
     */
    @FormUrlEncoded
    @POST("/order/soldList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getSoldOrderListWithRefundStatusNoChannel(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("keyword") String keyword, @Field("refundStatus") int refundStatus, @Field("token") String token, @Field("uid") long uid);

    /**
     * The argument named orderSerialNumber is sent as refundNumber, so pass the refund number, not
     * the order's.
     */
    @GET("/order/refundDetail")
    Call<GetSellerRefundInfoResultResponse> getSellerRefundInfo(@Query("refundNumber") String orderSerialNumber, @Query("token") String token, @Query("uid") long uid);

    /**
     * agreed goes out as the text true or false. A null rejectReason is omitted, and the pay
     * password authorises the decision.
     */
    @FormUrlEncoded
    @POST("/order/refundHandle")
    Call<EmptyResultClientResponse> handleRefund(@Field("refundNumber") String orderSerialNumber, @Field("agreed") boolean result, @Field("rejectReason") String reason, @Field("password") String password, @Field("token") String token, @Field("uid") long uid);

    /**
     * Loads a wholesale item for editing by its id.
     */
    @GET("/wholesale/editGoods")
    Call<WholesalePublishPrepareDataResultResponse> getWholesalePublishPrepareData(@Query("id") long id, @Query("token") String token, @Query("uid") long uid);

    /**
     * Sends both model.id and model.productId. limitExcludeDistricts and goodsSkus are strings the
     * caller serialises.
     */
    @FormUrlEncoded
    @POST("wholesale/saveGoods")
    Call<EmptyResultClientResponse> publishWholesale(
                                                     @Field("model.id") long id,
                                                     @Field("model.productId") long productId,
                                                     @Field("model.title") String title,
                                                     @Field("model.limitExcludeDistricts") String limitExcludeDistricts,
                                                     @Field("goodsSkus") String s, @Field("token") String token, @Field("uid") long uid);

    /**
     * Stops one wholesale entry by its own id. stopWholesaleProductByPid hits the same path keyed
     * by productId instead.
     */
    @FormUrlEncoded
    @POST("/wholesale/stopGoods")
    Call<EmptyResultClientResponse> stopWholesaleProduct(@Field("id") long id, @Field("token") String token, @Field("uid") long uid);

    /**
     * Keyed by productId, on the stopInfo path rather than stopGoods.
     */
    @FormUrlEncoded
    @POST("wholesale/stopInfo")
    Call<EmptyResultClientResponse> stopWholesaleInfoByPid(@Field("productId") long pid, @Field("token") String token, @Field("uid") long uid);

    /**
     * Same path as stopWholesaleProduct, but it sends productId instead of id.
     */
    @FormUrlEncoded
    @POST("/wholesale/stopGoods")
    Call<EmptyResultClientResponse> stopWholesaleProductByPid(@Field("productId") long pid, @Field("token") String token, @Field("uid") long uid);

    /**
     * Restarts one wholesale entry by its own id.
     */
    @FormUrlEncoded
    @POST("/wholesale/startGoods")
    Call<EmptyResultClientResponse> startWholesaleProduct(@Field("id") long id, @Field("token") String token, @Field("uid") long uid);

    /**
     * Pages through the seller's wholesale products.
     */
    @GET("/wholesale/listGoods")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleProduct>>> getWholesaleMgrProductList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * ids is a string even when it holds a single id.
     */
    @FormUrlEncoded
    @POST("/wholesale/deleteGoods")
    Call<EmptyResultClientResponse> deleteWholesaleProduct(@Field("ids") String id, @Field("token") String token, @Field("uid") long uid);

    /**
     * POST with query-only parameters and an empty body. accids is one joined string.
     */
    @POST("/im/getUserInfos")
    Call<GetIMUserInfosResultResponse> getUserInfosByACCIDS(@Query("accids") String s, @Query("token") String token, @Query("uid") long uid);

    /**
     * The porder version of deliverGoodsWithoutExpress.
     */
    @FormUrlEncoded
    @POST("/porder/deliverCommit")
    Call<EmptyResultClientResponse> deliverGoodsWithoutExpressSupply(@Field("shippingAddressId") long addrId, @Field("deliverInfos") String deliverInfo, @Query("token") String token, @Query("uid") long uid);

    /**
     * The porder version of deliverGoods. The express id is a long and the name is text.
     */
    @FormUrlEncoded
    @POST("/porder/deliverCommit")
    Call<EmptyResultClientResponse> deliverGoodsSupply(@Field("shippingAddressId") long addrId, @Field("expressId") long expressCode, @Field("expressName") String expressName, @Field("deliverInfos") String deliverInfo, @Query("token") String token, @Query("uid") long uid);

    /**
     * Group-buy logistics are keyed by teamNumber, not by an order serial number.
     */
    @GET("presale/logisDetail")
    Call<GetLogisticsDetailResultResponse> getGrouponLogisDetail(@Query("teamNumber") String teamNumber, @Query("token") String token, @Query("uid") long uid);

    /**
     * Fetches one group-buy team by its long id.
     */
    @GET("/presale/teamDetail")
    Call<GetGrouponOrderResultResponse> getGrouponOrderDetail(@Query("id") long id, @Query("token") String token, @Query("uid") long uid);

    /**
     * The presale version of deliverGoods, taking the same argument layout.
     */
    @FormUrlEncoded
    @POST("/presale/deliverCommit")
    Call<EmptyResultClientResponse> deliverGroupon(@Field("shippingAddressId") long addrId, @Field("expressId") long expressCompanyCode, @Field("expressName") String expressCompanyName, @Field("deliverInfos") String deliverInfo, @Query("token") String token, @Query("uid") long uid);

    /**
     * The presale version of deliverGoodsWithoutExpress.
     */
    @FormUrlEncoded
    @POST("/presale/deliverCommit")
    Call<EmptyResultClientResponse> deliverGrouponWithoutExpress(@Field("shippingAddressId") long addrId, @Field("deliverInfos") String deliverInfo, @Query("token") String token, @Query("uid") long uid);

    /**
     * The argument named serialNumbers is sent as teamIds.
     */
    @GET("/presale/deliver")
    Call<GetPrepareDeliverGrouponResultResponse> getPrepareDeliverGrouponDetail(@Query("teamIds") String serialNumbers, @Query("token") String token, @Query("uid") long uid);

    /**
     * The address goes as one JSON string, as with saveShopAddress.
     */
    @FormUrlEncoded
    @POST("/shipAddr/ajaxSave")
    Call<EmptyResultClientResponse> saveDeliverAddress(@Field("address") String jsonString, @Field("token") String token, @Field("uid") long uid);

    /**
     * statusIn is a string, so it can carry several statuses at once.
     */
    @GET("groupbuy/list")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<GroupBuy>>> getGroupBuyList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("statusIn") String status, @Query("token") String token, @Query("uid") long uid);

    /**
     * Same parameters as getGroupBuyList on the presale path.
     */
    @GET("presale/list")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<GroupBuy>>> getGrouponList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("statusIn") String status, @Query("token") String token, @Query("uid") long uid);

    /**
     * Mirrors getSoldOrderListWithChannel on the presale teamList path, returning GrouponOrder
     * items.
     */
    @FormUrlEncoded
    @POST("/presale/teamList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<GrouponOrder>>> getGrouponOrderListWithChannel(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("channel") int channel, @Field("keyword") String keyword, @Field("status") int status, @Field("token") String token, @Field("uid") long uid);

    /**
     * Uses GET on /order/soldList, whereas the other soldList calls POST a form. Only paging and
     * credentials are sent.
     */
    @GET("/order/soldList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> getTransactionRecordList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * Reads the WeChat profile tied to the session; bindWechat creates that link.
     */
    @GET("wechat/userInfo")
    Call<GetWechatInfoResultResponse> getWechatInfo(@Query("token") String token, @Query("uid") long uid);

    /**
     * Returns the member invitation link for the session's user.
     */
    @GET("/user/partner/inviteMember")
    Call<GetInviteMemberLinkResultResponse> getInviteMemberLink(@Query("token") String token, @Query("uid") long uid);

    /**
     * Generates an invite code for the given shop id.
     */
    @FormUrlEncoded
    @POST("/shop/genCode")
    Call<GenerateInviteCodeResultResponse> getGenCode(@Field("shopId") long shopId, @Field("token") String token, @Field("uid") long uid);

    /**
     * Returns totals; the ranked lists come from the statsAppAgentSaleList calls.
     */
    @GET("/stats/statsAppAgentIncrease")
    Call<GetProxySummaryResultResponse> getProxyDataSummary(@Query("token") String token, @Query("uid") long uid);

    /**
     * These three methods build identical requests. Only the field and sort arguments passed
     * decide the ranking, not which method is called.
     */
    @GET("/stats/statsAppAgentSaleList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyData>>> getProxyDataListByAmount(@Query("field") String requestField, @Query("sort") String status, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * Identical in wire form to getProxyDataListByAmount.
     */
    @GET("/stats/statsAppAgentSaleList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyData>>> getProxyDataListByLevel(@Query("field") String requestField, @Query("sort") String status, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * Identical in wire form to the two methods above.
     */
    @GET("/stats/statsAppAgentSaleList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyData>>> getProxyDataListByJoinTime(@Query("field") String requestField, @Query("sort") String status, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * The argument named userId is sent as partnerShopId.
     */
    @GET("/stats/statsAppAgentDetail")
    Call<GetProxyUserInfoResultResponse> getProxyUserInfo(@Query("partnerShopId") long userId, @Query("token") String token, @Query("uid") long uid);

    /**
     * Returns the session user's own circle membership summary.
     */
    @GET("/community/member/me")
    Call<GetMyCircleInfoResultResponse> getMyCircleInfo(@Query("token") String token, @Query("uid") long uid);

    /**
     * The caller's filters go in the form body through the map, while paging and credentials go in
     * the URL. Retrofit rejects a null map or any null key or value.
     */
    @FormUrlEncoded
    @POST("/community/list")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>> getCircleMarket(@FieldMap Map<String, String> params, @Query("pageNumber") int pagenumber, @Query("pageSize") int pagesize, @Query("token") String token, @Query("uid") long uid);

    /**
     * The circle id is an int here, unlike most long ids in this interface.
     */
    @GET("/community/detail")
    Call<GetCircelDetailResultResponse> getCircleDetail(@Query("id") int id, @Query("token") String token, @Query("uid") long uid);

    /**
     * Sends the SMS code that dissolveCircle requires.
     */
    @GET("/community/hoster/communityDissolveCodeGet")
    Call<GetRegResultResponse> getDissolveCode(@Query("id") int id, @Query("token") String token, @Query("uid") long uid);

    /**
     * code must come from getDissolveCode for the same circle id.
     */
    @FormUrlEncoded
    @POST("/community/hoster/communityDissolve")
    Call<EmptyResultClientResponse> dissolveCircle(@Field("id") int id, @Field("code") String code, @Query("token") String token, @Query("uid") long uid);

    /**
     * Loads an existing application: memberId is sent as id and circleId as communityId.
     */
    @GET("/community/member/edit")
    Call<GetCircleCertificateInfoResultResponse> getCircleCertificateInfo(@Query("id") int memberId, @Query("communityId") int circleId, @Query("token") String token, @Query("uid") long uid);

    /**
     * roles, contact and remark form the application. A null contact or remark is omitted.
     */
    @FormUrlEncoded
    @POST("/community/member/save")
    Call<SubmitCircleApplyResultResponse> submitCircleCertificate(@Field("model.id") int id, @Field("model.communityId") int circleId, @Field("model.roles") int identity, @Field("model.contact") String contact, @Field("model.remark") String reason, @Query("token") String token, @Query("uid") long uid);

    /**
     * Filters come in the map body, as with getCircleMarket.
     */
    @FormUrlEncoded
    @POST("/community/member/communityList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<CircleMember>>> getMyCircleList(@FieldMap Map<String, String> params, @Query("pageNumber") int pagenumber, @Query("pageSize") int pagesize, @Query("token") String token, @Query("uid") long uid);

    /**
     * Removes the circle given by communityId.
     */
    @FormUrlEncoded
    @POST("/community/member/communityDelete")
    Call<EmptyResultClientResponse> deleteCircle(@Field("communityId") int id, @Query("token") String token, @Query("uid") long uid);

    /**
     * Overloaded below. This version sends no auditStatus, so the server applies no audit filter
     * from the client.
     */
    @GET("/community/member/communityList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<CircleMember>>> getCircleApplyList(@Query("hoster") boolean isMy, @Query("pageNumber") int pagenumber, @Query("pageSize") int pagesize, @Query("token") String token, @Query("uid") long uid);
    /**
     * Adds auditStatus, taking it from the argument named tab.
     */
    @GET("/community/member/communityList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<CircleMember>>> getCircleApplyList(@Query("hoster") boolean isMy,@Query("auditStatus") int tab, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);
    /**
     * Leaves the circle given by communityId.
     */
    @FormUrlEncoded
    @POST("/community/member/communityQuit")
    Call<EmptyResultClientResponse> quitCircle(@Field("communityId") int id, @Query("token") String token, @Query("uid") long uid);

    /**
     * channel must match the channel the consignment was set under.
     */
    @FormUrlEncoded
    @POST("/partner/ajaxDelete")
    Call<EmptyResultClientResponse> cancelConsignment(@Field("id") long id, @Field("channel") int channel, @Field("token") String token, @Field("uid") long uid);

    /**
     * channel is the last argument here, after the credentials. skuSettings is a JSON string.
     */
    @FormUrlEncoded
    @POST("/partner/ajaxRewardSave")
    Call<EmptyResultClientResponse> setConsignment(@Field("id") long id,@Field("skuSettings") String jsonString, @Field("token") String token, @Field("uid") long uid,@Field("channel") int channel);

    /**
     * Removes the VIP entry keyed by productId.
     */
    @FormUrlEncoded
    @POST("/vipProduct/deleteByProduct")
    Call<EmptyResultClientResponse> cancelVipProduct(@Field("productId") long productId, @Field("token") String token, @Field("uid") long uid);

    /**
     * Filters online proxy goods by channel and ptype.
     */
    @GET("/product/ajaxListOnlineProxy")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getConsignmentList(@Query("pageNumber") int pagenumber, @Query("pageSize") int pagesize, @Query("channel") int channel, @Query("ptype") int type, @Query("token") String token, @Query("uid") long uid);
    /**
     * Returns a new IM token for the session.
     */
    @GET("im/refreshToken")
    Call<GetNewTokenResultResponse> getNewIMToken(@Query("token") String token, @Query("uid") long uid);

    /**
     * code is the authorisation code obtained from WeChat on the device.
     */
    @FormUrlEncoded
    @POST("wechat/bindUser")
    Call<EmptyResultClientResponse> bindWechat(@Field("code") String code, @Field("token") String token, @Field("uid") long uid);

    /**
     * Clears every promotion tag on the product with the given id.
     */
    @FormUrlEncoded
    @POST("/product/cancelAllAction")
    Call<EmptyResultClientResponse> getCancelAllGoodsTags(@Field("id") long id,
                                                          @Field("token") String token,
                                                          @Field("uid") long uid);

    /**
     * Sends no token or uid, so it works without a session.
     */
    @GET("/appUpgrade/getLastVersion")
    Call<GetCheckUpdateResultClientResponse> checkUpdate(@Query("packageName") String packageName, @Query("versionCode") int versionCode, @Query("os") int os, @Query("channel") String channel);

    /**
     * Adds one quick reply. The path spells replay, so keep the path string exactly as it is.
     */
    @FormUrlEncoded
    @POST("/im/addNewReplay")
    Call<EmptyResultClientResponse> addNewReply(@Field("content") String content, @Field("token") String token,@Field("uid") long uid);

    /**
     * status travels with content, so one call can both edit a reply and change its status.
     */
    @FormUrlEncoded
    @POST("/im/updateReplay")
    Call<EmptyResultClientResponse> updateReply(@Field("id") int id,@Field("content") String content,
                                  @Field("status") int status, @Field("token") String token, @Field("uid") long uid);

    /**
     * The list wrapper here is GetIMQuickReplyListResult, not the paged V2 type.
     */
    @GET("/im/quickReplays")
    ApiCall<GetBaseListResultClientResponse<GetIMQuickReplyListResult>> getIMQuickReplyList(@Query("token") String token,@Query("uid") long uid);

    /**
     * Pages SecKillInfoV2 items from /seckill/list.
     */
    @GET("/seckill/list")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<SecKillInfoV2>>> getADSecKillGoodsPickerList(@Query("pageNumber") int page, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);
    /**
     * A different path and item type from getADSecKillGoodsPickerList.
     */
    @GET("/seckill/adPickerInfoList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<SecKillInfo>>> getADSecKillPickerList(@Query("pageNumber") int page, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * Supplies the code that updateBankInfoWithCode sends.
     */
    @GET("purse/balancingBankCodeGet")
    Call<GetRegResultResponse> getBankCheckCode(@Query("mobile") String mobile, @Query("type") String type, @Query("channel") String channel, @Query("token") String token, @Query("uid") long uid);

    /**
     * Same endpoint as updateBankInfo; the SMS code confirms the change of a card already bound.
     */
    @FormUrlEncoded
    @POST("purse/balancingBankSave")
    Call<GetBankInfoResultClientResponse> updateBankInfoWithCode(@Field("balancingBank.id") long id, @Field("balancingBank.bankId") long bankId, @Field("balancingBank.name") String realname, @Field("balancingBank.account") String card, @Field("balancingBank.branchName") String supportBank, @Field("balancingBank.provinceId") long provinceId, @Field("balancingBank.cityId") long cityId, @Field("balancingBank.districtId") long districtId, @Field("code") String code, @Field("token") String token, @Field("uid") long uid);

    /**
     * Checks the given orders before paying. getPayInfo and payWithPassword take the same
     * serialNumbers string.
     */
    @GET("pay/check")
    Call<GetPayCheckInfoResponse> getPayCheckInfo(@Query("serialNumbers") String serialNumbers, @Query("token") String token, @Query("uid") long uid);

    /**
     * payMethod: 20 Alipay, 30 WeChat. The data carries the order string the pay SDK takes.
     */
    @FormUrlEncoded
    @POST("pay/payInfo")
    Call<GetPayInfoResultResponse> getPayInfo(@Field("serialNumbers") String serialNumbers, @Field("payMethod") int payMethod, @Field("token") String token, @Field("uid") long uid);

    /**
     * payMethod: 10 wallet balance, 40 credit; both are confirmed by the pay password.
     */
    @FormUrlEncoded
    @POST("pay/payByPassword")
    Call<EmptyResultClientResponse> payWithPassword(@Field("serialNumbers") String serialNumbers, @Field("payMethod") int payMethod, @Field("password") String password, @Field("token") String token, @Field("uid") long uid);

    /**
     * type and the invoice JSON go with the order number as separate fields.
     */
    @FormUrlEncoded
    @POST("/invoice/apply")
    Call<EmptyResultClientResponse> submitInvoice(@Field("type") int type, @Field("orderNumber") String orderNo, @Field("invoice") String invoiceJson, @Field("token") String token, @Field("uid") long uid);

    /**
     * market is sent as the text true or false.
     */
    @GET("/order/soldCount")
    Call<GetSoldCountResultResponse> getSoldCount(@Query("market") boolean market, @Query("token") String token, @Query("uid") long uid);

    /**
     * Returns the WeChat details tied to the community feature.
     */
    @GET("/community/wechatInfo")
    Call<GetCommunityWechatInfoResultResponse> getCommunityWechatInfo(@Query("token") String token, @Query("uid") long uid);

    /**
     * Same split as getCircleMarket: filters in the body, paging and credentials in the URL.
     */
    @FormUrlEncoded
    @POST("/community/couponCenter")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Coupon>>> getCouponCenter(@FieldMap Map<String, String> params, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * status: 20 running, 10 not started yet. A null keyword drops the parameter.
     */
    @GET("/community/groupon/list")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Groupon>>> getCommunityGrouponList(@Query("status") int status, @Query("keyword") String keyword, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * Mirrors getCommunityGrouponList for flash sales, with the same argument order.
     */
    @GET("/community/seckill/list")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<SecKill>>> getCommunitySecKillList(@Query("status") int status, @Query("keyword") String keyword, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * communityProductId is sent as id.
     */
    @GET("/community/product/detail")
    Call<GetCommunityProductDetailResultResponse> getCommunityProductDetail(@Query("id") int communityProductId, @Query("token") String token, @Query("uid") long uid);

    /**
     * Returns a Call, although its body type is the paged list wrapper the ApiCall lists use.
     */
    @GET("/community/shopCoupons")
    Call<GetBaseListResultClientResponse<GetBaseListPageResultV2<ShopCoupon>>> getShopCoupons(@Query("shopId") int shopId, @Query("token") String token, @Query("uid") long uid);


    /**
     * Loads the values that saveGeneralizePlaceSetting writes back.
     */
    @GET("/community/promotion/setting")
    Call<GetGeneralizePlaceSettingResultResponse> getGeneralizePlaceSetting(@Query("token") String token, @Query("uid") long uid);

    /**
     * promotionList goes as one JSON string field.
     */
    @FormUrlEncoded
    @POST("/community/promotion/save")
    Call<EmptyResultClientResponse> saveGeneralizePlaceSetting(@Field("provinceId") long provinceId, @Field("cityId") long cityId, @Field("districtId") long districtId, @Field("promotionList") String promotionList, @Field("token") String token, @Field("uid") long uid);

    /**
     * Returns the community banners.
     */
    @GET("/community/banners")
    Call<GetCommunityBannerReponse> getCommunityBanners(@Query("token") String token, @Query("uid") long uid);

    /**
     * Lists the coupon categories.
     */
    @GET("/community/couponCategories")
    Call<GetCouponCategoryResultResponse> getCouponCategories(@Query("token") String token, @Query("uid") long uid);

    /**
     * Fetches the notification detail of one group-buy activity by id.
     */
    @GET("/community/groupon/notifyDetail")
    Call<GetGrouponActivityNotifyResultResponse> getGrouponActivityNotify(@Query("id") int id, @Query("token") String token, @Query("uid") long uid);

    /**
     * The flash-sale counterpart of getGrouponActivityNotify.
     */
    @GET("/community/seckill/notifyDetail")
    Call<GetSecKillActivityNotifyResultResponse> getSecKillActivityNotify(@Query("id") int id, @Query("token") String token, @Query("uid") long uid);

    /**
     * Loads the configuration that the two saveCommunityShopConfig overloads write.
     */
    @GET("/community/shop/config")
    Call<GetCommunityShopConfigResultResponse> getCommunityShopConfig(@Query("token") String token, @Query("uid") long uid);

    /**
     * config goes as one JSON string field.
     */
    @FormUrlEncoded
    @POST("/community/shop/saveConfig")
    Call<EmptyResultClientResponse> saveCommunityShopConfig(@Field("config") String config, @Field("token") String token, @Field("uid") long uid);

    /**
     * Same endpoint; this variant also sends the delivery time windows as one JSON array field.
     */
    @FormUrlEncoded
    @POST("/community/shop/saveConfig")
    Call<EmptyResultClientResponse> saveCommunityShopConfig(@Field("config") String config, @Field("deliveryTimeList") String deliveryTimeList, @Field("token") String token, @Field("uid") long uid);

    /**
     * marker goes as one JSON string field; the data lists the places already marked near it.
     */
    @FormUrlEncoded
    @POST("/community/shop/checkMarker")
    Call<GetCheckMarkerResultResponse> checkMarker(@Field("marker") String marker, @Field("token") String token, @Field("uid") long uid);

    /**
     * communityId and id select both the circle and the member.
     */
    @GET("/community/member/detail")
    Call<GetCircleMemberDetailResultResponse> getCircleMemberDetail(@Query("communityId") int communityId, @Query("id") int memberId, @Query("token") String token, @Query("uid") long uid);

    /**
     * The response carries the join result; credentials go in the query string.
     */
    @FormUrlEncoded
    @POST("/community/member/join")
    Call<JoinCircleResultResponse> joinCircle(@Field("communityId") int communityId, @Query("token") String token, @Query("uid") long uid);

    /**
     * circleIds carries the chosen circle ids joined with commas.
     */
    @FormUrlEncoded
    @POST("/community/product/sync")
    Call<EmptyResultClientResponse> syncCircleProduct(@Field("id") int id, @Field("productId") long productId, @Field("productChannel") int channel, @Field("communityIds") String circleIds, @Query("token") String token, @Query("uid") long uid);

    /**
     * Sends type, productId, id and communityId all in the query string.
     */
    @GET("/community/product/edit")
    Call<GetCircleProductEditResultResponse> getCircleProductEdit(@Query("type") int type, @Query("productId") long productId, @Query("id") int communityProductId, @Query("communityId") int circleId, @Query("token") String token, @Query("uid") long uid);

    /**
     * distributeSkus and batchSkus go as JSON arrays; type 0 fills the first, type 1 the second.
     */
    @FormUrlEncoded
    @POST("/community/product/save")
    Call<SaveCircleSetSupplyResultResponse> saveCircleSupplyPrice(@Field("type") int type, @Field("communityId") int circleId, @Field("productId") long productId, @Field("distributeSkus") String distributeSkus, @Field("batchSkus") String batchSkus, @Query("token") String token, @Query("uid") long uid);

    /**
     * type selects which kind of circle product the id refers to.
     */
    @FormUrlEncoded
    @POST("/community/product/delete")
    Call<EmptyResultClientResponse> removeCircleProduct(@Field("type") int type, @Field("id") int communityProductId, @Query("token") String token, @Query("uid") long uid);

    /**
     * Same fields as removeCircleProduct, on the stopSupply path.
     */
    @FormUrlEncoded
    @POST("/community/product/stopSupply")
    Call<EmptyResultClientResponse> stopCircleSupply(@Field("type") int type, @Field("id") int communityProductId, @Query("token") String token, @Query("uid") long uid);

    /**
     * Loads a fire sale for editing by its productId.
     */
    @GET("/fireSale/edit")
    Call<GetFireSaleDetailResultResponse> getFireSaleDetail(@Query("productId") long productId, @Query("token") String token, @Query("uid") long uid);

    /**
     * skuList goes as one JSON array of FireSaleBatchSku.
     */
    @FormUrlEncoded
    @POST("/fireSale/save")
    Call<SaveFireSaleResultResponse> saveFireSale(@Field("model.id") int id, @Field("model.productId") long productId, @Field("model.groupedSoldCount") int groupedSoldCount, @Field("model.groupingMinutes") int groupingMinutes, @Field("skuList") String skuList, @Field("token") String token, @Field("uid") long uid);

    /**
     * ids takes the fire sale ids joined with commas.
     */
    @FormUrlEncoded
    @POST("/fireSale/delete")
    Call<EmptyResultClientResponse> deleteFireSales(@Field("ids") String ids, @Field("token") String token, @Field("uid") long uid);

    /**
     * Deletes a fire sale by its productId, unlike deleteFireSales, which takes fire sale ids.
     */
    @FormUrlEncoded
    @POST("/fireSale/deleteByProduct")
    Call<EmptyResultClientResponse> deleteFireSaleByProduct(@Field("productId") long productId, @Field("token") String token, @Field("uid") long uid);

    /**
     * Returns the totals; getStoreDataSummaryList pages the detail rows.
     */
    @GET("/stats/storeTotalSummary")
    Call<GetStoreDataTotalSummaryResultResponse> getStoreDataTotalSummary(@Query("token") String token, @Query("uid") long uid);

    /**
     * info carries the filled-in TemplateInfo as one JSON object.
     */
    @FormUrlEncoded
    @POST("/shop/template/apply")
    Call<EmptyResultClientResponse> submitMallTemplate(@Field("template") int template, @Field("info") String info, @Field("token") String token, @Field("uid") long uid);

    /**
     * Sends nothing but the credentials.
     */
    @FormUrlEncoded
    @POST("/shop/template/cancelApply")
    Call<EmptyResultClientResponse> cancelMallTemplateApply(@Field("token") String token, @Field("uid") long uid);

    /**
     * Lists the industries.
     */
    @GET("/shop/industryList")
    Call<GetIndustryListResultResponse> getIndustryList(@Query("token") String token, @Query("uid") long uid);

    /**
     * Lists the shop's brands.
     */
    @GET("/shop/brandList")
    Call<GetShopBrandListResultResponse> getShopBrandList(@Query("token") String token, @Query("uid") long uid);

    /**
     * Lists the shop's manage types.
     */
    @GET("/shop/manageTypes")
    Call<GetShopManageTypeResultResponse> getShopManageTypes(@Query("token") String token, @Query("uid") long uid);

    /**
     * type 10 is a regional brand and then sends the province and city; 0 leaves them out.
     */
    @FormUrlEncoded
    @POST("/shop/brand/create")
    Call<CreateBrandResultResponse> createBrand(@Field("name") String name, @Field("logo") String logo, @Field("type") int type, @Field("provinceId") Integer provinceId, @Field("cityId") Integer cityId, @Field("token") String token, @Field("uid") long uid);

    /**
     * cityId is an int and is always sent.
     */
    @GET("/shop/selectedAreas")
    Call<GetShopHasSelectedAreasResultResponse> getShopSelectedAreas(@Query("cityId") int cityId, @Query("token") String token, @Query("uid") long uid);

    /**
     * Returns the state that tryOrBuyTemplateService changes.
     */
    @GET("/shop/template/serviceInfo")
    Call<GetServiceTemplateInfoResultResponse> getTemplateServiceInfo(@Query("token") String token, @Query("uid") long uid);

    /**
     * buy false starts the free trial; true buys, and the answer carries the pay order when payment is due.
     */
    @FormUrlEncoded
    @POST("/shop/template/tryOrBuy")
    Call<TryOrBuyTemplateServiceResultReponse> tryOrBuyTemplateService(@Field("buy") boolean buy, @Field("token") String token, @Field("uid") long uid);

    /**
     * Loads the SKUs that saveGoodsSkuList writes back.
     */
    @GET("/product/skuList")
    Call<GetGoodsSkuListResultResponse> getGoodsSkuList(@Query("productId") long productId, @Query("token") String token, @Query("uid") long uid);

    /**
     * skus goes as one JSON array of SaveSkuItem.
     */
    @FormUrlEncoded
    @POST("/product/saveSkus")
    Call<EmptyResultClientResponse> saveGoodsSkuList(@Field("skus") String skus, @Field("token") String token, @Field("uid") long uid);

    /**
     * Loads the proxy setting of one product for saveProxySetting.
     */
    @GET("/agent/productSetting")
    Call<GetProxySettingGoodsInfoResultResponse> getProxySettingGoodsInfo(@Query("productId") long productId, @Query("token") String token, @Query("uid") long uid);

    /**
     * skus goes as one JSON array of SubmitProxySettingGoodsSku.
     */
    @FormUrlEncoded
    @POST("/agent/saveProductSetting")
    Call<EmptyResultClientResponse> saveProxySetting(@Field("agent") boolean agent, @Field("id") int id, @Field("shopId") int shopId, @Field("skus") String skus, @Field("token") String token, @Field("uid") long uid);

    /**
     * Cancels the proxy setting by its id.
     */
    @FormUrlEncoded
    @POST("/agent/cancelProductSetting")
    Call<EmptyResultClientResponse> cancelProxySetting(@Field("id") int id, @Field("token") String token, @Field("uid") long uid);

    /**
     * Pages the per-store rows behind getStoreDataTotalSummary.
     */
    @GET("/stats/storeSummaryList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreDataSummary>>> getStoreDataSummaryList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * A shopName entry in params filters the stores by name.
     */
    @FormUrlEncoded
    @POST("/store/list")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreContact>>> getStoreMgrList(@FieldMap Map<String, String> params, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * Loads the wholesale data that saveWholesaleInfo writes back.
     */
    @GET("/wholesale/editInfo")
    Call<GetWholesaleEditResultReponse> getWholesaleEditInfo(@Query("productId") long productId, @Query("token") String token, @Query("uid") long uid);

    /**
     * type 0 is retail (zhipi), 1 group wholesale (tuanpi); skus are the current tab's entries and
     * secondSkus the other tab's, each one JSON array.
     */
    @FormUrlEncoded
    @POST("/wholesale/saveInfo")
    Call<EmptyResultClientResponse> saveWholesaleInfo(@Field("type") int type, @Field("productId") long productId, @Field("skus") String skus, @Field("secondSkus") String secondSkus, @Field("token") String token, @Field("uid") long uid);

    /**
     * params carries the filters (nationwided, productId, productChannel) as strings.
     */
    @FormUrlEncoded
    @POST("/community/syncList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>> getCircleForPickSync(@FieldMap Map<String, String> params, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * The circles the user takes part in, with the same filters as getCircleMarket.
     */
    @FormUrlEncoded
    @POST("/community/mine")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>> getCircleOfMineMarket(@FieldMap Map<String, String> params, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * params carries the optional title and creation date range.
     */
    @FormUrlEncoded
    @POST("/community/product/pickList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> getCirclePickSupplyGoods(@FieldMap Map<String, String> params, @Query("status") int status, @Query("bizType") int bizType, @Query("communityId") int communityId, @Query("auditStatus") int auditStatus, @Query("communityStatus") int communityStatus, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * Pages the circles linked to a fire sale product.
     */
    @GET("/fireSale/communityList")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<FireSaleCircle>>> getFireSaleCircleList(@Query("productId") long productId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * params carries type, status, auditStatus, communityId and the optional title.
     */
    @FormUrlEncoded
    @POST("/community/product/list")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<CommunityProduct>>> getCircleSupplyProductList(@FieldMap Map<String, String> params, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * status -1 lists every published fire sale; keyword filters by title.
     */
    @GET("/fireSale/list")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<FireSale>>> getFireSaleList(@Query("status") int status, @Query("keyword") String keyword, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * type 10 or 20 picks the brand kind; keyword filters by name.
     */
    @GET("/shop/brand/search")
    ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Brand>>> getBrandList(@Query("type") int type, @Query("keyword") String keyword, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);

    /**
     * status -1 lists all goods, 0 those without a proxy setting, 1 those with one.
     */
    @GET("/agent/productList")
    ApiCall<GetBaseListResultClientResponse<GetProxySettingGoodsListResult>> getProxySettingGoodsList(@Query("status") int status, @Query("keyword") String keyword, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("token") String token, @Query("uid") long uid);
}
