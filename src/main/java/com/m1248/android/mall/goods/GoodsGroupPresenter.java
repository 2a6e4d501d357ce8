/*
 * Caches goods groups fetched from the group-list API and maps them to display indexes, where
 * index 0 is a fixed label and index n is group n-1. loadGroups fills the list asynchronously and
 * sets or clears the loading flag. removeGroup and updateGroup edit the cached list in place, and
 * do nothing while a load runs or before one has succeeded. The name and id lookups read the list
 * directly, so they expect a finished load.
 */
package com.m1248.android.mall.goods;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetGoodsGroupListResultResponse;
import com.m1248.android.mall.api.result.GetGoodsGroupListResult;
import com.m1248.android.mall.model.GoodsGroup;

import java.util.List;

public class GoodsGroupPresenter extends MvpBasePresenter<GoodsGroupView> implements GoodsGroupManagement {
    private List<GoodsGroup> groups;
    private boolean loading;

    @Override
    public void removeGroup(int groupId) {
        // Edits made during a load are dropped, because the pending response replaces the whole
        // list.
        if(loading||groups==null)return;
        for (GoodsGroup group:groups){
            if(groupId==group.getId()){
                groups.remove(group);
                // Breaking right after remove ends the loop before the iterator steps over the
                // changed list, and only the first matching id is removed.
                break;
            }
        }
    }

    @Override
    public void updateGroup(GoodsGroup goodsGroup) {
        if(loading||groups==null)return;
        boolean updated = false;
        for (GoodsGroup group:groups){
            if(goodsGroup.getId()==group.getId()){
                group.setName(goodsGroup.getName());
                updated = true;
                break;
            }
        }
        // An id that is not in the cache triggers a forced reload instead of an insert.
        if(!updated){
            loadGroups(true);
        }
    }

    @Override
    public void loadGroups(boolean force) {
        if(!isViewAttached()) return;
        // Requests when idle with no list yet, or whenever force is set, even while another
        // request is still running.
        if((!loading&&groups==null)||force){
            GoodsGroupView view = getView();
            loading = true;
            view.createApiService().getGoodsGroupList(Application.getAccessToken(),Application.getCurrentUserId())
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient response) {
                            handleResponse((GetGoodsGroupListResultResponse) response);
                        }

                        public void handleResponse(GetGoodsGroupListResultResponse response){
                            // The flag is cleared before the attach check, so a detached view
                            // cannot leave it stuck at true.
                            loading = false;
                            if(!isViewAttached()) return;
                            groups = ((GetGoodsGroupListResult) response.getData()).getGroupList();
                        }

                        @Override
                        public void onError(int errorCode, String errorBody) {
                            loading = false;
                            if(!isViewAttached()) return;
                            // Dropping the list makes isNotLoaded true again, so the next
                            // loadGroups(false) retries.
                            groups = null;
                        }
                    });
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isNotLoaded() {
        return !loading&&groups==null;
    }

    @Override
    public String[] getGroupNames() {
        // Example: groups A and B give a three-element array of the label, A and B.
        String[] strs = new String[groups.size()+1];
        strs[0] = "全部商品";
        for (int i=0;i<groups.size();i++){
            strs[i+1] = groups.get(i).getName();
        }
        return strs;
    }

    @Override
    public String getGroupName(int index) {
        if(index==0){
            return "全部商品";
        }
        return groups.get(index-1).getName();
    }

    @Override
    public long getGroupId(int index) {
        if(index==0){
            // -1 is the no-group value: GoodsManagementPresenter only filters by group when
            // groupId is 0 or more.
            return -1;
        }
        return groups.get(index-1).getId();
    }
}
