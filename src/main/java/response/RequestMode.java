package response;

/**
 * How ResponseActivity fetched a plurk's responses: the whole thread in one request (under 80
 * responses), or a window of 40 around the last seen one with further pages on demand.
 */
public enum RequestMode {
    SINGLE_REQUEST,
    MULTI_REQUEST
}
