/*
 * Turns an emoticon grid and a tab bar inside a caller-supplied view into a picker.
 * getNewEmoticonSelector loads the Emoticons set for the user's karma and recruited values and
 * puts an adapter on the grid. It also tags tabs with an EmoticonGroup, so tapping a tab swaps the
 * adapter's list. Tapping a grid cell hands the Emoticon stored in that cell's tag to the
 * EmoticonSelectorListener. The view must already contain the grid, the tab group and the basic,
 * event and my tab buttons.
 */
package com.sylelin.android.ui.emoticon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylelin.android.R;
import com.sylelin.android.data.emoticon.Emoticon;
import com.sylelin.android.data.emoticon.EmoticonGroup;
import com.sylelin.android.data.emoticon.Emoticons;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.util.Dimension;
import com.sylelin.android.util.cache.EmoticonCache;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class EmoticonSelector
{
    private View view;

    /**
     * Order matters here: the adapter must exist before the tab listener that captures it, and
     * initTabs needs that listener.
     */
    public static EmoticonSelector getNewEmoticonSelector(Context context, Plurker user, View view, EmoticonSelectorListener listener)
    {
        Emoticons emoticons = Emoticons.getInstance(context, user.karma, user.recruited);
        GridView grid = (GridView) view.findViewById(R.id.emoticon_selector_grid);

        // assign emoticon adapter.
        final EmoticonPageAdapter adapter = new EmoticonPageAdapter(context, emoticons, listener);
        grid.setAdapter(adapter);

        // create tab listener.
        final View.OnClickListener tabListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EmoticonGroup emoGroup = (EmoticonGroup) v.getTag();
                adapter.changeEmoticonGroup(emoGroup);
            }
        };

        // create emoticon selector object.
        EmoticonSelector emoticonSelector = new EmoticonSelector(view);
        emoticonSelector.initTabs(emoticons, tabListener);

        return emoticonSelector;
    }

    public View getView()
    {
        return view;
    }

    /**
     * Groups named karma or recruited, ignoring case, go to the basic and event tabs. Any other
     * group goes to the my tab, which is also checked, so with several such groups the last one's
     * tag wins. A tab with no matching group gets no tag or listener here.
     */
    private void initTabs(Emoticons emoticons, View.OnClickListener tabListener)
    {
        RadioGroup tabs = (RadioGroup) view.findViewById(R.id.emoticon_selector_tab);
        List<EmoticonGroup> emoGroups = emoticons.getGroups();
        for (EmoticonGroup emoGroup : emoGroups)
        {
            RadioButton tab = null;
            String emoGroupName = emoGroup.group;

            if (emoGroupName.equalsIgnoreCase("karma"))
            {
                tab = (RadioButton) view.findViewById(R.id.basic);
            }
            else if (emoGroupName.equalsIgnoreCase("recruited"))
            {
                tab = (RadioButton) view.findViewById(R.id.event);
            }
            else
            {
                tab = (RadioButton) view.findViewById(R.id.my);
                tabs.check(tab.getId());
            }

            tab.setTag(emoGroup);
            tab.setOnClickListener(tabListener);
        }
    }

    public EmoticonSelector(View view)
    {
        this.view = view;
    }


    private static class EmoticonPageAdapter extends BaseAdapter implements View.OnClickListener
    {
        private Context context;
        private Emoticons allEmoticons;
        private List<Emoticon> emoticons = null;
        private EmoticonSelectorListener listener;
        private int emoticonSize;

        public EmoticonPageAdapter(Context context, Emoticons allEmoticons, EmoticonSelectorListener listener)
        {
            this.context = context;
            this.allEmoticons = allEmoticons;

            // start with the first group's emoticons.
            List<EmoticonGroup> groups = allEmoticons.getGroups();
            // With no groups the list stays null, and getCount reports zero until a tab selects a
            // group.
            if (groups.size() > 0)
            {
                emoticons = allEmoticons.getEmoticons(groups.get(0));
            }

            // set other properties.
            this.listener = listener;

            // set emoticon size.
            Point screenSize = Dimension.getScreenSize(context);
            // Each cell is a square one tenth of the screen width, for example 108 px on a 1080 px
            // wide screen. The cast drops any fraction.
            emoticonSize = (int) (screenSize.x * 0.1);
        }

        public void changeEmoticonGroup(EmoticonGroup emoGroup)
        {
            emoticons = allEmoticons.getEmoticons(emoGroup);
            // notifyDataSetChanged makes the grid rebind its cells from the new group's list.
            notifyDataSetChanged();
        }

        @Override
        public int getCount()
        {
            return emoticons == null ? 0 : emoticons.size();
        }

        @Override
        public Object getItem(int i)
        {
            // Returns the position itself, not the Emoticon. Code that needs the emoticon reads
            // the cell's tag instead.
            return i;
        }

        @Override
        public long getItemId(int i)
        {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent)
        {
            Emoticon emoticon = emoticons.get(position);

            GifImageView emoticonView = (GifImageView) view;
            // Recycled cells are reused as they are. Only new cells get their size, a transparent
            // background and this adapter as click listener.
            if (emoticonView == null)
            {
                emoticonView = new GifImageView(context);
                emoticonView.setLayoutParams(new AbsListView.LayoutParams(emoticonSize, emoticonSize));
                emoticonView.setBackgroundColor(Color.TRANSPARENT);
                emoticonView.setClickable(true);
                emoticonView.setOnClickListener(this);
            }
            // The tag is reset on every bind so a recycled cell reports its current emoticon when
            // clicked. The cache then fills the view with that emoticon's image.
            emoticonView.setTag(emoticon);
            EmoticonCache.getInstance(context).set(emoticon, emoticonView);

            return emoticonView;
        }

        /* View.OnClickListener */
        @Override
        public void onClick(View view)
        {
            // tell listener an emoticon has been selected.
            Emoticon emoticon = (Emoticon) view.getTag();
            // Without a listener, taps on cells are ignored.
            if (listener != null)
            {
                listener.onEmoticonSelect(emoticon);
            }
        }
    }
}
