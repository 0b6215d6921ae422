package app.user.refresh;

/** The user session type that view models are given; UserSession is the one bound (DrawUtils.asFlow builds its refresh flow). */
public interface ApiRepository {
}
