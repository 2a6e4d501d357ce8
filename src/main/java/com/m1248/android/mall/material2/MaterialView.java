/*
 * List view for materials with three extra callbacks: local image paths to share for a material, a
 * material whose share count was raised, and a material that was deleted.
 */
package com.m1248.android.mall.material2;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.Material;

import java.util.List;

public interface MaterialView<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>>
        extends BaseListView<RESULT, RESP> {

    void onShareFiles(Material material, List<String> savedPaths);

    void onShareCountAdded(Material material);

    void onMaterialDeleted(Material material);

}
