/*
 * Lists the responses to one Sylelin item and, when older responses remain unloaded, puts a
 * caller-supplied load-more view at the top. notifyDataSetChanged(Sylelin, Plurker, int, List)
 * replaces the item, its owner, the offset held in head and the response list together, and
 * getCount, getItemViewType and getView derive the row layout from them. Each response row gets
 * its responder from the Plurkers singleton and a deletable flag computed against the signed-in
 * user, and is then bound through ResponseCell with the listener given at construction.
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
import com.sylelin.android.ui.timeline.ResponseCell;
import com.sylelin.android.ui.timeline.ResponseCellListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for reponse list
 * 
 */
public class ResponseAdapter extends BaseAdapter
{
    private static final int ITEM_VIEW_TYPE_CELL                = 0;
    private static final int ITEM_VIEW_TYPE_LOAD_MORE_BUTTON    = 1;    
    private static final int ITEM_VIEW_TYPE_COUNT               = 2;

    private Context mContext;
    private Sylelin mSylelin; 
    private Plurker mPlurker;
    /**
     * Offset of the first loaded response; a value above 0 is what allows the load-more row at
     * position 0.
     */
    private int head;
    private List<Sylelin> mResponses;
    /**
     * Returned as-is for the load-more row, so the same View instance serves every time that row
     * is drawn.
     */
    private View mLoadMoreView;
    private LayoutInflater mInflater;
    private ResponseCellListener mResponseCellListener;

    /**
     * constructor
     * 
     * @param context
     * @param sylelin
     * @param plurker
     * @param loadMoreView
     * @param responseCellListener
     */
    public ResponseAdapter(Context context, Sylelin sylelin, Plurker plurker, View loadMoreView, ResponseCellListener responseCellListener)
    {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mSylelin = sylelin;
        mPlurker = plurker;
        head = 0;
        mResponses = new ArrayList<Sylelin>();
        mResponseCellListener = responseCellListener;
        mLoadMoreView = loadMoreView;
    }
    
    /**
     * Set information and notify change
     * @param sylelin
     * @param plurker
     * @param offset
     * @param responses
     */
    public void notifyDataSetChanged(Sylelin sylelin, Plurker plurker, int offset, List<Sylelin> responses)
    {
        mSylelin = sylelin;
        mPlurker = plurker;
        head = offset;
        mResponses = responses;
        super.notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        // Adds one row for the load-more view when fewer responses are loaded than responseCount
        // and head is above 0; for example, 20 loaded of 30 with head 10 gives 21 rows.
        return (mResponses.size() < mSylelin.responseCount && head > 0) ? (mResponses.size() + 1) : mResponses.size();
    }
    
    @Override
    public int getViewTypeCount()
    {
        return ITEM_VIEW_TYPE_COUNT;
    }
    
    @Override
    public int getItemViewType(int position)
    {
        if (head == 0 || position != 0)
        {
            return ITEM_VIEW_TYPE_CELL;
        }
        else
        {
            return ITEM_VIEW_TYPE_LOAD_MORE_BUTTON;        
        }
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
        if (ITEM_VIEW_TYPE_LOAD_MORE_BUTTON == getItemViewType(position))
        {
            convertView = mLoadMoreView;
        }
        else
        {          
            // Shifts past the load-more row using the same test as getCount; with 20 of 30 loaded
            // and head 10, position 1 reads index 0.
            int i = (mResponses.size() < mSylelin.responseCount && head > 0) ? (position - 1) : position;

            Sylelin response = mResponses.get(i);
            Plurker responder = Plurkers.getInstance().get(response.userId);
            String userId = User.getInstance(mContext).getUser().id;
            // Delete is offered when the signed-in user is mPlurker, wrote the response, or
            // matches the userId or ownerId paired with the literal id "99999" on the item or the
            // response; a null response, responder or user id turns it off.
            boolean deletable = (    (response != null)
                                 && (responder != null) 
                                 && (userId != null)
                                 && ( mPlurker.id.equalsIgnoreCase(userId)
                                   || responder.id.equalsIgnoreCase(userId)
                                   || (mSylelin.ownerId.equalsIgnoreCase("99999") && mSylelin.userId.equalsIgnoreCase(userId))
                                   || (response.userId.equalsIgnoreCase("99999") && response.ownerId.equalsIgnoreCase(userId))
                                   )
                                 );
            
            if (convertView == null)
            {
                convertView = mInflater.inflate(R.layout.response_cell, parent, false);
                ResponseCell.getNewResponseCell(mContext, convertView, response, responder, deletable, mResponseCellListener);
            }
            else
            {
                ResponseCell.getResponseCell(convertView, response, responder, deletable, mResponseCellListener);
            }
        }
        return convertView;
    }
}
