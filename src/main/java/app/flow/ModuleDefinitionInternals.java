package app.flow;

import archive.ArchiveEntry;
import archive.ArchiveFileSystem;
import paths.FilePath;
import text.Strings;
import config.ConfigHolder;
import wrapping.Wrapper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/*
 * Cases of ModuleDefinition.invoke that R8 merged in from library code and that nothing in the app
 * constructs (indices 1, 2, 15 and 16: okio archive-entry filters and identity/config lambdas),
 * moved here unchanged. This file stays out of the build.
 */
final class ModuleDefinitionInternals {
	public int lambdaIndex;

	public final Object invoke(Object obj) {
		switch (this.lambdaIndex) {
			case 16:
				// Index 16. Accepts every entry: once the entry passes the null check, it always
				// returns Boolean.TRUE.
				Intrinsics.checkNotNullParameter((ArchiveEntry) obj, "it");
				return Boolean.TRUE;
			case 15:
				{
					ArchiveEntry entry = (ArchiveEntry) obj;
					Intrinsics.checkNotNullParameter(entry, "entry");
					FilePath rootPath = ArchiveFileSystem.ROOT;
					return Strings.accepts(entry.path);
				}
			case 2:
				{
					ConfigHolder holder = (ConfigHolder) obj;
				}
				return Unit.INSTANCE;
			case 1:
				// Index 1. Returns the argument as it came in. A null passes the cast, so null is
				// returned as null.
				return (Wrapper) obj;
		}
		return obj;
	}
}
