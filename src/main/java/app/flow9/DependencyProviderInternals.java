package app.flow9;

import app.ui2.Dispatcher;

import database.DatabaseConfig;
import database.DatabaseErrorHandler;
import database.DatabaseHelper;
import screen.ScreenCancelCallback;
import article.ArticleActionListener;
import ticker.Ticker;
import provider.ProvidedValue;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * The kinds of DependencyProvider whose targets are library internals, no class of the app: a
 * coroutine dispatcher's scope (13), androidx.sqlite's framework open helper (1), a screen's cancel
 * callback (7), a Compose int state counter (9), a Compose provided value (12) and a ticker (any
 * other kind). Nothing in the app constructs DependencyProvider with these kinds; they stay out of
 * the build (tools/left-out.txt).
 */
public final class DependencyProviderInternals {
    public final int kind;
    public final Object target;

    public DependencyProviderInternals(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    public Object invoke() {
        switch (this.kind) {
            case 13:
                // Hands out the dispatcher's scope itself, so work launched there follows that
                // scope's lifetime.
                return (CoroutineScope) ((Dispatcher) this.target).scope;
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
            case 7:
                ((ScreenCancelCallback) this.target).cancel();
                return Unit.INSTANCE;
            case 9:
                ArticleActionListener listener = (ArticleActionListener) this.target;
                // The counter is bumped only while it still equals expectedValue. After the first
                // bump a repeat call changes nothing. For example, with expectedValue 4 and
                // counter 4, the counter becomes 5 and later calls leave it at 5.
                if (listener.expectedValue == listener.counter.getIntValue()) {
                    listener.counter.setIntValue(listener.counter.getIntValue() + 1);
                }
                return Unit.INSTANCE;
            case 12:
                return (ProvidedValue) this.target;
            default:
                // Every kind not listed above lands here, so an unlisted kind must carry a Ticker
                // as target.
                return ((Ticker) this.target).tick();
        }
    }
}
