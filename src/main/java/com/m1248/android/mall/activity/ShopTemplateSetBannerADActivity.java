/*
 * Lets the user edit a list of image banners, each with a picture and a link, then hands them to a
 * presenter that uploads them as one template component. Banners live in the banners list, and the
 * pager shows one page per banner plus an empty page for adding a new one. Each pick stores the
 * page in pendingImageIndex or pendingLinkIndex before starting another screen. onActivityResult
 * later writes the result into that page through setBannerImage or saveLink, which rebuild the
 * adapter. On confirm, every banner must have both an image and a link before upload, and
 * showUploadedComponent returns the uploaded component to the caller and finishes.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.imageselector.ImageSelectorBuilder;
import com.m1248.android.mall.activity.view.ChooseLinkFromDialog;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.GroupBuy;
import com.m1248.android.mall.model.SecKillInfo;
import com.m1248.android.mall.model.SecKillInfoV2;
import com.m1248.android.mall.model.SetBanner;
import com.m1248.android.mall.shop.ComponentImageUploadPresenter;
import com.m1248.android.mall.shop.ComponentImageUploadPresenterImpl;
import com.m1248.android.mall.shop.ComponentImageUploadView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.MediaUtils;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.Goods;
import com.m1248.android.model.shop.ShopTemplate;
import com.m1248.android.model.shop.TemplateComponent;
import com.m1248.android.model.shop.TemplateImage;
import com.midatia.common.kit.recycle.RecyclingPagerAdapter;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;
import com.midatia.common.widget.indicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ShopTemplateSetBannerADActivity extends MBaseActivity implements ComponentImageUploadView{
    /**
     * Cap on pager pages: with five banners the pager still shows a sixth empty page for adding
     * one, and from six banners on no empty page appears.
     */
    private final static int MAX_SIZE=5+1;
    /**
     * Request codes for the chained image pick and crop, and for the three link pickers;
     * onActivityResult dispatches on them.
     */
    private final static int REQUEST_CROP_IMAGE=1;
    private final static int REQUEST_BANNER_IMAGE=2;
    private final static int REQUEST_GOODS=4;
    private final static int REQUEST_GROUP_BUY=3;
    private final static int REQUEST_SEC_KILL=5;
    /**
     * Key for the incoming ShopTemplate, the outgoing uploaded component and the picker results;
     * with a _2 suffix it also carries the group-buy flag and the second sec-kill type.
     */
    public final static String EXTRA_DATA="key_data";
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The pager adapter receives this same list, so edits here show up once the adapter is
     * replaced.
     */
    private List<SetBanner> banners=new ArrayList<>();
    private int bannerWidth;
    private int bannerHeight;
    /**
     * Page index stored when an image or link picker starts and read when its result arrives; an
     * index equal to banners.size() means the empty page and creates a new banner.
     */
    private int pendingImageIndex;
    private int pendingLinkIndex;
    private ShopTemplate template;
    @BindView(R.id.tv_tip)
    TextView tip;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Returns the upload presenter that onActionRightClick later casts presenter to.
        return newPresenter();
    }

    /**
     * Pager adapter over a banner list: positions below the list size show a banner, and the one
     * extra position given by getCount shows an empty page for adding.
     */
    class BannerAdapter extends RecyclingPagerAdapter{
        private List<SetBanner> banners=new ArrayList<>();
        public BannerAdapter(){}
        public BannerAdapter(List<SetBanner> banners){
            this.banners=banners;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup container) {
            ViewHolder holder;
            // Layout height is set only when a page view is first inflated; recycled views keep
            // the bannerHeight computed in init, so every page matches the pager sizing.
            if(convertView==null){
                convertView=LayoutInflater.from(container.getContext()).inflate(R.layout.list_pager_set_ad,null);
                holder=new ViewHolder(convertView);
                convertView.setTag(holder);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
                holder.container.setLayoutParams(layoutParams);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }
            if(position<banners.size()){
                final SetBanner banner=banners.get(position);
                // An empty image clears any picture left in a recycled view and shows the empty
                // hint instead.
                if(TextUtils.isEmpty(banner.getImage())){
                    Glide.with(holder.image.getContext()).clear(holder.image);
                    holder.emptyHint.setVisibility(View.VISIBLE);
                }else{
                    ImageLoader.loadRoundedSized(holder.image,banner.getImage(), 8,R.drawable.ad_banner_bg);
                    holder.emptyHint.setVisibility(View.GONE);
                }
                if(TextUtils.isEmpty(banner.getLink())){
                    holder.addLinkText.setText("+添加链接");
                }else{
                    holder.addLinkText.setText(banner.getLink());
                }
                // Long press on the image or the link text asks to delete this banner; the banner
                // object is captured, not the position.
                holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        confirmDeleteBanner(banner);
                        return true;
                    }
                });
                holder.addLinkText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        confirmDeleteBanner(banner);
                        return true;
                    }
                });
            }else{
                // The empty page must not offer deletion, so listeners left by a recycled banner
                // page are removed and its view is reset.
                holder.image.setOnLongClickListener(null);
                holder.addLinkText.setOnLongClickListener(null);
                Glide.with(holder.image.getContext()).clear(holder.image);
                holder.emptyHint.setVisibility(View.VISIBLE);
                holder.addLinkText.setText("+添加链接");
            }
            // Click listeners are set on every bind because a recycled view may carry another
            // position; a position equal to the list size leads to adding a new banner.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickBannerImage(position);
                }
            });
            holder.addLinkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLinkChooser(position);
                }
            });
            return convertView;
        }

        @Override
        public int getCount() {
            // With 2 banners this returns 3 pages; with 6 or more it returns 6, so the empty page
            // disappears and banners past the sixth are not shown.
            if(banners.size()>=MAX_SIZE){
                return MAX_SIZE;
            }
            return banners.size()+1;
        }
        class ViewHolder{
            View container;
            ImageView image;
            TextView emptyHint;
            TextView addLinkText;
            public ViewHolder(View itemView) {
                container=itemView.findViewById(R.id.rl_image);
                emptyHint=(TextView)itemView.findViewById(R.id.tv_empty);
                addLinkText=(TextView)itemView.findViewById(R.id.tv_add_link);
                image=(ImageView)itemView.findViewById(R.id.iv_image);
            }
        }
    }

    /**
     * Replaces the adapter instead of notifying it, and shows the indicator only when more than
     * one banner exists.
     */
    private void refreshBanners(){
        BannerAdapter bannerAdapter=new BannerAdapter(banners);
        viewPager.setAdapter(bannerAdapter);
        indicator.setViewPager(viewPager);
        indicator.setVisibility(banners.size()>1?View.VISIBLE:View.INVISIBLE);
        onBannersChanged();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Requires a ShopTemplate under EXTRA_DATA, because its components are read directly
        // below.
        template= getIntent().getParcelableExtra(EXTRA_DATA);
        setActionBarTitle("轮播广告");
        setActionBarRight("确定");
        // Banner width is the screen width minus 16dp, and the height divides it by 2.4615386, so
        // a 1000px width gives 406px; the same ratio is passed to the cropper in onActivityResult.
        bannerWidth=(int)(KeyboardUtils.getScreenWidth()-KeyboardUtils.dpToPx(16));
        bannerHeight=(int)(bannerWidth/2.4615386f);
        //图片高度+指示器高度+2像素的边距
        int height=bannerHeight+2+(int) KeyboardUtils.dpToPx(40);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
        viewPager.setLayoutParams(layoutParams);
        //填充之前保存的内容
        if(template.getComponents()!=null&&template.getComponents().size()>0){
            if(template.getComponents().get(0).getStyle()== 10){
                for(TemplateImage image:template.getComponents().get(0).getList()){
                    SetBanner banner=new SetBanner();
                    banner.setLinkId(image.getLinkTargetId());
                    banner.setLink(image.getTitle());
                    banner.setType(image.getLinkTarget());
                    banner.setImage(image.getImageUrl());
                    banner.setCustomUrl(image.getLinkTargetUrl());
                    banners.add(banner);
                }
            }
        }
        refreshBanners();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_set_banner_ad;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        // The component is built before validation, but nothing is uploaded unless every banner
        // passes the checks.
        TemplateComponent templateComponent=new TemplateComponent(10);
        templateComponent.setName("IMAGE");
        List<TemplateImage> images=new ArrayList<>();
        templateComponent.setList(images);
        // An empty list stops here with a toast before any upload.
        if(banners==null||banners.size()<=0){
            Application.showToast("请添加轮播内容");
            return;
        }
        // i tracks the banner being checked, so the pager jumps to the first banner lacking an
        // image, which is checked before its link.
        int i=0;
        for(SetBanner banner:banners){
            if(TextUtils.isEmpty(banner.getImage())){
                Application.showToast("请添加轮播图片");
                viewPager.setCurrentItem(i);
                return;
            }
            if(TextUtils.isEmpty(banner.getLink())){
                Application.showToast("请添加轮播链接");
                viewPager.setCurrentItem(i);
                return;
            }
            i++;
            // Copies each banner field into a TemplateImage, the reverse of the mapping in init.
            TemplateImage image=new TemplateImage();
            image.setImageUrl(banner.getImage());
            image.setTitle(banner.getLink());
            image.setLinkTarget(banner.getType());
            image.setLinkTargetId(banner.getLinkId());
            image.setLinkTargetUrl(banner.getCustomUrl());
            image.setName("IMAGE");
            images.add(image);
        }
        LogUtils.debug("BANNER",new Gson().toJson(images));
        ((ComponentImageUploadPresenter) presenter).uploadComponentImages(templateComponent);
    }

    private void onBannersChanged(){
    }

    @NonNull
    public ComponentImageUploadPresenter newPresenter() {
        return new ComponentImageUploadPresenterImpl();
    }
    @Override
    public void showUploadedComponent(TemplateComponent component) {
        Intent intent=new Intent();
        intent.putExtra(EXTRA_DATA,component);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * After confirmation the captured banner object is removed and the pager rebuilt, so later
     * pages shift down by one.
     */
    private void confirmDeleteBanner(final SetBanner banner){
        new CustomDialog.CustomDialogBuilder(this)
            .setMessageText("确定要删除当前轮播页吗？")
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    banners.remove(banner);
                    refreshBanners();
                }
            })
            .setNegativeButton(R.string.cancel,null)
            .show();
    }

    /**
     * 选择商品，团购，抢购，自定义链接
     * @param position
     */
    private void showLinkChooser(final int position){
        // Dialog choice indexes map to pickers: 0 goods, 1 group buy, 2 sec kill, 3 custom link;
        // any other value does nothing.
        ChooseLinkFromDialog chooseLinkFromDialog=new ChooseLinkFromDialog(this, new ChooseLinkFromDialog.LinkChooseCallback() {
            @Override
            public void choose(int which) {
                switch (which){
                    case 3:
                        //自定义
                        showCustomLinkDialog(position);
                        break;
                    case 0:
                        //商品
                        pickGoods(position);
                        break;
                    case 1:
                        //团购
                        pickGroupBuy(position);
                        break;
                    case 2:
                        //抢购
                        pickSecKill(position);
                        break;
                }
            }
        });
        chooseLinkFromDialog.show();
    }

    /**
     * 显示自定义链接对话框
     */
    private void showCustomLinkDialog(int position){
        // Stored before the dialog opens so saveLink, called on confirm, knows which page to fill.
        pendingLinkIndex=position;
        View view=inflateView(R.layout.dialog_custom_banner_link);
        final EditText nameInput=(EditText)view.findViewById(R.id.et_name);
        final EditText linkInput=(EditText)view.findViewById(R.id.et_link);
        CustomDialog customDialog= new CustomDialog.CustomDialogBuilder(this)
            .setTitle("自定义链接")
            .setContent(view)
            .setPositiveButton(getResources().getString(R.string.ok), R.color.main_orange, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Each failing check returns before dismiss, which keeps the dialog open, and
                    // moves focus and keyboard to the field that needs fixing; the field's hint
                    // text is reused as the toast.
                    String name=nameInput.getText().toString().trim();
                    if(TextUtils.isEmpty(name)){
                        nameInput.requestFocus();
                        Application.showToast(nameInput.getHint().toString());
                        KeyboardUtils.showSoftKeyboard(nameInput);
                        return;
                    }
                    String link=linkInput.getText().toString().trim();
                    if(TextUtils.isEmpty(link)){
                        linkInput.requestFocus();
                        Application.showToast(linkInput.getHint().toString());
                        KeyboardUtils.showSoftKeyboard(linkInput);
                        return;
                    }
                    // The link must pass MediaUtils.isHttpUri after Uri.parse; otherwise the
                    // dialog stays open with an error toast.
                    if(!TextUtils.isEmpty(link)&&!MediaUtils.isHttpUri(Uri.parse(link))){
                        Application.showToast("请输入正确的广告链接");
                        linkInput.requestFocus();
                        KeyboardUtils.showSoftKeyboard(linkInput);
                        return;
                    }
                    // The name becomes the displayed link text and the URL goes to customUrl, with
                    // id 0 and type 99.
                    saveLink(name,0,link, 99);
                    dialog.dismiss();
                }
            })
            .setNegativeButton(R.string.cancel,null)
            .build();
        // Focus and keyboard go to the name field only once the dialog is shown.
        customDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                nameInput.requestFocus();
                KeyboardUtils.showSoftKeyboard(nameInput);
            }
        });
        customDialog.show();
    }

    /**
     * 选择商品
     * @param position
     */
    private void pickGoods(int position){
        pendingLinkIndex =position;
        // Goods are chosen through SelectGroupBuyListSimpleActivity, and its result arrives as a
        // Goods under EXTRA_DATA with REQUEST_GOODS.
        Intent intent=new Intent(this, SelectGroupBuyListSimpleActivity.class);
        startActivityForResult(intent,REQUEST_GOODS);
    }

    /**
     * 选择团购
     * @param position
     */
    private void pickGroupBuy(int position){
        pendingLinkIndex =position;
        Intent intent=new Intent(this, SelectGroupBuysPagerActivity.class);
        startActivityForResult(intent, REQUEST_GROUP_BUY);
    }

    /**
     * 选择抢购
     * @param position
     */
    private void pickSecKill(int position){
        pendingLinkIndex =position;
        Intent intent=new Intent(this, SelectSecKillPagerActivity.class);
        startActivityForResult(intent,REQUEST_SEC_KILL);
    }

    private void pickBannerImage(int position){
        pendingImageIndex=position;
        // Picks one image with the camera allowed; the result goes through cropping in
        // onActivityResult before it reaches setBannerImage.
        ImageSelectorBuilder.create(this).showCamera(true).count(1).single().start(this,REQUEST_CROP_IMAGE);
    }
    private void setBannerImage(String url){
        // An index at or beyond the list size appends a new banner with only an image, and its
        // link is still required before confirm.
        if(pendingImageIndex<0){
            return;
        }
        if(pendingImageIndex>=banners.size()){
            banners.add(new SetBanner(url));
        }else{
            SetBanner banner=banners.get(pendingImageIndex);
            banner.setImage(url);
        }
        // Rebuilds the pager like refreshBanners but also returns to the edited page before the
        // indicator is attached.
        BannerAdapter bannerAdapter=new BannerAdapter(banners);
        viewPager.setAdapter(bannerAdapter);
        viewPager.setCurrentItem(pendingImageIndex);
        indicator.setViewPager(viewPager);
        indicator.setVisibility(banners.size()>1?View.VISIBLE:View.INVISIBLE);
        onBannersChanged();
    }
    /**
     * link is the text shown on the page and saved as the image title, and linkId, customUrl and
     * type are stored with it; a banner appended here gets a link but no image.
     */
    private void saveLink(String link,long linkId,String customUrl,int type){
        if(pendingLinkIndex <0){
            return;
        }
        if(pendingLinkIndex >=banners.size()){
            SetBanner banner=new SetBanner();
            banner.setLink(link);
            banner.setLinkId(linkId);
            banner.setType(type);
            banner.setCustomUrl(customUrl);
            banners.add(banner);
        }else{
            SetBanner banner=banners.get(pendingLinkIndex);
            banner.setLink(link);
            banner.setLinkId(linkId);
            banner.setType(type);
            banner.setCustomUrl(customUrl);
        }
        BannerAdapter bannerAdapter=new BannerAdapter(banners);
        viewPager.setAdapter(bannerAdapter);
        viewPager.setCurrentItem(pendingLinkIndex);
        indicator.setViewPager(viewPager);
        indicator.setVisibility(banners.size()>1?View.VISIBLE:View.INVISIBLE);
        onBannersChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and the pending indexes keep their earlier values.
        if(resultCode== Activity.RESULT_OK){
            if(requestCode==REQUEST_CROP_IMAGE){
                // The picked path is first sent to the crop screen with the same ratio used for
                // bannerHeight, and the cropped result returns under REQUEST_BANNER_IMAGE.
                ArrayList<String> selectResult=data.getStringArrayListExtra("select_result");
                if(selectResult!=null&&selectResult.size()>0){
                    ActivityNavigator.openPhotoCrop(this,selectResult.get(0),2.4615386f,800,REQUEST_BANNER_IMAGE);
                }
            }else if(requestCode==REQUEST_BANNER_IMAGE){
                ArrayList<String> resultList=data.getStringArrayListExtra("key_images");
                if(resultList !=null&& resultList.size()>0){
                    setBannerImage(resultList.get(0));
                }
            }else if(requestCode==REQUEST_GOODS){
                // Type written for each picker: 10 for goods, 20 or 30 for group buy depending on
                // the _2 flag, 41 for a SecKillInfo and 40 for a SecKillInfoV2.
                Goods goods=data.getParcelableExtra(EXTRA_DATA);
                if(goods !=null){
                    saveLink(goods.getTitle(),goods.getId(),null,10);
                }
            }else if(requestCode==REQUEST_GROUP_BUY){
                GroupBuy groupBuy=data.getParcelableExtra(EXTRA_DATA);
                if(groupBuy !=null){
                    boolean isBulk=data.getBooleanExtra(EXTRA_DATA+"_2",false);
                    saveLink(groupBuy.getName(),groupBuy.getId(),null,isBulk?30:20);
                }
            }else if(requestCode==REQUEST_SEC_KILL){
                // A sec-kill result may carry a SecKillInfo under EXTRA_DATA or a SecKillInfoV2
                // under EXTRA_DATA plus _2, and the first is tried first.
                SecKillInfo secKillInfo=data.getParcelableExtra(EXTRA_DATA);
                if(secKillInfo!=null){
                    saveLink(secKillInfo.getName(),secKillInfo.getId(),null,41);
                }else{
                    SecKillInfoV2 secKillInfoV2=data.getParcelableExtra(EXTRA_DATA+"_2");
                    if(secKillInfoV2!=null){
                        saveLink(secKillInfoV2.getProductTitle(),secKillInfoV2.getId(),null,40);
                    }
                }
            }
        }
    }
}
