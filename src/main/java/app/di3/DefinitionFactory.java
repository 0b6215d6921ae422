/*
 * Builds the objects for a set of Koin definitions, with one class standing in for every
 * definition lambda; the index fixed at construction picks which body invoke runs. Indexes 0 to 12
 * build services from instances that scope.a returns for their class tokens. Index 13 builds an
 * account controller from the Application, and 14 to 20 build view models that also need caller
 * parameters read through params.b. Index 21 and above take an accumulated value and a
 * CoroutineContext.Element, as a context fold does. A missing Android context or parameter is
 * raised through sneakyThrow, so each such branch ends in a throw statement.
 */
package app.di3;

import android.app.Application;
import android.content.Context;

import app.account2.FeedViewModel;
import app.bindings.BindingSource;
import app.context4.CommentRemoteSource;
import app.flow8.DispatchedSource;
import app.connection.ConnectionManager;
import app.conversation.ConversationRemoteSource;
import app.dispatch.EmoticonRepository;
import app.feed.flow.AccountPreferencesStore;
import app.feed.flow.SylelinRepository;
import app.feedback.context.ChatRemoteSource;
import app.filter.PlurkerSyncHandler;
import forum.ForumRoleModel;
import app.flow4.ItemFlowProvider;
import app.context2.ItemSource;
import app.reactions.offline.OfflineQueueSource;
import app.context3.ContextOwner;
import app.sylelin.action.ContactService;
import app.flow10.EmitterContext;
import app.context6.SylelinRemoteSource;
import app.reactions.store.AppPreferencesStore;
import app.context5.ProfileRemoteSource;
import flow.collect.DefaultRepository;
import app.reactions2.ReactionSubscriber;
import app.reactions2.ReactionsHolder;
import app.reactions2.ReactionsRepository;
import app.reactions2.ReactionsStore;
import app.repository.SettingsHolder;
import app.search.collect.SearchFlowRepository;
import app.flow6.StateFlowHolder;
import app.sync.SyncContext;
import app.user.refresh.ApiRepository;
import app.validation2.DefaultDispatcherHolder;
import app.validation2.StoreConfig;
import app.viewmodel.ItemListViewModel;
import app.viewmodel.SylelinDetailViewModel;

import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;
import com.sylelin.android.kotlin.new_data_layer.timeline.datasource.TimelineRemoteDataSource;
import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepositoryImpl;
import com.sylelin.android.kotlin.ui.forum.abuse.AbuseReportManagementViewModel;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListViewModel;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListViewModelType;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListViewModel;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListViewModelForumInfo;
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListViewModel;
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListViewModelForumInfo;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.koin.android.error.MissingAndroidContextException;

import org.koin.core.error.DefinitionParameterException;
import org.koin.ext.KClassExtKt;

import qualifier.NamedQualifier;
import kotlin.jvm.functions.Function2;

/**
 * The only state is index, so one instance can be invoked any number of times; cases 0 to 12 and
 * 14 to 20 construct a new object with new on every call.
 */
public final class DefinitionFactory implements Function2<Object, Object, Object> {
   // Selects which of the definition lambdas this instance runs.
   public final int index;

   public DefinitionFactory(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object receiver, Object argument) {
      // Index 23, and any value not listed, including a negative one, falls to default, which
      // behaves exactly like case 22.
      switch(this.index) {
      case 0: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         // In cases 0 to 13, params is handed to id.k.f but never read afterwards, so these
         // definitions ignore any caller parameters.
         id.k.f(params, "it");
         return new SearchFlowRepository((BindingSource)scope.a(null, null, id.v_2.a(BindingSource.class)));
      }
      case 1: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         id.k.f(params, "it");
         // Only the remote data source is looked up; the dispatcher is the repository's default (IO).
         return new TimelineRepositoryImpl(a.a_2.k(scope), (TimelineRemoteDataSource)scope.a(null, null, id.v_2.a(TimelineRemoteDataSource.class)), Dispatchers.getIO());
      }
      case 2: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         id.k.f(params, "it");
         return new PlurkerSyncHandler((ChatRemoteSource)scope.a(null, null, id.v_2.a(ChatRemoteSource.class)));
      }
      case 3: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         id.k.f(params, "it");
         return new SylelinRepository((ContactService)scope.a(null, null, id.v_2.a(ContactService.class)));
      }
      case 4: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         id.k.f(params, "it");
         return new EmitterContext((SylelinRemoteSource)scope.a(null, null, id.v_2.a(SylelinRemoteSource.class)));
      }
      case 5: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         id.k.f(params, "it");
         return new DefaultRepository((ProfileRemoteSource)scope.a(null, null, id.v_2.a(ProfileRemoteSource.class)));
      }
      case 6: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         id.k.f(params, "it");
         return new DispatchedSource((CommentRemoteSource)scope.a(null, null, id.v_2.a(CommentRemoteSource.class)));
      }
      case 7: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         id.k.f(params, "it");
         return new ItemFlowProvider((ItemSource)scope.a(null, null, id.v_2.a(ItemSource.class)));
      }
      case 8: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         id.k.f(params, "it");
         return new StateFlowHolder((ContextOwner)scope.a(null, null, id.v_2.a(ContextOwner.class)));
      }
      case 9: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         id.k.f(params, "it");
         // DefaultDispatcherHolder takes no constructor arguments, so this case fetches nothing
         // from scope.
         return new DefaultDispatcherHolder();
      }
      case 10: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         id.k.f(params, "it");
         // Java evaluates the arguments left to right, so if the ConversationRemoteSource lookup
         // throws, ApiRepository is never fetched.
         return new StoreConfig((ConversationRemoteSource)scope.a(null, null, id.v_2.a(ConversationRemoteSource.class)), (ApiRepository)scope.a(null, null, id.v_2.a(ApiRepository.class)));
      }
      case 11: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         id.k.f(params, "it");
         // The lookup order here differs from the constructor order: SyncContext takes
         // connectionManager, reactionSubscriber, appPreferencesStore, offlineQueueSource,
         // appScope. Reordering these locals changes which lookup fails first, but the constructor
         // call must keep its own order.
         ConnectionManager connectionManager = (ConnectionManager)scope.a(null, null, id.v_2.a(ConnectionManager.class));
         OfflineQueueSource offlineQueueSource = (OfflineQueueSource)scope.a(null, null, id.v_2.a(OfflineQueueSource.class));
         ReactionSubscriber reactionSubscriber = (ReactionSubscriber)scope.a(null, null, id.v_2.a(ReactionSubscriber.class));
         AppPreferencesStore appPreferencesStore = (AppPreferencesStore)scope.a(null, null, id.v_2.a(AppPreferencesStore.class));
         // Only the CoroutineScope lookup carries a NamedQualifier, so it gets the scope
         // registered under "appScope" rather than an unqualified CoroutineScope.
         CoroutineScope appScope = (CoroutineScope)scope.a(new NamedQualifier("appScope"), null, id.v_2.a(CoroutineScope.class));
         return new SyncContext(connectionManager, reactionSubscriber, appPreferencesStore, offlineQueueSource, appScope);
      }
      case 12: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$single");
         id.k.f(params, "it");
         // Uses the same "appScope" qualifier as case 11, so both objects receive whatever scope.a
         // returns for that name.
         return new ReactionsStore((ConnectionManager)scope.a(null, null, id.v_2.a(ConnectionManager.class)), (AccountPreferencesStore)scope.a(null, null, id.v_2.a(AccountPreferencesStore.class)), (AppPreferencesStore)scope.a(null, null, id.v_2.a(AppPreferencesStore.class)), (CoroutineScope)scope.a(new NamedQualifier("appScope"), null, id.v_2.a(CoroutineScope.class)));
      }
      case 13: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         // Unlike cases 0 to 12, the receiver label checked here is "$this$factory".
         id.k.f(scope, "$this$factory");
         id.k.f(params, "it");
         AccountManagerController.Companion companion = AccountManagerController.Companion;
         Application application;
         try {
            // Any exception from this lookup is replaced by MissingAndroidContextException, and
            // the original exception is not attached, so the message points at androidContext()
            // configuration whatever the cause was.
            application = (Application)scope.a(null, null, id.v_2.a(Application.class));
         } catch (Exception e) {
            throw sneakyThrow(new MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration."));
         }

         return companion.newInstance(application);
      }
      case 14: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$viewModel");
         id.k.f(params, "parameters");
         ForumRepository repository = (ForumRepository)scope.a(null, null, id.v_2.a(ForumRepository.class));
         // The parameter is fetched by its class, cast to Number and unboxed; a caller passing 42L
         // gets an AbuseReportManagementViewModel built with 42.
         Object value = params.b(id.v_2.a(Long.class));
         // A missing parameter becomes a DefinitionParameterException whose message names the
         // expected type by its full name, so the repository is already resolved when this check
         // fails.
         if (value == null) {
            throw sneakyThrow(new DefinitionParameterException("No value found for type '" + KClassExtKt.getFullName(id.v_2.a(Long.class)) + '\''));
         } else {
            return new AbuseReportManagementViewModel(repository, ((Number)value).longValue());
         }
      }
      case 15: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$viewModel");
         id.k.f(params, "parameters");
         ForumRepository repository = (ForumRepository)scope.a(null, null, id.v_2.a(ForumRepository.class));
         // Same pattern as case 14, except that the parameter is passed through as an object after
         // a cast, with no unboxing.
         Object value = params.b(id.v_2.a(ForumListViewModelType.class));
         if (value == null) {
            throw sneakyThrow(new DefinitionParameterException("No value found for type '" + KClassExtKt.getFullName(id.v_2.a(ForumListViewModelType.class)) + '\''));
         } else {
            return new ForumListViewModel(repository, (ForumListViewModelType)value);
         }
      }
      case 16: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$viewModel");
         id.k.f(params, "parameters");
         ForumRepository repository = (ForumRepository)scope.a(null, null, id.v_2.a(ForumRepository.class));
         // The forum info object is required: an absent value stops construction here instead of
         // reaching the view model as null.
         Object value = params.b(id.v_2.a(MemberListViewModelForumInfo.class));
         if (value == null) {
            throw sneakyThrow(new DefinitionParameterException("No value found for type '" + KClassExtKt.getFullName(id.v_2.a(MemberListViewModelForumInfo.class)) + '\''));
         } else {
            return new MemberListViewModel(repository, (MemberListViewModelForumInfo)value);
         }
      }
      case 17: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$viewModel");
         id.k.f(params, "parameters");
         ForumRepository repository = (ForumRepository)scope.a(null, null, id.v_2.a(ForumRepository.class));
         // Mirrors case 16 with RoleListViewModelForumInfo; only the parameter type and the view
         // model class differ.
         Object value = params.b(id.v_2.a(RoleListViewModelForumInfo.class));
         if (value == null) {
            throw sneakyThrow(new DefinitionParameterException("No value found for type '" + KClassExtKt.getFullName(id.v_2.a(RoleListViewModelForumInfo.class)) + '\''));
         } else {
            return new RoleListViewModel(repository, (RoleListViewModelForumInfo)value);
         }
      }
      case 18: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$viewModel");
         id.k.f(params, "parameters");
         EmoticonRepository component = (EmoticonRepository)scope.a(null, null, id.v_2.a(EmoticonRepository.class));
         // The Boolean parameter is unboxed before construction, so the view model receives a
         // primitive; a missing value throws before that.
         Object value = params.b(id.v_2.a(Boolean.class));
         if (value == null) {
            throw sneakyThrow(new DefinitionParameterException("No value found for type '" + KClassExtKt.getFullName(id.v_2.a(Boolean.class)) + '\''));
         } else {
            return new FeedViewModel(component, ((Boolean)value).booleanValue());
         }
      }
      case 19: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$viewModel");
         id.k.f(params, "parameters");
         // The four dependencies are resolved before any parameter is read, so they are all
         // fetched even when a required parameter later turns out to be missing.
         Context context = (Context)scope.a(null, null, id.v_2.a(Context.class));
         SettingsHolder settingsHolder = (SettingsHolder)scope.a(null, null, id.v_2.a(SettingsHolder.class));
         ReactionsRepository reactionsRepository = (ReactionsRepository)scope.a(null, null, id.v_2.a(ReactionsRepository.class));
         AccountPreferencesStore accountPreferencesStore = (AccountPreferencesStore)scope.a(null, null, id.v_2.a(AccountPreferencesStore.class));
         Object longParam = params.b(id.v_2.a(Long.class));
         if (longParam == null) {
            throw sneakyThrow(new DefinitionParameterException("No value found for type '" + KClassExtKt.getFullName(id.v_2.a(Long.class)) + '\''));
         } else {
            long longValue = ((Number)longParam).longValue();
            // The Long is checked and unboxed first, so when both parameters are absent the
            // exception names the Long type, not ForumRoleModel.
            Object roleParam = params.b(id.v_2.a(ForumRoleModel.class));
            if (roleParam == null) {
               throw sneakyThrow(new DefinitionParameterException("No value found for type '" + KClassExtKt.getFullName(id.v_2.a(ForumRoleModel.class)) + '\''));
            } else {
               ForumRoleModel role = (ForumRoleModel)roleParam;
               // Unlike the Long and the ForumRoleModel, the String parameter is not checked, so a
               // caller that omits it gets a view model built with a null text.
               Object text = params.b(id.v_2.a(String.class));
               // ReactionsHolder is looked up last, inside the constructor call, so it is only
               // fetched once both required parameters are present.
               return new SylelinDetailViewModel(context, settingsHolder, reactionsRepository, accountPreferencesStore, longValue, role, (String)text, (ReactionsHolder)scope.a(null, null, id.v_2.a(ReactionsHolder.class)));
            }
         }
      }
      case 20: {
         Je.a_2 scope = (Je.a_2)receiver;
         Ge.a_2 params = (Ge.a_2)argument;
         id.k.f(scope, "$this$viewModel");
         id.k.f(params, "parameters");
         Context context = (Context)scope.a(null, null, id.v_2.a(Context.class));
         AppPreferencesStore appPreferencesStore = (AppPreferencesStore)scope.a(null, null, id.v_2.a(AppPreferencesStore.class));
         // Case 20 requires both parameters: the Long first, then the String. Omitting either one
         // throws, which differs from case 19's handling of the String.
         Object longParam = params.b(id.v_2.a(Long.class));
         if (longParam == null) {
            throw sneakyThrow(new DefinitionParameterException("No value found for type '" + KClassExtKt.getFullName(id.v_2.a(Long.class)) + '\''));
         } else {
            long longValue = ((Number)longParam).longValue();
            Object text = params.b(id.v_2.a(String.class));
            if (text == null) {
               throw sneakyThrow(new DefinitionParameterException("No value found for type '" + KClassExtKt.getFullName(id.v_2.a(String.class)) + '\''));
            } else {
               return new ItemListViewModel(context, appPreferencesStore, longValue, (String)text);
            }
         }
      }
      case 21: {
         // The cast rejects a non-Boolean receiver, and booleanValue() throws a
         // NullPointerException on null; the unboxed value itself is discarded.
         Boolean result = (Boolean)receiver;
         result.booleanValue();
         CoroutineContext.Element element = (CoroutineContext.Element)argument;
         // The element is cast but never used, so the same Boolean comes back whatever element is
         // folded in.
         return result;
      }
      case 22: {
         CoroutineContext context = (CoroutineContext)receiver;
         CoroutineContext.Element element = (CoroutineContext.Element)argument;
         // CoroutineContext.plus keeps the elements of both sides, and the right-hand element
         // replaces one with the same key. For example, adding Dispatchers.IO to a context holding
         // Dispatchers.Default yields a context whose dispatcher is IO.
         return context.plus(element);
      }
      default: {
         CoroutineContext context = (CoroutineContext)receiver;
         CoroutineContext.Element element = (CoroutineContext.Element)argument;
         // Same merge as case 22; the casts throw ClassCastException if the receiver is not a
         // CoroutineContext or the argument is not an Element.
         return context.plus(element);
      }
      }
   }

   // Throws checked exceptions from Kotlin code without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable leaves unchanged and unwrapped. The
      // RuntimeException return type exists only so callers can write throw sneakyThrow(...) and
      // the compiler treats the branch as ending there.
      throw (T)thrown;
   }
}
