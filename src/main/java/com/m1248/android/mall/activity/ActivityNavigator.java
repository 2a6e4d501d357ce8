/*
 * Static helpers that open the app's screens. Each builds an explicit Intent for one target
 * activity, attaches its arguments as extras under string keys, and starts it either plainly
 * through a Context or for a result through an Activity or Fragment, so the result reaches
 * whichever of those started it. Some helpers hand off to static starters declared on the target
 * activities instead of building the Intent here. Every extra key must match the key the target
 * reads, and overloads that share a name differ only in argument types or order. Two methods check
 * and dispatch URI strings for phone calls and an in-app image preview; no state is kept, and
 * openShopH5 reads the access token and user id from Application.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m1248.android.mall.activity.wallet.TixianResultActivity;
import com.m1248.android.mall.activity.wallet.TixianWalletStep2Activity;
import com.m1248.android.mall.activity.finance.SettleAccountGoodsListActivity;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.model.GoodsGroup;
import com.m1248.android.mall.model.LimitProvince;
import com.m1248.android.mall.model.SettlementPayInfo;
import com.m1248.android.mall.model.material.Category;
import com.m1248.android.model.BankInfo;
import com.m1248.android.model.CommunitySku;
import com.m1248.android.model.Express;
import com.m1248.android.model.Goods;
import com.m1248.android.model.Material;
import com.m1248.android.model.SKU;
import com.m1248.android.model.TixianInfo;
import com.m1248.android.model.address.ShopAddress;
import com.m1248.android.model.order.groupon.GrouponOrder;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopTemplate;
import com.m1248.android.model.wholesale.WholesaleProduct;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;

public class ActivityNavigator{
    /**
     * The order object travels under key_data, and the result comes back to this activity's
     * onActivityResult, matched by requestCode.
     */
    public static void openGrouponOrderDetail(Activity context, GrouponOrder order, int requestCode){
        Intent intent = new Intent(context, GrouponOrderDetailActivity.class);
        intent.putExtra("key_data", order);
        context.startActivityForResult(intent, requestCode);
    }
    /**
     * Builds the Intent from the fragment's context but starts it through the fragment, so the
     * result is delivered to the fragment's own onActivityResult.
     */
    public static void openGrouponOrderDetail(Fragment context, GrouponOrder order, int requestCode){
        Intent intent = new Intent(context.getContext(), GrouponOrderDetailActivity.class);
        intent.putExtra("key_data", order);
        context.startActivityForResult(intent, requestCode);
    }
    /**
     * Passes the material to edit under key_data; the Activity overload below starts the same
     * screen with no extra.
     */
    public static void openMaterialPublish(Fragment context, Material material, int requestCode){
        Intent intent = new Intent(context.getContext(), MaterialPublishActivity.class);
        intent.putExtra("key_data", material);
        context.startActivityForResult(intent, requestCode);
    }
    public static void openMaterialPublish(Activity context, int requestCode){
        context.startActivityForResult(new Intent(context, MaterialPublishActivity.class), requestCode);
    }
    /**
     * Opens the category screen with no category, while the next overload passes an existing one
     * under key_ctg.
     */
    public static void openMaterialCategoryAdd(Activity context, int requestCode){
        context.startActivityForResult(new Intent(context, MaterialCategoryAddActivity.class), requestCode);
    }
    public static void openMaterialCategoryAdd(Activity context, Category ctg, int requestCode){
        Intent intent = new Intent(context, MaterialCategoryAddActivity.class);
        intent.putExtra("key_ctg", ctg);
        context.startActivityForResult(intent, requestCode);
    }
    /**
     * Shorthand for the four-argument overload with isForAdd set to false.
     */
    public static void openMaterialCategoryMgr(Activity context, ArrayList<Category> list, int requestCode){
        openMaterialCategoryMgr(context, list, false, requestCode);
    }
    /**
     * The category list goes under key_data and the add flag under key_add, and both are set on
     * every call.
     */
    public static void openMaterialCategoryMgr(Activity context, ArrayList<Category> list, boolean isForAdd,int requestCode){
        Intent intent = new Intent(context, MaterialCategoryMgrActivityV2.class);
        intent.putExtra("key_data", list);
        intent.putExtra("key_add", isForAdd);
        context.startActivityForResult(intent, requestCode);
    }
    public static void openMaterialPagerList(Context context){
        context.startActivity(new Intent(context , MaterialPagerListActivity.class));
    }
    public static void openPrivateAgent(Context context){
        context.startActivity(new Intent(context , PrivateAgentActivity.class));
    }
    public static void openSettings(Context context){
        context.startActivity(new Intent(context , SettingsActivity.class));
    }
    public static void openAbout(Context context){
        context.startActivity(new Intent(context , AboutActivity.class));
    }
    /**
     * Routes through openWebPage, so the contract page shows in the in-app web view with the
     * caller's title.
     */
    public static void openUserContract(Context context , String title){
        openWebPage(context , title , "http://m.shop.example/user/contract");
    }
    /**
     * Argument order here is requestCode then statusCode, handed to
     * MessageListActivity.startForResult, while the Fragment overload takes category then
     * requestCode; both trailing arguments are plain ints, so swapped arguments still compile.
     */
    public static void openMessageList(Activity context, int requestCode, int statusCode){
        MessageListActivity.startForResult(context, requestCode, statusCode);
    }
    /**
     * The category goes under the target's own KEY_CATEGORY constant rather than a literal key.
     */
    public static void openMessageList(Fragment context, int category, int requestCode){
        Intent intent = new Intent(context.getContext(), MessageListActivity.class);
        intent.putExtra(MessageListActivity.KEY_CATEGORY, category);
        context.startActivityForResult(intent, requestCode);
    }
    public static void openMessageCenter(Context context){
        context.startActivity(new Intent(context , MessageCenterActivity.class));
    }
    public static void openSettingsSecurity(Context context){
        context.startActivity(new Intent(context , SettingsSecurityActivity.class));
    }
    /**
     * Single entry point for in-app web pages: openUserContract and openShopH5 both call it, and
     * it delegates to SimpleWebViewActivity.start.
     */
    public static void openWebPage(Context context, String title, String url){
        SimpleWebViewActivity.start(context , title , url);
    }
    /**
     * The current description goes under the short key kih, and the description screen must read
     * it back by that same name.
     */
    public static void openGoodsPublishSetDesc(Activity context, String desc,int requestCode){
        Intent intent = new Intent(context , GoodsPublishSetDescActivity.class);
        intent.putExtra("kih" , desc);
        context.startActivityForResult(intent,requestCode);
    }
    /**
     * Sends the long start price, the int id and the logistics list under key_start_price, key_id
     * and key_list.
     */
    public static void openGoodsPublishSetStartPrice(Activity context, long startPrice,int kid, ArrayList<GetGoodsPublishPreDataResult.Logistics>list,int requestCode){
        Intent intent = new Intent(context , GoodsPublishSetStartPriceActivity.class);
        intent.putExtra("key_start_price" , startPrice);
        intent.putExtra("key_id" , kid);
        intent.putExtra("key_list" , list);
        context.startActivityForResult(intent,requestCode);
    }
    /**
     * Extra keys do not follow the parameter names: isSpecInputEnable is stored under
     * key_is_distribute, editStockEnable under key_editable, modelName under key_message and
     * sku2List under key_sku2, so renaming a parameter must leave these keys alone.
     */
    public static void openGoodsPublishEditMultiSpecSku(Activity context, long productId,boolean editStockEnable, String modelName, ArrayList<SKU> list, ArrayList<CommunitySku> sku2List, boolean isSpecInputEnable,long marketPrice, int requestCode) {

        Intent intent = new Intent(context , GoodsPublishEditMultiSpecSKUActivity.class);
        intent.putExtra("key_pid", productId);
        intent.putExtra("key_data" , list);
        intent.putExtra("key_sku2" , sku2List);
        intent.putExtra("key_message" , modelName);
        intent.putExtra("key_is_distribute" ,isSpecInputEnable );
        intent.putExtra("key_editable",editStockEnable );
        intent.putExtra("key_market_p", marketPrice);
        context.startActivityForResult(intent,requestCode);

    }
    /**
     * No key_id is set, so the publish screen starts without an existing goods id; the next
     * overload adds one as a long.
     */
    public static void openGoodsPublish(Activity context, int requestCode){
        context.startActivityForResult(new Intent(context , GoodsPublishActivity.class) , requestCode);
    }
    public static void openGoodsPublish(Activity context, long goodsId,int requestCode){
        Intent intent = new Intent(context , GoodsPublishActivity.class);
        intent.putExtra("key_id" , goodsId);
        context.startActivityForResult(intent , requestCode);
    }
    public static void openPayPwd(Context context){
        context.startActivity(new Intent(context , PayPwdActivity.class));
    }
    public static void openBindMobile(Activity context,int requestCode){
        context.startActivityForResult(new Intent(context , BindMobileActivity.class) , requestCode);
    }
    /**
     * Uses getActivity() for the Intent context where most Fragment helpers use getContext(); the
     * result is still routed back to this fragment.
     */
    public static void openBindMobile(Fragment context,int requestCode){
        context.startActivityForResult(new Intent(context.getActivity() , BindMobileActivity.class) , requestCode);
    }
    public static void openWithdrawRecordList(Context context){
        context.startActivity(new Intent(context , WithdrawRecordListActivity.class));
    }
    /**
     * Maps arguments to keys that differ from their names: payWay goes under key_type, leftMoney
     * under key_money and bankCardId under key_name.
     */
    public static void openTixianWalletStep2(Activity context,BankInfo info,int payWay,long leftMoney,String bankCardId,int requestCode){
        Intent intent = new Intent(context , TixianWalletStep2Activity.class);
        intent.putExtra("key_info" , info);
        intent.putExtra("key_type" , payWay);
        intent.putExtra("key_money" , leftMoney);
        intent.putExtra("key_name" , bankCardId);
        context.startActivityForResult(intent , requestCode);
    }
    /**
     * The Activity and Fragment overloads open the same wallet screen; the result returns to
     * whichever one started it.
     */
    public static void openTixianWallet(Activity context, int requestCode){
        context.startActivityForResult(new Intent(context , TiXianWalletActivity.class) , requestCode);
    }
    public static void openTixianWallet(Fragment context, int requestCode){
        context.startActivityForResult(new Intent(context.getContext() , TiXianWalletActivity.class) , requestCode);
    }
    /**
     * Started without a request code; the withdrawal info is put under the bare key data.
     */
    public static void openTixianResult(Context context, TixianInfo data){
        Intent intent = new Intent(context , TixianResultActivity.class);
        intent.putExtra("data" , data);
        context.startActivity(intent);
    }
    /**
     * The current bank goes under key_bank.
     */
    public static void openSelectBank(Activity context , BankInfo info, int requestCode){
        Intent intent = new Intent(context , SelectBankActivity.class);
        intent.putExtra("key_bank" , info);
        context.startActivityForResult(intent , requestCode);
    }
    public static void openConsignmentSettings(Activity context, Goods data, int requestCode){
        Intent intent = new Intent(context , ConsignmentSettingsActivity.class);
        intent.putExtra("key_data" , data);
        context.startActivityForResult(intent , requestCode);
    }
    /**
     * Starts plainly from any Context with the type, group id and group name, and nothing is
     * returned to the caller.
     */
    public static void openGoodsBatchMgrList(Context context, int type, long groupId,String groupName){
        Intent intent = new Intent(context , GoodsBatchMgrListActivity.class);
        intent.putExtra("key_type" , type);
        intent.putExtra("key_gid" , groupId);
        intent.putExtra("key_gname" , groupName);
        context.startActivity(intent);
    }
    /**
     * The already selected provinces go under key_selected.
     */
    public static void openWholesaleSelectLimitArea(Activity context, ArrayList<LimitProvince>selected, int requestCode){
        Intent intent = new Intent(context , WholesaleSelectLimitAreaActivity.class);
        intent.putExtra("key_selected" , selected);
        context.startActivityForResult(intent , requestCode);
    }
    /**
     * Puts a Goods under key_item, while the overload below puts a WholesaleProduct under
     * key_item_edit; the two keys must stay distinct.
     */
    public static void openWholesalePublish(Activity context, Goods item, int requestCode){
        Intent intent = new Intent(context, WholesalePublishActivity.class);
        intent.putExtra("key_item" ,item);
        context.startActivityForResult(intent , requestCode);
    }
    public static void openWholesalePublish(Activity context, WholesaleProduct item, int requestCode){
        Intent intent = new Intent(context, WholesalePublishActivity.class);
        intent.putExtra("key_item_edit" , item);
        context.startActivityForResult(intent , requestCode);
    }
    /**
     * This and openSelectGoodsList2 open the same list and differ only in key_type: 1 here, 2
     * there.
     */
    public static void openSelectGoodsList(Activity context, int requestCode){
        Intent intent = new Intent(context, SelectGoodsListActivity.class);
        intent.putExtra("key_type", 1);
        context.startActivityForResult(intent , requestCode);
    }
    public static void openSelectGoodsList2(Activity context, int requestCode){
        Intent intent = new Intent(context, SelectGoodsListActivity.class);
        intent.putExtra("key_type", 2);
        context.startActivityForResult(intent , requestCode);
    }
    public static void openWholesaleMgrList(Context context){
        context.startActivity(new Intent(context , WholesaleMgrListActivity.class));
    }
    public static void openConsignmentList(Context context){
        context.startActivity(new Intent(context , ConsignmentListActivity.class));
    }
    public static void openIncomeExpensesRecordList(Context context){
        context.startActivity(new Intent(context , IncomeExpensesRecordListActivity.class));
    }
    public static void openTransactionRecordList(Context context){
        context.startActivity(new Intent(context , TransactionRecordListActivity.class));
    }
    public static void openWaitAccountList(Context context){
        context.startActivity(new Intent(context , WaitAccountListActivity.class));
    }
    /**
     * The type key comes from SettleAccountGoodsListActivity.KEY_TYPE rather than a literal, and
     * KEY_SPI in the settlement helpers below works the same way.
     */
    public static void openSettleAccountGoodsList(Context context, int type){
        Intent intent = new Intent(context , SettleAccountGoodsListActivity.class);
        intent.putExtra(SettleAccountGoodsListActivity.KEY_TYPE , type);
        context.startActivity(intent);
    }
    public static void openSettlementPayResult(Context context, SettlementPayInfo info){
        Intent intent = new Intent(context , SettlementPayResultActivity.class);
        intent.putExtra(SettlementPayResultActivity.KEY_SPI , info);
        context.startActivity(intent);
    }
    /**
     * Same extra as the Context overload, but started for a result, so the caller's
     * onActivityResult runs when the result screen finishes.
     */
    public static void openSettlementPayResult(Activity context, SettlementPayInfo info, int requestCode){
        Intent intent = new Intent(context , SettlementPayResultActivity.class);
        intent.putExtra(SettlementPayResultActivity.KEY_SPI , info);
        context.startActivityForResult(intent , requestCode);
    }
    public static void openAddFireSale(Activity context, int requestCode){
        // A fire sale is set on one goods item: it is picked first, and the caller opens the
        // price screen for the picked id ("key_data").
        openSelectGoodsList(context, requestCode);
    }
    public static void openFinanceInfo(Context context){
        context.startActivity(new Intent(context , FinanceInfoActivity.class));
    }
    public static void openOrderList(Context context){
        context.startActivity(new Intent(context , OrderListActivity.class));
    }
    /**
     * This and openOrderListDefault hand off to static launchers on OrderListActivity, unlike
     * openOrderList, which starts it with no extras.
     */
    public static void openOrderListAlt(Context context){
        OrderListActivity.launchRightsMode(context);
    }
    public static void openOrderListDefault(Context context) {
        OrderListActivity.launchWithInitialTab(context);
    }
    /**
     * The group goes under key_gg, the same key openGoodsListGroup uses.
     */
    public static void openGoodsGroupInfo(Activity context, GoodsGroup group, int requestCode){
        Intent intent= new Intent(context, GoodsGroupInfoActivity.class);
        intent.putExtra("key_gg", group);
        context.startActivityForResult(intent, requestCode);
    }
    public static void openGoodsGroupAdd(Activity context, int requestCode){
        context.startActivityForResult(new Intent(context , GoodsGroupAddActivity.class), requestCode);
    }
    public static void openGoodsListGroup(Activity context, GoodsGroup group, int requestCode){
        Intent intent = new Intent(context , GoodsListGroupActivity.class);
        intent.putExtra("key_gg" , group);
        context.startActivityForResult(intent , requestCode);
    }
    public static void openGoodsGroupList(Context context){
        context.startActivity(new Intent(context , GoodsGroupListActivity.class));
    }
    public static void openGoodsGroupList4Select(Activity context , int requestCode){
        context.startActivityForResult(new Intent(context , GoodsGroupList4SelectActivity.class) , requestCode);
    }
    /**
     * Reuses GoodsGroupListActivity, the screen openGoodsGroupList opens plainly, in change mode:
     * key_4_change is true, the selected goods ids go as a long array, and the current group id
     * goes under key_4_change_id.
     */
    public static void openGoodsGroupListForChange(Activity  context ,long[] goodsIds ,long groupId, int requestCode){
        Intent intent = new Intent(context , GoodsGroupListActivity.class);
        intent.putExtra("key_4_change" , true);
        intent.putExtra("key_goods_ids" , goodsIds);
        intent.putExtra("key_4_change_id" , groupId);
        context.startActivityForResult(intent , requestCode);
    }
    public static void openGoodsMgr(Context context){
        context.startActivity(new Intent(context , GoodsMgrActivity.class));
    }
    public static void openGoodsMgr(Activity context, int requestCode){
        context.startActivityForResult(new Intent(context , GoodsMgrActivity.class), requestCode);
    }
    public static void openShopAddress(Activity context){
        context.startActivity(new Intent(context , ShopAddressActivity.class));
    }
    public static void openShopAddress(Activity context, ShopAddress address, int requestCode){
        Intent intent = new Intent(context , ShopAddressActivity.class);
        // The address is sent as a Gson JSON string, not as an object, so the receiver must parse
        // it back; a null address puts a null extra under KEY_ADDRESS rather than leaving the key
        // out.
        intent.putExtra(ShopAddressActivity.KEY_ADDRESS , address == null ? null : new Gson().toJson(address));
        context.startActivityForResult(intent , requestCode);
    }
    public static void openShopQRCode(Activity context , Shop shop){
        Intent intent = new Intent(context , ShopQRCodeActivity.class);
        intent.putExtra("key_shop" , shop);
        context.startActivity(intent);
    }
    public static void openShopAuthStepOne(Activity context,int requestCode){
        context.startActivityForResult(new Intent(context , ShopAuthStepOneActivity.class), requestCode);
    }
    public static void openShopAuth(Activity context,int requestCode){
        // Company verification; ShopAuthActivity loads the shop state itself.
        context.startActivityForResult(new Intent(context , ShopAuthActivity.class), requestCode);
    }
    /**
     * The shop goes under kd here but under key_data in step two, so each step's key must match
     * its own screen.
     */
    public static void openShopMobileStepOne(Activity context,Shop data,  int requestCode){
        Intent intent = new Intent(context ,ShopMobileStepOneActivity.class);
        intent.putExtra("kd" , data);
        context.startActivityForResult(intent,requestCode);
    }
    public static void openShopMobileStepTwo(Activity context,Shop data,int requestCode){
        Intent intent = new Intent(context , ShopMobileStepTwoActivity.class);
        intent.putExtra("key_data" , data);
        context.startActivityForResult(intent,requestCode);
    }
    /**
     * The final step is started plainly and receives no shop data.
     */
    public static void openShopMobileStepThree(Activity context){
        context.startActivity(new Intent(context , ShopMobileStepThreeActivity.class));
    }
    public static void openShopInfo(Activity context, int requestCode){
        context.startActivityForResult(new Intent(context , ShopInfoActivity.class), requestCode);
    }
    public static void openShopMgr(Context context){
        context.startActivity(new Intent(context , ShopMgrActivity.class));
    }
    public static void openCreateShop(Context context){
        context.startActivity(new Intent(context , CreateShopActivity.class));
    }
    public static void openAccountInfo(Context context){
        context.startActivity(new Intent(context , AccountInfoActivity.class));
    }
    public static void openMain(Context context){
        context.startActivity(new Intent(context , MainActivity.class));
    }
    /**
     * Adds the same flag value as openSignIn and also sets key_exit to true; that extra is the
     * only difference between the two.
     */
    public static void openSignInWithExit(Activity context , int requestCode){
        Intent intent = new Intent(context, SignInActivity.class);
        intent.addFlags(0x400000);
        intent.putExtra("key_exit", true);
        context.startActivityForResult(intent , requestCode);
    }
    public static void openSignIn(Activity context, int requestCode){
        Intent intent = new Intent(context, SignInActivity.class);
        intent.addFlags(0x400000);
        context.startActivityForResult(intent , requestCode);
    }
    /**
     * One screen serves both flows, and key_change carries which one.
     */
    public static void openForgetPwd(Context context, boolean isChangePwd){
        Intent intent = new Intent(context , ForgetPwdActivity.class);
        intent.putExtra("key_change" , isChangePwd);
        context.startActivity(intent);
    }
    public static void openSignUp(Activity context , int requestCode){
        context.startActivityForResult(new Intent(context , SignUpActivity.class), requestCode);
    }
    /**
     * The three Fragment overloads differ only in parameter order, (String, int), (boolean,
     * String, int) and (String, boolean, int). Each calls a different OrderDetailActivity starter,
     * so moving the boolean picks another mode.
     */
    public static void openOrderDetail(Fragment context , String orderId,int requestCode){
        OrderDetailActivity.startFromFragment(context , orderId ,requestCode);
    }
    public static void openOrderDetail(Fragment context, boolean fromOrderList,String orderId, int requestCode){
        OrderDetailActivity.startFromFragmentForSupply(context, fromOrderList,orderId,requestCode);
    }
    public static void openOrderDetail(Fragment context , String orderId, boolean fromPurchase, int requestCode){
        OrderDetailActivity.startFromFragmentAsSeller(context , orderId , fromPurchase , requestCode);
    }
    /**
     * The Activity and Context variants call startFromActivity and startFromContext, and only the
     * Activity one waits for a result.
     */
    public static void openOrderDetail(Activity context , String orderId,int requestCode){
        OrderDetailActivity.startFromActivity(context , orderId ,requestCode);
    }
    public static void openOrderDetail(Context context , String orderId){
        OrderDetailActivity.startFromContext(context , orderId);
    }
    /**
     * Overloads pick the DeliverGoodsActivity starter by argument type: a String id goes to a
     * ByOrderNo starter, a long id to a ByTid starter, and a leading boolean to a WithSupply
     * starter, each in both an Activity and a Fragment form.
     */
    public static void openDeliverGoods(Activity context , String orderId, int requestCode){
        DeliverGoodsActivity.startByOrderNo(context , orderId , requestCode);
    }
    public static void openDeliverGoods(Activity context,boolean isFromOrderList, String orderId, int requestCode){
        DeliverGoodsActivity.startWithSupply(context,isFromOrderList, orderId,requestCode);
    }
    public static void openDeliverGoods(Fragment context,long orderId, int requestCode){
        DeliverGoodsActivity.startFromFragmentByTid(context, orderId , requestCode);
    }
    public static void openDeliverGoods(Activity context, long orderId, int requestCode){
        DeliverGoodsActivity.startByTid(context , orderId,requestCode);
    }
    public static void openDeliverGoods(Fragment context,String orderNumber, int requestCode){
        DeliverGoodsActivity.startFromFragmentByOrderNo(context , orderNumber,requestCode);
    }
    public static void openDeliverGoods(Fragment context,boolean isFromOrderList, String orderId, int requestCode){
        DeliverGoodsActivity.startFromFragmentWithSupply(context ,isFromOrderList, orderId,requestCode);
    }
    /**
     * The express choices go under key_list.
     */
    public static void openSelectExpress(Activity context , ArrayList<Express>list, int requestCode){
        Intent intent = new Intent(context , SelectExpressActivity.class);
        intent.putExtra("key_list" , list);
        context.startActivityForResult(intent , requestCode);
    }
    /**
     * Passes the package id in the order id slot, with fromOrderList false, fromPurchase true and
     * no text.
     */
    public static void openLogisticsDetail2(Context context, String packageId){
        LogisticsDetailActivity.start(context, false, packageId, true, null);
    }
    /**
     * Goes through a separate starter that takes only the team number.
     */
    public static void openLogisticsDetail(Context context, String teamNumber){
        LogisticsDetailActivity.startWithTeamNumber(context , teamNumber);
    }
    /**
     * Fixes fromOrderList to false; the five-argument overload below lets the caller set it.
     */
    public static void openLogisticsDetail(Context context, String orderId, boolean fromPurchase, String text){
        LogisticsDetailActivity.start(context, false, orderId, fromPurchase, text);
    }
    public static void openLogisticsDetail(Context context,boolean isFromOrderList, String orderId, boolean fromPurchase, String text){
        LogisticsDetailActivity.start(context,isFromOrderList, orderId, fromPurchase, text);
    }
    /**
     * The order id goes under key_id as a String, and the Activity overload below uses the same
     * key.
     */
    public static void openHandleRefund(Fragment context , String orderId, int requestCode){
        Intent intent = new Intent(context.getContext() , HandleRefundActivity.class);
        intent.putExtra("key_id" , orderId);
        context.startActivityForResult(intent, requestCode);
    }
    public static void openHandleRefund(Activity context , String orderId, int requestCode){
        Intent intent = new Intent(context , HandleRefundActivity.class);
        intent.putExtra("key_id" , orderId);
        context.startActivityForResult(intent, requestCode);
    }
    public static void openSearchOrderList(Context context){
        context.startActivity(new Intent(context , SearchOrderListActivity.class));
    }
    public static void openSearchGrouponOrderList(Context context){
        context.startActivity(new Intent(context, SearchGrouponOrderListActivity.class));
    }
    public static void openSearchGoodsList(Context context){
        context.startActivity(new Intent(context ,SearchGoodsListActivity.class));
    }
    /**
     * The shop goes under key_data for the template list.
     */
    public static void openShopTemplateList(Activity context, Shop shopInfo,int requestCode){
        Intent intent = new Intent(context , ShopTemplateListActivityV2.class);
        intent.putExtra("key_data" , shopInfo);
        context.startActivityForResult(intent,requestCode);
    }
    /**
     * The shop, the picked skin and the skin now in use go under key_shop, key_data and
     * key_current.
     */
    public static void openShopTemplateInfo(Activity context , Shop shopLocal, ShopTemplate selectedSkin , ShopTemplate currentSkin ,int requestCode){
        Intent intent = new Intent(context , ShopTemplateInfoActivityV2.class);
        intent.putExtra("key_shop" , shopLocal);
        intent.putExtra("key_data" , selectedSkin);
        intent.putExtra("key_current" , currentSkin);
        context.startActivityForResult(intent,requestCode);
    }
    public static void openShopTemplateTopBgList(Activity context ,int requestCode){
        context.startActivityForResult(new Intent(context , ShopTemplateTopBgListActivity.class), requestCode);
    }
    /**
     * The int type is stored under key_size next to the path and the float ratio; the Fragment
     * overload below builds the same extras from getActivity().
     */
    public static void openPhotoCrop(Activity context ,String path, float ratio,int type , int requestCode){
        Intent intent = new Intent(context ,PhotoCropActivityV2.class);
        intent.putExtra("key_path" , path);
        intent.putExtra("key_ratio" , ratio);
        intent.putExtra("key_size" , type);
        context.startActivityForResult(intent , requestCode);
    }
    public static void openPhotoCrop(Fragment context , String path, float ratio, int type, int requestCode){
        Intent intent = new Intent(context.getActivity() ,PhotoCropActivityV2.class);
        intent.putExtra("key_path" , path);
        intent.putExtra("key_ratio" , ratio);
        intent.putExtra("key_size" , type);
        context.startActivityForResult(intent , requestCode);
    }
    /**
     * The goods id goes as a long under kid, in both the Activity and Fragment forms.
     */
    public static void openGoodsDetail(Activity context, long goodsId, int requestCode){
        Intent intent = new Intent(context , GoodsDetailActivity.class);
        intent.putExtra("kid" , goodsId);
        context.startActivityForResult(intent,requestCode);

    }
    public static void openGoodsDetail(Fragment context, long goodsId, int requestCode){
        Intent intent = new Intent(context.getActivity() , GoodsDetailActivity.class);
        intent.putExtra("kid" , goodsId);
        context.startActivityForResult(intent,requestCode);
    }
    /**
     * All three edit helpers open EditNicknameActivity and differ only in the int under kd: 0
     * here, 1 and 2 in the next two.
     */
    public static void openEditNickname(Activity context, int requestCode){
        Intent intent = new Intent(context , EditNicknameActivity.class);
        intent.putExtra("kd" , 0);
        context.startActivityForResult(intent, requestCode);
    }
    public static void openEditNickname2(Activity context, int requestCode){
        Intent intent = new Intent(context , EditNicknameActivity.class);
        intent.putExtra("kd" , 1);
        context.startActivityForResult(intent, requestCode);
    }
    public static void openEditNickname3(Activity context, int requestCode){
        Intent intent = new Intent(context , EditNicknameActivity.class);
        intent.putExtra("kd" , 2);
        context.startActivityForResult(intent, requestCode);
    }
    public static void openEditGender(Activity context, int requestCode){
        context.startActivityForResult(new Intent(context , EditGenderActivity.class), requestCode);
    }
    /**
     * Returns true for any URI whose scheme is tel, and for the app's custom scheme only when the
     * host is image and the path is /preview. Anything else, including an empty or null string,
     * gives false.
     */
    public static boolean isSupportURI(String uriStr) {
        try {
            if (TextUtils.isEmpty(uriStr)) {
                return false;
            }
            Uri uri = Uri.parse(uriStr);

            // A string with no scheme, such as image/preview, makes getScheme() return null, so
            // equals throws and the catch leads to false.
            if (uri.getScheme().equals("tel")){
                return true;
            }else if(uri.getScheme().equals("mobile1248")){
                if (uri.getHost().equals("image") && uri.getPath().equals("/preview")){
                    return true;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
    /**
     * Acts on the same two URI shapes that isSupportURI accepts and does nothing for other
     * schemes; the number from a tel URI is passed to KeyboardUtils.callPhone.
     */
    public static void openUri(Context context, String uriStr) {
        try {
            if (TextUtils.isEmpty(uriStr)) {
                return;
            }
            Uri uri = Uri.parse(uriStr);
            if (uri.getScheme().equals("tel")){
                // For an opaque URI such as "tel:123", getPath() is empty. The fallback then drops
                // the first four characters of the raw string, the length of "tel:".
                String number=uri.getPath();
                if (TextUtils.isEmpty(uri.getPath())){
                    number=uri.toString().substring("tel:".length());
                }
                KeyboardUtils.callPhone(context,number);
            }else if(uri.getScheme().equals("mobile1248")){
                if (uri.getHost().equals("image") && uri.getPath().equals("/preview")){
                    // urls holds a JSON array of strings, which Gson parses into a String[]; for
                    // urls=["a.jpg","b.jpg"] and currentIndex=1, the preview gets both URLs and
                    // index 1.
                    String jsonArray=uri.getQueryParameter("urls");
                    String[]array=new Gson().fromJson(jsonArray,new TypeToken<String[]>(){}.getType());
                    // A missing currentIndex makes parseInt throw NumberFormatException, which the
                    // catch below turns into a toast; a null or empty array opens nothing.
                    String index=uri.getQueryParameter("currentIndex");
                    if (array!=null&&array.length>0){
                        ImagePreviewActivity.launchUrlArray(context,array,Integer.parseInt(index));
                    }
                }
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Application.showToast("不支持的操作~");
        }
    }

    public static void openShopH5(Context context, long shopId) {
        // Builds the shop web page URL from the shop id plus the current access token and user id
        // from Application, and opens it through openWebPage with a null title.
        openWebPage(context, null, String.format("https://h5.shop.example/shop?tenantId=%d&shopId=%d&token=%s&uid=%d", shopId, shopId, Application.getAccessToken(), Application.getCurrentUserId() ));
    }

    public static void openSetDeliverAddress(Activity context, int requestCode){
        context.startActivityForResult(new Intent(context , SetDeliverAddressActivity.class), requestCode);
    }
    public static void openLogisticsTemplateDetail(Activity context, GetGoodsPublishPreDataResult.Logistics    logistics){
        Intent intent = new Intent(context , LogisticsTemplateDetailActivity.class);
        intent.putExtra("key_item",logistics);
        context.startActivity(intent);
    }
    public static void openProxyData(Context context){
        context.startActivity(new Intent(context , ProxyDataActivity.class));
    }
    public static void openProxyInvite(Context context){
        context.startActivity(new Intent(context , ProxyInviteActivity.class));
    }
    public static void openSearchMaterialInput(Context context){
        context.startActivity(new Intent(context , SearchMaterialInputActivity.class));
    }

    /**
     * Ignores the key and always returns false.
     */
    public static boolean  checkDisabled(String key){
       return false;
    }

}
