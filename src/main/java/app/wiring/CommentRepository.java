package app.wiring;

/**
 * The emoticon pack repository type that the pack install screen is given; ComponentHolder is the
 * one bound (ModuleDefinitions2 case 5).
 */
public interface CommentRepository {
}
