/*
 * Reads and edits emoticon data kept in the local SQLite database. There are two kinds: static
 * emoticons, filtered by the current user's karma and recruit count, and per-user custom
 * emoticons. Custom emoticons sit in groups, are ordered by order_number inside each group, and
 * each group has a thumbnail. Writes go partly through the DAO classes and partly through raw SQL
 * scoped by user_id. A background SyncTask, tracked in two static fields, fills the data.
 * GetUserEmoticonDatAsyncProcessor polls on a worker thread until that sync reports success, then
 * loads the groups and their emoticons and calls back on the main thread.
 */
package com.sylelin.android.data.emoticon;

import static com.sylelin.android.data.emoticon.StaticEmosDao.StaticEmos.STATIC_TYPE_APP;
import static com.sylelin.android.data.emoticon.StaticEmosDao.StaticEmos.STATIC_TYPE_KARMA;
import static com.sylelin.android.data.emoticon.StaticEmosDao.StaticEmos.STATIC_TYPE_RECRUITED;

import patterns.EmoticonPatterns;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import tasks.BaseTask;
import tasks.RequestParams;
import tasks.TaskListener;

import com.sylelin.android.data.DatabaseHolder;
import com.sylelin.android.data.TaskExecutor;
import com.sylelin.android.data.emoticon.CustomEmosDao.CustomEmos;
import com.sylelin.android.data.emoticon.CustomEmosGroupDao.CustomEmosGroup;
import com.sylelin.android.data.emoticon.StaticEmosDao.StaticEmos;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserListener;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.data.user.UserTask;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import sync.SyncTask;

public class EmoticonController {

    /**
     * The sync currently running, shared by the whole process. It is non-null from the moment
     * syncEmosData starts a task until that task finishes or invalidateData cancels it, and while
     * it is set no second sync is started.
     */
    public static SyncTask getEverythingTask;

    /**
     * Set to true only when a sync task finishes with resultCode 0, and cleared by invalidateData.
     * TaskRunnable polls this flag before reading the database.
     */
    public static boolean isSynced;

    /**
     * For the karma type, thresholds are compared against karma capped at 49, so karma emoticons
     * with a threshold of 50 or more never appear in the karma list. Instead they are added to the
     * recruited list when karma reaches them. Example: karma 72.5 gives a karma list with
     * thresholds up to 49, and a recruited list with the recruit-qualified entries plus karma
     * thresholds 50 and 70 but not 80. The static emoticons carry an empty hash id.
     */
    public static List<Emos> getStaticEmoticonByType(Context context, short type) {
        final List<Emos> result = new LinkedList<Emos>();

        final StaticEmosDao staticEmosDao = new StaticEmosDao(context);
        final List<StaticEmos> staticEmosList = staticEmosDao.getByType(type, true);
        final Plurker user = User.INSTANCE.getUser();
        final double karma = user.karma;
        final int score = user.recruited;
        for (StaticEmos staticEmos : staticEmosList) {
            if (type == STATIC_TYPE_KARMA) {
                final double karmaWithoutAwesome = Math.min(karma, 49.0D);
                if (staticEmos.threshold <= karmaWithoutAwesome) {
                    result.add(new Emos(staticEmos.keyword, staticEmos.url, ""));
                }
            } else if (type == STATIC_TYPE_RECRUITED) {
                if (staticEmos.threshold <= score) {
                    result.add(new Emos(staticEmos.keyword, staticEmos.url, ""));
                }
            } else if (type == STATIC_TYPE_APP) {
                result.add(new Emos(staticEmos.keyword, staticEmos.url, ""));
            }
        }
        // The second pass adds the high-karma emoticons to the recruited list after the recruited
        // ones, using the uncapped karma.
        if (type == STATIC_TYPE_RECRUITED) {
            List<StaticEmos> staticEmosResults = staticEmosDao.getByType(STATIC_TYPE_KARMA, true);
            for (StaticEmos staticEmos : staticEmosResults) {
                if (staticEmos.threshold >= 50 && staticEmos.threshold <= karma) {
                    result.add(new Emos(staticEmos.keyword, staticEmos.url, ""));
                }
            }
        }
        return result;
    }


    public static List<CustomEmosGroup> getAllCustomGroup(Context context, UserObject userObject) {
        final CustomEmosGroupDao customEmosGroupDao = new CustomEmosGroupDao(context, userObject);

        return customEmosGroupDao.getAll(true);
    }

    /**
     * Passes -1 as the group id, so the rows returned are whatever CustomEmosDao selects for that
     * value.
     */
    public static List<Emos> getAllCustomEmoticon(Context context, UserObject userObject) {
        List<Emos> result = new LinkedList<Emos>();
        final CustomEmosDao customEmosDao = new CustomEmosDao(context, userObject);
        final List<CustomEmos> customEmosList = customEmosDao.getByGroupId(-1, true);
        for (CustomEmos customEmos : customEmosList) {
            result.add(new Emos(customEmos.getContentKeyword(), customEmos.url, customEmos.hashId));
        }
        return result;
    }

    /**
     * Counts every custom_emos row of this user across all groups, using the cursor's row count
     * rather than SQL COUNT.
     */
    public static int getAllCustomEmoticonCount(Context context, UserObject userObject) {
        final long userId = userObject.plurker.id;
        final String sql = "SELECT hash_id" +
                " FROM custom_emos" +
                " WHERE user_id = " + userId;
        final SQLiteDatabase db = DatabaseHolder.getDatabase(context);
        Cursor c = db.rawQuery(sql, null);
        final int count = c.getCount();
        c.close();
        return count;
    }

    public static List<Emos> getCustomEmoticonByGroup(Context context, int groupId, UserObject userObject) {
        List<Emos> result = new LinkedList<Emos>();
        final CustomEmosDao customEmosDao = new CustomEmosDao(context, userObject);
        final List<CustomEmos> customEmosList = customEmosDao.getByGroupId(groupId, true);
        for (CustomEmos customEmos : customEmosList) {
            result.add(new Emos(customEmos.getContentKeyword(), customEmos.url, customEmos.hashId));
        }
        return result;
    }

    /**
     * Map keys are positions in allGroup, starting at 0 and following list order, not group ids.
     * Example: groups with ids 5 and 9 are stored under keys 0 and 1. The DAO runs one query per
     * group.
     */
    public static Map<Integer, List<Emos>> getAllCustomEmoticonMapIndexByGroupId(Context context, List<CustomEmosGroup> allGroup, UserObject userObject) {
        Map<Integer, List<Emos>> resultMap = new HashMap<Integer, List<Emos>>(allGroup.size());
        final CustomEmosDao customEmosDao = new CustomEmosDao(context, userObject);
        int emosGroupIndex = 0;
        for (CustomEmosGroup customEmosGroup : allGroup) {
            List<Emos> customEmosList = new LinkedList<Emos>();
            final List<CustomEmos> listOfCustomEmos = customEmosDao.getByGroupId(customEmosGroup.getId(), true);
            for (CustomEmos customEmos : listOfCustomEmos) {
                customEmosList.add(new Emos(customEmos.getContentKeyword(), customEmos.url, customEmos.hashId));
            }
            resultMap.put(emosGroupIndex, customEmosList);
            emosGroupIndex++;

        }
        return resultMap;
    }

    /**
     * The current group count is used as the new group's order, which appends it after existing
     * groups. Example: with 3 groups the new one gets order 3. Its other two fields start as empty
     * strings.
     */
    public static void addCustomGroup(Context context, int groupId, UserObject userObject) {
        final CustomEmosGroupDao customEmosGroupDao = new CustomEmosGroupDao(context, userObject);
        final int count = customEmosGroupDao.getGroupCount();

        customEmosGroupDao.createOrUpdate(new CustomEmosGroup(groupId, "", ""), count);
    }

    /**
     * The new emoticon goes to the end of its group with order_number one above the group's
     * current maximum. Example: a maximum of 4 gives 5. An empty group gives 0, and that value
     * triggers the thumbnail step.
     */
    public static void addCustomEmos(Context context, String keyword, String hashId, String url, int groupId, UserObject userObject) {
        final long userId = userObject.plurker.id;
        int orderNumber = 0;
        final String findBiggestOrderNumberSql = "SELECT order_number"
                + " FROM custom_emos"
                + " WHERE user_id = "
                + userId
                + " AND group_id = "
                + groupId
                + " ORDER BY order_number DESC LIMIT 0,1";
        final SQLiteDatabase sqLiteDatabase = DatabaseHolder.getDatabase(context);
        final Cursor cursor = sqLiteDatabase.rawQuery(findBiggestOrderNumberSql, null);
        if (cursor.moveToNext()) {
            orderNumber = cursor.getInt(0) + 1;
        }
        cursor.close();
        final CustomEmosDao customEmosDao = new CustomEmosDao(context, userObject);
        customEmosDao.createOrUpdate(new CustomEmos(keyword, hashId, url, groupId, orderNumber, 0L));
        if (orderNumber == 0) {
            // First emoticon of the group becomes its thumbnail
            final int thumbnailGroupId = groupId;
            setGroupThumbnail(context, thumbnailGroupId, hashId, url, userObject);
        }
    }

    public static void deleteCustomEmos(Context context, String hashId, UserObject userObject) {
        final CustomEmosDao customEmosDao = new CustomEmosDao(context, userObject);
        customEmosDao.delete(hashId);
    }

    /**
     * Group 1 is the fixed target for emoticons of a deleted group. Moved rows are offset by one
     * past group 1's highest order_number, or by 0 when group 1 is empty.
     */
    public static void deleteCustomGroup(Context context, int groupId, UserObject userObject) {
        // The lookup runs before the UPDATE so the offset reflects group 1's contents before the
        // moved rows arrive. Rows are moved before the group row is deleted, so no emoticon is
        // left pointing at a removed group. Example: group 1 maximum 7 gives offset 8, so orders
        // 0, 1, 2 become 8, 9, 10.
        int recentUseGroup = 1;
        int lastEmoticonInRecentUseGroup = 0;
        final long userId = userObject.plurker.id;
        String query = "SELECT order_number" +
                " FROM custom_emos" +
                " WHERE user_id = " + userId +
                " AND group_id = " + recentUseGroup +
                " ORDER BY order_number DESC LIMIT 0, 1";
        final SQLiteDatabase sqLiteDatabase = DatabaseHolder.getDatabase(context);
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToNext()) {
            lastEmoticonInRecentUseGroup = cursor.getInt(0) + 1;
        }
        cursor.close();
        // Move the deleted group's emoticons into group 1
        query = "UPDATE custom_emos" +
                " SET order_number = order_number + " + lastEmoticonInRecentUseGroup + ", group_id = " + recentUseGroup +
                " WHERE user_id = " + userId + " AND group_id = " + groupId;

        sqLiteDatabase.execSQL(query);

        final CustomEmosGroupDao customEmosGroupDao = new CustomEmosGroupDao(context, userObject);
        customEmosGroupDao.delete(groupId);
    }

    public static void setCustomEmosGroup(Context context, String hashId, int groupId, UserObject userObject) {
        final long userId = userObject.plurker.id;
        final SQLiteDatabase db = DatabaseHolder.getDatabase(context);

        String query = "SELECT order_number" +
                " FROM custom_emos" +
                " WHERE user_id = " + userId +
                " AND group_id = " + groupId +
                " ORDER BY order_number DESC LIMIT 0, 1";

        // -1 marks a target group with no emoticons. The moved emoticon then gets order 0,
        // otherwise one past the group's highest. Example: a highest of 3 gives 4.
        int lastOrderNumberInGroup = -1;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToNext()) {
            // Target Group has one emoticon already
            lastOrderNumberInGroup = cursor.getInt(0);
        }
        cursor.close();

        query = "UPDATE custom_emos" +
                " SET order_number = " + (lastOrderNumberInGroup + 1) + ", group_id = " + groupId +
                " WHERE user_id = " + userId + " AND hash_id = ?";
        db.execSQL(query, new Object[]{hashId});

        if (lastOrderNumberInGroup == -1) {
            // Target Group has zero emoticon, need to be set to the Group Icon.
            final Cursor emosCursor = db.query("custom_emos",
                    new String[]{"url"}, "user_id = " + userId + " AND hash_id = ?", new String[]{hashId},
                    null, null, null);
            if (emosCursor.moveToNext()) {
                final String thumbnailUrl = emosCursor.getString(0);
                setGroupThumbnail(context, groupId, hashId, thumbnailUrl, userObject);
            }
            emosCursor.close();
        }
    }

    public static void setGroupThumbnail(Context context, int groupId, String hashId, String thumbnailUrl, UserObject userObject) {
        final CustomEmosGroupDao customEmosGroupDao = new CustomEmosGroupDao(context, userObject);
        customEmosGroupDao.setThumbnail(groupId, hashId, thumbnailUrl);
    }

    /**
     * The emoticon is placed right after hashIdOfOrderBefore, or at 0 when that hash id has no row
     * for this user. Example: the predecessor at 2 gives target 3. Rows at 3 and 4 shift to 4 and
     * 5, then hashId is set to 3. The shift must run before the final UPDATE, or the emoticon
     * would share its number with the one already there.
     */
    public static void setCustomEmosOrder(Context context, String hashId, String hashIdOfOrderBefore, UserObject userObject) {
        final long userId = userObject.plurker.id;
        final SQLiteDatabase db = DatabaseHolder.getDatabase(context);
        String query = "SELECT order_number" +
                " FROM custom_emos" +
                " WHERE user_id = " + userId +
                " AND hash_id = ?";
        int orderNumber = 0;
        Cursor cursor = db.rawQuery(query, new String[]{hashIdOfOrderBefore});
        if (cursor.moveToNext()) {
            orderNumber = cursor.getInt(0) + 1;
        }
        cursor.close();
        // Shift following emoticons to make room at the target position
        query = "UPDATE custom_emos" +
                " SET order_number = order_number + 1 WHERE user_id = " + userId + " AND order_number >= " + orderNumber;
        db.execSQL(query);
        query = "UPDATE custom_emos" +
                " SET order_number = " + orderNumber +
                " WHERE user_id = " + userId + " AND hash_id = ?";
        db.execSQL(query, new Object[]{hashId});
    }

    /**
     * Static emoticons are matched by keyword alone, with no user filter. Custom ones are matched
     * by the current user's id and the hash id. The same timestamp is written to the database and
     * to emos.lastUse so the in-memory object matches the stored value.
     */
    public static void updateEmosUseTime(Context context, Emos emos, boolean isStatic) {
        final SQLiteDatabase db = DatabaseHolder.getDatabase(context);
        final long currentTime = System.currentTimeMillis();
        final String sql;
        if (isStatic) {
            sql = "UPDATE " + StaticEmosDao.TABLE_NAME +
                    " SET " + StaticEmosDao.LAST_USE + " = " + currentTime +
                    " WHERE " + StaticEmosDao.KEYWORD + " = ?";
            db.execSQL(sql, new String[]{emos.keyword});
        } else {
            final String userClause = " WHERE user_id = " + User.INSTANCE.getUser().id + " AND hash_id = ?";
            sql = "UPDATE custom_emos" +
                    " SET last_use = " + currentTime + userClause;
            db.execSQL(sql, new String[]{emos.hashId});
        }
        emos.lastUse = currentTime;
    }

    /**
     * Each tag is looked up as a static keyword first. Only when that fails is it looked up as a
     * custom tag, with its first and last characters removed; a 5-character tag is searched by its
     * middle 3. Tags matching neither are dropped, so the result keeps input order but may be
     * shorter. A tag shorter than two characters that is not a static keyword makes substring
     * throw.
     */
    public static List<Emos> getEmoticonObjectByTagString(
            Context context, List<String> emoList) {
        LinkedList<Emos> emosResults = new LinkedList<Emos>();
        final StaticEmosDao staticEmosDao = new StaticEmosDao(context);
        UserObject user = User.INSTANCE.getUserObject();
        final CustomEmosDao customEmosDao = new CustomEmosDao(context, user);
        for (String contentTag : emoList) {
            Emos emos = null;
            final StaticEmos staticEmos = staticEmosDao.getByKeyword(contentTag);
            if (staticEmos != null) {
                emos = new Emos(staticEmos.keyword, staticEmos.url, "");
            } else {
                int contentTagLength = contentTag.length();
                final CustomEmos customEmos = customEmosDao.getEmoticonByTag(contentTag.substring(1, contentTagLength - 1));
                if (customEmos != null) {
                    emos = new Emos(customEmos.getContentKeyword(), customEmos.url, customEmos.hashId);
                }
            }
            if (emos != null) {
                emosResults.add(emos);
            }
        }
        return emosResults;
    }

    /**
     * Cancels any running sync and clears the flag, so the next syncEmosData call starts a fresh
     * sync.
     */
    public static void invalidateData() {
        if (getEverythingTask != null) {
            getEverythingTask.cancel();
            getEverythingTask = null;
        }
        isSynced = false;
    }

    /**
     * Does nothing when already synced or while a sync is running, so force only takes effect when
     * a new task actually starts. The application context is passed so the task does not hold the
     * caller's context. A result code other than 0 leaves isSynced false, and a later call starts
     * another attempt.
     */
    public static void syncEmosData(Context ctx, boolean force) {
        if (!isSynced && getEverythingTask == null) {
            getEverythingTask = new SyncTask(ctx.getApplicationContext(), new TaskListener() {

                @Override
                public void onFinish(BaseTask baseTask) {
                    getEverythingTask = null;
                    if (baseTask.resultCode == 0) {
                        isSynced = true;
                    }
                }
            });
            getEverythingTask.force = force;
            getEverythingTask.start();
        }

    }

    /**
     * Returns capture group 1 of the first match of HASH_ID_PATTERN, or an empty string when
     * nothing matches.
     */
    public static String parseEmoticonHashId(String tagString) {
        String emoticonHaskId = "";
        final Matcher matcher = EmoticonPatterns.HASH_ID_PATTERN.matcher(tagString);
        if (matcher.find()) {
            emoticonHaskId = matcher.group(1);
        }
        return emoticonHaskId;
    }

    /**
     * Requests one page of 30 items starting at offset and returns whatever TaskExecutor.execute
     * returns for the queued task. Results reach listener.
     */
    public static int getHotEmoticons(Context context, int offset, UserListener listener) {
        RequestParams params = RequestParams.create();
        params.put("offset", String.valueOf(offset));
        params.put("limit", "30");
        UserTask task = new UserTask(context, 18, params, listener);

        return TaskExecutor.instance.execute(task);
    }

    /**
     * Each instance starts its own HandlerThread and quits its looper after one successful load,
     * so an instance serves a single startLoading call. The user object is captured at
     * construction, so later user changes are not picked up. Subclasses read groupList, and
     * emosMap when requested, inside onDataLoaded.
     */
    public static abstract class GetUserEmoticonDatAsyncProcessor {

        private final Context mContext;

        private final Handler mHandler;

        private final boolean isLoadUserEmoticon;

        private final UserObject userObject;

        /**
         * Keys are positions in groupList starting at 0, as in
         * getAllCustomEmoticonMapIndexByGroupId. Stays null when isLoadUserEmoticon is false.
         */
        protected Map<Integer, List<Emos>> emosMap;

        protected List<CustomEmosGroup> groupList;

        public GetUserEmoticonDatAsyncProcessor(Context context, boolean isLoadUserEmoticon) {
            this.mContext = context;
            this.isLoadUserEmoticon = isLoadUserEmoticon;
            this.userObject = User.INSTANCE.getUserObject();
            HandlerThread handlerThread = new HandlerThread("FetchEmoticonDb");
            handlerThread.start();
            this.mHandler = new Handler(handlerThread.getLooper());
        }

        /**
         * Invoked on the main thread once groupList, and emosMap if requested, have been filled on
         * the worker thread.
         */
        public abstract void onDataLoaded();

        /**
         * Kicks off a sync if none has succeeded yet, then queues the polling runnable on the
         * worker thread.
         */
        public void startLoading() {
            syncEmosData(mContext.getApplicationContext(), false);
            mHandler.post(new TaskRunnable());
        }

        public class TaskRunnable implements Runnable {
            private final int delay = 1000;

            @Override
            public void run() {
                // Runs on the worker thread. While isSynced is false it reschedules itself every
                // 1000 ms, so a sync that never succeeds keeps it polling.
                if (isSynced) {
                    groupList = getAllCustomGroup(mContext, userObject);
                    if (isLoadUserEmoticon) {
                        emosMap = new HashMap<>();
                        int groupIndex = 0;
                        for (CustomEmosGroup group : groupList) {
                            int groupId = group.getId();
                            emosMap.put(groupIndex , getCustomEmoticonByGroup(mContext, groupId, userObject));
                            groupIndex++;
                        }
                    }
                    final Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDataLoaded();
                        }
                    });
                    // Quitting the looper ends the worker thread. This must come after posting to
                    // the main handler, which runs on a different looper and is unaffected.
                    mHandler.getLooper().quit();
                } else {
                    // Retry until the emoticon sync has finished
                    mHandler.postDelayed(this, delay);
                }

            }

        }

    }

}
