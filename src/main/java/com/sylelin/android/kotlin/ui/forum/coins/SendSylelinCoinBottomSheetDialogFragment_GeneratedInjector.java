package com.sylelin.android.kotlin.ui.forum.coins;

/**
 * The generated component implements this, and Hilt_SendSylelinCoinBottomSheetDialogFragment.inject
 * casts to it.
 */
public interface SendSylelinCoinBottomSheetDialogFragment_GeneratedInjector {
  void injectSendSylelinCoinBottomSheetDialogFragment(
      SendSylelinCoinBottomSheetDialogFragment sendSylelinCoinBottomSheetDialogFragment);
}
