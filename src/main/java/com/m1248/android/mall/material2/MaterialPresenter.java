/*
 * List presenter contract for materials. On top of BaseListPresenter it adds sharing images to
 * moments, deleting a material and raising a material's share count. The type parameters tie the
 * page result, its response and the list view together.
 */
package com.m1248.android.mall.material2;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.model.Material;

public interface MaterialPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>,
        V extends com.m1248.android.mall.base.list.BaseListView<RESULT, RESP>> extends com.m1248.android.mall.base.list.BaseListPresenter<RESULT, RESP, V> {

    void shareToMoments(Material material);

    void deleteMaterial2(Material material);

    void addShareCount(Material material);

}
