package app.flow9;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.kotlin.topic_timeline.view.TopicSylelinTimelineActivity;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.ui.setting.IgnoreListActivity;

import base.BaseActivity;
import app.blocklist.RepositoryViewModel;
import app.contactus.ContactUsFragment;
import app.di2.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.di2.Reflection;
import app.di2.TypeKey;
import app.flow.pages.TimelineViewModel;
import app.photopicker.PhotoPickerFragment;
import app.photopicker.PhotoPickerViewModel;
import app.photopicker.PhotoSelectorFragment;
import app.ui2.Dispatcher;
import injection.AndroidContextExtensions;
import forum.ActivityViewModel;
import database.DatabaseConfig;
import database.DatabaseErrorHandler;
import database.DatabaseHelper;
import screen.ScreenCancelCallback;
import article.ArticleActionListener;
import topic.timeline.TopicInfoViewModel;
import extras.CreationExtras2;
import app.scope.KoinScope;
import ticker.Ticker;
import kotlinx.coroutines.CoroutineScope;
import functions.Callback;
import provider.ProvidedValue;
import kotlin.Unit;

import java.io.File;

/**
 * One callback class for many providers. kind selects what invoke returns, and target must be of
 * the type that branch casts to, or a ClassCastException follows.
 */
public final class DependencyProvider extends Lambda<Object> implements Callback {
    public final int kind;
    public final Object target;

    public DependencyProvider(int kind, Object obj) {
        super(0);
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (LoadingTimelineFragment) this.target;
            case 1:
                DatabaseConfig config = (DatabaseConfig) this.target;
                // The no-backup folder is used only from API 23 with a non-null name and the flag
                // set. Otherwise the bare name is passed, and a null name gives an in-memory
                // database.
                SQLiteOpenHelper databaseHelper2 = Build.VERSION.SDK_INT >= 23 && config.name != null && config.useNoBackupDirectory ? new DatabaseHelper(config.context, new File(config.context.getNoBackupFilesDir(), config.name).getAbsolutePath(), new DatabaseErrorHandler(), config.cursorFactory) : new DatabaseHelper(config.context, config.name, new DatabaseErrorHandler(), config.cursorFactory);
                // Set on the helper before it is returned, so the mode applies from the first
                // open.
                databaseHelper2.setWriteAheadLoggingEnabled(config.writeAheadLogging);
                return databaseHelper2;
            case 2: {
                BaseActivity owner = (IgnoreListActivity) this.target;
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras2 extras = owner.getDefaultViewModelCreationExtras();
                KoinScope koinScope = y_2.v(owner);
                TypeKey viewModelClass = Reflection.getOrCreateKotlinClass(RepositoryViewModel.class);
                // The view model is resolved against the activity's own store and default extras,
                // so repeated calls on the same activity share one instance.
                return AndroidContextExtensions.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, koinScope, null);
            }
            case 3:
                // requireActivity throws if the fragment is not attached, so this branch must only
                // run while it is attached.
                FragmentActivity requireActivity = ((PhotoPickerFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            case 4: {
                BaseActivity owner = (PhotoSelectorActivity) this.target;
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras2 extras = owner.getDefaultViewModelCreationExtras();
                KoinScope koinScope = y_2.v(owner);
                TypeKey viewModelClass = Reflection.getOrCreateKotlinClass(PhotoPickerViewModel.class);
                return AndroidContextExtensions.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, koinScope, null);
            }
            case 5:
                FragmentActivity requireActivity2 = ((PhotoSelectorFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                return requireActivity2;
            case 6: {
                BaseActivity owner = (TopicSylelinTimelineActivity) this.target;
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras2 extras = owner.getDefaultViewModelCreationExtras();
                KoinScope koinScope = y_2.v(owner);
                TypeKey viewModelClass = Reflection.getOrCreateKotlinClass(TopicInfoViewModel.class);
                return AndroidContextExtensions.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, koinScope, null);
            }
            case 7:
                ((ScreenCancelCallback) this.target).cancel();
                return Unit.INSTANCE;
            case 8: {
                BaseActivity owner = (SylelinEditorActivity) this.target;
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras2 extras = owner.getDefaultViewModelCreationExtras();
                KoinScope koinScope = y_2.v(owner);
                TypeKey viewModelClass = Reflection.getOrCreateKotlinClass(TimelineViewModel.class);
                return AndroidContextExtensions.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, koinScope, null);
            }
            case 9:
                ArticleActionListener listener = (ArticleActionListener) this.target;
                // The counter is bumped only while it still equals expectedValue. After the first
                // bump a repeat call changes nothing. For example, with expectedValue 4 and
                // counter 4, the counter becomes 5 and later calls leave it at 5.
                if (listener.expectedValue == listener.counter.getIntValue()) {
                    listener.counter.setIntValue(listener.counter.getIntValue() + 1);
                }
                return Unit.INSTANCE;
            case 10:
                return (ContactUsFragment) this.target;
            case 11: {
                BaseActivity owner = (ForumActivity) this.target;
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras2 extras = owner.getDefaultViewModelCreationExtras();
                KoinScope koinScope = y_2.v(owner);
                TypeKey viewModelClass = Reflection.getOrCreateKotlinClass(ActivityViewModel.class);
                return AndroidContextExtensions.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, koinScope, null);
            }
            case 12:
                return (ProvidedValue) this.target;
            default:
                // Every kind not listed above lands here, so an unlisted kind must carry a Ticker
                // as target.
                return ((Ticker) this.target).tick();
        }
    }
}
