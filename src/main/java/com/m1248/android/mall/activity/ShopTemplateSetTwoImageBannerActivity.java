/*
 * Edits a two-column image banner for a shop template. It reads the template from the launching
 * intent, fills two SetBanner slots from the first component when that component has style 30, and
 * lets the user pick an image and a link for each column. An image pick goes through an image
 * selector and then a crop screen. A link pick goes through a chooser dialog that opens a goods,
 * group-buy or sec-kill selector, or a custom link dialog. selectedImageIndex and
 * selectedLinkIndex are set before each sub-screen starts and read when its result reaches
 * onActivityResult. The right action button checks both slots, builds a TemplateComponent and
 * passes it to the presenter, and renderComponent returns that component to the caller.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.imageselector.ImageSelectorBuilder;
import com.m1248.android.mall.activity.view.ChooseLinkFromDialog;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.shop.BannerPresenterImpl;
import com.m1248.android.mall.shop.BannerView;
import com.m1248.android.mall.shop.ComponentPresenter;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.MediaUtils;
import com.m1248.android.mall.model.GroupBuy;
import com.m1248.android.mall.model.SecKillInfo;
import com.m1248.android.mall.model.SecKillInfoV2;
import com.m1248.android.mall.model.SetBanner;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.Goods;
import com.m1248.android.model.shop.ShopTemplate;
import com.m1248.android.model.shop.TemplateComponent;
import com.m1248.android.model.shop.TemplateImage;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopTemplateSetTwoImageBannerActivity extends MBaseActivity implements BannerView{

    /**
     * Request codes keep the sub-screens apart in onActivityResult; REQUEST_SELECT_IMAGE leads on
     * to REQUEST_SELECT_BANNER_IMAGE through the crop step.
     */
    private static final int REQUEST_SELECT_IMAGE = 1;
    private static final int REQUEST_SELECT_GOODS = 2;
    private static final int REQUEST_SELECT_GROUP_BUY = 3;
    private static final int REQUEST_SELECT_BANNER_IMAGE = 4;
    private static final int REQUEST_SELECT_SEC_KILL = 5;

    /**
     * One key serves for the incoming ShopTemplate, the outgoing TemplateComponent and the
     * parcelable results of the goods, group-buy and sec-kill selectors.
     */
    public static final String EXTRA_DATA_KEY = "key_data";

    @BindView(R.id.rl_left)
    View left;
    @BindView(R.id.rl_right)
    View right;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_link_left)
    TextView linkLeft;
    @BindView(R.id.tv_link_right)
    TextView linkRight;
    @BindView(R.id.tv_empty_left)
    TextView emptyLeft;
    @BindView(R.id.tv_empty_right)
    TextView emptyRight;

    private ShopTemplate template;
    /**
     * Slots are indexed by column: 0 is left and 1 is right. init pads the list to two entries so
     * that updateUI and the setters can index it directly.
     */
    private List<SetBanner> banners=new ArrayList<>();
    /**
     * Column that the next cropped image belongs to; clickImage sets it before the selector
     * starts.
     */
    private int selectedImageIndex;
    /**
     * Column that the next chosen link belongs to; each open*Selector method and
     * showCustomLinkDialog sets it before its screen or dialog appears.
     */
    private int selectedLinkIndex;


    @NonNull
    @Override
    public ComponentPresenter createPresenter() {
        // The presenter is a BannerPresenterImpl, and onActionRightClick casts it back to
        // ComponentPresenter when saving.
        return createTemplatePresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The caller must supply the template under EXTRA_DATA_KEY, because it is dereferenced
        // below without a null check.
        template = getIntent().getParcelableExtra(EXTRA_DATA_KEY);
        setActionBarTitle("两列广告");
        setActionBarRight("确定");
        // each column takes half of the screen width minus the margins
        int width= (int) ((KeyboardUtils.getScreenWidth()-KeyboardUtils.dp2px(48.0f))/2.0f);
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) left.getLayoutParams();
        // Height is the width divided by the same ratio passed to the crop screen, so a cropped
        // image fills its column. For example, a 1080 px screen where 48 dp is 144 px gives a
        // width of (1080-144)/2 = 468 and a height of 380.
        int height=lp.height=(int)(width/1.2307692307692308f);
        left.setLayoutParams(lp);
        lp= (LinearLayout.LayoutParams) right.getLayoutParams();
        lp.height=height;
        right.setLayoutParams(lp);
        // Only the first component is read, and only when its style is 30, the style written back
        // on save; any other style leaves the list empty.
        if(template.getComponents()!=null&&template.getComponents().size()>0){
            TemplateComponent component=template.getComponents().get(0);
            if(component.getStyle()==30){
                int index=0;
                for(TemplateImage image:component.getList()){
                    // At most the first two images are copied; any further images are counted and
                    // skipped.
                    if(index<2){
                        SetBanner banner=new SetBanner();
                        banner.setLinkId(image.getLinkTargetId());
                        banner.setLink(image.getTitle());
                        banner.setType(image.getLinkTarget());
                        banner.setImage(image.getImageUrl());
                        banner.setCustomUrl(image.getLinkTargetUrl());
                        banners.add(banner);
                    }
                    index++;
                }
            }
        }
        // always keep two slots, one per column
        int diff=2-banners.size();
        // With one imported image diff is 1, so only the right slot starts blank; with none
        // imported, both slots are blank SetBanner objects.
        for(int i=0;i<diff;i++){
            banners.add(new SetBanner());
        }
        updateUI();
    }

    @Override
    protected void onActionRightClick(View actionRight) {
        super.onActionRightClick(actionRight);
        // Style 30 and the name IMAGE match what init accepts, so a saved component can be opened
        // here again.
        TemplateComponent component=new TemplateComponent(30);
        component.setName("IMAGE");
        List<TemplateImage> images=new ArrayList<>();
        component.setList(images);
        if(banners!=null&&banners.size()>0){
            for(SetBanner banner:banners){
                // Checks stop at the first slot that lacks an image, and then at the first that
                // lacks a link; on either failure a toast is shown and nothing is submitted.
                if(TextUtils.isEmpty(banner.getImage())){
                    Application.showToast("请添加图片");
                    return;
                }else if(TextUtils.isEmpty(banner.getLink())){
                    Application.showToast("请添加链接");
                    return;
                }
                TemplateImage image=new TemplateImage();
                image.setImageUrl(banner.getImage());
                image.setTitle(banner.getLink());
                image.setLinkTarget(banner.getType());
                image.setLinkTargetId(banner.getLinkId());
                image.setLinkTargetUrl(banner.getCustomUrl());
                image.setName("IMAGE");
                images.add(image);
            }
            // The component is submitted only when at least two slots were copied; the screen
            // closes only when renderComponent is called.
            if (banners.size()>1) {
                ((ComponentPresenter) presenter).applyComponent(component);
            }else{
                Application.showToast("请完善广告内容");
            }
        }else{
            Application.showToast("请添加广告内容");
        }
    }

    @Override
    public void renderComponent(TemplateComponent component) {
        // The component goes back under EXTRA_DATA_KEY with RESULT_OK, so the caller reads it with
        // the same key.
        Intent it=new Intent();
        it.putExtra(EXTRA_DATA_KEY,component);
        setResult(Activity.RESULT_OK,it);
        finish();
    }

    @NonNull
    public ComponentPresenter createTemplatePresenter() {
        BannerPresenterImpl presenter = new BannerPresenterImpl();
        return presenter;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_set_two_image_banner_ad;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @OnClick({R.id.rl_left,R.id.rl_right})
    void clickImage(View view){
        // Maps the tapped column to its index, which is read later when the cropped image arrives.
        switch (view.getId()){
            case R.id.rl_left:{
                selectedImageIndex=0;
            }
            break;
            case R.id.rl_right:{
                selectedImageIndex=1;
            }
            break;
        }
        // Asks for a single image with the camera allowed; the pick comes back under
        // REQUEST_SELECT_IMAGE.
        ImageSelectorBuilder.create(this)
                .showCamera(true).count(1).single().start(this, REQUEST_SELECT_IMAGE);
    }

    @OnClick({R.id.tv_link_left,R.id.tv_link_right})
    void clickLink(View view){
        switch (view.getId()){
            case R.id.tv_link_left:{
                showLinkChooser(0);
            }
            break;
            case R.id.tv_link_right:{
                showLinkChooser(1);
            }
            break;
        }
    }

    private void showLinkChooser(final int index){
        new ChooseLinkFromDialog(this, new ChooseLinkFromDialog.LinkChooseCallback() {
            @Override
            public void choose(int position) {
                // Chooser positions 0 to 3 map to goods, group-buy, sec-kill and custom link; any
                // other position does nothing.
                switch (position){
                    case 0:{
                        openGoodsSelector(index);
                    }
                    break;
                    case 1:{
                        openGroupBuySelector(index);
                    }
                    break;
                    case 2:{
                        openSecKillSelector(index);
                    }
                    break;
                    case 3:{
                        showCustomLinkDialog(index);
                    }
                    break;
                }
            }
        }).show();
    }

    private void showCustomLinkDialog(int index) {
        // The index is recorded before the dialog opens, because setBannerLink reads it when the
        // positive button is pressed.
        selectedLinkIndex=index;
        View contentView = inflateView(R.layout.dialog_custom_banner_link);
        final EditText nameEdit = (EditText) contentView.findViewById(R.id.et_name);
        final EditText linkEdit = (EditText) contentView.findViewById(R.id.et_link);
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(this)
                .setTitle("自定义链接")
                .setContent(contentView)
                .setPositiveButton(getResources().getString(R.string.ok), R.color.main_orange, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is checked first and then the link. Each failure refocuses the
                        // field, opens the keyboard and returns without calling dismiss.
                        String title = nameEdit.getText().toString().trim();
                        if(TextUtils.isEmpty(title)){
                            nameEdit.requestFocus();
                            // The field's hint text is reused as the error toast, so the layout
                            // hints also serve as prompts.
                            Application.showToast(nameEdit.getHint().toString());
                            KeyboardUtils.showKeyboard(nameEdit);
                            return;
                        }
                        String link = linkEdit.getText().toString().trim();
                        if(TextUtils.isEmpty(link)){
                            linkEdit.requestFocus();
                            Application.showToast(linkEdit.getHint().toString());
                            KeyboardUtils.showKeyboard(linkEdit);
                            return;
                        }

                        // Besides being non-empty, the link must pass MediaUtils.isHttpUri after
                        // Uri.parse.
                        if(!TextUtils.isEmpty(link)&&!MediaUtils.isHttpUri(Uri.parse(link))){
                            Application.showToast("请输入正确的广告链接");
                            linkEdit.requestFocus();
                            KeyboardUtils.showKeyboard(linkEdit);
                            return;
                        }
                        // A custom link has no target id, so linkId is 0 and the type is 99. The
                        // URL is kept as customUrl, and the entered name becomes the link text
                        // shown under the column.
                        setBannerLink(title,0,link,99);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .build();
        // Focus and the keyboard go to the name field once the dialog is on screen.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                nameEdit.requestFocus();
                KeyboardUtils.showKeyboard(nameEdit);
            }
        });
        dialog.show();
    }

    private void openGoodsSelector(int index) {
        selectedLinkIndex=index;
        Intent it=new Intent(this, SelectGroupBuyListSimpleActivity.class);
        // The result is read in onActivityResult as a Goods parcel under EXTRA_DATA_KEY.
        startActivityForResult(it,REQUEST_SELECT_GOODS);
    }

    private void openGroupBuySelector(int index) {
        selectedLinkIndex=index;
        Intent it=new Intent(this, SelectGroupBuysPagerActivity.class);
        // The result is read in onActivityResult as a GroupBuy parcel plus the key_data_2 flag.
        startActivityForResult(it,REQUEST_SELECT_GROUP_BUY);
    }

    private void openSecKillSelector(int index) {
        selectedLinkIndex=index;
        Intent it=new Intent(this, SelectSecKillPagerActivity.class);
        // The result may hold either a SecKillInfo or a SecKillInfoV2 parcel; both are handled in
        // onActivityResult.
        startActivityForResult(it, REQUEST_SELECT_SEC_KILL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored and the slots stay unchanged; data is read only
        // on RESULT_OK.
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==REQUEST_SELECT_IMAGE){
                ArrayList<String> images=data.getStringArrayListExtra("select_result");
                if(images!=null&&images.size()>0){
                    // The first picked path goes to the crop screen with the column aspect ratio
                    // and 800. The cropped path comes back under REQUEST_SELECT_BANNER_IMAGE.
                    ActivityNavigator.openPhotoCrop(this,images.get(0),1.2307693F,800,REQUEST_SELECT_BANNER_IMAGE);
                }
            }else if(requestCode==REQUEST_SELECT_BANNER_IMAGE){
                // The crop screen returns its paths under key_images, and only the first one is
                // used.
                ArrayList<String> list=data.getStringArrayListExtra("key_images");
                if(list!=null&&list.size()>0){
                    setBannerImage(list.get(0));
                }
            }else if(requestCode==REQUEST_SELECT_GOODS){
                Goods goods=data.getParcelableExtra(EXTRA_DATA_KEY);
                if(goods!=null){
                    // A goods link carries its title and id with no custom URL and type 10.
                    setBannerLink(goods.getTitle(), goods.getId(),null, 10);
                }
            }else if(requestCode==REQUEST_SELECT_GROUP_BUY){
                GroupBuy groupBuy=data.getParcelableExtra(EXTRA_DATA_KEY);
                if(groupBuy!=null){
                    // The key_data_2 flag switches the type from 20 to 30; when the flag is absent
                    // it defaults to false, giving 20.
                    boolean isSelect = data.getBooleanExtra("key_data_2", false);
                    int type = 20;
                    if (isSelect) {
                        type = 30;
                    }
                    setBannerLink(groupBuy.getName(), groupBuy.getId(),null, type );
                }
            }else if(requestCode==REQUEST_SELECT_SEC_KILL){
                // A SecKillInfo under the plain key wins, with type 41. Otherwise the _2 key is
                // tried as SecKillInfoV2, with type 40. If neither is present, nothing changes.
                SecKillInfo secKill=data.getParcelableExtra(EXTRA_DATA_KEY);
                if(secKill!=null){
                    setBannerLink(secKill.getName(), secKill.getId(),null, 41);
                    return;
                }
                SecKillInfoV2 secKillV2=data.getParcelableExtra(EXTRA_DATA_KEY+"_2");
                if(secKillV2!=null){
                    setBannerLink(secKillV2.getProductTitle(), secKillV2.getId(),null, 40);
                }
            }
        }

    }

    /**
     * Replaces only the image of the selected slot and keeps its link. An index past the end
     * appends a new slot that holds only the URL.
     */
    private void setBannerImage(String url){
        if(selectedImageIndex<0){
            return;
        }
        if(selectedImageIndex>=banners.size()){
            banners.add(new SetBanner(url));
        }else{
            banners.get(selectedImageIndex).setImage(url);
        }
        updateUI();
    }

    /**
     * Overwrites all four link fields of the selected slot and keeps its image. Switching from a
     * custom link to a goods link therefore sets customUrl back to null.
     */
    private void setBannerLink(String link, long linkId,String customUrl,int type) {
        if(selectedLinkIndex<0){
            return;
        }
        if(selectedLinkIndex>=banners.size()){
            SetBanner banner=new SetBanner();
            banner.setLink(link);
            banner.setLinkId(linkId);
            banner.setType(type);
            banner.setCustomUrl(customUrl);
            banners.add(banner);
        }else{
            SetBanner banner=banners.get(selectedLinkIndex);
            banner.setLink(link);
            banner.setLinkId(linkId);
            banner.setType(type);
            banner.setCustomUrl(customUrl);
        }
        updateUI();
    }

    /**
     * Redraws both columns from slots 0 and 1. A blank image clears the ImageView through Glide
     * and shows the empty hint; a blank link shows the add-link prompt.
     */
    private void updateUI(){
        SetBanner leftBanner=banners.size()>0?banners.get(0):null;
        if(leftBanner!=null){
            if(TextUtils.isEmpty(leftBanner.getImage())){
                Glide.with(ivLeft).clear(ivLeft);
                emptyLeft.setVisibility(View.VISIBLE);
            }else{
                // Loads the image with a corner radius of 8 through ImageLoader, and hides the
                // empty hint because an image is present.
                ImageLoader.loadRounded(ivLeft,leftBanner.getImage(),8);
                emptyLeft.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(leftBanner.getLink())){
                linkLeft.setText("+添加链接");
            }else{
                linkLeft.setText(leftBanner.getLink());
            }
        }else{
            Glide.with(ivLeft).clear(ivLeft);
            linkLeft.setText("+添加链接");
        }
        // Mirrors the left column's logic for slot 1; when that slot is missing, the view is
        // cleared and the prompt text is shown.
        SetBanner rightBanner=banners.size()>1?banners.get(1):null;
        if(rightBanner!=null){
            if(TextUtils.isEmpty(rightBanner.getImage())){
                Glide.with(ivRight).clear(ivRight);
                emptyRight.setVisibility(View.VISIBLE);
            }else{
                ImageLoader.loadRounded(ivRight,rightBanner.getImage(),8);
                emptyRight.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(rightBanner.getLink())){
                linkRight.setText("+添加链接");
            }else{
                linkRight.setText(rightBanner.getLink());
            }
        }else{
            Glide.with(ivRight).clear(ivRight);
            linkRight.setText("+添加链接");
        }
    }
}
