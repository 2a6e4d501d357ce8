/*
 * Builds resized-image URLs by appending a size suffix, and reads aspect ratios back out of URL
 * names. Most helpers append '@<width>w_<height>h_1e_1c_100Q' plus '.png' when the URL ends in
 * .png and '.jpg' otherwise. Some helpers add the suffix to any URL. Others add it only to URLs
 * starting with one of a few fixed host prefixes and return all other URLs unchanged. A null URL
 * gives an empty string, or, for the avatar helpers, a resource URI of the default head image.
 */
package com.m1248.android.mall.util;

import android.text.TextUtils;

import com.m1248.android.base.R;

public class ImageUrl {

    private static final String EMPTY="";

    public static String thumbnail150(String url){
        if(url==null){
            return EMPTY;
        }
        if(url.endsWith(".png")){
            return new StringBuffer(url).append("@150w_150h_1e_1c_100Q.png").toString();
        }else{
            return new StringBuffer(url).append("@150w_150h_1e_1c_100Q.jpg").toString();
        }
    }

    public static String thumbnail150Copy(String url){
        if(url==null){
            return EMPTY;
        }
        if(url.endsWith(".png")){
            return new StringBuffer(url).append("@150w_150h_1e_1c_100Q.png").toString();
        }else{
            return new StringBuffer(url).append("@150w_150h_1e_1c_100Q.jpg").toString();
        }
    }

    public static String headImageUrl(String url){
        if(url==null){
            return "res:///"+ R.mipmap.im_head_default;
        }
        if(url.startsWith("http://img.shop.example")||url.startsWith("https://img.store.example")){
            if(url.endsWith(".png")){
                return new StringBuffer(url).append("@150w_150h_1e_1c_100Q.png").toString();
            }else{
                return new StringBuffer(url).append("@150w_150h_1e_1c_100Q.jpg").toString();
            }
        }
        return url;
    }

    /**
     * Gives the same result as headImageUrl for every input.
     */
    public static String avatarUrl(String url){
        if(url==null){
            return "res:///"+R.mipmap.im_head_default;
        }
        if(url.startsWith("http://img.shop.example")||url.startsWith("https://img.store.example")){
            if(url.endsWith(".png")){
                return new StringBuffer(url).append("@150w_150h_1e_1c_100Q.png").toString();
            }else{
                return new StringBuffer(url).append("@150w_150h_1e_1c_100Q.jpg").toString();
            }
        }else{
            return url;
        }
    }

    public static String thumbnail150Safe(String url){
        if(url==null){
            return EMPTY;
        }
        if(url.endsWith(".png")){
            return new StringBuffer(url).append("@150w_150h_1e_1c_100Q.png").toString();
        }else{
            return new StringBuffer(url).append("@150w_150h_1e_1c_100Q.jpg").toString();
        }
    }

    public static String thumbnail300Clean(String url){
        if(url==null){
            return EMPTY;
        }
        if(
                url.startsWith("http://img.shop.example")
                        ||url.startsWith("https://img.store.example")
                ||url.startsWith("http://img.shop-cn.example")
                        ||url.startsWith("https://img.shop-cn.example")
                ){
            if(url.contains("@")){
                int index=url.indexOf("@");
                url=url.substring(0,index);
            }
            if(url.endsWith(".png")){
                return new StringBuffer(url).append("@300w_300h_1e_1c_100Q.png").toString();
            }else{
                return new StringBuffer(url).append("@300w_300h_1e_1c_100Q.jpg").toString();
            }
        }
        else{
            return url;
        }
    }

    public static String unchanged(String url){
        return url;
    }

    public static String sizedImageUrl(String url,int width,int height){
        if(url==null){
            return EMPTY;
        }
        if((!url.startsWith("http://img.shop.example"))&&(!url.startsWith("https://img.store.example"))){
            return url;
        }
        if(url.endsWith(".png")){
            return new StringBuffer(url).append("@"+width+"w_"+height+"h_1e_1c_100Q.png").toString();
        }else{
            return new StringBuffer(url).append("@"+width+"w_"+height+"h_1e_1c_100Q.jpg").toString();
        }
    }

    /**
     * Square variant: size is used for both width and height.
     */
    public static String squareImageUrl(String url,int size){
        if(url==null){
            return EMPTY;
        }
        if((!url.startsWith("http://img.shop.example"))&&(!url.startsWith("https://img.store.example"))){
            return url;
        }
        if(url.endsWith(".png")){
            return new StringBuffer(url).append("@"+size+"w_"+size+"h_1e_1c_100Q.png").toString();
        }else{
            return new StringBuffer(url).append("@"+size+"w_"+size+"h_1e_1c_100Q.jpg").toString();
        }
    }

    /**
     * Only the width is given, so the height part is left out of the suffix.
     */
    public static String widthImageUrl(String url,int width){
        if(url==null){
            return EMPTY;
        }
        if((!url.startsWith("http://img.shop.example"))&&(!url.startsWith("https://img.store.example"))){
            return url;
        }
        if(url.endsWith(".png")){
            return new StringBuffer(url).append("@"+width+"w_1e_1c_100Q.png").toString();
        }else{
            return new StringBuffer(url).append("@"+width+"w_1e_1c_100Q.jpg").toString();
        }
    }
    
    public static String thumbnail150Plain(String url){
        if(url==null){
            return EMPTY;
        }
        if(url.endsWith(".png")){
            return new StringBuffer(url).append("@150w_150h_1e_1c_100Q.png").toString();
        }else{
            return new StringBuffer(url).append("@150w_150h_1e_1c_100Q.jpg").toString();
        }
    }
    /**
     * Same pattern as thumbnail150 at 500 by 500, with no host check; thumbnail300 and
     * thumbnail120 below differ only in size.
     */
    public static String thumbnail500(String url){
        if(url==null){
            return EMPTY;
        }
        if(url.endsWith(".png")){
            return new StringBuffer(url).append("@500w_500h_1e_1c_100Q.png").toString();
        }else{
            return new StringBuffer(url).append("@500w_500h_1e_1c_100Q.jpg").toString();
        }
    }

    public static String thumbnail300(String url){
        if(url==null){
            return EMPTY;
        }
        if(url.endsWith(".png")){
            return new StringBuffer(url).append("@300w_300h_1e_1c_100Q.png").toString();
        }else{
            return new StringBuffer(url).append("@300w_300h_1e_1c_100Q.jpg").toString();
        }
    }

    public static String thumbnail120(String url){
        if(url==null){
            return EMPTY;
        }
        if(url.endsWith(".png")){
            return new StringBuffer(url).append("@120w_120h_1e_1c_100Q.png").toString();
        }else{
            return new StringBuffer(url).append("@120w_120h_1e_1c_100Q.jpg").toString();
        }
    }

    /**
     * 640 wide by 300 high, for any non-null URL.
     */
    public static String banner640x300(String url){
        if(url==null){
            return EMPTY;
        }
        if(url.endsWith(".png")){
            return new StringBuffer(url).append("@640w_300h_1e_1c_100Q.png").toString();
        }else{
            return new StringBuffer(url).append("@640w_300h_1e_1c_100Q.jpg").toString();
        }
    }

    /**
     * 320 wide by 569 high, for any non-null URL.
     */
    public static String screen320x569(String url){
        if(url==null){
            return EMPTY;
        }
        if(url.endsWith(".png")){
            return new StringBuffer(url).append("@320w_569h_1e_1c_100Q.png").toString();
        }else{
            return new StringBuffer(url).append("@320w_569h_1e_1c_100Q.jpg").toString();
        }
    }

    // 从url末尾形如 _宽_高.扩展名 的部分解析出 高/宽，解析失败返回默认值
    public static float aspectRatio(String url, float defaultValue) {
        if (!TextUtils.isEmpty(url)) {
            int lastDot = url.lastIndexOf(".");
            int lastUnderline = url.lastIndexOf("_");
            // Example: for 'p_640_300.jpg', height 300 is read between the last '_' and the last
            // '.', then width 640 from the segment before it, returning 0.46875. Requiring the
            // last '_' to come before the last '.' rejects names where the final dot sits before
            // the numbers.
            if (lastUnderline < lastDot && lastUnderline > 0 && lastDot > 0) {
                try {
                    float height = Float.parseFloat(url.substring(lastUnderline + 1, lastDot));
                    String sub = url.substring(0, lastUnderline);
                    // If the text before the last '_' has no other '_', lastIndexOf gives -1 and
                    // the whole prefix is parsed, so '640_300.jpg' also works.
                    float width = Float.parseFloat(sub.substring(sub.lastIndexOf("_") + 1));
                    // Zero or negative sizes, and any parse error, fall through to defaultValue.
                    if (width > 0 && height > 0) {
                        return height / width;
                    }
                } catch (Exception ignored) {

                }
            }
        }
        return defaultValue;
    }
}
