/*
 * Keeps the profile-screen state for one plurker: its identity read from saved state, cached
 * profile info, loading and plurker status, a shared event stream, and two accumulated plurk
 * lists. The constructor resolves the plurker from PLURKER_ID, then PLURKER_NAME, then uid.
 * loadPlurksFromId and loadPlurksFromName launch coroutines in the view-model scope, with one job
 * slot per direction. applyLoadedPage then folds each returned page into the paging fields and
 * lists. plurkerStateFlow, loadingStateFlow, plurkerInfoFlow and eventFlow are asStateFlow or
 * asSharedFlow views over the holders that this class writes.
 */
package app.gift.plurker;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import Bd.m0_2;
import Bd.w0_2;

import app.coroutine.EmitArgs;
import app.feed.flow.AccountPreferencesStore;
import app.flow2.UserShortcutRepository;
import loader.BitmapLoader;
import app.datesearch.EntryMappingContinuation;
import pair.SourceLoaderRecord;
import pair.SourceLoaderPair;
import pair.SourceLoaderHolder;
import pair.SourceLoaderEntry;
import app.profile.model.SylelinEntity;
import app.search.collect.SylelinRepository;
import app.session.SessionRepository;
import app.timeline7.PlurkerTimelineResult;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.j0_2;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import yd.p0_2;

/**
 * Profile state for one plurker, with separate newer- and older-direction sylelin lists, flows and
 * load jobs.
 */
public final class PlurkerProfileViewModel extends j0_2 {
    public final UserShortcutRepository sylelinSource;
    public final SylelinRepository searchSource;
    public final EmitArgs commentSource;
    public final SourceLoaderPair favoriteSource;
    public final SourceLoaderEntry readSource;
    public final SourceLoaderHolder followSource;
    public final SourceLoaderRecord blockSource;
    public final AccountPreferencesStore mediaSource;
    /**
     * Profile info for the header. It starts null and is filled from the Plurkers cache in the
     * constructor or from a page parsed with isToParsePlurker.
     */
    public final w0_2 plurkerInfo;
    public final StateFlow plurkerInfoFlow;
    public final w0_2 plurkerState;
    public final StateFlow plurkerStateFlow;
    public final w0_2 loadingState;
    public final StateFlow loadingStateFlow;
    public final kotlinx.coroutines.flow.MutableSharedFlow eventChannel;
    public final SharedFlow eventFlow;

    // Accumulated sylelin lists and their combined flows
    public final w0_2 newerPlurks;
    /**
     * Combines newerPlurks with the plurks flow of mediaSource and the session flow through
     * EntryMappingContinuation variant 6. It lives in the view-model scope and is seeded with the
     * current list value.
     */
    public final StateFlow newerPlurksFlow;
    public final w0_2 olderPlurks;
    /**
     * Same construction as newerPlurksFlow but over olderPlurks and with EntryMappingContinuation
     * variant 5.
     */
    public final StateFlow olderPlurksFlow;

    // Separate load jobs for newer vs older, so both directions can load at once
    public p0_2 newerLoadJob;
    public p0_2 olderLoadJob;

    /**
     * -1 means no plurker was resolved. It stays -1 when no key is present, when PLURKER_ID holds
     * null, or when a nickname is not in the cache.
     */
    public long plurkerId = -1L;
    public String plurkerNickname;
    /**
     * Alias taken from the last page with isToParsePlurker set. It stays empty until such a page
     * arrives.
     */
    public String cursor = "";
    /**
     * Id of the pinned plurk from the most recent page that had one, and -1 before any such page.
     */
    public long latestSylelinId = -1L;
    /**
     * The paging dates and empty flags below are written only by applyLoadedPage, one pair per
     * direction.
     */
    public Date olderDate;
    public Date newerDate;
    public boolean olderEmpty = false;
    public boolean newerEmpty = false;

    public PlurkerProfileViewModel(SessionRepository loginSource, UserShortcutRepository sylelinSource, SylelinRepository searchSource, EmitArgs responseSource, SourceLoaderPair favoriteSource, SourceLoaderEntry readSource, SourceLoaderHolder followSource, SourceLoaderRecord blockSource, AccountPreferencesStore mediaSource, SavedStateHandle savedStateHandle) {
        super();
        this.sylelinSource = sylelinSource;
        this.searchSource = searchSource;
        this.commentSource = responseSource;
        this.favoriteSource = favoriteSource;
        this.readSource = readSource;
        this.followSource = followSource;
        this.blockSource = blockSource;
        this.mediaSource = mediaSource;

        this.newerPlurks = Bd.q_2.c(Tc.v_2.t);
        // The cast requires mediaSource to be app.feed.flow.SylelinRepository; any other
        // implementation throws ClassCastException here.
        this.newerPlurksFlow = Bd.q_2.x(Bd.q_2.j(this.newerPlurks, ((app.feed.flow.SylelinRepository) mediaSource).plurksFlow, loginSource.sessionFlow, new EntryMappingContinuation(4, null, 6)), androidx.lifecycle.ViewModelKt.getViewModelScope(this), m0_2.a(5000L, 2), this.newerPlurks.getValue());

        this.olderPlurks = Bd.q_2.c(Tc.v_2.t);
        this.olderPlurksFlow = Bd.q_2.x(Bd.q_2.j(this.olderPlurks, ((app.feed.flow.SylelinRepository) mediaSource).plurksFlow, loginSource.sessionFlow, new EntryMappingContinuation(4, null, 5)), androidx.lifecycle.ViewModelKt.getViewModelScope(this), m0_2.a(5000L, 2), this.olderPlurks.getValue());

        this.plurkerState = Bd.q_2.c(PlurkerFailed.INSTANCE);
        this.plurkerStateFlow = FlowKt.asStateFlow(this.plurkerState);
        this.loadingState = Bd.q_2.c(LoadingFailed.INSTANCE);
        this.loadingStateFlow = FlowKt.asStateFlow(this.loadingState);
        this.plurkerInfo = Bd.q_2.c(null);
        this.plurkerInfoFlow = FlowKt.asStateFlow(this.plurkerInfo);
        this.eventChannel = Bd.q_2.b(0, 0, null, 7);
        this.eventFlow = FlowKt.asSharedFlow(this.eventChannel);

        // Keys are checked in a fixed order, so PLURKER_ID wins even when PLURKER_NAME or uid is
        // also present.
        java.util.Set savedValues = savedStateHandle.keys();
        if (savedValues.contains("PLURKER_ID")) {
            Long l = (Long) savedStateHandle.get("PLURKER_ID");
            // A PLURKER_ID key whose value is null falls back to -1, and no cache lookup result is
            // used.
            this.plurkerId = l != null ? (long)l : -1L;
            Plurker plurker = Plurkers.instance.get(this.plurkerId);
            if(plurker != null) {
                this.plurkerInfo.p(null, BitmapLoader.fromPlurker(plurker));
            }
        } else if (savedValues.contains("PLURKER_NAME")) {
            String s = (String) savedStateHandle.get("PLURKER_NAME");
            // A null name becomes an empty string. plurkerId is set only on a cache hit, so an
            // unknown nickname leaves it at -1 while plurkerNickname is still kept.
            this.plurkerNickname = s != null ? s : "";
            Plurker plurker = Plurkers.instance.getByNickname(this.plurkerNickname);
            if(plurker != null) {
                this.plurkerId = plurker.id;
                this.plurkerInfo.p(null, BitmapLoader.fromPlurker(plurker));
            }
        } else {
            String s = (String) savedStateHandle.get("uid");
            if (s != null) {
                // Long.parseLong throws NumberFormatException for a non-numeric uid such as "abc",
                // so construction fails in that case.
                this.plurkerId = Long.parseLong(s);
                Plurker plurker = Plurkers.instance.get(this.plurkerId);
                if(plurker != null) {
                    this.plurkerInfo.p(null, BitmapLoader.fromPlurker(plurker));
                }
            } else {
                this.plurkerId = -1L;
            }
        }
    }

    /**
     * Applies a loaded page of plurks and its paging state to the view model.
     *
     * @param newer if true, the page came from a newer-direction load; otherwise older direction
     */
    public static final void applyLoadedPage(PlurkerProfileViewModel viewModel, PlurkerTimelineResult result, boolean newer) {
        // latestSylelinId changes only when the page has a pinned sylelin; otherwise the previous
        // value is kept.
        SylelinEntity pinned = result.pinnedSylelin;
        if (pinned != null) {
            viewModel.latestSylelinId = pinned.id;
        }
        
        // Profile info and cursor change only on pages flagged isToParsePlurker. Any other page
        // leaves both as they were.
        if (result.isToParsePlurker) {
            // Update plurker info
            viewModel.plurkerInfo.o(result.plurkerWithProfile);
            // Update cursor alias
            viewModel.cursor = result.alias;
        }


        List plurks = result.plurks;
        if (newer) {
            // The empty flag reflects only this page. For example, a page with zero plurks sets
            // newerEmpty to true and newerDate to null.
            viewModel.newerEmpty = plurks.isEmpty();
            SylelinEntity first = (SylelinEntity) Tc.m_2.k0(plurks);
            viewModel.newerDate = first != null ? first.posted : null;
            viewModel.olderPlurks.p(null, Tc.m_2.l0((Collection)viewModel.olderPlurks.getValue(), plurks));
        } else {
            // An older-direction page with zero plurks sets olderEmpty to true and olderDate to
            // null.
            viewModel.olderEmpty = plurks.isEmpty();
            SylelinEntity first = (SylelinEntity) Tc.m_2.k0(plurks);
            viewModel.olderDate = first != null ? first.posted : null;
            viewModel.newerPlurks.p(null, Tc.m_2.l0((Collection)viewModel.newerPlurks.getValue(), plurks));

            // Only older-direction pages launch PendingSyncCoroutine, and it starts after the list
            // has been updated.
            yd.z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new PendingSyncCoroutine(viewModel, null), 3);
        }
    }

    /**
     * Launches a load job guarded by duplicate-guard (skips if same job already active).
     * Returns true if a new load was actually launched.
     */
    public final boolean loadPlurksFromId(long sylelinId, boolean onlyNewer, boolean forceRefresh) {
        // Each direction has its own job slot. A still-active job there makes the call return
        // false without launching anything. A finished or never-started slot is replaced with the
        // new job.
        if (onlyNewer) {
            p0_2 job = this.newerLoadJob;
            // forceRefresh does not bypass this check, so a refresh requested while a load is
            // active is dropped.
            if (job != null && job.isActive()) return false;
            // The newer direction uses FetchPlurksByIdFlow and the older direction uses
            // FetchPlurksByDateFlow, both given the same sylelinId and forceRefresh.
            this.newerLoadJob = yd.z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new FetchPlurksByIdFlow(this, sylelinId, forceRefresh, null), 3);
            return true;
        } else {
            p0_2 job = this.olderLoadJob;
            if (job != null && job.isActive()) return false;
            this.olderLoadJob = yd.z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new FetchPlurksByDateFlow(this, sylelinId, forceRefresh, null), 3);
            return true;
        }
    }

    /**
     * Load plurks by plurker nickname.
     */
    public final boolean loadPlurksFromName(String name, boolean onlyNewer, boolean forceRefresh) {
        // This uses the same job slots as loadPlurksFromId, so an id load and a name load in one
        // direction block each other.
        if (onlyNewer) {
            p0_2 job = this.newerLoadJob;
            if (job != null && job.isActive()) return false;
            this.newerLoadJob = yd.z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new FetchUserPlurksFlow(this, name, forceRefresh, null), 3);
            return true;
        } else {
            p0_2 job = this.olderLoadJob;
            if (job != null && job.isActive()) return false;
            // The older direction by name runs FetchUserPlurksByDateFlow, and the newer direction
            // uses FetchUserPlurksFlow.
            this.olderLoadJob = yd.z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new FetchUserPlurksByDateFlow(this, name, forceRefresh, null), 3);
            return true;
        }
    }
}
