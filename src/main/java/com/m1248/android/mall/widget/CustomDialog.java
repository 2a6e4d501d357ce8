/*
 * A dialog with a title, a body area and two buttons, plus a builder that collects settings and
 * turns them into one configured dialog. The builder's setters only store values. kernel creates
 * the dialog on its first call and picks the body from a custom view, a message or a list of
 * items, in that order; later calls return the same dialog unchanged, so settings made afterwards
 * have no effect. build and show both go through kernel. The list uses the nested adapter, and in
 * single-choice mode the item click handler updates the adapter's selected position.
 */
package com.m1248.android.mall.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1248.android.base.R;
import com.m1248.android.mall.Application;
import com.midatia.common.base.BaseListAdapter;

import java.util.Arrays;

public class CustomDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in the constructor from the inflated dialog_custom layout; all
     * six view fields stay null until then.
     */
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.tv_negative)
    TextView negative;
    @BindView(R.id.tv_positive)
    TextView positive;
    @BindView(R.id.tv_dialog_title)
    TextView title;
    @BindView(R.id.tv_message)
    TextView message;
    @BindView(R.id.container_message)
    View msgContainer;

    public CustomDialog(Context context) {
        super(context, R.style.Widget_Dialog_Custom);
        // The window feature has to be requested before setContentView, so this call must stay
        // ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
    }

    public static class CustomDialogBuilder {
        private Context context;
        private LayoutInflater inflater;
        /**
         * Created once by kernel and returned by every later build or show.
         */
        private CustomDialog dialog;
        private String negativeButtonText;
        private String positiveButtonText;
        private String title;
        private Spannable message;
        /**
         * Zero or less means there is no resource message; setMessageText and setMessageResId
         * clear each other's value, so only one source is held.
         */
        private int messageResId;
        private View content;
        private CharSequence[] items;
        private DialogInterface.OnClickListener negativeButtonListener;
        private DialogInterface.OnClickListener positiveButtonListener;
        private DialogInterface.OnClickListener itemClickListener;
        private DialogInterface.OnShowListener onShowListener;
        private DialogInterface.OnCancelListener onCancelListener;
        private DialogInterface.OnDismissListener onDismissListener;
        /**
         * Treated as a colour resource id, not a colour value; the default 0 keeps the layout's
         * colour.
         */
        private int negativeTextColor;
        private int positiveTextColor;
        private boolean cancelable = true;
        private boolean singleChoice;
        /**
         * -1 means no item starts checked.
         */
        private int checkedItem = -1;
        /**
         * Applied to all four sides of the container, and only when it is positive.
         */
        private int contentPadding;
        /**
         * Built in kernel and shared with the item click handler, which updates its selection.
         */
        private SimpleListItemAdapter itemAdapter;
        private boolean canceledOnTouchOutside = true;

        public CustomDialogBuilder(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * 设置Dialog是否能够被取消
         */
        public CustomDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置dialog的标题
         */
        public CustomDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置显示在dialog中的内容
         */
        public CustomDialogBuilder setMessage(Spannable message) {
            // This does not reset messageResId, but kernel checks for a non-empty message first,
            // so this text still wins.
            this.message = message;
            return this;
        }

        /**
         * 设置显示在dialog中的内容
         */
        public CustomDialogBuilder setMessageText(String msg) {
            this.message = new SpannableString(msg);
            this.messageResId = 0;
            return this;
        }

        /**
         * 设置显示在dialog中的内容
         */
        public CustomDialogBuilder setMessageResId(@StringRes int msgResId) {
            this.messageResId = msgResId;
            this.message = null;
            return this;
        }

        /**
         * 设置item
         */
        public CustomDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.itemClickListener = listener;
            return this;
        }

        /**
         * 设置单选item
         */
        public CustomDialogBuilder setSingleChoiceItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            return setSingleChoiceItems(items, -1, listener);
        }

        /**
         * 设置单选item,并且设置默认选中的item, -1 表示不选中任何一项
         */
        public CustomDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.checkedItem = checkedItem;
            this.itemClickListener = listener;
            this.singleChoice = true;
            return this;
        }

        /**
         * 设置自定义的Content View 将会显示在container中
         */
        public CustomDialogBuilder setContent(View contentView) {
            this.content = contentView;
            return this;
        }

        /**
         * 设置自定义的Content View 将会显示在container中, 并且指定contentView的内边距
         */
        public CustomDialogBuilder setContentWithPadding(View contentView, int padding) {
            this.content = contentView;
            this.contentPadding = padding;
            return this;
        }

        /**
         * 设置negative按钮
         */
        public CustomDialogBuilder setNegativeButton(@StringRes int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonListener = listener;
            // The text is resolved at once through the Application instance rather than the
            // builder's context.
            this.negativeButtonText = Application.getInstance().getString(negativeButtonText);
            return this;
        }

        /**
         * 设置negative按钮
         */
        public CustomDialogBuilder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonListener = listener;
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        /**
         * 设置negative按钮
         */
        public CustomDialogBuilder setNegativeButton(String negativeButtonText, int textColor, DialogInterface.OnClickListener listener) {
            // textColor is a colour resource id; kernel resolves it only when it is greater than
            // 0.
            this.negativeTextColor = textColor;
            this.negativeButtonListener = listener;
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        /**
         * 设置positive按钮
         */
        public CustomDialogBuilder setPositiveButton(@StringRes int resid, DialogInterface.OnClickListener listener) {
            this.positiveButtonListener = listener;
            this.positiveButtonText = Application.getInstance().getString(resid);
            return this;
        }

        /**
         * 设置positive按钮
         */
        public CustomDialogBuilder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonListener = listener;
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        /**
         * 设置positive按钮
         */
        public CustomDialogBuilder setPositiveButton(String positiveButtonText, int textColor, DialogInterface.OnClickListener listener) {
            this.positiveTextColor = textColor;
            this.positiveButtonListener = listener;
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        /**
         * 设置Dialog的OnShowListener
         */
        public CustomDialogBuilder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            this.onShowListener = onShowListener;
            return this;
        }

        /**
         * 设置设置Dialog的OnCancelListener
         */
        public CustomDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        /**
         * 设置Dialog OnDismissListener
         */
        public CustomDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * 创建Dialog（只创建一次）
         */
        public CustomDialogBuilder kernel() {
            // Returning early keeps one dialog per builder, so any setter called after the first
            // kernel, build or show is ignored.
            if (dialog != null) {
                return this;
            }
            final CustomDialog newDialog = new CustomDialog(context);
            //属性设置
            newDialog.setCancelable(cancelable);
            newDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            newDialog.setOnShowListener(onShowListener);
            newDialog.setOnCancelListener(onCancelListener);
            newDialog.setOnDismissListener(onDismissListener);
            //标题
            newDialog.title.setText(title);
            // The title view always receives the text, but it stays hidden unless that text is
            // non-empty.
            if (!TextUtils.isEmpty(title)) {
                newDialog.title.setVisibility(View.VISIBLE);
            } else {
                newDialog.title.setVisibility(View.GONE);
            }
            // A custom view takes precedence over both message and items, and replaces whatever
            // the container held.
            if (content != null) {
                newDialog.container.removeAllViews();
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                newDialog.container.addView(content, lp);
                if (contentPadding > 0) {
                    newDialog.container.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);
                }
                newDialog.container.setVisibility(View.VISIBLE);
                newDialog.msgContainer.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(message) && messageResId <= 0) {
                //如果message为空
                if (items != null) {
                    // The list is added only when there is no custom view and no message; if a
                    // message is set, the items are ignored.
                    ListView listView = (ListView) inflater.inflate(R.layout.dialog_custom_listview, null);
                    listView.setDividerHeight(0);
                    itemAdapter = new SimpleListItemAdapter(singleChoice);
                    itemAdapter.setSelectedPosition(checkedItem);
                    itemAdapter.setData(Arrays.asList(items));
                    listView.setAdapter(itemAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                            // Selection is redrawn here, but the dialog is not dismissed; the
                            // listener receives the dialog and the clicked position, and must
                            // dismiss the dialog itself if that is wanted.
                            if (singleChoice) {
                                itemAdapter.setSelectedPosition(position);
                                itemAdapter.notifyDataSetChanged();
                            }
                            if (itemClickListener != null) {
                                itemClickListener.onClick(newDialog, position);
                            }
                        }
                    });
                    newDialog.container.addView(listView);
                    newDialog.container.setVisibility(View.VISIBLE);
                    newDialog.msgContainer.setVisibility(View.GONE);
                    // The message's top padding sets the list spacing: with no title the list gets
                    // half of it on top (20 px gives 10 px), while a title removes the container
                    // padding.
                    int padding = newDialog.message.getPaddingTop();
                    if (!TextUtils.isEmpty(title)) {
                        newDialog.container.setPadding(0, 0, 0, 0);
                    } else {
                        newDialog.container.setPadding(0, padding / 2, 0, 0);
                    }
                } else {
                    // With neither a message nor items, both body areas are hidden and only the
                    // title and buttons remain.
                    newDialog.container.setVisibility(View.GONE);
                    newDialog.msgContainer.setVisibility(View.GONE);
                }
            } else {
                newDialog.container.setVisibility(View.GONE);
                newDialog.msgContainer.setVisibility(View.VISIBLE);
                //message
                if (!TextUtils.isEmpty(message)) {
                    newDialog.message.setText(message);
                } else if (messageResId > 0) {
                    newDialog.message.setText(messageResId);
                } else {
                    newDialog.message.setText("");
                }
                //重新设置内边距
                int pl = newDialog.message.getPaddingLeft();
                int pr = newDialog.message.getPaddingRight();
                int pb = newDialog.message.getPaddingBottom();
                int pt = newDialog.message.getPaddingTop();
                // Under a title the message loses its top padding and half its bottom padding:
                // with paddings of 20, the top becomes 0 and the bottom 10.
                if (!TextUtils.isEmpty(title)) {
                    newDialog.message.setPadding(pl, 0, pr, pb / 2);
                } else {
                    newDialog.message.setPadding(pl, pt, pr, pb);
                }
            }
            //按钮
            newDialog.negative.setText(negativeButtonText);
            newDialog.positive.setText(positiveButtonText);
            newDialog.negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the button only dismisses the dialog; with one,
                    // dismissing is left to the listener. The positive button below follows the
                    // same rule.
                    if (negativeButtonListener != null) {
                        negativeButtonListener.onClick(newDialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        newDialog.dismiss();
                    }
                }
            });
            newDialog.positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveButtonListener != null) {
                        positiveButtonListener.onClick(newDialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        newDialog.dismiss();
                    }
                }
            });
            //按钮上字体的颜色
            if (positiveTextColor > 0) {
                // Only a positive resource id replaces the layout's text colour.
                newDialog.positive.setTextColor(newDialog.getContext().getResources().getColor(positiveTextColor));
            }
            if (negativeTextColor > 0) {
                newDialog.negative.setTextColor(newDialog.getContext().getResources().getColor(negativeTextColor));
            }
            // When both buttons have text they get the left and right backgrounds; a single button
            // uses the full-width background and its partner is hidden; with no text at all both
            // are hidden.
            if (!TextUtils.isEmpty(negativeButtonText) && !TextUtils.isEmpty(positiveButtonText)) {
                newDialog.negative.setVisibility(View.VISIBLE);
                newDialog.negative.setBackgroundResource(R.drawable.dialog_button_left_selector);
                newDialog.positive.setVisibility(View.VISIBLE);
                newDialog.positive.setBackgroundResource(R.drawable.dialog_button_right_selector);
            } else if (!TextUtils.isEmpty(negativeButtonText)) {
                newDialog.negative.setVisibility(View.VISIBLE);
                newDialog.negative.setBackgroundResource(R.drawable.dialog_button_full_selector);
                newDialog.positive.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(positiveButtonText)) {
                newDialog.negative.setVisibility(View.GONE);
                newDialog.positive.setVisibility(View.VISIBLE);
                newDialog.positive.setBackgroundResource(R.drawable.dialog_button_full_selector);
            } else {
                newDialog.negative.setVisibility(View.GONE);
                newDialog.positive.setVisibility(View.GONE);
            }
            // The dialog is cached only after it is fully configured, which is what makes later
            // kernel calls return early.
            dialog = newDialog;
            return this;
        }

        /**
         * 创建Dialog
         */
        public CustomDialog build() {
            kernel();
            return dialog;
        }

        /**
         * 创建并显示Dialog
         */
        public CustomDialogBuilder show() {
            kernel();
            // Returns the builder rather than the dialog; use build to get the dialog itself.
            dialog.show();
            return this;
        }

        public CustomDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }
    }

    /**
     * Adapter for the dialog's item list; selectedPosition affects drawing only in single-choice
     * mode.
     */
    static class SimpleListItemAdapter extends BaseListAdapter<CharSequence, SimpleListItemAdapter.ViewHolder> {

        private int selectedPosition = -1;
        private final boolean singleChoice;

        public SimpleListItemAdapter(boolean singleChoice) {
            this.singleChoice = singleChoice;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void bindItem(int viewType, ViewHolder viewHolder, int position, CharSequence charSequence) {
            viewHolder.text.setText(charSequence);
            if (singleChoice) {
                // The cast relies on the single-choice layout holding an AppCompatCheckedTextView
                // with id text; each bind checks only the row at selectedPosition, so -1 leaves
                // every row unchecked.
                AppCompatCheckedTextView ctv = (AppCompatCheckedTextView) viewHolder.text;
                ctv.setChecked(selectedPosition == position);
            } else {
                viewHolder.text.setSelected(false);
            }
        }

        @Override
        public ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
            // The layout chosen here has to match the cast in bindItem.
            return new ViewHolder(inflateView(parent,
                    singleChoice ? R.layout.dialog_custom_list_item_single_choice : R.layout.dialog_custom_list_item), viewType);
        }

        static class ViewHolder extends BaseListAdapter.BaseViewHolder {

            @BindView(R.id.text)
            TextView text;

            public ViewHolder(View itemView, int viewType) {
                super(itemView, viewType);
            }
        }
    }
}
