package app.emoticon4;

/** The contact store source as its repositories are given it; EmoticonSource is the one bound. */
public interface ReportTask {
}
