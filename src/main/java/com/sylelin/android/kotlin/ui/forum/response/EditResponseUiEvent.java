/*
 * Describes the outcomes of sending an edited response as three event types. There is a loading
 * singleton, a success event that carries the returned ResponseEntity, and a failure singleton.
 * All three call the superclass through its marker constructor with null.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;

public abstract class EditResponseUiEvent {

	public static final class OnEditResponseSendLoading extends EditResponseUiEvent {
		/**
		 * The constructor is private and only INSTANCE is created, so loading events can be
		 * matched by identity.
		 */
		public static final EditResponseUiEvent.OnEditResponseSendLoading INSTANCE = new EditResponseUiEvent.OnEditResponseSendLoading();

		private OnEditResponseSendLoading() {
			super(null);
		}
	}

	public static final class OnEditResponseSuccess extends EditResponseUiEvent {
		/**
		 * Stored exactly as given; getData returns null if the constructor received null.
		 */
		private final ResponseEntity data;

		public OnEditResponseSuccess(ResponseEntity data) {
			super(null);
			this.data = data;
		}

		public final ResponseEntity getData() {
			return this.data;
		}
	}

	public static final class OnEditResponseFailed extends EditResponseUiEvent {
		/**
		 * Like loading, failure carries no data and exists as a single INSTANCE.
		 */
		public static final EditResponseUiEvent.OnEditResponseFailed INSTANCE = new EditResponseUiEvent.OnEditResponseFailed();

		private OnEditResponseFailed() {
			super(null);
		}
	}

	private EditResponseUiEvent() {
	}

	/**
	 * The marker argument is ignored. This constructor only delegates to the private no-argument
	 * one, which is why subclasses can pass null.
	 */
	public EditResponseUiEvent(DefaultConstructorMarker defaultConstructorMarker) {
		this();
	}
}
