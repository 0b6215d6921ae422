/*
 * Holds the photo browser's UI state, which starts in normal mode at photo index 0, and exposes it
 * read-only through uiState. It also creates a command flow and a sylelin state built from a
 * TimeoutFlow over the repository's plurksState and the sylelin id saved under MAIN_SYLELIN_ID,
 * shared in the view model's scope.
 */
package app.photo.browser;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import Bd.m0_2;
import Bd.w0_2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.j0_2;

import app.feed.flow.AccountPreferencesStore;
import app.feed.flow.SylelinRepository;
import app.feed.flow.TimeoutFlow;

public final class BrowserViewModel extends j0_2 {
  public final AccountPreferencesStore repository;

  public final w0_2 _uiState;

  public final StateFlow uiState;

  public final kotlinx.coroutines.flow.MutableSharedFlow _commands;

  public final StateFlow sylelinState;

  public BrowserViewModel(AccountPreferencesStore repository, SavedStateHandle savedState) {
    this.repository = repository;
    // The saved value must be a Long or null, or this cast throws.
    Long sylelinId = (Long) savedState.get("MAIN_SYLELIN_ID");
    long scala;
    // With no saved MAIN_SYLELIN_ID, the sylelin flow is keyed by -1 (all 64 bits set).
    if (sylelinId == null)
      scala = 0xFFFFFFFFFFFFFFFFL;
    else
      scala = sylelinId.longValue();
    this._uiState = Bd.q_2.c(new BrowserState(ViewMode.Normal, 0));
    this.uiState = FlowKt.asStateFlow(this._uiState);
    this._commands = Bd.q_2.b(0, 0, null, 7);
    // The store passed in must be a SylelinRepository, because its plurksState feeds the sylelin
    // flow.
    SylelinRepository sylelinRepository = (SylelinRepository) repository;
    TimeoutFlow sylelinFlow = new TimeoutFlow(sylelinRepository.plurksState, scala);
    this.sylelinState = Bd.q_2.x(Bd.q_2.m(sylelinFlow), ViewModelKt.getViewModelScope(this), m0_2.a(5000L, 2), null);
  }
}
