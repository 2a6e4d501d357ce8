/*
 * Runs category list edits against the server: deleting one category by its id, and saving a
 * reordered list as a joined string of ids. Both follow the same steps. They return if no view is
 * attached, show a wait dialog and enqueue the request. On success they hide the dialog and notify
 * the view; on error they hide it and toast the server message.
 */
package com.m1248.android.mall.material2;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.model.material.Category;
import com.m1248.android.mall.util.StringUtils;

import java.util.ArrayList;

public class CategoryListPresenterImpl extends MvpBasePresenter<CategoryListView> implements CategoryListPresenter {
    @Override
    public void deleteCategory(final Category category) {
        if (!isViewAttached()) return;
        final CategoryListView view = getView();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        apiService.deleteMaterialCategory(category.getId(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                handleDeleteResponse((EmptyResultClientResponse) result);
            }

            public void handleDeleteResponse(EmptyResultClientResponse response){
                // The view may have detached while the request ran; in that case neither the
                // dialog nor the list is touched.
                if (!isViewAttached()) return;
                view.hideWaitDialog();
                // The response is not read; the view learns which category went from the argument
                // captured above.
                view.onCategoryDeleted(category);
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) return;
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }

    @Override
    public void sortCategories(final ArrayList<Category> list) {
        if (!isViewAttached()) return;
        final CategoryListView view = getView();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        // The server receives the ids in list order, read by index. For example, a list [A with id
        // 7, B with id 3] is sent as 7 then 3, joined by StringUtils.joinLongs. An empty list
        // sends the join of zero ids.
        apiService.sortMaterialCategory(StringUtils.joinLongs(list.size(), new StringUtils.LongAccessor() {
            @Override
            public long getLong(int index) {
                return list.get(index).getId();
            }
        })   , Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                handleSortResponse((EmptyResultClientResponse)result);
            }

            public void handleSortResponse(EmptyResultClientResponse response){
                if (!isViewAttached()) return;
                view.hideWaitDialog();
                // The view gets no data back; it keeps the order it already shows, which is the
                // order that was sent.
                view.onCategoriesSorted();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) return;
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }
}
