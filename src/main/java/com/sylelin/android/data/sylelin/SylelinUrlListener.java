/*
 * Declares the callbacks that rendered content calls when one of its links is tapped, one method
 * per kind of link. The nested DefaultImpls class holds static bodies for seven of them; each
 * checks its non-null arguments with Intrinsics and forwards the call to the matching dispatch
 * method in UrlClickActions, which opens the target. An implementation can call these statics from
 * its overrides to reuse that behavior.
 */
package com.sylelin.android.data.sylelin;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Link-click callbacks for sylelin content. Only the methods in DefaultImpls below have static
 * default bodies; the rest each implementation must supply.
 */
public interface SylelinUrlListener {
	/**
	 * Emoticon, hashtag and photo-index clicks have no DefaultImpls body, so each implementation
	 * must handle them on its own.
	 */
	void onSylelinEmoticonUrlClick(String sylelinEmoJson);
	void onSylelinTopicUrlClick(Context context, String topicName, String url);
	void onSylelinHashTagClick(String droidSylelinHashTagUrl);
	void onSylelinPasteUrlClick(Context context, String SylelinPasteUrl);
	void onSylelinPhotoUrlClick(int index);
	void onSylelinUrlClick(Context context, long sylelinId);
	void onPlurkerUrlClick(Context context, String plurkerNickName);
	void onSylelinExternalUrlClick(Context context, String url);

	void onForumArticleClick(Context context, String forumName, Long articleId, Long responseId);

	void onExternalUrlClick(Context context, String url);

	// Static bodies of the interface's default methods, callable from Java implementations.
	final class DefaultImpls {

		/**
		 * The checks run first, so a null context or nickname throws before UrlClickActions is
		 * reached.
		 */
		@Deprecated
		public static void onPlurkerUrlClick(SylelinUrlListener listener, Context context, String plurkerNickName) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(plurkerNickName, "plurkerNickName");
			UrlClickActions.dispatchPlurkerUrlClick(listener, context, plurkerNickName);
		}

		@Deprecated
		public static void onSylelinUrlClick(SylelinUrlListener listener, Context context, long sylelinId) {
			// sylelinId is primitive, so context is the only argument that can be null.
			Intrinsics.checkNotNullParameter(context, "context");
			UrlClickActions.dispatchSylelinUrlClick(listener, context, sylelinId);
		}

		/**
		 * The interface names this argument SylelinPasteUrl, but it travels on as a paste id and
		 * ends up in the PASTE_ID extra.
		 */
		@Deprecated
		public static void onSylelinPasteUrlClick(SylelinUrlListener listener, Context context, String pasteId) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(pasteId, "pasteId");
			UrlClickActions.dispatchSylelinPasteUrlClick(listener, context, pasteId);
		}

		@Deprecated
		public static void onSylelinTopicUrlClick(SylelinUrlListener listener, Context context, String topicName, String url) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(topicName, "topicName");
			Intrinsics.checkNotNullParameter(url, "url");
			UrlClickActions.dispatchSylelinTopicUrlClick(listener, context, topicName, url);
		}

		/**
		 * Unlike onExternalUrlClick below, this path starts the view intent without
		 * FLAG_ACTIVITY_NEW_TASK.
		 */
		@Deprecated
		public static void onSylelinExternalUrlClick(SylelinUrlListener listener, Context context, String url) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(url, "url");
			UrlClickActions.dispatchSylelinExternalUrlClick(listener, context, url);
		}

		/**
		 * Only context is checked; forumName and both Long ids may be null and pass through as
		 * they are to AppPreferences.openForumArticle.
		 */
		@Deprecated
		public static void onForumArticleClick(SylelinUrlListener listener, Context context, String forumName, Long articleId, Long responseId) {
			Intrinsics.checkNotNullParameter(context, "context");
			UrlClickActions.dispatchForumArticleClick(listener, context, forumName, articleId, responseId);
		}

		/**
		 * Reaches openExternalUrl, which adds FLAG_ACTIVITY_NEW_TASK, so this variant can be
		 * called with a non-activity context.
		 */
		@Deprecated
		public static void onExternalUrlClick(SylelinUrlListener listener, Context context, String url) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(url, "url");
			UrlClickActions.dispatchExternalUrlClick(listener, context, url);
		}
	}
}
