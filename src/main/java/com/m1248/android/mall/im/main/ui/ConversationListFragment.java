/*
 * Shows the recent IM conversations in a ListView backed by one list that the inner adapter and
 * the click handler share. Each time the view comes back (onResume, or being shown again) the list
 * is cleared and filled from a fresh query through merge. merge removes duplicates by contact id,
 * sorts newest first, toggles the empty text and refreshes the adapter. Tapping a row opens a peer
 * session with that row's contact.
 */
package com.m1248.android.mall.im.main.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.BaseFragment;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 最近会话列表：取 IM 保存的最近联系人，每次回到界面时重读；点一条打开与对方的会话。
 */
public class ConversationListFragment extends BaseFragment {
    private static final String KEY_SHOW_TITLE = "key_show_title";

    /**
     * Row positions index this list directly, so it must change only together with
     * adapter.notifyDataSetChanged, as merge does.
     */
    private final List<RecentContact> contacts = new ArrayList<>();
    /**
     * Set in onViewReady and cleared in onDestroyView; merge needs it to be non-null.
     */
    private ConversationAdapter adapter;
    private TextView emptyView;

    /**
     * showTitle: the chat tab has no toolbar of its own, so the list shows a title there.
     */
    public static ConversationListFragment newInstance(boolean showTitle) {
        ConversationListFragment fragment = new ConversationListFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_TITLE, showTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected void onViewReady(View view) {
        // Reads the flag from the arguments set by newInstance, so the fragment must be created
        // through it.
        view.findViewById(R.id.tv_title).setVisibility(getArguments().getBoolean(KEY_SHOW_TITLE) ? View.VISIBLE : View.GONE);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight to contacts because the adapter shows contacts in list
                // order.
                NimUIKit.startP2PSession(getActivity(), contacts.get(position).getContactId());
            }
        });
    }

    /**
     * The IM keeps the conversations; they are read again each time the list comes back into view
     * (the screen resumed, or its tab shown again), so messages that came meanwhile show.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing first means merge rebuilds the list from the query alone; its replace step then
        // only removes duplicates within that one result.
        contacts.clear();
        merge(NimUIKit.queryRecentContacts());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the list becomes visible; hiding changes nothing.
        if (!hidden) {
            contacts.clear();
            merge(NimUIKit.queryRecentContacts());
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the adapter along with its view; onViewReady makes a new one.
        adapter = null;
        super.onDestroyView();
    }

    /**
     * A changed contact replaces the one with the same account; the newest conversation comes first.
     */
    private void merge(List<RecentContact> changed) {
        // Each incoming contact removes any entry with the same contact id and is then appended.
        // For example, with contacts [A at time 5] and changed [A at time 9, B at time 7], A at 5
        // is removed and A at 9 and B are added, giving [A9, B7] after sorting.
        for (RecentContact contact : changed) {
            Iterator<RecentContact> iterator = contacts.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getContactId().equals(contact.getContactId())) {
                    iterator.remove();
                }
            }
            contacts.add(contact);
        }
        Collections.sort(contacts, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                // Compares b to a for descending time; Long.compare avoids the overflow that
                // subtracting two longs could cause.
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        // The empty text shows only when no conversation is left after the merge.
        emptyView.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends BaseAdapter {
        /**
         * One formatter per adapter, used only on the UI thread in getView; it prints month-day
         * and 24-hour time.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public RecentContact getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and a row is inflated only when none is offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_conversation, parent, false);
            }
            RecentContact contact = getItem(position);
            // the nick comes with the last message, so it is the contact's only when the contact sent it
            String name = contact.getContactId().equals(contact.getFromAccount()) && !TextUtils.isEmpty(contact.getFromNick())
                    ? contact.getFromNick() : contact.getContactId();
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(name);
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(contact.getContent());
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(format.format(new Date(contact.getTime())));
            // The unread badge always gets the count but is hidden when the count is zero.
            TextView unread = (TextView) convertView.findViewById(R.id.tv_unread);
            unread.setText(String.valueOf(contact.getUnreadCount()));
            unread.setVisibility(contact.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
