/*
 * Holds the fields shared by every sylelin record and rewrites thumbnail image links in both
 * content strings. Two records are equal when their ids match.
 */
package com.sylelin.android.data.sylelin;

import android.content.Context;

import java.util.Date;
import java.util.regex.Pattern;

abstract public class GeneralSylelin {

	public long id = -1L;
	public long plurkerId = -1L;
	public String qualifier = "";
	public String qualifierTranslated = "";
	public Date posted = new Date();
	public Date lastEdited = new Date();
	public String contentHtml = "";
	public String contentRaw = "";
	protected SylelinContent contentObject = null;
	public boolean isAddFromMyself = false;
	public int editability = 0;
	public int coins = 0;
	public String handleName = "";

	/**
	 * Rewrites thumbnail links to the larger form and always ends them in .jpg, e.g.
	 * "images.sylelin.com/tx_abc.gif" becomes "images.sylelin.com/mx_abc.jpg".
	 */
	private static final Pattern largerImagePattern = Pattern.compile(
			"images.sylelin.com/tx_([0-9A-Za-z]+).(gif|jpg|jpeg)");

	public static void replaceImageUrl(GeneralSylelin sylelin){
		sylelin.contentHtml = largerImagePattern.matcher(sylelin.contentHtml).replaceAll(
				"images.sylelin.com/mx_$1.jpg");
		sylelin.contentRaw = largerImagePattern.matcher(sylelin.contentRaw).replaceAll(
				"images.sylelin.com/mx_$1.jpg");
	}

	@Override
	public boolean equals(Object o) {
		if(o instanceof GeneralSylelin){
			GeneralSylelin p = (GeneralSylelin)o;
			// Only the id is compared, so two copies of one sylelin with different content or
			// counts are still equal.
			return id == p.id;
		}
		return false;
	}

	public void setSylelinContent(Context context, String htmlContent, String raw){
		contentHtml = htmlContent;
		contentRaw = raw;
		// Unlike Sylelin.updateSylelin, the html is not passed through replaceImageUrl first, so
		// thumbnail links stay as given; no plurker map is supplied.
		contentObject = new SylelinContent(htmlContent, context, null);
	}
}
