/*
 * Shows a list of express companies handed in by the caller and returns the chosen company's name
 * and id as the activity result. requestPage wraps that in-memory list in the same response type a
 * server call returns, so the list base class can load and render it with no network request.
 * hasNextPage stops further page requests after that one page. A dialog also lets the user type a
 * name that is not in the list. Both paths end in finishWithResult, which sets RESULT_OK and
 * closes the screen.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.SelectExpressAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetBaseListResultV2;
import com.m1248.android.mall.base.SimpleBaseListClientActivity;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.Express;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

public class SelectExpressActivity extends SimpleBaseListClientActivity<GetBaseListPageResultV2<Express>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Express>>> {
    /**
     * Intent extra keys. KEY_LIST carries the incoming list of Parcelable Express items. KEY_NAME
     * and KEY_ID carry the chosen name and id back in the result intent.
     */
    public static final String KEY_LIST = "key_list";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_ID = "key_id";

    /**
     * Replaced in init by the intent's list. If the caller sent no KEY_LIST,
     * getParcelableArrayListExtra yields null here.
     */
    private ArrayList<Express> expressList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("选择快递公司");
        // Read before super.init so the list is already set whenever the base class starts a load
        // that calls requestPage.
        expressList = getIntent().getParcelableArrayListExtra(KEY_LIST);
        super.init(savedInstanceState);
    }

    // Wraps the list passed in by the caller as a single-page successful response
    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Express>>> requestPage(ApiService apiService, int page, int pageSize) {
        // The page and pageSize arguments are not used. Each call emits the whole list once, and
        // the map step runs on a new thread because of observeOn.
        return Observable.just(expressList).observeOn(Schedulers.newThread()).map(new Func1<ArrayList<Express>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Express>>>() {
            @Override
            public GetBaseListResultClientResponse<GetBaseListPageResultV2<Express>> call(ArrayList<Express> expresses) {
                return buildResponse(expresses);
            }

            // Nests the rows as response.data.page.rows, following the nesting of the response and
            // page result types, and sets success to true.
            public GetBaseListResultClientResponse<GetBaseListPageResultV2<Express>> buildResponse(ArrayList<Express> expresses) {
                GetBaseListResultClientResponse<GetBaseListPageResultV2<Express>> response = new GetBaseListResultClientResponse<>();
                GetBaseListPageResultV2<Express> expressGetBaseListPageResultV2 = new GetBaseListPageResultV2<>();
                GetBaseListResultV2<Express> list = new GetBaseListResultV2<>();
                list.setRows(expresses);
                expressGetBaseListPageResultV2.setPage(list);
                response.setData(expressGetBaseListPageResultV2);
                response.setSuccess(true);
                return response;
            }
        });
    }

    @Override
    protected boolean hasNextPage() {
        // The single page already holds every item, so paging stops there.
        return false;
    }

    @Override
    public String getEmptyText() {
        return "暂无相关物流公司信息";
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new SelectExpressAdapter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_select_express;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the item by adapter position. A null item is ignored, and the screen stays open
        // without a result.
        Express item = (Express) getAdapter().getItem(position);
        if (item != null) {
            finishWithResult(item.getName(), item.getId());
        }
    }

    /**
     * Lets the user enter a company by name in a dialog instead of picking one from the list.
     */
    @OnClick(R.id.tv_add)
    void clickAdd() {
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_view_edittext, null);
        final EditText editText = (EditText) content.findViewById(R.id.et_text);
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("填写快递公司名称")
                .setContent(content)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The input is trimmed, so text made only of spaces counts as empty. In
                        // that case a toast is shown and the method returns before dismiss and
                        // finish are reached.
                        String name = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            Application.showToast("请输入快递公司名称");
                            return;
                        }
                        KeyboardUtils.hideSoftInput(editText);
                        dialog.dismiss();
                        // A typed name has no Express item behind it, so it is returned with id 0.
                        finishWithResult(name, 0L);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Focuses the field and opens the keyboard as soon as the dialog appears,
                        // so the user can type at once.
                        editText.requestFocus();
                        KeyboardUtils.showSoftInput(editText);
                    }
                })
                .show();
    }

    /**
     * Common exit for a list pick and a typed entry. It puts KEY_ID and KEY_NAME into a new
     * intent, sets RESULT_OK and finishes.
     */
    private void finishWithResult(String name, long id) {
        Intent intent = new Intent();
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_NAME, name);
        setResult(RESULT_OK, intent);
        finish();
    }
}
