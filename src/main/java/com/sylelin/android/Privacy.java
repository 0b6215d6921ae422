/*
 * Shows the bundled privacy.html asset in a WebView and hides the action bar one second after each
 * resume. getFromAssets reads the asset into a string, which is passed to loadData as UTF-8 HTML.
 * The hide is posted through a Handler so it runs later on the thread that created the activity.
 */
package com.sylelin.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Privacy extends Activity
{
	private Handler mHideHandler = new Handler();
	private Runnable mHideRunnable = new Runnable()
	{
        @Override
		public void run()
		{
			hideActionBar();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy);
		
		WebView webView = (WebView)findViewById(R.id.privacy_web);
		webView.loadData(getFromAssets("privacy.html"), "text/html", "utf-8");
	}
	
	/**
	 * Returns the whole asset as text with a newline after every line, or null if opening or
	 * reading fails, discarding any text already read.
	 */
	public String getFromAssets(String fileName)
	{
		String result = null;
		BufferedReader bufReader = null;
		try 
		{
			InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
			bufReader = new BufferedReader(inputReader);
			result = "";
			String line = null;
			// readLine strips line separators, so a newline is added back after each line.
			while ((line = bufReader.readLine()) != null)
			{
				result += line + "\n";
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = null;
		}
		finally
		{
			if (bufReader != null)
			{
				try
				{
					bufReader.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		delayedHideActionBar();		
	}
	
	/**
	 * Delay hide action bar
	 */
	public void delayedHideActionBar()
	{
	    // Removing the pending callback first means repeated resumes leave only one hide queued,
	    // which fires 1000 ms after the latest call.
	    final int DELAY_TIME = 1000;
	    mHideHandler.removeCallbacks(mHideRunnable);
	    mHideHandler.postDelayed(mHideRunnable, DELAY_TIME);
	}
		
	/**
	 * Hide action bar
	 */
	public void hideActionBar()
	{
		getActionBar().hide();
	}
	
	/**
	 * Show action bar
	 */
	public void showActionBar()
	{
		getActionBar().show();
	}
	
	/**
	 * Is action bar showing ?
	 */
	public Boolean isActonBarShowing()
	{
		return getActionBar().isShowing();
	}
}
