package app.emoticon4;

/**
 * The emoticon pack data source as the pack screens are given it (search, hot packs, one pack,
 * install); EmoticonStore is the one bound.
 */
public interface ScrollAwareFabHolder {
}
