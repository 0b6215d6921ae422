/*
 * Feeds a ListView with timeline rows built from a list of Sylelin items, or with a single
 * private-timeline notice when read permission is off. Callers push new data through
 * notifyDataSetChanged(boolean, List), which swaps the list and the flag that getCount,
 * getItemViewType and getView all read. Each data row looks up its owner in the Plurkers singleton
 * and hands both to a TimelineCell, together with the current user's id fetched at construction.
 */
package com.sylelin.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.ui.timeline.TimelineCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for user sylelin timeline, if user does not set read permission, then show private timeline.
 * 
 */
public class PlurkerTimelineAdapter extends BaseAdapter
{
    private static final int ITEM_VIEW_TYPE_CELL          = 0;
    private static final int ITEM_VIEW_TYPE_NO_PERMISSION = 1;
    private static final int ITEM_VIEW_TYPE_COUNT         = 2;

    private Context mContext;
    /**
     * Fetched once in the constructor; getView passes its id to every cell it binds.
     */
    private Plurker mUser;
    private List<Sylelin> mPlurks;
    private LayoutInflater mInflater;
    private boolean mReadPermission = true;

    public PlurkerTimelineAdapter(Context context)
    {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mUser = User.getInstance(context).getUser();
        mPlurks = new ArrayList<Sylelin>();
    }
    
    /**
     * Keeps the caller's list reference itself rather than a copy, and sets both the flag and the
     * list before super.notifyDataSetChanged so the redraw sees them together.
     */
    public void notifyDataSetChanged(boolean readPermission, List<Sylelin> plurks)
    {
        mReadPermission = readPermission;
        mPlurks = plurks;
        super.notifyDataSetChanged();
    }

    /**
     * Two types keep the notice view and the cell views in separate recycle pools, so a
     * private_timeline view is not handed back as convertView for a cell.
     */
    @Override
    public int getViewTypeCount()
    {
        return ITEM_VIEW_TYPE_COUNT;
    }
    
    @Override
    public int getItemViewType(int position)
    {
        if (mPlurks.isEmpty() && !mReadPermission)
        {
            return ITEM_VIEW_TYPE_NO_PERMISSION;
        }
        return ITEM_VIEW_TYPE_CELL;
    }

    @Override
    public int getCount()
    {
        // An empty list with permission shows nothing (0 rows), an empty list without permission
        // shows one notice row, and otherwise there is one row per item.
        if (mPlurks.isEmpty())
        {
            return (mReadPermission) ? 0 : 1;
        }
        return mPlurks.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override    
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (!mReadPermission)
        {
            convertView = mInflater.inflate(R.layout.private_timeline, parent, false);
        }
        else
        {        
            Sylelin sylelin = mPlurks.get(position);
            Plurker plurker = Plurkers.getInstance().get(sylelin.ownerId);
            TimelineCell timelineCell = null;
            if (convertView == null)
            {
                convertView = mInflater.inflate(R.layout.sylelin_cell, parent, false);
                timelineCell = TimelineCell.getTimelineCell(mContext, convertView);
            }
            else
            {
                // A recycled cell view is read back as carrying its TimelineCell in the tag.
                timelineCell = (TimelineCell) convertView.getTag();
            }
            timelineCell.setAll(mUser.id, sylelin, plurker, null);
        }
        return convertView;
    }
}
