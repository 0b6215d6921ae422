/*
 * Holds one onboarding page: a title, content text and a drawable id, with equality over all three
 * fields. title and content must be non-null, because equals and hashCode call methods on them
 * directly.
 */
package app.forum.article;

public final class OnBoardingItem {
		public final String title;
		public final String content;
		public final int drawableId;

		public OnBoardingItem(String title, String content, int drawableId) {
			super();
			this.title = title;
			this.content = content;
			this.drawableId = drawableId;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof OnBoardingItem)) {
				return false;
			} else {
				OnBoardingItem module = (OnBoardingItem)other;
				if (!this.title.equals(module.title)) {
					return false;
				} else if (!this.content.equals(module.content)) {
					return false;
				}else{
					return this.drawableId == module.drawableId;
				}
			}
		}

		@Override
		public int hashCode() {
			int result = title.hashCode();
			result *= 31;
			// content's hash is folded into the running result by HashHelper.combineHash.
			result = app.core.HashHelper.combineHash(content, result, 31);
			// drawableId is added last, with no further multiply.
			result += drawableId;
			return result;
		}

		@Override
		public String toString() {
            return app.core.HashHelper.appendIntAndClose(new StringBuilder("" +
                                    "OnBoardingModule(title=")
                                    .append(this.title).append(", content=")
                            .append(this.content).append(", drawableId="),
                            drawableId, ")").toString();

        }
	}
