/*
 * Holds one FeedbackApi, set once in the constructor, so it can be used wherever a BridgeSource is
 * expected.
 */
package app.data.bridge;

import app.api3.FeedbackApi;

public final class DelegatingRepository implements BridgeSource {
   public final FeedbackApi repository;

   public DelegatingRepository(FeedbackApi repository) {
      this.repository = repository;
   }
}
