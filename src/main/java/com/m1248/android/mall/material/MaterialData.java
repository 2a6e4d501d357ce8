/*
 * Groups a material, its category list, an int type and a long id as public mutable fields with no
 * logic.
 */
package com.m1248.android.mall.material;

import com.m1248.android.mall.model.material.Category;
import com.m1248.android.model.Material;

import java.util.List;

public class MaterialData {
    public Material material;
    public List<Category> categories;
    public int type;
    public long id;
}
