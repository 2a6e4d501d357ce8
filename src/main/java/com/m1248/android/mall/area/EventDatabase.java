/*
 * Opens one shared SQLite file holding forum history, thread drafts, splash entries and two
 * search-history tables, creating the schema on first open and adding tables step by step on
 * upgrade. A downgrade drops every user table and recreates the schema, so all data is lost. Once
 * the file has been deleted, an instance flag makes each database accessor throw until
 * resetDeleted is called. TimedDatabase wraps a SQLiteDatabase and times each operation, indenting
 * its log lines by how many transactions the current thread has open. When queryLogPattern is set,
 * matching queries also have their query plan logged.
 */
package com.m1248.android.mall.area;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.os.AsyncTask;

import com.midatia.common.kit.util.LogUtils;

import java.io.File;
import java.util.Locale;
import java.util.Stack;
import java.util.regex.Pattern;

/**
 * Singleton helper. getInstance always passes 0, so the file is "event_0.db", while the schema
 * version is always VERSION (9) whatever argument is given.
 */
public class EventDatabase extends SQLiteOpenHelper {
    /**
     * The schema version given to SQLiteOpenHelper: a file with a lower version goes through
     * onUpgrade, one with a higher version through onDowngrade.
     */
    private static final int VERSION = 9;
    private static EventDatabase instance;
    /**
     * Returned by getSlowQueryThreshold; nothing in this class changes it.
     */
    private static long slowQueryThreshold = 2000;
    /**
     * Per instance, set by deleteDatabase and cleared only by resetDeleted; while true, the four
     * getters below throw SQLiteException.
     */
    private boolean deleted;
    /**
     * Zero means no deletion has happened in this process; isDeletedRecently checks for that.
     */
    private static long lastDeletedAt;
    /**
     * The projection for sqlite_master in dropAllTables, so that column 0 of the cursor is the
     * table name.
     */
    private static final String[] NAME_COLUMNS = {"name"};
    // The circle search keywords, one row per keyword and user (SearchHistoryPresenterImpl).
    private static final String SEARCH_HISTORY_TABLE = "CREATE TABLE search_history(id INTEGER PRIMARY KEY,keyword TEXT,createdTime INTEGER,extra TEXT,type INTEGER,uid INTEGER)";
    /**
     * When non-null, each query built by TimedDatabase is matched as a regular expression against
     * its full SQL, and matching ones get their plan logged.
     */
    private static String queryLogPattern;

    private EventDatabase(Context context, int version) {
        super(context, "event_" + version + ".db", null, VERSION);
    }

    /**
     * Rebuilding instead of migrating means any downgrade discards every row.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        rebuild(new TimedDatabase(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (!db.isReadOnly())
            db.execSQL("PRAGMA foreign_keys=ON;");
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE forum_history_table (_id INTEGER PRIMARY KEY,user TEXT, forum_id TEXT, forum_name TEXT,city TEXT, timestamp TEXT);");
        sqLiteDatabase.execSQL("CREATE TABLE thread_draft_table(_id INTEGER PRIMARY KEY,publish_id TEXT,user_id TEXT,thread_id TEXT,forum_id TEXT,title TEXT,first_content TEXT,json_content TEXT,timestamp TEXT);");
        sqLiteDatabase.execSQL("CREATE TABLE splash_table (_id INTEGER PRIMARY KEY,begin_time TEXT, end_time TEXT, image TEXT,link TEXT);");
        sqLiteDatabase.execSQL("CREATE TABLE store_search_table(_id INTEGER PRIMARY KEY,time TEXT,content TEXT)");
        sqLiteDatabase.execSQL(SEARCH_HISTORY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The steps are cumulative. From version 6 or lower both tables are created; from 7 only
        // store_search_table is created. Version 8 adds no schema change; 9 adds search_history.
        if(oldVersion<=6){
            sqLiteDatabase.execSQL("CREATE TABLE splash_table (_id INTEGER PRIMARY KEY,begin_time TEXT, end_time TEXT, image TEXT,link TEXT);");
        }
        if(oldVersion<=7){
            sqLiteDatabase.execSQL("CREATE TABLE store_search_table(_id INTEGER PRIMARY KEY,time TEXT,content TEXT)");
        }
        if(oldVersion<=8){
            sqLiteDatabase.execSQL(SEARCH_HISTORY_TABLE);
        }
    }

    /**
     * Synchronized so that two threads making the first call at once still get one helper; the
     * context only matters on that first call.
     */
    public static synchronized EventDatabase getInstance(Context context) {
        if (instance == null)
            instance = new EventDatabase(context, 0);
        return instance;
    }

    public static void warmUp(Context context) {

    }

    public static long getSlowQueryThreshold() {
        return slowQueryThreshold;
    }

    /**
     * True within 60,000 ms of the last deletion: a deletion at time T gives true at T + 59,999
     * and false from T + 60,000.
     */
    public static boolean isDeletedRecently() {
        return lastDeletedAt != 0 && System.currentTimeMillis() - lastDeletedAt < 60000;
    }

    /**
     * The tables must be dropped first because onCreate uses plain CREATE TABLE, which fails if a
     * table already exists.
     */
    public void rebuild(TimedDatabase timedDatabase) {
        dropAllTables(timedDatabase.getDatabase());
        onCreate(timedDatabase.getDatabase());
    }

    /**
     * Lists tables from sqlite_master and skips names starting with android_ or sqlite_, which
     * belong to the framework or to SQLite itself; indexes go with their tables.
     */
    private void dropAllTables(SQLiteDatabase db) {
        Cursor cursor = db.query("sqlite_master", NAME_COLUMNS, "type='table'", null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                if (name != null && !name.startsWith("android_") && !name.startsWith("sqlite_")) {
                    db.execSQL("DROP TABLE IF EXISTS " + name);
                }
            }
            cursor.close();
        }
    }

    public void resetDeleted() {
        this.deleted = false;
    }

    /**
     * getTimedWritable has to run before the flag is set, since every getter throws once deleted
     * is true. The connection is closed before its file is removed, and a second call returns at
     * the first check.
     */
    private void deleteDatabase() {
        if (this.deleted) return;
        TimedDatabase db = getTimedWritable();
        db.beginTransaction();
        this.deleted = true;
        lastDeletedAt = System.currentTimeMillis();
        db.endTransaction();
        db.getDatabase().close();
        File file = new File(db.getDatabase().getPath());
        file.delete();
    }

    /**
     * Runs deleteDatabase on an AsyncTask background thread, so the close and the file removal
     * stay off the caller's thread.
     */
    public void deleteDatabaseAsync() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                deleteDatabase();
                return null;
            }
        }.execute();
    }

    public SQLiteDatabase getReadableDatabase() {
        if (deleted)
            throw new SQLiteException("Database deleted");
        return super.getReadableDatabase();
    }

    public TimedDatabase getTimedReadable() {
        if (deleted)
            throw new SQLiteException("Database deleted");
        return TimedDatabase.wrap(super.getReadableDatabase());
    }

    public SQLiteDatabase getWritableDatabase() {
        if (deleted)
            throw new SQLiteException("Database deleted");
        return super.getWritableDatabase();
    }

    public TimedDatabase getTimedWritable() {
        if (deleted)
            throw new SQLiteException("Database deleted");
        return TimedDatabase.wrap(super.getWritableDatabase());
    }

    /**
     * A thin timing wrapper: each method measures the wall-clock time of the call it delegates to
     * and logs it under the "Babel" tag while enableLogging is true.
     */
    public static class TimedDatabase {
        private final SQLiteDatabase database;
        /**
         * One cached wrapper, replaced whenever a different SQLiteDatabase object is passed to
         * wrap.
         */
        private static TimedDatabase instance;
        private static boolean enableLogging = true;
        /**
         * Indentation by transaction depth: 0 uses the first entry, 1 the second, and 2 or more
         * the third.
         */
        private static String logFormats[] = {"took %d ms to %s", "   took %d ms to %s", "      took %d ms to %s"};
        /**
         * A separate stack for each thread: beginTransaction pushes its start time and
         * endTransaction pops it, so the stack size is the current nesting depth.
         */
        private static ThreadLocal<Stack<Long>> transactionStarts = new ThreadLocal<Stack<Long>>() {
            @Override
            protected Stack<Long> initialValue() {
                return new Stack<>();
            }
        };

        private TimedDatabase(SQLiteDatabase database) {
            this.database = database;
        }

        /**
         * Builds the same SQL the query would run and runs "explain query plan" on it, joining
         * each row's detail column with newlines.
         */
        private static void explainQuery(SQLiteQueryBuilder qb, SQLiteDatabase db, String[] p,
                                         String s, String[] sA, String g, String h, String o, String l) {
            String sql = qb.buildQuery(p, s, sA, g, null, o, l);
            if (!Pattern.matches(queryLogPattern, sql)) return;
            Cursor planCursor = db.rawQuery("explain query plan " + sql, null);
            if (planCursor != null && planCursor.moveToFirst()) {
                int detailColumn = planCursor.getColumnIndex("detail");
                StringBuilder plan = new StringBuilder();
                do {
                    plan.append(planCursor.getString(detailColumn));
                    plan.append("\n");
                } while (planCursor.moveToNext());
                // Drops the trailing newline left by the loop.
                if (plan.length() > 0)
                    plan.setLength(plan.length() - 1);
                LogUtils.log("Babel", "for query " + sql + " plan is: " + plan.toString());
            }
            planCursor.close();
        }

        /**
         * Wrapping the same SQLiteDatabase twice returns the same object; a different one replaces
         * the cached wrapper, so the most recently wrapped database wins.
         */
        public static TimedDatabase wrap(SQLiteDatabase database) {
            if (instance == null || instance.database != database) {
                instance = new TimedDatabase(database);
            }
            return instance;
        }

        /**
         * The indent depends on the stack size at the moment of logging: inside two nested
         * transactions the size is 2, giving the six-space template, and a size of 5 still gives
         * min(2, 5) = 2.
         */
        private static void logTiming(long start, String desc) {
            int pos = transactionStarts.get().size();
            String template = logFormats[Math.min(logFormats.length - 1, pos)];
            long duration = System.currentTimeMillis() - start;
            LogUtils.log("Babel", String.format(Locale.US, template, duration, desc));
        }

        /**
         * The log text calls cursor.getCount while logTiming's arguments are built, so the logged
         * duration includes counting the rows as well as qb.query.
         */
        public static Cursor queryWithBuilder(SQLiteQueryBuilder qb, TimedDatabase db, String[] p,
                                              String s, String[] sA, String g, String h, String o, String l) {
            if (queryLogPattern != null) {
                explainQuery(qb, db.getDatabase(), p, s, sA, g, h, o, l);
            }
            long start = 0;
            if (enableLogging) {
                start = System.currentTimeMillis();
            }
            Cursor cursor = qb.query(db.database, p, s, sA, g, h, o, l);
            if (enableLogging)
                logTiming(start, String.format(Locale.US, "query %s with %s ==> %d", qb.getTables(), s, cursor.getCount()));
            return cursor;
        }

        /**
         * Logs before pushing, so the ">>> beginTransaction" line appears at the enclosing depth;
         * the pushed time is taken before database.beginTransaction, so the transaction total
         * includes any wait for the lock.
         */
        public void beginTransaction() {
            if (enableLogging) {
                long start = System.currentTimeMillis();
                logTiming(start, ">>> beginTransaction");
                transactionStarts.get().push(start);
            }
            database.beginTransaction();
        }

        public int delete(String table, String where, String[] args) {
            long start = 0;
            if (enableLogging) {
                start = System.currentTimeMillis();
            }
            int rows = database.delete(table, where, args);
            if (enableLogging) {
                logTiming(start, String.format(Locale.US, "delete from %s with %s ==> %d", table, where, rows));
            }
            return rows;
        }

        /**
         * With logging on, each call must pair with an earlier beginTransaction on the same
         * thread, or pop on the empty stack throws EmptyStackException. The total is measured from
         * that begin, and the line is logged after the pop, at the outer depth.
         */
        public void endTransaction() {
            long start = 0, totalStart = 0;
            if (enableLogging) {
                totalStart = transactionStarts.get().pop();
                start = System.currentTimeMillis();
            }
            database.endTransaction();
            if (enableLogging) {
                long duration = System.currentTimeMillis() - totalStart;
                String desc = String.format(Locale.US, ">>> endTransaction (total for this transaction: %d)", duration);
                logTiming(start, desc);
            }
        }


        public void execSQL(String sql) {
            long start = 0;
            if (enableLogging) {
                start = System.currentTimeMillis();
            }
            database.execSQL(sql);
            if (enableLogging) {
                logTiming(start, String.format(Locale.US, "execSQL %s", sql));
            }
        }

        public SQLiteDatabase getDatabase() {
            return database;
        }

        public long insert(String table, String column, ContentValues values) {
            long start = 0;
            if (enableLogging) {
                start = System.currentTimeMillis();
            }
            long result = database.insert(table, column, values);
            if (enableLogging) {
                logTiming(start, String.format(Locale.US, "insert to %s", table));
            }
            return result;
        }

        /**
         * Unlike insert, the row id returned by insertWithOnConflict is dropped.
         */
        public void insertWithConflictMode(String table, String column, ContentValues values, int mode) {
            long start = 0;
            if (enableLogging) {
                start = System.currentTimeMillis();
            }
            database.insertWithOnConflict(table, column, values, mode);
            if (enableLogging) {
                logTiming(start, String.format(Locale.US, "insertWithOnConflict with %s", table));
            }
        }

        public Cursor query(String table, String[] p, String s, String[] sA, String g, String h, String o) {
            return query(table, p, s, sA, g, h, o, null);
        }

        public Cursor query(String table, String[] p, String s, String[] sA, String g, String h, String o, String l) {
            if (queryLogPattern != null) {
                SQLiteQueryBuilder b = new SQLiteQueryBuilder();
                b.setTables(table);
                explainQuery(b, database, p, s, sA, g, h, o, l);
            }
            long start = 0;
            if (enableLogging) {
                start = System.currentTimeMillis();
            }
            Cursor cursor = database.query(table, p, s, sA, g, h, o, l);
            if (enableLogging) {
                logTiming(start, String.format(Locale.US, "query %s with %s ==> %d", table, s, cursor.getCount()));
            }
            return cursor;
        }

        public Cursor rawQuery(String s, String[] p) {
            long start = 0;
            if (enableLogging) {
                start = System.currentTimeMillis();
            }
            Cursor cursor = database.rawQuery(s, p);
            if (enableLogging) {
                logTiming(start, String.format(Locale.US, "rawQuery %s ==> %d", s, cursor.getCount()));
            }
            return cursor;
        }

        public void setLocale(Locale locale) {
            database.setLocale(locale);
        }

        /**
         * Passed through untimed and not logged.
         */
        public void setTransactionSuccessful() {
            database.setTransactionSuccessful();
        }

        public int update(String table, ContentValues values, String where, String[] args) {
            long start = 0;
            if (enableLogging) {
                start = System.currentTimeMillis();
            }
            int rows = database.update(table, values, where, args);
            if (enableLogging) {
                logTiming(start, String.format(Locale.US, "update %s with %s ==> %d", table, where, rows));
            }
            return rows;
        }

        /**
         * A line is logged only when yieldIfContendedSafely reports that the transaction really
         * yielded.
         */
        public void yieldIfContended() {
            long start = 0;
            if (enableLogging) {
                start = System.currentTimeMillis();
            }
            if (database.yieldIfContendedSafely() && enableLogging) {
                logTiming(start, "yieldTransaction");
            }
        }

    }
}
