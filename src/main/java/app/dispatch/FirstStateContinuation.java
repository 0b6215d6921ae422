/*
 * Suspend frame for EmoticonRepository.appendEmoticon that keeps the repository, an entity and two
 * ints across a suspension; invokeSuspend stores the resumed result, sets the sign bit of label
 * and re-enters appendEmoticon with this frame.
 */
package app.dispatch;

import app.emoticon3.CustomEmoticonEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStateContinuation extends ContinuationImpl {
   public EmoticonRepository savedRepository;
   public CustomEmoticonEntity savedEntity;
   public int savedFirstInt;
   public int savedSecondInt;
   public Object result;
   public int label;
   public final EmoticonRepository repository;

   public FirstStateContinuation(EmoticonRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return repository.appendEmoticon(null, 0, this);
   }
}
