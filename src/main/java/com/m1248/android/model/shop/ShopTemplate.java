/*
 * Describes a shop template: its code and names, a preview image, three background images, the
 * goods-list layout code and the ordered list of TemplateComponent blocks. It is Parcelable. The
 * Parcel constructor reads the nine fields in the order writeToParcel writes them, and the
 * components list goes through TemplateComponent.CREATOR, so each block and its images travel with
 * the template. Setters exist only for the top background, the list style and the components, so
 * only these can change after creation.
 */
package com.m1248.android.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 店铺模板. productListStyle is a ShopGoodsListStyle code.
 */
public class ShopTemplate implements Parcelable {
    private String templateCode;
    private String templateName;
    private String name;
    private String templateImage;
    private String bgTop;
    private String bgFull;
    private String bgContent;
    private int productListStyle;
    private List<TemplateComponent> components;

    /**
     * The only constructor; it reads fields in the same order writeToParcel writes them, and
     * changing one list of calls without the other shifts every later field.
     */
    protected ShopTemplate(Parcel in) {
        templateCode = in.readString();
        templateName = in.readString();
        name = in.readString();
        templateImage = in.readString();
        bgTop = in.readString();
        bgFull = in.readString();
        bgContent = in.readString();
        productListStyle = in.readInt();
        // Rebuilds the component list through TemplateComponent.CREATOR; a list that
        // writeTypedList wrote as null comes back as null.
        components = in.createTypedArrayList(TemplateComponent.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(templateCode);
        dest.writeString(templateName);
        dest.writeString(name);
        dest.writeString(templateImage);
        dest.writeString(bgTop);
        dest.writeString(bgFull);
        dest.writeString(bgContent);
        dest.writeInt(productListStyle);
        dest.writeTypedList(components);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopTemplate> CREATOR = new Creator<ShopTemplate>() {
        @Override
        public ShopTemplate createFromParcel(Parcel in) {
            return new ShopTemplate(in);
        }

        @Override
        public ShopTemplate[] newArray(int size) {
            return new ShopTemplate[size];
        }
    };

    public String getTemplateCode() {
        return templateCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getName() {
        return name;
    }

    public String getTemplateImage() {
        return templateImage;
    }

    public String getBgTop() {
        return bgTop;
    }

    public void setBgTop(String bgTop) {
        this.bgTop = bgTop;
    }

    public String getBgFull() {
        return bgFull;
    }

    public String getBgContent() {
        return bgContent;
    }

    public int getProductListStyle() {
        return productListStyle;
    }

    public void setProductListStyle(int productListStyle) {
        this.productListStyle = productListStyle;
    }

    public List<TemplateComponent> getComponents() {
        return components;
    }

    public void setComponents(List<TemplateComponent> components) {
        // Keeps the reference it is given, so later changes to that list show up in the template.
        this.components = components;
    }
}
