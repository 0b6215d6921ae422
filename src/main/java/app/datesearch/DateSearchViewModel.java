/*
 * Keeps state for a date search screen. dateState is built with q_2.j and q_2.x from stateFlow,
 * the repository's plurksFlow, the session's sessionFlow and an EntryMappingContinuation of
 * variant 0, scoped to viewModelScope and seeded with stateFlow's current value. pendingDate
 * starts at PendingDate.NONE and is exposed read-only as pendingDateFlow; DateRefreshCoroutine
 * writes to it through its view model reference. requestDateFetch launches a DateFetchJob and
 * keeps it in loadJob.
 */
package app.datesearch;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import Bd.m0_2;
import Bd.q_2;
import Bd.w0_2;

import Tc.m_2;
import Tc.v_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.feed.flow.AccountPreferencesStore;
import app.feed.flow.SylelinRepository;
import app.flow2.UserShortcutRepository;
import app.mapping.ResourcePair;
import app.profile.model.SylelinEntity;
import app.session.SessionRepository;

import java.util.Date;
import java.util.List;

import kotlinx.coroutines.Job;
import yd.p0_2;
import yd.z_2;

public final class DateSearchViewModel extends ViewModel {
    public boolean dateLocked;
    public final StateFlow dateState;
    public final MutableSharedFlow events;
    public p0_2 loadJob;
    public final w0_2 pendingDate;
    public final StateFlow pendingDateFlow;
    public final ResourcePair repository;
    public final w0_2 stateFlow;
    public final UserShortcutRepository useCase;

    public DateSearchViewModel(AccountPreferencesStore repositorySource, SessionRepository sessionRepository, ResourcePair resourcePair, UserShortcutRepository shortcutRepository) {
        this.repository = resourcePair;
        this.useCase = shortcutRepository;
        w0_2 collectableFlowMutableStateFlow = q_2.c(v_2.t);
        this.stateFlow = collectableFlowMutableStateFlow;
        // repositorySource is cast to SylelinRepository here, so passing any other
        // AccountPreferencesStore fails with ClassCastException during construction.
        this.dateState = q_2.x(q_2.j(collectableFlowMutableStateFlow, ((SylelinRepository) repositorySource).plurksFlow, sessionRepository.sessionFlow, new EntryMappingContinuation(4, null, 0)), ViewModelKt.getViewModelScope(this), m0_2.a(5000L, 2), collectableFlowMutableStateFlow.getValue());
        w0_2 collectableFlowMutableStateFlow2 = q_2.c(PendingDate.NONE);
        this.pendingDate = collectableFlowMutableStateFlow2;
        this.pendingDateFlow = FlowKt.asStateFlow(collectableFlowMutableStateFlow2);
        this.events = q_2.b(0, 0, null, 7);
    }

    /**
     * Returns true only when a DateFetchJob was launched. With dateLocked set, a missing or
     * unusable date ends in false and dateState is not consulted.
     */
    public final boolean requestDateFetch(Date date) {
        Job p0Var = this.loadJob;
        // Only one fetch runs at a time. While the previous loadJob's isActive() is true, the request is
        // refused and returns false.
        if (p0Var != null && p0Var.isActive()) {
            return false;
        }
        String strFormat;
        // Falls back to the last loaded entry's date when no usable date is given
        if (date == null || (strFormat = com.bumptech.glide.f_2.D(date)) == null) {
            if (!this.dateLocked) {
                // dateState's value is cast to List, and the entity m_2.k0 returns from it
                // supplies its posted date; a null entity also ends in false.
                SylelinEntity sylelinEntity = (SylelinEntity) m_2.k0((List) this.dateState.getValue());
                if (sylelinEntity != null) {
                    strFormat = com.bumptech.glide.f_2.D(sylelinEntity.posted);
                } else {
                    strFormat = null;
                }
            } else {
                strFormat = null;
            }
        }
        if (strFormat == null) {
            return false;
        }
        // The original date, possibly null, goes to DateFetchJob together with the resolved
        // string. Storing the job in loadJob is what lets the next call see that it is still
        // active.
        this.loadJob = z_2.w(ViewModelKt.getViewModelScope(this), null, null, new DateFetchJob(this, strFormat, date, null), 3);
        return true;
    }
}
