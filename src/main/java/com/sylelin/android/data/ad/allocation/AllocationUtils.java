/*
 * Produces a weighted random order of ad source names. Keys with positive weight are drawn one at
 * a time without replacement, and each draw picks a remaining key with chance proportional to its
 * weight. The static shuffle only forwards to the single Companion instance.
 */
package com.sylelin.android.data.ad.allocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AllocationUtils {

    public static final AllocationUtils.Companion Companion = new AllocationUtils.Companion();

    public static final List<String> shuffle(Map<String, Integer> probabilities){

        return AllocationUtils.Companion.shuffle(probabilities);

    }

    public static final class Companion {

        private Companion(){

        }

        public final List<String> shuffle(Map<String, Integer> probabilities){

            // Only positive weights are copied, so maxProb stays above 0 and nextInt never
            // receives 0 while keys remain.
            Map<String, Integer> probMap = new HashMap<>();
            Iterator<String> iterator = probabilities.keySet().iterator();

            while (iterator.hasNext()){

                String key = iterator.next();
                Integer prob = probabilities.get(key);

                if (prob != null && prob > 0){
                    probMap.put(key, prob);
                }

            }

            List<String> r = new ArrayList<>();

            while (!probMap.isEmpty()){

                Iterator<Integer> values = probMap.values().iterator();

                int maxProb = 0;
                while (values.hasNext()){
                    int value = values.next();
                    if (value > 0){
                        maxProb = maxProb + value;
                    }
                }

                // Example: for {facebook: 70, freakout: 30} the pick is between 0 and 99. If
                // facebook comes first in HashMap order, a pick of 85 becomes 15 and then -15, so
                // freakout is drawn. Iteration order changes which range belongs to which key, but
                // the chances stay 70/30.
                int pick = new Random().nextInt(maxProb);

                Iterator<String> iterator2 = probMap.keySet().iterator();

                while (iterator2.hasNext()){
                    String adType = iterator2.next();
                    Integer prob = probMap.get(adType);

                    if (prob == null || prob <= 0){

                        break;

                    }

                    pick = pick - prob;

                    if (pick < 0){

                        r.add(adType);
                        // The loop breaks right after the removal, so the iterator is not used
                        // again. The outer loop then draws again from the remaining keys.
                        probMap.remove(adType);

                        break;
                    }

                }

            }

            // An empty map, or one with no positive weights, gives an empty list.
            return r;
        }

    }

}
