/*
 * Lets the user pick a circle to supply goods to. The toolbar search field sends a trimmed keyword
 * to the hosted CirclePickFragment, either from the keyboard's search action or from the text
 * button beside the field. Submit asks that fragment for the selected CircleMember and opens
 * CircleSupplyActivity with its community id, its member id and the wholesale flag read from the
 * launch intent. initActionBar must assign the toolbar views before init runs, because init writes
 * to mEtInput and the text watcher then touches cancelView and mIvClearInput.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.circle.CirclePickFragment;
import com.m1248.android.model.circle.CircleMember;
import com.midatia.common.kit.util.KeyboardUtils;

public class CirclePickSupplyActivity extends MBaseActivity {
    /**
     * startWithWholesale writes the literal "key_wholesale", so it has to stay equal to this key
     * or init falls back to false.
     */
    private static final String KEY_WHOLESALE = "key_wholesale";

    private CirclePickFragment supplyFragment;
    private boolean wholesale;//是否批发模式


    /**
     * Opens the picker in normal mode, so wholesale reads as false in init.
     */
    public static void start(Context context) {
        startWithWholesale(context, false);
    }

    public static void startWithWholesale(Context context, boolean wholesale) {
        Intent intent = new Intent(context, CirclePickSupplyActivity.class);
        intent.putExtra("key_wholesale", wholesale);
        context.startActivity(intent);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_material_input;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // Clearing the text fires searchWatcher, which then hides this icon again.
        mIvClearInput = (ImageView) toolbar.findViewById(R.id.iv_clear_input);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtInput.getText().clear();
            }
        });
        mEtInput = (EditText) toolbar.findViewById(R.id.et_input);
        mEtInput.setHint("请输入商圈名称");
        mEtInput.addTextChangedListener(searchWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Any other action returns false, so the
                // system's default editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mEtInput.getText().toString().trim();
                    KeyboardUtils.hideKeyboard(mEtInput);
                    supplyFragment.setKeyword(keyword);
                    return true;
                }
                return false;
            }
        });
        // The watcher labels this button as a search button. An empty or whitespace-only input
        // shows the hint text as a toast and refocuses the field, so the fragment never gets an
        // empty keyword from this button.
        cancelView = (TextView) toolbar.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = mEtInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Application.showToast(mEtInput.getHint().toString());
                    mEtInput.requestFocus();
                    return;
                }
                supplyFragment.setKeyword(keyword);
                KeyboardUtils.hideKeyboard(mEtInput);
            }
        });
        // Starts hidden, and nothing in this class makes it visible again.
        cancelView.setVisibility(View.GONE);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_pick_supply;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Setting the text fires searchWatcher, which hides the clear icon for the empty field.
        // This needs mEtInput and the other toolbar views already assigned in initActionBar.
        mEtInput.setText("");
        wholesale = getIntent().getBooleanExtra(KEY_WHOLESALE, false);
        // The fragment starts with an empty keyword and the flag true. commitAllowingStateLoss
        // lets the transaction go through even if the activity state has already been saved.
        supplyFragment = CirclePickFragment.newInstance("", true);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, supplyFragment).commitAllowingStateLoss();
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // getSelectedMember returns null until a row is chosen, and the else branch covers that
        // case.
        CircleMember member = supplyFragment.getSelectedMember();
        if (member != null) {
            // REQUEST_CODE_SUPPLY is passed along, but this class does not override
            // onActivityResult.
            CircleSupplyActivity.start(this, member.getCommunityId(), member.getId(), wholesale, REQUEST_CODE_SUPPLY);
        } else {
            Application.showToast("请选择要供货的圈子~");
        }
    }


    /**
     * Both states keep white text. Only the enabled flag and the background change, from the gray
     * color to the orange selector drawable.
     */
    public void setSubmitEnabled(boolean enabled) {
        if (!enabled) {
            mTvSubmit.setEnabled(false);
            mTvSubmit.setTextColor(getResources().getColor(R.color.white));
            mTvSubmit.setBackgroundResource(R.color.btn_disable_gray_bg);
        } else {
            mTvSubmit.setEnabled(true);
            mTvSubmit.setTextColor(getResources().getColor(R.color.white));
            mTvSubmit.setBackgroundResource(R.drawable.btn_orange_selector);
        }
    }

    /**
     * Assigned by CirclePickSupplyActivity_ViewBinding, which also routes clicks on this view to
     * clickSubmit.
     */
    @BindView(R.id.btn_submit)
    TextView mTvSubmit;
    private static final int REQUEST_CODE_SUPPLY = 1;

    private ImageView mIvClearInput;
    private EditText mEtInput;
    private TextView cancelView;
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Whatever the text, the label is set to 搜索 and the IME action to search. The clear
            // icon shows for any non-empty text, including whitespace only, because s is not
            // trimmed here.
            if (TextUtils.isEmpty(s)) {
                cancelView.setText("搜索");
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else {
                cancelView.setText("搜索");
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }
            mIvClearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
