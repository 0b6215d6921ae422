/*
 * Drives an emoticon panel made of a ViewPager of emoticon pages and an EmoticonToolbar of group
 * tabs, both inside a container view. The constructor wires views, colours and the pager adapter,
 * and loads the custom groups synchronously. load() starts the database fetch and reads the
 * premium and email flags of the user. show() and hide() open and collapse the panel by changing
 * the container height. Pages get their lists from getEmoticon, built-in types first and then
 * custom groups. Emoticon clicks reach onEmoticonClick and are forwarded to the listener, if one
 * is set.
 */
package app.emoticon2;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.common.LoadCustomEmosGroups;
import app.common.LoadEmosByGroup;
import app.common.StaticEmoticonLoader;
import coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.dispatch3.AppDispatcher;
import app.editor.input2.ThemeColors2;
import app.emoticon3.StaticEmoticonType;

import com.sylelin.android.data.emoticon.CustomEmosGroup;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.preferences.AccountTokenStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class EmoticonPicker implements EmoticonPickerListener{
    public final FragmentActivity activity;
    public final ViewPager viewPager;
    public final EmoticonPagerAdapter pagerAdapter;
    public final ProgressBar progressBar;
    public final EmoticonToolbar toolbar;
    public ArrayList emoticonList;
    /**
     * Number of built-in emoticon types; pager positions below this are built-in pages.
     */
    public final int builtInCount = StaticEmoticonType.entries.getSize();
    /**
     * Panel height while shown: half the display height in pixels, so a 2400px display gives 1200.
     */
    public int halfScreenHeight;
    public EmoticonPickListener listener;
    public final ViewGroup container;
    public int scrollIndex = 0;
    public int lastPosition = 0;
    public final int backgroundColor = ThemeColors2.theme.getColor("body.background");
    public boolean premium = false;
    public boolean emailConfirmed = false;
    public final AppDispatcher loader = new AppDispatcher(2, this);
    /**
     * Custom groups in order; index 0 is the page right after the built-in ones.
     */
    public List customGroups;
    public final AccountTokenStore preferences;

    public EmoticonPicker(FragmentActivity activity, ViewGroup container, boolean isImageEmoticon, Fragment fragment) {
        final int toolbarItem = 1;
        this.activity = activity;
        preferences = AccountTokenStore.getInstance();
        this.container = container;
        listener = null;
        Point point = new Point();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getSize(point);
        halfScreenHeight = (int) (point.y * 0.5);
        // runBlocking holds the calling thread until the group query finishes, so the list is
        // ready before the pager adapter is created.
        customGroups = (List)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new LoadCustomEmosGroups(2,null));
        viewPager = container.findViewById(2131297630);
        progressBar = container.findViewById(2131297193);
        View divider = container.findViewById(2131296618);
        toolbar = new EmoticonToolbar(container, viewPager);
        progressBar.setVisibility(View.GONE);
        // An image-emoticon picker hosted in a fragment uses the child fragment manager of that
        // fragment; otherwise the manager of the activity holds the pages.
        if (isImageEmoticon) {
            pagerAdapter = new EmoticonPagerAdapter(this,
                    fragment.getChildFragmentManager(), toolbarItem);
        } else {
            pagerAdapter = new EmoticonPagerAdapter(this,
                    activity.getSupportFragmentManager(), toolbarItem);
        }
        viewPager.setAdapter(pagerAdapter);
        int backgroundColor = ThemeColors2.theme.getColor("toolbar.background");
        toolbar.scrollView.setBackgroundColor(backgroundColor);
        toolbar.itemContainer.setBackgroundColor(backgroundColor);
        viewPager.setBackgroundColor(this.backgroundColor);
        divider.setBackgroundColor(ThemeColors2.theme.getColor("toolbar.foreground"));
    }

    @Override
    public final void onEmoticonClick(View view, int clickProgress, Emos emos, Drawable drawable) {
        // With no listener set, clicks are dropped.
        if(listener != null){
            String keyword = emos.keyword;
            listener.onEmoticonPicked(keyword, drawable);
        }
    }

    public final void hide(){
        // Height 0 collapses the panel; requestLayout makes the new height take effect.
        container.getLayoutParams().height = 0;
        container.requestLayout();
    }

    public final void show(){
        EmoticonToolbar toolbar = this.toolbar;
        ViewPager pager = toolbar.viewPager;
        if (pager != null) {
            // Bring the toolbar selection in line with the pager before listening to it.
            if (toolbar.currentPosition != pager.getCurrentItem()) {
                int currentItem = pager.getCurrentItem();
                if (currentItem != toolbar.currentPosition) {
                    toolbar.currentPosition = currentItem;
                    toolbar.scrollToItem(currentItem);
                }
            }
            // Removing before adding leaves exactly one registration, so repeated show() calls do
            // not deliver page changes to the toolbar twice.
            pager.removeOnPageChangeListener(toolbar);
            pager.addOnPageChangeListener(toolbar);
        }
        container.getLayoutParams().height = halfScreenHeight;
        container.requestLayout();
    }

    public final void load() {
        EmoticonDbFetcher fetcher = new EmoticonDbFetcher(this);
        fetcher.fetchEmoticons();
        UserObject userObject = User.INSTANCE.getUserObject();
        // These flags are read when load() runs; premium later decides whether getEmoticon caps
        // custom groups.
        premium = userObject.isPremium;
        emailConfirmed = userObject.plurker.emailConfirmed;
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onEmoticonOrderChange(int i, int clickProgress, int v2){
    }

    @Override
    public final List getEmoticon(int position){
        // Positions past the custom groups fall through and return this empty list.
        List emos = new ArrayList();
        if(position < builtInCount){
            Iterator iterator = StaticEmoticonType.entries.iterator();
            StaticEmoticonType obj;
            // Linear search for the type whose index equals the position; no match throws
            // NoSuchElementException.
            do{
                if(!iterator.hasNext()){
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                obj = (StaticEmoticonType)iterator.next();
            } while(obj.index != position);
            return (List)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new StaticEmoticonLoader(obj, null));
        }
        // The last toolbar item is not a custom group. With 4 built-ins and 8 toolbar items,
        // positions 4 to 6 map to custom groups 0 to 2, and position 7 gets an empty list.
        if(position <= (toolbar.items.size() - 2)){
            List customGroupList = customGroups;
            int id = ((CustomEmosGroup)customGroupList.get((position - builtInCount))).getId();
            List emoList = (List)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadEmosByGroup(id, null));
            if(premium){
                emos = emoList;
            } else{
                int count = emoList.size();
                // Users without premium see at most 60 emoticons per group: a group of 75 is cut
                // to the first 60, and one of 40 stays whole.
                emos = emoList.subList(0, Math.min(count, 60));
            }
        }
        return emos;
    }

}
