/*
 * Rebuilds ResponseData from a Parcel as its Parcelable.Creator, reading two longs for the ids and
 * then six strings.
 */
package com.sylelin.android.kotlin.response.view

import android.os.Parcel
import android.os.Parcelable

/** Reads a ResponseEditorActivity.ResponseData back in the order and types writeToParcel wrote it. */
class ResponseDataCreator : Parcelable.Creator<ResponseEditorActivity.ResponseData> {
	/**
	 * A string read as null becomes an empty string, so the rebuilt text fields are never null.
	 */
	override fun createFromParcel(source: Parcel): ResponseEditorActivity.ResponseData =
		ResponseEditorActivity.ResponseData(
			sylelinId = source.readLong(),
			responseId = source.readLong(),
			avatarUrl = source.readString() ?: "",
			displayName = source.readString() ?: "",
			nameColorString = source.readString() ?: "",
			qualifierId = source.readString() ?: "",
			qualifier = source.readString() ?: "",
			contentRaw = source.readString() ?: "",
		)

	/**
	 * Returns an array of the requested size with every slot null, for the platform to fill when
	 * reading Parcelable arrays.
	 */
	override fun newArray(size: Int): Array<ResponseEditorActivity.ResponseData?> = arrayOfNulls(size)
}
