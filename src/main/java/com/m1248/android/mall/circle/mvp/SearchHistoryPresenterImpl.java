/*
 * Keeps a per-user keyword search history in the search_history table of EventDatabase. Each
 * public method does its database work inside an RxJava map on the io scheduler, then observes on
 * the Android main thread, where the view is touched only if it is still attached. onSaveSuccess
 * reads the current user's rows, newest first, into showSearchHistory. onSaveError deletes all of
 * that user's rows and then calls showHistoryCleared. showErrorMessage inserts a keyword or
 * refreshes its createdTime, and tells the view nothing, so showing the new order takes a later
 * onSaveSuccess call. Every query and write is scoped by uid, set to the current user id as a
 * string.
 */
package com.m1248.android.mall.circle.mvp;

import android.content.ContentValues;
import android.database.Cursor;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.area.EventDatabase;
import com.m1248.android.mall.model.SearchHistory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryPresenterImpl extends MvpBasePresenter<SearchHistoryView> implements CircleManagePresenter {

    @Override
    public void onSaveSuccess() {
        // With no view attached, the query is skipped entirely rather than run and discarded.
        if (!isViewAttached()) {
            return;
        }
        final SearchHistoryView view = getView();
        // The emitted empty string is ignored; it only triggers the map so the query runs on the
        // io thread.
        Observable.just("").subscribeOn(Schedulers.io())
                .map(new Func1<String, List<SearchHistory>>() {
                    @Override
                    public List<SearchHistory> call(String s) {
                        // Starts empty, so a failed query or a user with no rows still yields a
                        // non-null, possibly empty list.
                        List<SearchHistory> history = new ArrayList<SearchHistory>();

                        EventDatabase.TimedDatabase db = EventDatabase.getInstance(Application.getContext())
                                .getTimedWritable();
                        Cursor cursor = null;
                        try {
                            // Sorting by createdTime DESC puts recently saved keywords first; for
                            // example, a keyword re-saved by showErrorMessage gets a new
                            // createdTime and moves to the top.
                            cursor = db.rawQuery("select * from search_history where uid = ? order by createdTime DESC", new String[]{Application.getCurrentUserId() + ""});
                            // On an empty result moveToFirst returns false and the loop is
                            // skipped.
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    // Column indexes are looked up by name for each row, so the
                                    // reads do not depend on the table's column order.
                                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                                    String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
                                    long createdTime = cursor.getLong(cursor.getColumnIndex("createdTime"));
                                    String extra = cursor.getString(cursor.getColumnIndex("extra"));
                                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                                    int uid = cursor.getInt(cursor.getColumnIndex("uid"));
                                    SearchHistory sh = new SearchHistory(id, keyword, createdTime,
                                            type, extra, uid);
                                    history.add(sh);

                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            // The exception is only printed; rows added before it are still
                            // returned.
                            e.printStackTrace();
                        } finally {
                            // The cursor is closed on both the success and the exception paths.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        return history;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SearchHistory>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the view in no form; the attach check is the only step.
                        if (!isViewAttached()) {
                            return;
                        }
                    }

                    @Override
                    public void onNext(List<SearchHistory> searchHistories) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (searchHistories == null) {
                            return;
                        }
                        view.showSearchHistory(searchHistories);
                    }
                });
    }

    @Override
    public void onSaveError() {
        if (!isViewAttached()) {
            return;
        }
        final SearchHistoryView view = getView();
        // As in the load, the empty string only triggers the io-thread delete.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        EventDatabase dbManager = EventDatabase.getInstance(Application.getContext());
                        EventDatabase.TimedDatabase db = dbManager.getTimedWritable();
                        db.beginTransaction();
                        // Every history row of the current user is removed; delete returns how
                        // many, for example 3 rows gives "result->3".
                        int result = db.delete("search_history", "uid = ?", new String[]{Application.getCurrentUserId() + ""});
                        db.setTransactionSuccessful();
                        db.endTransaction();
                        // This string goes only to onNext, which ignores it.
                        return "result->" + result;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The trace is printed before the attach check, so failures are logged
                        // even after the view is gone.
                        e.printStackTrace();
                        if (!isViewAttached()) {
                            return;
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Called whatever the count was, including when zero rows were deleted.
                        view.showHistoryCleared();
                    }
                });
    }

    /**
     * 保存搜索关键字
     */
    @Override
    public void showErrorMessage(String keyword) {
        // There is no attach check here, so the keyword is saved even with no view, and the view
        // is never notified.
        Observable.just(keyword)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        EventDatabase dbManager = EventDatabase.getInstance(Application.getContext());
                        EventDatabase.TimedDatabase db = dbManager.getTimedWritable();
                        // value stays null if the cursor is null or the query throws, which skips
                        // the write and leaves result at -1.
                        ContentValues value = null;
                        // Zero means no existing row was found, and it selects the insert branch
                        // below.
                        int id = 0;
                        Cursor cursor = null;
                        try {
                            // Looks up the same keyword for the same user; only the first match is
                            // used.
                            cursor = db.rawQuery("select * from search_history where keyword = ? and uid = ?", new String[]{s, Application.getCurrentUserId() + ""});
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    // For an existing row every column is copied back unchanged
                                    // except createdTime, which is set to now, so the row moves to
                                    // the top of the newest-first listing.
                                    id = cursor.getInt(cursor.getColumnIndex("id"));
                                    String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
                                    String extra = cursor.getString(cursor.getColumnIndex("extra"));
                                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                                    int uid = cursor.getInt(cursor.getColumnIndex("uid"));
                                    value = new ContentValues();
                                    value.put("id", id);
                                    value.put("keyword", keyword);
                                    value.put("createdTime", System.currentTimeMillis());
                                    value.put("extra", extra);
                                    value.put("type", type);
                                    value.put("uid", uid);

                                } else {
                                    // A new row gets no id value, keyword s, empty extra, type 1
                                    // and the current user id.
                                    value = new ContentValues();
                                    value.put("keyword", s);
                                    value.put("createdTime", System.currentTimeMillis());
                                    value.put("extra", "");
                                    value.put("type", 1);
                                    value.put("uid", Application.getCurrentUserId());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        long result = -1;
                        if (value != null) {
                            db.beginTransaction();
                            // id > 0 selects update over insert; for example, a match with id 7
                            // updates the row where id=7 and uid is the current user, while no
                            // match inserts value as a new row.
                            result = id > 0 ? db.update("search_history", value, "id=? and uid=?", new String[]{id + "", Application.getCurrentUserId() + ""}) : db.insert("search_history", null, value);
                            db.setTransactionSuccessful();
                            db.endTransaction();
                        }
                        return "result->" + result;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (!isViewAttached()) {
                            return;
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // Nothing is pushed to the view after a save.
                        if (!isViewAttached()) {
                            return;
                        }
                    }
                });
    }
}
