package flow.collect;

/** The topic data repository type that the topic timeline is given; DefaultRepository is the one bound. */
public interface ArticleRepository {
}
