/*
 * Pairs an ArticleRepository with a SylelinLoader in two final fields, which the constructor sets
 * once.
 */
package ui.pair;

import flow.collect.ArticleRepository;

import app.sylelin.load.SylelinLoader;

public final class ResultPair {
    public final ArticleRepository first;
    public final SylelinLoader second;

    public ResultPair(ArticleRepository articleRepository, SylelinLoader sylelinLoader) {
        this.first = articleRepository;
        this.second = sylelinLoader;
    }
}
