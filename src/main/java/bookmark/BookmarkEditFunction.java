package bookmark;

import app.bookmark.timeline.BookmarkAdapter;

import com.sylelin.android.data.bookmark.Bookmark;

import app.editor.ResponseBinder;
import app.sheet.SylelinMenuOption;
import app.viewmodel.SylelinDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to one method of the screens, taking one argument, chosen by kind. The first six
 * arguments are those of Kotlin's function references (arity, receiver, owner class, name,
 * signature, flags). Kind 4: BookmarkAdapter.popupEditBookmarkWindow(Bookmark), the edit button
 * of a bookmarked post. Kind 5: ResponseBinder.sylelinOptionsMenuWindowCallback(SylelinMenuOption),
 * the action sheet of the response screen's header. Kind 6: SylelinDetailViewModel
 * .changeReactionsTabIndex(int) and kind 7: SylelinDetailViewModel.deleteReactions(String), the
 * emoticon tabs of the info list's reactions page.
 */
public final class BookmarkEditFunction extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public BookmarkEditFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 4:
                ((BookmarkAdapter) this.receiver).popupEditBookmarkWindow((Bookmark) argument);
                return Unit.INSTANCE;
            case 5:
                ((ResponseBinder) this.receiver).sylelinOptionsMenuWindowCallback((SylelinMenuOption) argument);
                return Unit.INSTANCE;
            case 6:
                ((SylelinDetailViewModel) this.receiver).changeReactionsTabIndex(((Number) argument).intValue());
                return Unit.INSTANCE;
            case 7:
                ((SylelinDetailViewModel) this.receiver).deleteReactions((String) argument);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No function of kind " + kind);
        }
    }
}
